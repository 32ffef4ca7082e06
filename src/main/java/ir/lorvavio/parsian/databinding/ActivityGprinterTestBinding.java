/*
 * Holds typed references to the views of the activity_gprinter_test layout: a ListView and a
 * MaterialButton under a LinearLayout root. Both inflate overloads create the layout and pass its
 * root to bind. bind finds the two children by id in order and throws a NullPointerException
 * naming the first one missing; otherwise it builds the object.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class ActivityGprinterTestBinding implements ViewBinding {
  /**
   * Unlike the other layouts in this package, the root here is a LinearLayout, so getRoot returns
   * that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvOperateList;

  @NonNull
  public final MaterialButton testBtnPrint;

  private ActivityGprinterTestBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvOperateList, @NonNull MaterialButton testBtnPrint) {
    this.rootView = rootView;
    this.lvOperateList = lvOperateList;
    this.testBtnPrint = testBtnPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGprinterTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGprinterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself; when attachToParent is
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_gprinter_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGprinterTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is written in camelCase, so the field name matches it directly; a view with this
      // id that is not a ListView fails the assignment with ClassCastException.
      id = R.id.lvOperateList;
      ListView lvOperateList = ViewBindings.findChildViewById(rootView, id);
      if (lvOperateList == null) {
        break missingId;
      }

      id = R.id.test_btn_print;
      MaterialButton testBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (testBtnPrint == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityGprinterTestBinding((LinearLayout) rootView, lvOperateList, testBtnPrint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
