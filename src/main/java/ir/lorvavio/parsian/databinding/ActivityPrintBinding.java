/*
 * Binds the activity_print layout: under a LinearLayout root it finds nine child views by id and
 * holds them in final fields, among them five image buttons, a WebView and the project's
 * VerticalViewPager and HelpButton. inflate passes its tree to bind, the sole caller of the
 * private constructor, so a binding exists only when all nine lookups succeed. The first failed
 * lookup ends the process with an exception naming its id.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;
import ir.lorvavio.parsian.customview.VerticalViewPager;

/**
 * Instances come only from inflate or bind, and the view fields are final.
 */
public final class ActivityPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSetting;

  @NonNull
  public final HelpButton helpButton;

  @NonNull
  public final VerticalViewPager pager;

  @NonNull
  public final ImageButton printBtnConnect;

  @NonNull
  public final ImageButton printBtnPrint;

  @NonNull
  public final ImageButton printBtnPrintertype;

  @NonNull
  public final ImageButton printBtnSharefile;

  @NonNull
  public final TextView printTxtStatus;

  @NonNull
  public final WebView printWebviewPdf;

  /**
   * Stores the nine views as given; bind has already turned any null into an exception.
   */
  private ActivityPrintBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnSetting,
      @NonNull HelpButton helpButton, @NonNull VerticalViewPager pager,
      @NonNull ImageButton printBtnConnect, @NonNull ImageButton printBtnPrint,
      @NonNull ImageButton printBtnPrintertype, @NonNull ImageButton printBtnSharefile,
      @NonNull TextView printTxtStatus, @NonNull WebView printWebviewPdf) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.helpButton = helpButton;
    this.pager = pager;
    this.printBtnConnect = printBtnConnect;
    this.printBtnPrint = printBtnPrint;
    this.printBtnPrintertype = printBtnPrintertype;
    this.printBtnSharefile = printBtnSharefile;
    this.printTxtStatus = printTxtStatus;
    this.printWebviewPdf = printWebviewPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the root element's layout
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind; with
    // attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btn_setting;
      ImageButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.helpButton;
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.pager;
      // The VerticalViewPager lookup works like the rest: a view found under pager but of another
      // class throws ClassCastException at this assignment.
      VerticalViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.print_btn_connect;
      ImageButton printBtnConnect = ViewBindings.findChildViewById(rootView, id);
      if (printBtnConnect == null) {
        break missingId;
      }

      id = R.id.print_btn_print;
      ImageButton printBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (printBtnPrint == null) {
        break missingId;
      }

      id = R.id.print_btn_printertype;
      ImageButton printBtnPrintertype = ViewBindings.findChildViewById(rootView, id);
      if (printBtnPrintertype == null) {
        break missingId;
      }

      id = R.id.print_btn_sharefile;
      ImageButton printBtnSharefile = ViewBindings.findChildViewById(rootView, id);
      if (printBtnSharefile == null) {
        break missingId;
      }

      id = R.id.print_txt_status;
      TextView printTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (printTxtStatus == null) {
        break missingId;
      }

      id = R.id.print_webview_pdf;
      WebView printWebviewPdf = ViewBindings.findChildViewById(rootView, id);
      if (printWebviewPdf == null) {
        break missingId;
      }

      // The LinearLayout cast follows all nine lookups, so a root of another type fails only after
      // every id was found.
      return new ActivityPrintBinding((LinearLayout) rootView, btnSetting, helpButton, pager,
          printBtnConnect, printBtnPrint, printBtnPrintertype, printBtnSharefile, printTxtStatus,
          printWebviewPdf);
    }
    // The name has the form "package:id/entry", e.g.
    // "ir.lorvavio.parsian:id/print_webview_pdf".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is named: if pager is missing, the six lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
