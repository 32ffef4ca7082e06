/*
 * Binds the activity_login layout to fifteen typed views under a ConstraintLayout root: linear
 * layouts, text and image views, a checkbox, two TextInputEditText fields, a material button, an
 * image button, a CardView and the custom HelpButton. inflate builds the layout and hands its root
 * to bind. bind finds each view by ID in a fixed order and returns the binding only when all were
 * found; otherwise it throws with the first missing ID. The private constructor means every
 * binding comes from bind, so none of its fields is null.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The ConstraintLayout root is the type getRoot returns; bind casts the given view to it after
   * all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragmentFrag;

  @NonNull
  public final HelpButton helpButton;

  @NonNull
  public final TextView lblTest;

  @NonNull
  public final LinearLayout linearFooter;

  @NonNull
  public final LinearLayout linearHeader;

  @NonNull
  public final MaterialButton loginBtnLogin;

  @NonNull
  public final ImageButton loginBtnSelectserver;

  @NonNull
  public final CheckBox loginCheckRemember;

  @NonNull
  public final ImageView loginImgIco;

  @NonNull
  public final ImageView loginImgLogo;

  @NonNull
  public final LinearLayout loginLayoutAbourme;

  /**
   * If the layout used an unrelated class under login_layout_login, the assignment in bind would
   * fail with ClassCastException.
   */
  @NonNull
  public final CardView loginLayoutLogin;

  @NonNull
  public final TextView loginTxtAboutus;

  /**
   * Found by its own ID, so the layout must put login_txt_password on the TextInputEditText itself
   * and not on any wrapper around it.
   */
  @NonNull
  public final TextInputEditText loginTxtPassword;

  @NonNull
  public final TextInputEditText loginTxtUsername;

  /**
   * Private: only bind constructs a binding, and it passes only views it has already checked for
   * null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragmentFrag, @NonNull HelpButton helpButton,
      @NonNull TextView lblTest, @NonNull LinearLayout linearFooter,
      @NonNull LinearLayout linearHeader, @NonNull MaterialButton loginBtnLogin,
      @NonNull ImageButton loginBtnSelectserver, @NonNull CheckBox loginCheckRemember,
      @NonNull ImageView loginImgIco, @NonNull ImageView loginImgLogo,
      @NonNull LinearLayout loginLayoutAbourme, @NonNull CardView loginLayoutLogin,
      @NonNull TextView loginTxtAboutus, @NonNull TextInputEditText loginTxtPassword,
      @NonNull TextInputEditText loginTxtUsername) {
    this.rootView = rootView;
    this.fragmentFrag = fragmentFrag;
    this.helpButton = helpButton;
    this.lblTest = lblTest;
    this.linearFooter = linearFooter;
    this.linearHeader = linearHeader;
    this.loginBtnLogin = loginBtnLogin;
    this.loginBtnSelectserver = loginBtnSelectserver;
    this.loginCheckRemember = loginCheckRemember;
    this.loginImgIco = loginImgIco;
    this.loginImgLogo = loginImgLogo;
    this.loginLayoutAbourme = loginLayoutAbourme;
    this.loginLayoutLogin = loginLayoutLogin;
    this.loginTxtAboutus = loginTxtAboutus;
    this.loginTxtPassword = loginTxtPassword;
    this.loginTxtUsername = loginTxtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and no attaching; without a parent
    // the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach, so the returned view is
    // the layout root and not the parent. Any attaching happens in addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks to the code after the block. For
    // example, if login_btn_selectserver were missing, six views would be found first, the
    // exception would name login_btn_selectserver, and the last eight lookups would never run.
    missingId: {
      id = R.id.fragment_frag;
      LinearLayout fragmentFrag = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrag == null) {
        break missingId;
      }

      // The same R.id value is looked up by the list-hesab layout's binding.
      id = R.id.helpButton;
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.lbl_test;
      TextView lblTest = ViewBindings.findChildViewById(rootView, id);
      if (lblTest == null) {
        break missingId;
      }

      id = R.id.linearFooter;
      LinearLayout linearFooter = ViewBindings.findChildViewById(rootView, id);
      if (linearFooter == null) {
        break missingId;
      }

      id = R.id.linearHeader;
      LinearLayout linearHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearHeader == null) {
        break missingId;
      }

      id = R.id.login_btn_login;
      MaterialButton loginBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnLogin == null) {
        break missingId;
      }

      id = R.id.login_btn_selectserver;
      ImageButton loginBtnSelectserver = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnSelectserver == null) {
        break missingId;
      }

      id = R.id.login_check_remember;
      CheckBox loginCheckRemember = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckRemember == null) {
        break missingId;
      }

      id = R.id.login_img_ico;
      ImageView loginImgIco = ViewBindings.findChildViewById(rootView, id);
      if (loginImgIco == null) {
        break missingId;
      }

      id = R.id.login_img_logo;
      ImageView loginImgLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginImgLogo == null) {
        break missingId;
      }

      id = R.id.login_layout_abourme;
      LinearLayout loginLayoutAbourme = ViewBindings.findChildViewById(rootView, id);
      if (loginLayoutAbourme == null) {
        break missingId;
      }

      id = R.id.login_layout_login;
      CardView loginLayoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginLayoutLogin == null) {
        break missingId;
      }

      id = R.id.login_txt_aboutus;
      TextView loginTxtAboutus = ViewBindings.findChildViewById(rootView, id);
      if (loginTxtAboutus == null) {
        break missingId;
      }

      id = R.id.login_txt_password;
      TextInputEditText loginTxtPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginTxtPassword == null) {
        break missingId;
      }

      id = R.id.login_txt_username;
      TextInputEditText loginTxtUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginTxtUsername == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, fragmentFrag, helpButton,
          lblTest, linearFooter, linearHeader, loginBtnLogin, loginBtnSelectserver,
          loginCheckRemember, loginImgIco, loginImgLogo, loginLayoutAbourme, loginLayoutLogin,
          loginTxtAboutus, loginTxtPassword, loginTxtUsername);
    }
    // The message carries the full resource name, for example
    // "ir.lorvavio.parsian:id/login_txt_username".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
