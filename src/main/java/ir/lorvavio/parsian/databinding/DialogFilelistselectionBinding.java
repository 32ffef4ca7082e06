/*
 * Binds the dialog_filelistselection layout, whose LinearLayout root must contain one ListView
 * with the ID list_files. inflate creates the tree and passes its root to bind. bind looks up the
 * list and builds the binding through the private constructor, or throws a NullPointerException
 * naming the ID when the list is absent.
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

import ir.lorvavio.parsian.R;

public final class DialogFilelistselectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listFiles;

  private DialogFilelistselectionBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listFiles) {
    this.rootView = rootView;
    this.listFiles = listFiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilelistselectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilelistselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent. Attaching
    // is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_filelistselection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilelistselectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_files;
      ListView listFiles = ViewBindings.findChildViewById(rootView, id);
      if (listFiles == null) {
        break missingId;
      }

      return new DialogFilelistselectionBinding((LinearLayout) rootView, listFiles);
    }
    // Reached only after the single lookup breaks out of the labeled block, so id is always
    // R.id.list_files here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
