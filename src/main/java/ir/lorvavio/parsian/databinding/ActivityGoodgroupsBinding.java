/*
 * Holds a typed reference to the single ListView inside the activity_goodgroups layout. Either
 * inflate overload creates the layout and passes its root to bind, which looks up the list by id,
 * throws a NullPointerException naming the id if it is absent, and otherwise wraps the
 * RelativeLayout root and the list.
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

public final class ActivityGoodgroupsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView goodgroupsList;

  private ActivityGoodgroupsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView goodgroupsList) {
    this.rootView = rootView;
    this.goodgroupsList = goodgroupsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodgroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodgroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is then called on it below.
    View root = inflater.inflate(R.layout.activity_goodgroups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodgroupsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure here always reports goodgroups_list as the missing view.
      id = R.id.goodgroups_list;
      ListView goodgroupsList = ViewBindings.findChildViewById(rootView, id);
      if (goodgroupsList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ActivityGoodgroupsBinding((RelativeLayout) rootView, goodgroupsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
