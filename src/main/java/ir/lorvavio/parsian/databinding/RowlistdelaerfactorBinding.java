/*
 * Binds one rowlistdelaerfactor row, a LinearLayout holding eight TextViews, to public fields. The
 * one-argument inflate calls the three-argument form with no parent. That form inflates
 * R.layout.rowlistdelaerfactor, attaches it if asked and passes the root to bind. bind resolves
 * the eight ids in a fixed order, stops at the first absent one and turns its id into an exception
 * message.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowlistdelaerfactorBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, while the eight children are public and final.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dfactorsTxtDp;

  @NonNull
  public final TextView dfactorsTxtFd;

  @NonNull
  public final TextView dfactorsTxtFn;

  @NonNull
  public final TextView dfactorsTxtFname;

  @NonNull
  public final TextView dfactorsTxtHn;

  @NonNull
  public final TextView dfactorsTxtPure;

  @NonNull
  public final TextView dfactorsTxtSumpercent;

  @NonNull
  public final TextView dfactorsTxtTotal;

  /**
   * Only bind calls this private constructor, and only after every lookup returned non-null, so no
   * field is ever null.
   */
  private RowlistdelaerfactorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dfactorsTxtDp, @NonNull TextView dfactorsTxtFd,
      @NonNull TextView dfactorsTxtFn, @NonNull TextView dfactorsTxtFname,
      @NonNull TextView dfactorsTxtHn, @NonNull TextView dfactorsTxtPure,
      @NonNull TextView dfactorsTxtSumpercent, @NonNull TextView dfactorsTxtTotal) {
    this.rootView = rootView;
    this.dfactorsTxtDp = dfactorsTxtDp;
    this.dfactorsTxtFd = dfactorsTxtFd;
    this.dfactorsTxtFn = dfactorsTxtFn;
    this.dfactorsTxtFname = dfactorsTxtFname;
    this.dfactorsTxtHn = dfactorsTxtHn;
    this.dfactorsTxtPure = dfactorsTxtPure;
    this.dfactorsTxtSumpercent = dfactorsTxtSumpercent;
    this.dfactorsTxtTotal = dfactorsTxtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistdelaerfactorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistdelaerfactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the row itself rather than the parent,
    // which bind needs. A null parent with attachToParent true fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.rowlistdelaerfactor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistdelaerfactorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id always holds the id of the latest lookup, so the code after this block reports exactly
    // the view that was not found.
    missingId: {
      // The order runs dp, fd, fn, fname, hn, pure, sumpercent, total. For example, with
      // dfactors_txt_hn and dfactors_txt_total both absent, only dfactors_txt_hn is named.
      id = R.id.dfactors_txt_dp;
      TextView dfactorsTxtDp = ViewBindings.findChildViewById(rootView, id);
      if (dfactorsTxtDp == null) {
        break missingId;
      }

      id = R.id.dfactors_txt_fd;
      TextView dfactorsTxtFd = ViewBindings.findChildViewById(rootView, id);
      if (dfactorsTxtFd == null) {
        break missingId;
      }

      id = R.id.dfactors_txt_fn;
      TextView dfactorsTxtFn = ViewBindings.findChildViewById(rootView, id);
      if (dfactorsTxtFn == null) {
        break missingId;
      }

      id = R.id.dfactors_txt_fname;
      TextView dfactorsTxtFname = ViewBindings.findChildViewById(rootView, id);
      if (dfactorsTxtFname == null) {
        break missingId;
      }

      id = R.id.dfactors_txt_hn;
      TextView dfactorsTxtHn = ViewBindings.findChildViewById(rootView, id);
      if (dfactorsTxtHn == null) {
        break missingId;
      }

      id = R.id.dfactors_txt_pure;
      TextView dfactorsTxtPure = ViewBindings.findChildViewById(rootView, id);
      if (dfactorsTxtPure == null) {
        break missingId;
      }

      id = R.id.dfactors_txt_sumpercent;
      TextView dfactorsTxtSumpercent = ViewBindings.findChildViewById(rootView, id);
      if (dfactorsTxtSumpercent == null) {
        break missingId;
      }

      id = R.id.dfactors_txt_total;
      TextView dfactorsTxtTotal = ViewBindings.findChildViewById(rootView, id);
      if (dfactorsTxtTotal == null) {
        break missingId;
      }

      // Eight TextView arguments of one type go by position, so their order must follow the
      // constructor's. A swap compiles and silently binds the wrong text.
      return new RowlistdelaerfactorBinding((LinearLayout) rootView, dfactorsTxtDp, dfactorsTxtFd,
          dfactorsTxtFn, dfactorsTxtFname, dfactorsTxtHn, dfactorsTxtPure, dfactorsTxtSumpercent,
          dfactorsTxtTotal);
    }
    // getResourceName gives the form package:id/entry, for example ending in id/dfactors_txt_pure.
    // An id unknown to these resources throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
