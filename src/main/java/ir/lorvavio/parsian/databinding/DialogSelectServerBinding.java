/*
 * Binds the dialog_select_server layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up two radio buttons, two buttons and a text field by id and passes
 * them to the private constructor. Binding either yields all five views or throws, so a caller
 * never sees a partly filled instance.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class DialogSelectServerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton radioHand;

  @NonNull
  public final RadioButton radioLorvavio;

  @NonNull
  public final MaterialButton selectserverBtnOk;

  @NonNull
  public final MaterialButton selectserverBtnTest;

  @NonNull
  public final EditText selectserverTxtServer;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check.
   */
  private DialogSelectServerBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton radioHand, @NonNull RadioButton radioLorvavio,
      @NonNull MaterialButton selectserverBtnOk, @NonNull MaterialButton selectserverBtnTest,
      @NonNull EditText selectserverTxtServer) {
    this.rootView = rootView;
    this.radioHand = radioHand;
    this.radioLorvavio = radioLorvavio;
    this.selectserverBtnOk = selectserverBtnOk;
    this.selectserverBtnTest = selectserverBtnTest;
    this.selectserverTxtServer = selectserverTxtServer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectServerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed while attachToRoot is false so the inflater can still derive layout params
    // from it. Attachment then happens by hand only when asked, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectServerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null breaks out with id still holding that view's id. If radio_hand is found but
    // radio_lorvavio is not, the message names radio_lorvavio and the three later ids are never
    // looked up.
    missingId: {
      id = R.id.radio_hand;
      RadioButton radioHand = ViewBindings.findChildViewById(rootView, id);
      if (radioHand == null) {
        break missingId;
      }

      id = R.id.radio_lorvavio;
      RadioButton radioLorvavio = ViewBindings.findChildViewById(rootView, id);
      if (radioLorvavio == null) {
        break missingId;
      }

      id = R.id.selectserver_btn_ok;
      MaterialButton selectserverBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (selectserverBtnOk == null) {
        break missingId;
      }

      id = R.id.selectserver_btn_test;
      MaterialButton selectserverBtnTest = ViewBindings.findChildViewById(rootView, id);
      if (selectserverBtnTest == null) {
        break missingId;
      }

      id = R.id.selectserver_txt_server;
      EditText selectserverTxtServer = ViewBindings.findChildViewById(rootView, id);
      if (selectserverTxtServer == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type fails here with
      // ClassCastException instead of the named error.
      return new DialogSelectServerBinding((RelativeLayout) rootView, radioHand,
          radioLorvavio, selectserverBtnOk, selectserverBtnTest, selectserverTxtServer);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
