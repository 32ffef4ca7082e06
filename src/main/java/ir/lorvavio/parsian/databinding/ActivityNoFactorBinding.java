/*
 * Binds the activity_no_factor layout: under a CoordinatorLayout root it finds thirteen child
 * views by id and keeps each in a final field, among them Material buttons, floating action
 * buttons, a TextSwitcher and the project's HelpButton. Both inflate overloads hand the inflated
 * tree to bind, which alone calls the private constructor, so a binding either has every field
 * filled or is never created. A missing id stops the lookups at that point and raises an exception
 * naming it.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;

/**
 * Instances come only from inflate or bind; each public field is final and stays fixed to the view
 * found at bind time.
 */
public final class ActivityNoFactorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAgo;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageButton btnSeldate;

  @NonNull
  public final FloatingActionButton fabMain;

  @NonNull
  public final FloatingActionButton fabNewCustomer;

  @NonNull
  public final FloatingActionButton fabWithCustomer;

  /**
   * HelpButton is a project class from the customview package; its lookup and cast work the same
   * way as for the library widgets.
   */
  @NonNull
  public final HelpButton helpButton;

  @NonNull
  public final TextSwitcher lblCurrent;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final LinearLayout menu1Layout;

  @NonNull
  public final LinearLayout menu2Layout;

  @NonNull
  public final FloatingActionButton newNovisit;

  /**
   * Assigns the thirteen views without checking them; bind has already ensured that none is null.
   */
  private ActivityNoFactorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAgo, @NonNull MaterialButton btnNext,
      @NonNull ImageButton btnSeldate, @NonNull FloatingActionButton fabMain,
      @NonNull FloatingActionButton fabNewCustomer, @NonNull FloatingActionButton fabWithCustomer,
      @NonNull HelpButton helpButton, @NonNull TextSwitcher lblCurrent,
      @NonNull LinearLayout linearLayout3, @NonNull RecyclerView listItems,
      @NonNull LinearLayout menu1Layout, @NonNull LinearLayout menu2Layout,
      @NonNull FloatingActionButton newNovisit) {
    this.rootView = rootView;
    this.btnAgo = btnAgo;
    this.btnNext = btnNext;
    this.btnSeldate = btnSeldate;
    this.fabMain = fabMain;
    this.fabNewCustomer = fabNewCustomer;
    this.fabWithCustomer = fabWithCustomer;
    this.helpButton = helpButton;
    this.lblCurrent = lblCurrent;
    this.linearLayout3 = linearLayout3;
    this.listItems = listItems;
    this.menu1Layout = menu1Layout;
    this.menu2Layout = menu2Layout;
    this.newNovisit = newNovisit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root typed as CoordinatorLayout, so no cast is needed to use its own methods.
    return rootView;
  }

  @NonNull
  public static ActivityNoFactorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and drops the layout attributes of the root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_no_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoFactorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btn_ago;
      MaterialButton btnAgo = ViewBindings.findChildViewById(rootView, id);
      if (btnAgo == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_seldate;
      ImageButton btnSeldate = ViewBindings.findChildViewById(rootView, id);
      if (btnSeldate == null) {
        break missingId;
      }

      id = R.id.fabMain;
      FloatingActionButton fabMain = ViewBindings.findChildViewById(rootView, id);
      if (fabMain == null) {
        break missingId;
      }

      id = R.id.fabNewCustomer;
      FloatingActionButton fabNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (fabNewCustomer == null) {
        break missingId;
      }

      id = R.id.fabWithCustomer;
      FloatingActionButton fabWithCustomer = ViewBindings.findChildViewById(rootView, id);
      if (fabWithCustomer == null) {
        break missingId;
      }

      id = R.id.helpButton;
      // As with every lookup here, a view found under this id but of a different class throws
      // ClassCastException at the assignment rather than the missing-view exception.
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.lbl_current;
      TextSwitcher lblCurrent = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrent == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.list_items;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.menu1Layout;
      LinearLayout menu1Layout = ViewBindings.findChildViewById(rootView, id);
      if (menu1Layout == null) {
        break missingId;
      }

      id = R.id.menu2Layout;
      LinearLayout menu2Layout = ViewBindings.findChildViewById(rootView, id);
      if (menu2Layout == null) {
        break missingId;
      }

      id = R.id.new_novisit;
      FloatingActionButton newNovisit = ViewBindings.findChildViewById(rootView, id);
      if (newNovisit == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs after all thirteen lookups, so a root of another type
      // fails only once every id has been found.
      return new ActivityNoFactorBinding((CoordinatorLayout) rootView, btnAgo, btnNext, btnSeldate,
          fabMain, fabNewCustomer, fabWithCustomer, helpButton, lblCurrent, linearLayout3, listItems,
          menu1Layout, menu2Layout, newNovisit);
    }
    // getResourceName returns "package:type/entry", e.g.
    // "ir.lorvavio.parsian:id/new_novisit" when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported: if btn_seldate is missing, the ten lookups after it
    // never run and the message names btn_seldate alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
