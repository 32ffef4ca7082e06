/*
 * Binds the activity_factordetails layout, a DrawerLayout root holding a floating action button
 * and a toolbar. inflate creates the tree and calls bind, which takes the root as the drawer,
 * finds the two children by id, and throws if either is missing.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.lorvavio.parsian.R;

public final class ActivityFactordetailsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final DrawerLayout factordDrawerLayout;

  @NonNull
  public final FloatingActionButton factordFab;

  @NonNull
  public final Toolbar factordToolbar;

  private ActivityFactordetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout factordDrawerLayout, @NonNull FloatingActionButton factordFab,
      @NonNull Toolbar factordToolbar) {
    this.rootView = rootView;
    this.factordDrawerLayout = factordDrawerLayout;
    this.factordFab = factordFab;
    this.factordToolbar = factordToolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFactordetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFactordetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_factordetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFactordetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, before any id check, so a root that is not a DrawerLayout fails
      // with ClassCastException before either child is searched.
      DrawerLayout factordDrawerLayout = (DrawerLayout) rootView;

      // id is set before each search, so a break leaves it naming the view that could not be
      // found.
      id = R.id.factord_fab;
      FloatingActionButton factordFab = ViewBindings.findChildViewById(rootView, id);
      if (factordFab == null) {
        break missingId;
      }

      id = R.id.factord_toolbar;
      Toolbar factordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (factordToolbar == null) {
        break missingId;
      }

      return new ActivityFactordetailsBinding((DrawerLayout) rootView, factordDrawerLayout,
          factordFab, factordToolbar);
    }
    // Reached only after a break, so id holds factord_fab or factord_toolbar, whichever was
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
