/*
 * Binds the dialog_newversion layout to typed view references. Either inflate overload builds the
 * view tree and passes it to bind, which looks up two MaterialButtons and a TextView by ID and
 * only then calls the private constructor. If a child is missing, bind throws a
 * NullPointerException naming its ID, so any returned instance holds all four references.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class DailogNewversionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnMarket;

  @NonNull
  public final TextView txtTitle;

  private DailogNewversionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDownload, @NonNull MaterialButton btnMarket,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnMarket = btnMarket;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogNewversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so a non-null parent can still supply the root's
   * layout parameters. When attachToParent is true, parent must be non-null, since addView is then
   * called on it.
   */
  @NonNull
  public static DailogNewversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dailog_newversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogNewversionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Example: if btn_download is found but btn_market is not, id still holds R.id.btn_market when
    // the break jumps past the block, so the exception names btn_market.
    missingId: {
      id = R.id.btn_download;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_market;
      MaterialButton btnMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnMarket == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DailogNewversionBinding((LinearLayout) rootView, btnDownload, btnMarket, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
