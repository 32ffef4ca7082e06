/*
 * Holds direct references to the views of the rowlistfactoritems row layout, whose root is a
 * CardView, so callers can fill a row without searching the tree each time. Both inflate overloads
 * build the view tree and end in bind. bind looks up six child views by id in a fixed order,
 * reuses the root itself as rlsgCard, then looks up rowComment, and throws on the first id it
 * cannot find. bind can also be called directly on a tree that was inflated elsewhere. The
 * constructor is private, so every instance comes from bind with all fields already found.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowlistfactoritemsBinding implements ViewBinding {
  /**
   * The root CardView returned by getRoot; bind stores the same object again in rlsgCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout rlfiLayoutEqual;

  @NonNull
  public final TextView rlfiTxtEqual;

  @NonNull
  public final TextView rlfiTxtGoodname;

  @NonNull
  public final TextView rlfiTxtKol;

  @NonNull
  public final TextView rlfiTxtPrice;

  @NonNull
  public final TextView rlfiTxtTedad;

  /**
   * Not a separate child view: bind fills it with the root itself, so it and getRoot refer to the
   * same CardView.
   */
  @NonNull
  public final CardView rlsgCard;

  @NonNull
  public final TextView rowComment;

  private RowlistfactoritemsBinding(@NonNull CardView rootView,
      @NonNull LinearLayout rlfiLayoutEqual, @NonNull TextView rlfiTxtEqual,
      @NonNull TextView rlfiTxtGoodname, @NonNull TextView rlfiTxtKol,
      @NonNull TextView rlfiTxtPrice, @NonNull TextView rlfiTxtTedad,
      @NonNull CardView rlsgCard, @NonNull TextView rowComment) {
    this.rootView = rootView;
    this.rlfiLayoutEqual = rlfiLayoutEqual;
    this.rlfiTxtEqual = rlfiTxtEqual;
    this.rlfiTxtGoodname = rlfiTxtGoodname;
    this.rlfiTxtKol = rlfiTxtKol;
    this.rlfiTxtPrice = rlfiTxtPrice;
    this.rlfiTxtTedad = rlfiTxtTedad;
    this.rlsgCard = rlsgCard;
    this.rowComment = rowComment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistfactoritemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistfactoritemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false, so the parent only supplies layout parameters.
    // Inflating with attach true would return the parent instead of the row, and bind would then
    // search the wrong root.
    View root = inflater.inflate(R.layout.rowlistfactoritems, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistfactoritemsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // Each id is set just before its lookup, so a break leaves id holding the absent view's id.
    // Because the order is fixed, only the first absent view is reported. For example, if both
    // rlfi_txt_price and rowComment were absent, the exception would name rlfi_txt_price.
    missingId: {
      id = R.id.rlfi_layout_equal;
      LinearLayout rlfiLayoutEqual = ViewBindings.findChildViewById(rootView, id);
      if (rlfiLayoutEqual == null) {
        break missingId;
      }

      id = R.id.rlfi_txt_equal;
      TextView rlfiTxtEqual = ViewBindings.findChildViewById(rootView, id);
      if (rlfiTxtEqual == null) {
        break missingId;
      }

      id = R.id.rlfi_txt_goodname;
      TextView rlfiTxtGoodname = ViewBindings.findChildViewById(rootView, id);
      if (rlfiTxtGoodname == null) {
        break missingId;
      }

      id = R.id.rlfi_txt_kol;
      TextView rlfiTxtKol = ViewBindings.findChildViewById(rootView, id);
      if (rlfiTxtKol == null) {
        break missingId;
      }

      id = R.id.rlfi_txt_price;
      TextView rlfiTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlfiTxtPrice == null) {
        break missingId;
      }

      id = R.id.rlfi_txt_tedad;
      TextView rlfiTxtTedad = ViewBindings.findChildViewById(rootView, id);
      if (rlfiTxtTedad == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView. This cast sets no id, so it never
      // takes the missing-view path.
      CardView rlsgCard = (CardView) rootView;

      id = R.id.rowComment;
      TextView rowComment = ViewBindings.findChildViewById(rootView, id);
      if (rowComment == null) {
        break missingId;
      }

      return new RowlistfactoritemsBinding((CardView) rootView, rlfiLayoutEqual, rlfiTxtEqual,
          rlfiTxtGoodname, rlfiTxtKol, rlfiTxtPrice, rlfiTxtTedad, rlsgCard, rowComment);
    }
    // Converts the numeric id into its resource name so the exception message names the view, not
    // just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
