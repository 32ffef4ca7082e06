/*
 * Holds typed references to the views of the dialog_news layout so callers reach them without
 * repeated lookups. A caller either inflates the layout through an inflate overload or passes an
 * existing tree to bind, and both paths end in bind. bind finds each of the six required children
 * by id and builds the object only when all of them are present. The root must be a LinearLayout,
 * and no field changes after construction.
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

public final class DialogNewsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets the ViewBinding contract with the
   * narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogNewsAuther;

  @NonNull
  public final TextView dialogNewsDate;

  @NonNull
  public final TextView dialogNewsLink;

  @NonNull
  public final MaterialButton dialogNewsOk;

  @NonNull
  public final TextView dialogNewsText;

  @NonNull
  public final TextView dialogNewsTitle;

  private DialogNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogNewsAuther,
      @NonNull TextView dialogNewsDate, @NonNull TextView dialogNewsLink,
      @NonNull MaterialButton dialogNewsOk, @NonNull TextView dialogNewsText,
      @NonNull TextView dialogNewsTitle) {
    this.rootView = rootView;
    this.dialogNewsAuther = dialogNewsAuther;
    this.dialogNewsDate = dialogNewsDate;
    this.dialogNewsLink = dialogNewsLink;
    this.dialogNewsOk = dialogNewsOk;
    this.dialogNewsText = dialogNewsText;
    this.dialogNewsTitle = dialogNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the inflater returns the new root itself rather than
    // parent; parent only supplies matching layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.dialog_news, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, so callers
      // must supply a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a check breaks out of this labelled
    // block id still names the first view not found; the order below decides which one is reported
    // if several are absent.
    missingId: {
      id = R.id.dialog_news_auther;
      TextView dialogNewsAuther = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewsAuther == null) {
        break missingId;
      }

      id = R.id.dialog_news_date;
      TextView dialogNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewsDate == null) {
        break missingId;
      }

      id = R.id.dialog_news_link;
      TextView dialogNewsLink = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewsLink == null) {
        break missingId;
      }

      id = R.id.dialog_news_ok;
      MaterialButton dialogNewsOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewsOk == null) {
        break missingId;
      }

      id = R.id.dialog_news_text;
      TextView dialogNewsText = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewsText == null) {
        break missingId;
      }

      id = R.id.dialog_news_title;
      TextView dialogNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewsTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogNewsBinding((LinearLayout) rootView, dialogNewsAuther, dialogNewsDate,
          dialogNewsLink, dialogNewsOk, dialogNewsText, dialogNewsTitle);
    }
    // Example: if dialog_news_date is absent, id holds R.id.dialog_news_date and the message ends
    // with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
