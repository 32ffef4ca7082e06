/*
 * Binds the rowlistchat layout, a LinearLayout root with two TextViews, to typed fields. inflate
 * builds the tree and passes it to bind, which looks up both children by id in order and throws,
 * naming the first one it cannot find.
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

public final class RowlistchatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rlcTxtSender;

  @NonNull
  public final TextView rlcTxtText;

  private RowlistchatBinding(@NonNull LinearLayout rootView, @NonNull TextView rlcTxtSender,
      @NonNull TextView rlcTxtText) {
    this.rootView = rootView;
    this.rlcTxtSender = rlcTxtSender;
    this.rlcTxtText = rlcTxtText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. If attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rowlistchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistchatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // rlc_txt_sender is checked before rlc_txt_text, so if both are absent, the error names
      // rlc_txt_sender.
      id = R.id.rlc_txt_sender;
      TextView rlcTxtSender = ViewBindings.findChildViewById(rootView, id);
      if (rlcTxtSender == null) {
        break missingId;
      }

      id = R.id.rlc_txt_text;
      TextView rlcTxtText = ViewBindings.findChildViewById(rootView, id);
      if (rlcTxtText == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this throws ClassCastException even though both
      // children were found.
      return new RowlistchatBinding((LinearLayout) rootView, rlcTxtSender, rlcTxtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
