/*
 * Holds typed references to the root and all eighteen child views of the
 * dialog_modern_good_details layout. Both inflate overloads end in bind, and callers that already
 * hold an inflated root can call bind directly. bind resolves each required child by ID and calls
 * the private constructor only after every lookup has succeeded. A binding therefore exists only
 * when all the views were found, and getRoot returns the LinearLayout that was inflated or bound.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class DialogModernGoodDetailsBinding implements ViewBinding {
    /**
     * Root of the inflated layout; it is kept private and exposed only through getRoot, as the
     * ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton mgdBtnBack;

    @NonNull
    public final MaterialButton mgdBtnCardex;

    @NonNull
    public final MaterialButton mgdBtnClose;

    @NonNull
    public final MaterialButton mgdBtnSeepic;

    @NonNull
    public final MaterialButton mgdBtnSeevideo;

    @NonNull
    public final Spinner mgdSpnPrices;

    @NonNull
    public final TextView mgdTxtBarcode;

    @NonNull
    public final TextView mgdTxtClatin;

    @NonNull
    public final TextView mgdTxtCname;

    @NonNull
    public final TextView mgdTxtCode;

    @NonNull
    public final TextView mgdTxtDes;

    @NonNull
    public final TextView mgdTxtEqual;

    @NonNull
    public final TextView mgdTxtFanninum;

    @NonNull
    public final TextView mgdTxtGroup;

    @NonNull
    public final TextView mgdTxtMovjodi;

    @NonNull
    public final TextView mgdTxtOrderpoint;

    @NonNull
    public final TextView mgdTxtOther;

    @NonNull
    public final TextView mgdTxtUnit;

    /**
     * Only bind calls this constructor, after it has checked every argument for null, so the
     * NonNull fields hold for every instance.
     */
    private DialogModernGoodDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton mgdBtnBack,
            @NonNull MaterialButton mgdBtnCardex, @NonNull MaterialButton mgdBtnClose,
            @NonNull MaterialButton mgdBtnSeepic, @NonNull MaterialButton mgdBtnSeevideo,
            @NonNull Spinner mgdSpnPrices, @NonNull TextView mgdTxtBarcode, @NonNull TextView mgdTxtClatin,
            @NonNull TextView mgdTxtCname, @NonNull TextView mgdTxtCode, @NonNull TextView mgdTxtDes,
            @NonNull TextView mgdTxtEqual, @NonNull TextView mgdTxtFanninum, @NonNull TextView mgdTxtGroup,
            @NonNull TextView mgdTxtMovjodi, @NonNull TextView mgdTxtOrderpoint, @NonNull TextView mgdTxtOther,
            @NonNull TextView mgdTxtUnit) {
      this.rootView = rootView;
      this.mgdBtnBack = mgdBtnBack;
      this.mgdBtnCardex = mgdBtnCardex;
      this.mgdBtnClose = mgdBtnClose;
      this.mgdBtnSeepic = mgdBtnSeepic;
      this.mgdBtnSeevideo = mgdBtnSeevideo;
      this.mgdSpnPrices = mgdSpnPrices;
      this.mgdTxtBarcode = mgdTxtBarcode;
      this.mgdTxtClatin = mgdTxtClatin;
      this.mgdTxtCname = mgdTxtCname;
      this.mgdTxtCode = mgdTxtCode;
      this.mgdTxtDes = mgdTxtDes;
      this.mgdTxtEqual = mgdTxtEqual;
      this.mgdTxtFanninum = mgdTxtFanninum;
      this.mgdTxtGroup = mgdTxtGroup;
      this.mgdTxtMovjodi = mgdTxtMovjodi;
      this.mgdTxtOrderpoint = mgdTxtOrderpoint;
      this.mgdTxtOther = mgdTxtOther;
      this.mgdTxtUnit = mgdTxtUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates without a parent, so the layout params declared on the root element are not applied
     * and the root is not attached anywhere; this is the same as inflate(inflater, null, false).
     */
    @NonNull
    public static DialogModernGoodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater so that it returns the layout's own root rather than the
     * parent, and only then adds the root when asked; bind therefore always receives the
     * LinearLayout itself.
     */
    @NonNull
    public static DialogModernGoodDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_modern_good_details, parent, false);
      // Passing true with a null parent fails here with a NullPointerException, so callers must
      // supply a parent whenever they ask for attachment.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogModernGoodDetailsBinding bind(@NonNull View rootView) {
      // id is updated before each lookup so that, when the labeled block is left early, it still
      // holds the ID of the view that was missing for the error below.
      int id;
      // Each lookup breaks out of this block at the first missing view; lookups follow field
      // order, so if several views are missing only the first one in that order, starting with
      // mgd_btn_back, is reported.
      missingId: {
        id = R.id.mgd_btn_back;
        // The return type is inferred from the variable, so a view with this ID but an
        // incompatible class fails with a ClassCastException rather than the missing-view error.
        ImageButton mgdBtnBack = ViewBindings.findChildViewById(rootView, id);
        if (mgdBtnBack == null) {
          break missingId;
        }

        id = R.id.mgd_btn_cardex;
        MaterialButton mgdBtnCardex = ViewBindings.findChildViewById(rootView, id);
        if (mgdBtnCardex == null) {
          break missingId;
        }

        id = R.id.mgd_btn_close;
        MaterialButton mgdBtnClose = ViewBindings.findChildViewById(rootView, id);
        if (mgdBtnClose == null) {
          break missingId;
        }

        id = R.id.mgd_btn_seepic;
        MaterialButton mgdBtnSeepic = ViewBindings.findChildViewById(rootView, id);
        if (mgdBtnSeepic == null) {
          break missingId;
        }

        id = R.id.mgd_btn_seevideo;
        MaterialButton mgdBtnSeevideo = ViewBindings.findChildViewById(rootView, id);
        if (mgdBtnSeevideo == null) {
          break missingId;
        }

        id = R.id.mgd_spn_prices;
        Spinner mgdSpnPrices = ViewBindings.findChildViewById(rootView, id);
        if (mgdSpnPrices == null) {
          break missingId;
        }

        id = R.id.mgd_txt_barcode;
        TextView mgdTxtBarcode = ViewBindings.findChildViewById(rootView, id);
        if (mgdTxtBarcode == null) {
          break missingId;
        }

        id = R.id.mgd_txt_clatin;
        TextView mgdTxtClatin = ViewBindings.findChildViewById(rootView, id);
        if (mgdTxtClatin == null) {
          break missingId;
        }

        id = R.id.mgd_txt_cname;
        TextView mgdTxtCname = ViewBindings.findChildViewById(rootView, id);
        if (mgdTxtCname == null) {
          break missingId;
        }

        id = R.id.mgd_txt_code;
        TextView mgdTxtCode = ViewBindings.findChildViewById(rootView, id);
        if (mgdTxtCode == null) {
          break missingId;
        }

        id = R.id.mgd_txt_des;
        TextView mgdTxtDes = ViewBindings.findChildViewById(rootView, id);
        if (mgdTxtDes == null) {
          break missingId;
        }

        id = R.id.mgd_txt_equal;
        TextView mgdTxtEqual = ViewBindings.findChildViewById(rootView, id);
        if (mgdTxtEqual == null) {
          break missingId;
        }

        id = R.id.mgd_txt_fanninum;
        TextView mgdTxtFanninum = ViewBindings.findChildViewById(rootView, id);
        if (mgdTxtFanninum == null) {
          break missingId;
        }

        id = R.id.mgd_txt_group;
        TextView mgdTxtGroup = ViewBindings.findChildViewById(rootView, id);
        if (mgdTxtGroup == null) {
          break missingId;
        }

        id = R.id.mgd_txt_movjodi;
        TextView mgdTxtMovjodi = ViewBindings.findChildViewById(rootView, id);
        if (mgdTxtMovjodi == null) {
          break missingId;
        }

        id = R.id.mgd_txt_orderpoint;
        TextView mgdTxtOrderpoint = ViewBindings.findChildViewById(rootView, id);
        if (mgdTxtOrderpoint == null) {
          break missingId;
        }

        id = R.id.mgd_txt_other;
        TextView mgdTxtOther = ViewBindings.findChildViewById(rootView, id);
        if (mgdTxtOther == null) {
          break missingId;
        }

        id = R.id.mgd_txt_unit;
        TextView mgdTxtUnit = ViewBindings.findChildViewById(rootView, id);
        if (mgdTxtUnit == null) {
          break missingId;
        }

        // Reached only when all eighteen lookups succeeded; the cast assumes the bound root is a
        // LinearLayout and throws ClassCastException for any other root type.
        return new DialogModernGoodDetailsBinding((LinearLayout) rootView, mgdBtnBack, mgdBtnCardex,
            mgdBtnClose, mgdBtnSeepic, mgdBtnSeevideo, mgdSpnPrices, mgdTxtBarcode, mgdTxtClatin,
            mgdTxtCname, mgdTxtCode, mgdTxtDes, mgdTxtEqual, mgdTxtFanninum, mgdTxtGroup,
            mgdTxtMovjodi, mgdTxtOrderpoint, mgdTxtOther, mgdTxtUnit);
      }
      // getResourceName turns the numeric ID back into its package:type/name form, so a missing
      // mgd_txt_unit, for example, is reported by that name rather than as a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
