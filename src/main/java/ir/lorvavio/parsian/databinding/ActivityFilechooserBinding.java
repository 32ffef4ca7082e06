/*
 * Binds the activity_filechooser layout, a RelativeLayout root with a single list view. inflate
 * builds the tree, and bind looks up the list by id, returning the instance or throwing if the
 * list is absent.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class ActivityFilechooserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView filechooserList;

  private ActivityFilechooserBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView filechooserList) {
    this.rootView = rootView;
    this.filechooserList = filechooserList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilechooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilechooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens through addView below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_filechooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilechooserBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean filechooser_list is missing, and that is the
    // name reported below.
    missingId: {
      id = R.id.filechooser_list;
      ListView filechooserList = ViewBindings.findChildViewById(rootView, id);
      if (filechooserList == null) {
        break missingId;
      }

      // The root cast is unchecked; any root type other than RelativeLayout throws
      // ClassCastException.
      return new ActivityFilechooserBinding((RelativeLayout) rootView, filechooserList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
