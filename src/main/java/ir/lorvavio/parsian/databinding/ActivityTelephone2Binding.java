/*
 * Binds the activity_telephone2 layout, a RelativeLayout root holding a HelpButton, a filter
 * ImageButton, a ListView, two EditTexts and a TextView. inflate creates the view tree and hands
 * it to bind. bind looks up the six children by id in a fixed order and builds the instance only
 * when every one is found; otherwise it throws, naming the first absent id.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;

public final class ActivityTelephone2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HelpButton helpButton;

  @NonNull
  public final ImageButton telBtnFilter;

  @NonNull
  public final ListView telListView;

  @NonNull
  public final EditText telTxtFilter;

  /**
   * A separate required view from telTxtFilter; a layout that lacks either one makes bind throw.
   */
  @NonNull
  public final EditText telTxtFilter2;

  @NonNull
  public final TextView telTxtFiltername;

  /**
   * Private, so bind is the only path that creates an instance and each field holds a view found
   * in the layout.
   */
  private ActivityTelephone2Binding(@NonNull RelativeLayout rootView,
      @NonNull HelpButton helpButton, @NonNull ImageButton telBtnFilter,
      @NonNull ListView telListView, @NonNull EditText telTxtFilter,
      @NonNull EditText telTxtFilter2, @NonNull TextView telTxtFiltername) {
    this.rootView = rootView;
    this.helpButton = helpButton;
    this.telBtnFilter = telBtnFilter;
    this.telListView = telListView;
    this.telTxtFilter = telTxtFilter;
    this.telTxtFilter2 = telTxtFilter2;
    this.telTxtFiltername = telTxtFiltername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelephone2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelephone2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, even when a parent is given, lets the parent shape the
    // root's layout params while this method decides whether to attach. The value returned is then
    // the inflated view itself, not the parent.
    View root = inflater.inflate(R.layout.activity_telephone2, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelephone2Binding bind(@NonNull View rootView) {
    int id;
    // Each of the six steps stores the id first and then searches, and a null result breaks to the
    // throw below with id still naming that view. For example, if tel_txt_filter2 is absent, the
    // first four lookups succeed, id is R.id.tel_txt_filter2 at the break, and tel_txt_filtername
    // is never searched.
    missingId: {
      id = R.id.helpButton;
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.tel_btn_filter;
      ImageButton telBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (telBtnFilter == null) {
        break missingId;
      }

      id = R.id.tel_listView;
      ListView telListView = ViewBindings.findChildViewById(rootView, id);
      if (telListView == null) {
        break missingId;
      }

      id = R.id.tel_txt_filter;
      EditText telTxtFilter = ViewBindings.findChildViewById(rootView, id);
      if (telTxtFilter == null) {
        break missingId;
      }

      id = R.id.tel_txt_filter2;
      EditText telTxtFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (telTxtFilter2 == null) {
        break missingId;
      }

      id = R.id.tel_txt_filtername;
      TextView telTxtFiltername = ViewBindings.findChildViewById(rootView, id);
      if (telTxtFiltername == null) {
        break missingId;
      }

      // All six views were found; the root must be a RelativeLayout for this cast to succeed.
      return new ActivityTelephone2Binding((RelativeLayout) rootView, helpButton, telBtnFilter,
          telListView, telTxtFilter, telTxtFilter2, telTxtFiltername);
    }
    // Maps the failing int id back to its resource name so the exception identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
