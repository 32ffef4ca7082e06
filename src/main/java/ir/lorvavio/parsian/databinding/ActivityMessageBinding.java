/*
 * Binds the activity_message layout by finding six child views by id under a RelativeLayout root
 * and holding them in final fields. inflate passes the built tree to bind, and bind alone calls
 * the private constructor, so a binding exists only when every lookup found its view. A miss ends
 * the fixed-order lookups with an exception naming that id.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

/**
 * Callers obtain instances only through the static inflate and bind methods.
 */
public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton messageBtnSend;

  @NonNull
  public final LinearLayout messageLayoutSend;

  @NonNull
  public final RadioButton messageRadioCompany;

  @NonNull
  public final RadioButton messageRadioParsian;

  @NonNull
  public final EditText messageTxtMessage;

  @NonNull
  public final EditText messageTxtSubject;

  private ActivityMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton messageBtnSend, @NonNull LinearLayout messageLayoutSend,
      @NonNull RadioButton messageRadioCompany, @NonNull RadioButton messageRadioParsian,
      @NonNull EditText messageTxtMessage, @NonNull EditText messageTxtSubject) {
    this.rootView = rootView;
    this.messageBtnSend = messageBtnSend;
    this.messageLayoutSend = messageLayoutSend;
    this.messageRadioCompany = messageRadioCompany;
    this.messageRadioParsian = messageRadioParsian;
    this.messageTxtMessage = messageTxtMessage;
    this.messageTxtSubject = messageTxtSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, typed as RelativeLayout so callers can use its methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and the root element's layout
    // attributes are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs;
    // attaching is then done by hand, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.message_btn_send;
      // A view found under this id but of another class fails here with ClassCastException,
      // because the generic lookup's result is checked against the local's type.
      ImageButton messageBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (messageBtnSend == null) {
        break missingId;
      }

      id = R.id.message_layout_send;
      LinearLayout messageLayoutSend = ViewBindings.findChildViewById(rootView, id);
      if (messageLayoutSend == null) {
        break missingId;
      }

      id = R.id.message_radio_company;
      RadioButton messageRadioCompany = ViewBindings.findChildViewById(rootView, id);
      if (messageRadioCompany == null) {
        break missingId;
      }

      id = R.id.message_radio_parsian;
      RadioButton messageRadioParsian = ViewBindings.findChildViewById(rootView, id);
      if (messageRadioParsian == null) {
        break missingId;
      }

      id = R.id.message_txt_message;
      EditText messageTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (messageTxtMessage == null) {
        break missingId;
      }

      id = R.id.message_txt_subject;
      EditText messageTxtSubject = ViewBindings.findChildViewById(rootView, id);
      if (messageTxtSubject == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all six lookups, so a root of another type fails only
      // after the ids were all found.
      return new ActivityMessageBinding((RelativeLayout) rootView, messageBtnSend,
          messageLayoutSend, messageRadioCompany, messageRadioParsian, messageTxtMessage,
          messageTxtSubject);
    }
    // The message names the id as "package:id/entry", e.g.
    // "ir.lorvavio.parsian:id/message_txt_subject".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing after the first missing id is checked: if message_radio_company is absent, the three
    // lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
