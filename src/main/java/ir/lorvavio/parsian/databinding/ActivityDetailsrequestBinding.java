/*
 * Binds the activity_detailsrequest layout, whose root is a DrawerLayout, to typed fields for a
 * frame container, a toolbar and a title text view. inflate builds the tree and hands it to bind.
 * bind finds each child by id and throws if one is absent, so the private constructor only ever
 * receives complete, non-null views.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class ActivityDetailsrequestBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout detailsrequestFrameContainer;

  @NonNull
  public final Toolbar detailsrequestToolbar;

  @NonNull
  public final DrawerLayout factordDrawerLayout;

  @NonNull
  public final TextView requestdTxtTitle;

  private ActivityDetailsrequestBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout detailsrequestFrameContainer, @NonNull Toolbar detailsrequestToolbar,
      @NonNull DrawerLayout factordDrawerLayout, @NonNull TextView requestdTxtTitle) {
    this.rootView = rootView;
    this.detailsrequestFrameContainer = detailsrequestFrameContainer;
    this.detailsrequestToolbar = detailsrequestToolbar;
    this.factordDrawerLayout = factordDrawerLayout;
    this.requestdTxtTitle = requestdTxtTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsrequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsrequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards by addView rather than by the inflater; a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_detailsrequest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsrequestBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always names the lookup in progress, so when a check breaks out, the code
    // after the block reports that view.
    missingId: {
      id = R.id.detailsrequest_frame_container;
      FrameLayout detailsrequestFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsrequestFrameContainer == null) {
        break missingId;
      }

      id = R.id.detailsrequest_toolbar;
      Toolbar detailsrequestToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailsrequestToolbar == null) {
        break missingId;
      }

      // The root itself fills this field, so factordDrawerLayout and getRoot return the same
      // object. The cast throws ClassCastException if the root is not a DrawerLayout, after the
      // frame and toolbar lookups have already run.
      DrawerLayout factordDrawerLayout = (DrawerLayout) rootView;

      id = R.id.requestd_txt_title;
      TextView requestdTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestdTxtTitle == null) {
        break missingId;
      }

      return new ActivityDetailsrequestBinding((DrawerLayout) rootView,
          detailsrequestFrameContainer, detailsrequestToolbar, factordDrawerLayout,
          requestdTxtTitle);
    }
    // Only the child lookups assign id, so the reported name is one of the three searched children
    // and never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
