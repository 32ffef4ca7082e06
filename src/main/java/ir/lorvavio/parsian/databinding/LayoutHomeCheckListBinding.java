/*
 * Inflates layout_home_check_list and holds the FloatingActionButton checkrassFab, the
 * RecyclerView listChecks and the TextView txtSumlist, all found under a LinearLayout root.
 * layoutChecklist is the root itself. Both inflate overloads end in bind, which searches for the
 * three children in order and throws a NullPointerException naming the first absent id.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.lorvavio.parsian.R;

public final class LayoutHomeCheckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton checkrassFab;

  /**
   * Aliases rootView: bind sets it from the root by a cast, not by a search, so it is never
   * reported missing.
   */
  @NonNull
  public final LinearLayout layoutChecklist;

  @NonNull
  public final RecyclerView listChecks;

  @NonNull
  public final TextView txtSumlist;

  private LayoutHomeCheckListBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton checkrassFab, @NonNull LinearLayout layoutChecklist,
      @NonNull RecyclerView listChecks, @NonNull TextView txtSumlist) {
    this.rootView = rootView;
    this.checkrassFab = checkrassFab;
    this.layoutChecklist = layoutChecklist;
    this.listChecks = listChecks;
    this.txtSumlist = txtSumlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params are not resolved, and the returned root stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it only borrows the parent's layout params. Attaching is done by
    // addView below, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCheckListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search so the exception reports exactly the view that caused the
    // break. Because checkrass_fab is checked first, a layout missing both it and list_checks
    // reports only checkrass_fab.
    missingId: {
      id = R.id.checkrass_fab;
      FloatingActionButton checkrassFab = ViewBindings.findChildViewById(rootView, id);
      if (checkrassFab == null) {
        break missingId;
      }

      LinearLayout layoutChecklist = (LinearLayout) rootView;

      id = R.id.list_checks;
      RecyclerView listChecks = ViewBindings.findChildViewById(rootView, id);
      if (listChecks == null) {
        break missingId;
      }

      id = R.id.txt_sumlist;
      TextView txtSumlist = ViewBindings.findChildViewById(rootView, id);
      if (txtSumlist == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root goes in twice, as rootView and as
      // layoutChecklist.
      return new LayoutHomeCheckListBinding((LinearLayout) rootView, checkrassFab, layoutChecklist,
          listChecks, txtSumlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
