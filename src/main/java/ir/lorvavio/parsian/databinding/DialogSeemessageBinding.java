/*
 * Wraps the dialog_seemessage layout, exposing a close button and the title, date and body text
 * views. The caller inflates through either overload or binds an existing tree, and both routes
 * pass through bind. bind looks up the four children in order and builds the object only when none
 * is missing. If one is missing, it throws with that view's resource name. The root is held as a
 * LinearLayout and returned by getRoot.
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

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class DialogSeemessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton messageBtnClose;

  @NonNull
  public final TextView messageTxtDate;

  @NonNull
  public final TextView messageTxtText;

  @NonNull
  public final TextView messageTxtTitle;

  private DialogSeemessageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton messageBtnClose, @NonNull TextView messageTxtDate,
      @NonNull TextView messageTxtText, @NonNull TextView messageTxtTitle) {
    this.rootView = rootView;
    this.messageBtnClose = messageBtnClose;
    this.messageTxtDate = messageTxtDate;
    this.messageTxtText = messageTxtText;
    this.messageTxtTitle = messageTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeemessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeemessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result the dialog root rather than parent, so bind always
    // searches the right tree.
    View root = inflater.inflate(R.layout.dialog_seemessage, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeemessageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block skips construction on the first null lookup, and id keeps that lookup's
    // value; if both message_txt_date and message_txt_text are absent, only message_txt_date is
    // reported.
    missingId: {
      id = R.id.message_btn_close;
      MaterialButton messageBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (messageBtnClose == null) {
        break missingId;
      }

      id = R.id.message_txt_date;
      TextView messageTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (messageTxtDate == null) {
        break missingId;
      }

      id = R.id.message_txt_text;
      TextView messageTxtText = ViewBindings.findChildViewById(rootView, id);
      if (messageTxtText == null) {
        break missingId;
      }

      id = R.id.message_txt_title;
      TextView messageTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTxtTitle == null) {
        break missingId;
      }

      // Every field receives a non-null view; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogSeemessageBinding((LinearLayout) rootView, messageBtnClose, messageTxtDate,
          messageTxtText, messageTxtTitle);
    }
    // The resource name turns the bare integer id into a readable entry name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
