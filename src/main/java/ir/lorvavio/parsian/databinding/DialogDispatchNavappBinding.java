/*
 * Binds the views of the dialog_dispatch_navapp layout, whose root is a LinearLayout, to a
 * CheckBox, a ListView and a TextView field. Both inflate overloads end in bind, and callers can
 * also pass an existing root to bind directly. bind looks each required child up by ID and throws
 * if any is absent, so every instance holds all three views.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class DialogDispatchNavappBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox dnaChkRemember;

  @NonNull
  public final ListView dnaList;

  @NonNull
  public final TextView dnaTxtCurrent;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after all three
   * lookups return non-null.
   */
  private DialogDispatchNavappBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox dnaChkRemember, @NonNull ListView dnaList,
      @NonNull TextView dnaTxtCurrent) {
    this.rootView = rootView;
    this.dnaChkRemember = dnaChkRemember;
    this.dnaList = dnaList;
    this.dnaTxtCurrent = dnaTxtCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDispatchNavappBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters against, so the root's
    // layout_ attributes stay unresolved until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDispatchNavappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters
    // here; the addView below does the attaching, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.dialog_dispatch_navapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDispatchNavappBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.dna_chk_remember;
      CheckBox dnaChkRemember = ViewBindings.findChildViewById(rootView, id);
      if (dnaChkRemember == null) {
        break missingId;
      }

      id = R.id.dna_list;
      ListView dnaList = ViewBindings.findChildViewById(rootView, id);
      if (dnaList == null) {
        break missingId;
      }

      id = R.id.dna_txt_current;
      TextView dnaTxtCurrent = ViewBindings.findChildViewById(rootView, id);
      if (dnaTxtCurrent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-ID error below.
      return new DialogDispatchNavappBinding((LinearLayout) rootView, dnaChkRemember, dnaList,
          dnaTxtCurrent);
    }
    // Example: if dna_chk_remember is found but dna_list is not, the block exits at the second
    // check with id equal to R.id.dna_list, and the message carries that resource's full
    // package:id/ name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
