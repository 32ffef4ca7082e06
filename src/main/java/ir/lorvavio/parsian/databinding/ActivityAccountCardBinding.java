/*
 * Binds the activity_account_card layout to typed fields under a LinearLayout root: seven
 * TextViews, a RecyclerView and a HelpButton from the app's customview package. Either inflate
 * method inflates the layout and hands it to bind, and bind may also be given an existing tree.
 * bind looks up all nine views in a fixed order and only then builds the object, so every public
 * field is non-null and fixed for the binding's life.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;

public final class ActivityAccountCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acTxtFilter;

  @NonNull
  public final TextView acTxtSum;

  /**
   * This view is looked up by the camel-case id helpButton, unlike the snake-case ids of the other
   * views.
   */
  @NonNull
  public final HelpButton helpButton;

  @NonNull
  public final RecyclerView lgfList;

  @NonNull
  public final TextView rlacTxtBed;

  @NonNull
  public final TextView rlacTxtBes;

  @NonNull
  public final TextView rlacTxtComment;

  @NonNull
  public final TextView rlacTxtMandeh;

  @NonNull
  public final TextView rlacTxtSanaddate;

  /**
   * Arguments are stored in the order they are declared. Several share the TextView type, so
   * swapping two of them in the call inside bind would compile and silently bind the wrong views.
   */
  private ActivityAccountCardBinding(@NonNull LinearLayout rootView, @NonNull TextView acTxtFilter,
      @NonNull TextView acTxtSum, @NonNull HelpButton helpButton, @NonNull RecyclerView lgfList,
      @NonNull TextView rlacTxtBed, @NonNull TextView rlacTxtBes, @NonNull TextView rlacTxtComment,
      @NonNull TextView rlacTxtMandeh, @NonNull TextView rlacTxtSanaddate) {
    this.rootView = rootView;
    this.acTxtFilter = acTxtFilter;
    this.acTxtSum = acTxtSum;
    this.helpButton = helpButton;
    this.lgfList = lgfList;
    this.rlacTxtBed = rlacTxtBed;
    this.rlacTxtBes = rlacTxtBes;
    this.rlacTxtComment = rlacTxtComment;
    this.rlacTxtMandeh = rlacTxtMandeh;
    this.rlacTxtSanaddate = rlacTxtSanaddate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters have no container to be
    // resolved against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_card, parent, false);
    // attachToParent is handled here rather than by the inflater so that root remains the inflated
    // view. It requires a non-null parent, since addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ac_txt_filter;
      TextView acTxtFilter = ViewBindings.findChildViewById(rootView, id);
      if (acTxtFilter == null) {
        break missingId;
      }

      id = R.id.ac_txt_sum;
      TextView acTxtSum = ViewBindings.findChildViewById(rootView, id);
      if (acTxtSum == null) {
        break missingId;
      }

      id = R.id.helpButton;
      // findChildViewById is generic, so a view with this id that is not a HelpButton fails with
      // ClassCastException at this assignment rather than taking the missing-view path.
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.lgf_list;
      RecyclerView lgfList = ViewBindings.findChildViewById(rootView, id);
      if (lgfList == null) {
        break missingId;
      }

      id = R.id.rlac_txt_bed;
      TextView rlacTxtBed = ViewBindings.findChildViewById(rootView, id);
      if (rlacTxtBed == null) {
        break missingId;
      }

      id = R.id.rlac_txt_bes;
      TextView rlacTxtBes = ViewBindings.findChildViewById(rootView, id);
      if (rlacTxtBes == null) {
        break missingId;
      }

      id = R.id.rlac_txt_comment;
      TextView rlacTxtComment = ViewBindings.findChildViewById(rootView, id);
      if (rlacTxtComment == null) {
        break missingId;
      }

      id = R.id.rlac_txt_mandeh;
      TextView rlacTxtMandeh = ViewBindings.findChildViewById(rootView, id);
      if (rlacTxtMandeh == null) {
        break missingId;
      }

      id = R.id.rlac_txt_sanaddate;
      TextView rlacTxtSanaddate = ViewBindings.findChildViewById(rootView, id);
      if (rlacTxtSanaddate == null) {
        break missingId;
      }

      return new ActivityAccountCardBinding((LinearLayout) rootView, acTxtFilter, acTxtSum,
          helpButton, lgfList, rlacTxtBed, rlacTxtBes, rlacTxtComment, rlacTxtMandeh,
          rlacTxtSanaddate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
