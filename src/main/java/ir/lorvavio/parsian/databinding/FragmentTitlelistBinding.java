/*
 * Inflates the title-list layout and holds typed references to its RelativeLayout root and the
 * RecyclerView with id list_titles. Either inflate method builds the view tree and hands it to
 * bind, or a caller can pass an existing tree to bind directly. In both cases the object is built
 * only after the required child has been found.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class FragmentTitlelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listTitles;

  private FragmentTitlelistBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listTitles) {
    this.rootView = rootView;
    this.listTitles = listTitles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTitlelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTitlelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater use parent only for the root's
    // layout params. Attaching is done by hand below, so attachToParent set to true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_titlelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTitlelistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView listTitles = ViewBindings.findChildViewById(rootView, id = R.id.list_titles);
      if (listTitles == null) {
        break missingId;
      }

      return new FragmentTitlelistBinding((RelativeLayout) rootView, listTitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
