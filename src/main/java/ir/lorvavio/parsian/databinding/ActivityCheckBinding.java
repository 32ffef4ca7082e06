/*
 * Binds the activity_check layout to a Toolbar, a BottomNavigationView and a nested LinearLayout
 * under a LinearLayout root. Either inflate method hands the inflated tree to bind, which looks up
 * the three views in order and builds the binding only when all are present, so no field is null.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.lorvavio.parsian.R;

public final class ActivityCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar checkToolbar;

  @NonNull
  public final BottomNavigationView checksNavigation;

  @NonNull
  public final LinearLayout fragmentFrag;

  private ActivityCheckBinding(@NonNull LinearLayout rootView, @NonNull Toolbar checkToolbar,
      @NonNull BottomNavigationView checksNavigation, @NonNull LinearLayout fragmentFrag) {
    this.rootView = rootView;
    this.checkToolbar = checkToolbar;
    this.checksNavigation = checksNavigation;
    this.fragmentFrag = fragmentFrag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root stays the inflated layout. addView attaches it when
    // asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.check_toolbar;
      // The Toolbar type is the androidx.appcompat one, so a framework android.widget.Toolbar at
      // this id would fail the generic cast with ClassCastException.
      Toolbar checkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (checkToolbar == null) {
        break missingId;
      }

      id = R.id.checks_navigation;
      BottomNavigationView checksNavigation = ViewBindings.findChildViewById(rootView, id);
      if (checksNavigation == null) {
        break missingId;
      }

      id = R.id.fragment_frag;
      // fragment_frag is a descendant of the root and a separate LinearLayout; the root itself is
      // never looked up by id.
      LinearLayout fragmentFrag = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrag == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. If fragment_frag were missing, id
      // would still hold R.id.fragment_frag at the break, and the message would name it.
      return new ActivityCheckBinding((LinearLayout) rootView, checkToolbar, checksNavigation,
          fragmentFrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
