/*
 * Gathers the seventeen required child views of the fragment_keypad layout under its LinearLayout
 * root. They are twelve MaterialButtons (btn0 to btn9 plus btn00 and btn000), three ImageButtons
 * and two TextViews. Inflation goes through the two inflate overloads into bind, or a caller may
 * pass an already inflated root to bind directly. bind resolves each id in declaration order and
 * either returns a fully populated instance or throws a NullPointerException naming the first id
 * it could not find. Instances only hold references, and getRoot exposes the root.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class FragmentKeypadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button field is final and non-null once built. btn00 and btn000 are looked up by their
   * own ids, so they are separate views from btn0.
   */
  @NonNull
  public final MaterialButton btn0;

  @NonNull
  public final MaterialButton btn00;

  @NonNull
  public final MaterialButton btn000;

  @NonNull
  public final MaterialButton btn1;

  @NonNull
  public final MaterialButton btn2;

  @NonNull
  public final MaterialButton btn3;

  @NonNull
  public final MaterialButton btn4;

  @NonNull
  public final MaterialButton btn5;

  @NonNull
  public final MaterialButton btn6;

  @NonNull
  public final MaterialButton btn7;

  @NonNull
  public final MaterialButton btn8;

  @NonNull
  public final MaterialButton btn9;

  /**
   * Typed as ImageButton rather than MaterialButton. The lookup result is cast to the variable's
   * type on assignment, so a view of another type under this id would raise ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final ImageButton btnClean;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final ImageButton btnDone;

  @NonNull
  public final TextView txtHorof;

  @NonNull
  public final TextView txtResulat;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private FragmentKeypadBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btn0,
      @NonNull MaterialButton btn00, @NonNull MaterialButton btn000, @NonNull MaterialButton btn1,
      @NonNull MaterialButton btn2, @NonNull MaterialButton btn3, @NonNull MaterialButton btn4,
      @NonNull MaterialButton btn5, @NonNull MaterialButton btn6, @NonNull MaterialButton btn7,
      @NonNull MaterialButton btn8, @NonNull MaterialButton btn9, @NonNull ImageButton btnClean,
      @NonNull ImageButton btnClear, @NonNull ImageButton btnDone, @NonNull TextView txtHorof,
      @NonNull TextView txtResulat) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn00 = btn00;
    this.btn000 = btn000;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnClean = btnClean;
    this.btnClear = btnClear;
    this.btnDone = btnDone;
    this.txtHorof = txtHorof;
    this.txtResulat = txtResulat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is attached nowhere and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the keypad's own root rather than the
    // parent, which bind needs for its search and cast.
    View root = inflater.inflate(R.layout.fragment_keypad, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeypadBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw after the block knows which view was missing.
    int id;
    // A null from any lookup breaks out of this labeled block to the throw. Success returns from
    // inside it.
    missingId: {
      // Example: if btn5 is absent, the checks for btn0, btn00, btn000 and btn1 to btn4 pass, id
      // becomes R.id.btn5, and the null check breaks out. The message then ends with id/btn5, and
      // views after it are never looked up.
      id = R.id.btn0;
      MaterialButton btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn00;
      MaterialButton btn00 = ViewBindings.findChildViewById(rootView, id);
      if (btn00 == null) {
        break missingId;
      }

      id = R.id.btn000;
      MaterialButton btn000 = ViewBindings.findChildViewById(rootView, id);
      if (btn000 == null) {
        break missingId;
      }

      id = R.id.btn1;
      MaterialButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      MaterialButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      MaterialButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      MaterialButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      MaterialButton btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      MaterialButton btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      MaterialButton btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      MaterialButton btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      MaterialButton btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnClean;
      ImageButton btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ImageButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.txt_horof;
      TextView txtHorof = ViewBindings.findChildViewById(rootView, id);
      if (txtHorof == null) {
        break missingId;
      }

      id = R.id.txt_resulat;
      TextView txtResulat = ViewBindings.findChildViewById(rootView, id);
      if (txtResulat == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentKeypadBinding((LinearLayout) rootView, btn0, btn00, btn000, btn1, btn2,
          btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnClean, btnClear, btnDone, txtHorof,
          txtResulat);
    }
    // Converts the numeric id into its package:type/entry name so the exception text identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
