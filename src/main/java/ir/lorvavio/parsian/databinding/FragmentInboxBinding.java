/*
 * Binds the six required child views of the fragment_inbox layout, under a CoordinatorLayout root,
 * into one object of final fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the help button, the fab, the list, the two spinners and the refresh layout
 * in that order and builds the object only if all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;

public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HelpButton helpButton;

  @NonNull
  public final FloatingActionButton homeFab;

  @NonNull
  public final RecyclerView inboxList;

  @NonNull
  public final Spinner inboxSpnDate;

  @NonNull
  public final Spinner inboxSpnType;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshlist;

  /**
   * Private, so only bind creates instances, and only after it has checked every argument for
   * null.
   */
  private FragmentInboxBinding(@NonNull CoordinatorLayout rootView, @NonNull HelpButton helpButton,
      @NonNull FloatingActionButton homeFab, @NonNull RecyclerView inboxList,
      @NonNull Spinner inboxSpnDate, @NonNull Spinner inboxSpnType,
      @NonNull SwipeRefreshLayout swipeRefreshlist) {
    this.rootView = rootView;
    this.helpButton = helpButton;
    this.homeFab = homeFab;
    this.inboxList = inboxList;
    this.inboxSpnDate = inboxSpnDate;
    this.inboxSpnType = inboxSpnType;
    this.swipeRefreshlist = swipeRefreshlist;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout's own root, which
    // bind searches and casts. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    // id tracks the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.helpButton;
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      // The names R.id.home_fab and R.id.helpButton also occur in the home layout. Each lookup
      // searches only beneath this rootView, so the two layouts do not clash.
      id = R.id.home_fab;
      FloatingActionButton homeFab = ViewBindings.findChildViewById(rootView, id);
      if (homeFab == null) {
        break missingId;
      }

      id = R.id.inbox_list;
      RecyclerView inboxList = ViewBindings.findChildViewById(rootView, id);
      if (inboxList == null) {
        break missingId;
      }

      id = R.id.inbox_spn_date;
      Spinner inboxSpnDate = ViewBindings.findChildViewById(rootView, id);
      if (inboxSpnDate == null) {
        break missingId;
      }

      id = R.id.inbox_spn_type;
      Spinner inboxSpnType = ViewBindings.findChildViewById(rootView, id);
      if (inboxSpnType == null) {
        break missingId;
      }

      id = R.id.swipe_refreshlist;
      SwipeRefreshLayout swipeRefreshlist = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshlist == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a CoordinatorLayout.
      return new FragmentInboxBinding((CoordinatorLayout) rootView, helpButton, homeFab, inboxList,
          inboxSpnDate, inboxSpnType, swipeRefreshlist);
    }
    // id still holds the id whose lookup returned null, so the message names that view, for
    // example one ending in id/inbox_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
