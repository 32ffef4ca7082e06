/*
 * Binds the sales_manager_activity layout to typed fields so callers reach its views without
 * repeated lookups. Either inflate method builds the view tree and hands the root to bind. bind
 * casts the root, looks up six descendants by id in a fixed order, and stops at the first one that
 * is absent. The finished binding holds view references only, all in final fields set once by the
 * private constructor.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class SalesManagerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view object itself, cast in bind, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private SalesManagerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout linearLayout,
      @NonNull DrawerLayout mainDrawerLayout, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.frameContainer = frameContainer;
    this.linearLayout = linearLayout;
    this.mainDrawerLayout = mainDrawerLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes can be resolved against it.
    // Attaching is left to the explicit addView below, so attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.sales_manager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesManagerActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is reassigned before each lookup, so on a break it holds the id that was not found. If
      // coordinator_layout is present and frame_container is absent, the message names
      // frame_container.
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.main_drawer_layout;
      DrawerLayout mainDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainDrawerLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SalesManagerActivityBinding((ConstraintLayout) rootView, container,
          coordinatorLayout, frameContainer, linearLayout, mainDrawerLayout, progressBar, toolbar);
    }
    // getResourceName yields package:type/entry, so a failed toolbar lookup produces "Missing
    // required view with ID: ir.lorvavio.parsian:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
