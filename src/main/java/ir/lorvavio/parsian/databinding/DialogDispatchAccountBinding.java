/*
 * Binds the four child views of the dialog_dispatch_account layout, whose root is a LinearLayout,
 * to final fields. Both inflate overloads end in bind, which looks up each id under the root in a
 * fixed order; the first missing one makes it throw a NullPointerException naming that id.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class DialogDispatchAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ddaChkAll;

  @NonNull
  public final ListView ddaList;

  @NonNull
  public final TextView ddaTxtEmpty;

  /**
   * Typed as a plain EditText; this class attaches no text listener to it.
   */
  @NonNull
  public final EditText ddaTxtSearch;

  private DialogDispatchAccountBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ddaChkAll, @NonNull ListView ddaList, @NonNull TextView ddaTxtEmpty,
      @NonNull EditText ddaTxtSearch) {
    this.rootView = rootView;
    this.ddaChkAll = ddaChkAll;
    this.ddaList = ddaList;
    this.ddaTxtEmpty = ddaTxtEmpty;
    this.ddaTxtSearch = ddaTxtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDispatchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDispatchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the layout's own root is returned; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_dispatch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDispatchAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      id = R.id.dda_chk_all;
      CheckBox ddaChkAll = ViewBindings.findChildViewById(rootView, id);
      if (ddaChkAll == null) {
        break missingId;
      }

      id = R.id.dda_list;
      ListView ddaList = ViewBindings.findChildViewById(rootView, id);
      if (ddaList == null) {
        break missingId;
      }

      id = R.id.dda_txt_empty;
      TextView ddaTxtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ddaTxtEmpty == null) {
        break missingId;
      }

      id = R.id.dda_txt_search;
      EditText ddaTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (ddaTxtSearch == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires the root to be a
      // LinearLayout.
      return new DialogDispatchAccountBinding((LinearLayout) rootView, ddaChkAll, ddaList,
          ddaTxtEmpty, ddaTxtSearch);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
