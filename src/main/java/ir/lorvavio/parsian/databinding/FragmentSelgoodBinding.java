/*
 * Gives typed access to the RelativeLayout root and 39 child views of the fragment_selgood layout,
 * so screen code can reach its buttons, checkboxes, spinner, gallery and text views without its
 * own lookups. Both inflate overloads inflate that layout, optionally attach it to a parent, and
 * then hand the new tree to bind. bind looks up every child by ID in a fixed order and passes
 * them, with the cast root, to the private constructor. The first ID that is not found stops the
 * lookups and raises a NullPointerException naming it. An instance holds nothing but final
 * references into one inflated tree.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;

/**
 * Class generowana przez view binding, do zaincjowania layoutu fragment_selgood.xml
 */

public final class FragmentSelgoodBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same view object that was passed to
     * bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field is non-null once an instance exists, because the only way to one is
     * bind, which aborts if any lookup returns null. Each field's declared type has to match the
     * class of the view with that ID in the layout, because bind assigns the lookup result with an
     * implicit cast and a mismatch fails there with ClassCastException.
     */
    @NonNull
    public final ImageButton btnShowGood;

    @NonNull
    public final ImageButton dfdBtnCalc;

    @NonNull
    public final HelpButton helpButton;

    @NonNull
    public final LinearLayout layoutCheckPrizeone;

    @NonNull
    public final TextView rlcTxtUnit;

    @NonNull
    public final ImageButton rlgBtnAdd;

    /**
     * Unlike its ImageButton neighbours, this count control is held as a MaterialButton, so code
     * reading it gets MaterialButton methods without casting.
     */
    @NonNull
    public final MaterialButton rlgBtnCount;

    @NonNull
    public final ImageButton rlgBtnDec;

    @NonNull
    public final ImageButton rlgBtnInc;

    @NonNull
    public final ImageButton rlgBtnOther;

    @NonNull
    public final ImageButton rlgBtnPlayvideo;

    @NonNull
    public final CheckBox rlgCheckEqual;

    @NonNull
    public final Spinner rlgSpnPrice;

    @NonNull
    public final LinearLayout selgodLayoutDiscount;

    @NonNull
    public final LinearLayout selgodLayoutLf;

    @NonNull
    public final LinearLayout selgodLayoutOther;

    @NonNull
    public final LinearLayout selgodLayoutPrice;

    @NonNull
    public final EditText selgodTxtComment;

    @NonNull
    public final TextView selgodTxtLf;

    @NonNull
    public final TextView selgodTxtLk;

    @NonNull
    public final MaterialButton selgoodBtnCardex;

    @NonNull
    public final MaterialButton selgoodBtnDiscountm;

    @NonNull
    public final MaterialButton selgoodBtnDiscountp;

    @NonNull
    public final MaterialButton selgoodBtnLastrpice;

    @NonNull
    public final MaterialButton selgoodBtnPrice;

    @NonNull
    public final ImageButton selgoodBtnShare;

    @NonNull
    public final CheckBox selgoodCheckPrizegood;

    @NonNull
    public final CheckBox selgoodCheckPrizeone;

    @NonNull
    public final Gallery selgoodGallery;

    @NonNull
    public final LinearLayout selgoodSeepicPanelpic;

    @NonNull
    public final TextView selgoodTxtCname;

    @NonNull
    public final TextView selgoodTxtEqualcount;

    @NonNull
    public final TextView selgoodTxtMojody;

    @NonNull
    public final TextView selgoodTxtOther;

    @NonNull
    public final TextView txtSumkol;

    @NonNull
    public final TextView txtSumpricediscount;

    @NonNull
    public final TextView txtSumpricepure;

    @NonNull
    public final TextView txtSumpricevat;

    @NonNull
    public final TextView txtTaxAmountValue;

    /**
     * Private, so instances come only from bind, after all 39 lookups have succeeded. It stores
     * the references as given and does no checks of its own.
     */
    private FragmentSelgoodBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnShowGood,
            @NonNull ImageButton dfdBtnCalc, @NonNull HelpButton helpButton,
            @NonNull LinearLayout layoutCheckPrizeone, @NonNull TextView rlcTxtUnit,
            @NonNull ImageButton rlgBtnAdd, @NonNull MaterialButton rlgBtnCount,
            @NonNull ImageButton rlgBtnDec, @NonNull ImageButton rlgBtnInc,
            @NonNull ImageButton rlgBtnOther, @NonNull ImageButton rlgBtnPlayvideo,
            @NonNull CheckBox rlgCheckEqual, @NonNull Spinner rlgSpnPrice,
            @NonNull LinearLayout selgodLayoutDiscount, @NonNull LinearLayout selgodLayoutLf,
            @NonNull LinearLayout selgodLayoutOther, @NonNull LinearLayout selgodLayoutPrice,
            @NonNull EditText selgodTxtComment, @NonNull TextView selgodTxtLf,
            @NonNull TextView selgodTxtLk, @NonNull MaterialButton selgoodBtnCardex,
            @NonNull MaterialButton selgoodBtnDiscountm, @NonNull MaterialButton selgoodBtnDiscountp,
            @NonNull MaterialButton selgoodBtnLastrpice, @NonNull MaterialButton selgoodBtnPrice,
            @NonNull ImageButton selgoodBtnShare, @NonNull CheckBox selgoodCheckPrizegood,
            @NonNull CheckBox selgoodCheckPrizeone, @NonNull Gallery selgoodGallery,
            @NonNull LinearLayout selgoodSeepicPanelpic, @NonNull TextView selgoodTxtCname,
            @NonNull TextView selgoodTxtEqualcount, @NonNull TextView selgoodTxtMojody,
            @NonNull TextView selgoodTxtOther, @NonNull TextView txtSumkol,
            @NonNull TextView txtSumpricediscount, @NonNull TextView txtSumpricepure,
            @NonNull TextView txtSumpricevat, @NonNull TextView txtTaxAmountValue) {
        this.rootView = rootView;
        this.btnShowGood = btnShowGood;
        this.dfdBtnCalc = dfdBtnCalc;
        this.helpButton = helpButton;
        this.layoutCheckPrizeone = layoutCheckPrizeone;
        this.rlcTxtUnit = rlcTxtUnit;
        this.rlgBtnAdd = rlgBtnAdd;
        this.rlgBtnCount = rlgBtnCount;
        this.rlgBtnDec = rlgBtnDec;
        this.rlgBtnInc = rlgBtnInc;
        this.rlgBtnOther = rlgBtnOther;
        this.rlgBtnPlayvideo = rlgBtnPlayvideo;
        this.rlgCheckEqual = rlgCheckEqual;
        this.rlgSpnPrice = rlgSpnPrice;
        this.selgodLayoutDiscount = selgodLayoutDiscount;
        this.selgodLayoutLf = selgodLayoutLf;
        this.selgodLayoutOther = selgodLayoutOther;
        this.selgodLayoutPrice = selgodLayoutPrice;
        this.selgodTxtComment = selgodTxtComment;
        this.selgodTxtLf = selgodTxtLf;
        this.selgodTxtLk = selgodTxtLk;
        this.selgoodBtnCardex = selgoodBtnCardex;
        this.selgoodBtnDiscountm = selgoodBtnDiscountm;
        this.selgoodBtnDiscountp = selgoodBtnDiscountp;
        this.selgoodBtnLastrpice = selgoodBtnLastrpice;
        this.selgoodBtnPrice = selgoodBtnPrice;
        this.selgoodBtnShare = selgoodBtnShare;
        this.selgoodCheckPrizegood = selgoodCheckPrizegood;
        this.selgoodCheckPrizeone = selgoodCheckPrizeone;
        this.selgoodGallery = selgoodGallery;
        this.selgoodSeepicPanelpic = selgoodSeepicPanelpic;
        this.selgoodTxtCname = selgoodTxtCname;
        this.selgoodTxtEqualcount = selgoodTxtEqualcount;
        this.selgoodTxtMojody = selgoodTxtMojody;
        this.selgoodTxtOther = selgoodTxtOther;
        this.txtSumkol = txtSumkol;
        this.txtSumpricediscount = txtSumpricediscount;
        this.txtSumpricepure = txtSumpricepure;
        this.txtSumpricevat = txtSumpricevat;
        this.txtTaxAmountValue = txtTaxAmountValue;
    }

    /**
     * Covariant override of ViewBinding.getRoot, so callers get the RelativeLayout type without
     * casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach flag. LayoutInflater then has no parent to build LayoutParams
     * from, so layout_* attributes on the XML root are not applied until some container assigns
     * params.
     */
    @NonNull
    public static FragmentSelgoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, or the addView call below throws a
     * NullPointerException. When it is false, parent may be null and is used only during
     * inflation.
     */
    @NonNull
    public static FragmentSelgoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to LayoutInflater is always false, so the call returns the
        // inflated layout root rather than the parent. The parent still supplies LayoutParams for
        // that root. bind needs the layout root, since it casts the view to RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_selgood, parent, false);
        // Attaching here instead of inside the inflater has a similar end result for the parent,
        // but the value passed to bind stays the new root. addView appends it after the parent's
        // existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every view created by this inflation goes through the same lookups as an externally
        // supplied tree, so a layout missing an ID fails here at inflate time.
        return bind(root);
    }

    /**
     * Accepts a tree inflated elsewhere, or one returned by either inflate. The root must be a
     * RelativeLayout and must contain all 39 IDs below, or the method throws instead of returning.
     */
    @NonNull
    public static FragmentSelgoodBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID that could not be found.
        // The error path after the block relies on that.
        int id;
        // The labelled block gives one shared exit for all missing views. Finishing every lookup
        // returns from inside the block, so the code after the block runs only after a break.
        missingId: {
            id = R.id.btnShowGood;
            // ViewBindings.findChildViewById returns null when no view under rootView has this ID.
            // The generic result is cast to ImageButton on assignment.
            ImageButton btnShowGood = ViewBindings.findChildViewById(rootView, id);
            if (btnShowGood == null) {
                break missingId;
            }

            // The lookups run strictly in this order, and only the first failure is reported. For
            // example, if both dfd_btn_calc and txt_sumkol are absent, the message names
            // dfd_btn_calc and txt_sumkol is never looked up.
            id = R.id.dfd_btn_calc;
            ImageButton dfdBtnCalc = ViewBindings.findChildViewById(rootView, id);
            if (dfdBtnCalc == null) {
                break missingId;
            }

            id = R.id.helpButton;
            // HelpButton is a project view class, so the layout must declare this ID with that
            // class or a subclass for the implicit cast to succeed.
            HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            id = R.id.layout_check_prizeone;
            LinearLayout layoutCheckPrizeone = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheckPrizeone == null) {
                break missingId;
            }

            id = R.id.rlc_txt_unit;
            TextView rlcTxtUnit = ViewBindings.findChildViewById(rootView, id);
            if (rlcTxtUnit == null) {
                break missingId;
            }

            id = R.id.rlg_btn_add;
            ImageButton rlgBtnAdd = ViewBindings.findChildViewById(rootView, id);
            if (rlgBtnAdd == null) {
                break missingId;
            }

            // Resource names are case-sensitive, so this lookup uses the capitalised
            // R.id.rlg_btn_Count exactly as the layout declares it.
            id = R.id.rlg_btn_Count;
            MaterialButton rlgBtnCount = ViewBindings.findChildViewById(rootView, id);
            if (rlgBtnCount == null) {
                break missingId;
            }

            id = R.id.rlg_btn_dec;
            ImageButton rlgBtnDec = ViewBindings.findChildViewById(rootView, id);
            if (rlgBtnDec == null) {
                break missingId;
            }

            id = R.id.rlg_btn_inc;
            ImageButton rlgBtnInc = ViewBindings.findChildViewById(rootView, id);
            if (rlgBtnInc == null) {
                break missingId;
            }

            id = R.id.rlg_btn_other;
            ImageButton rlgBtnOther = ViewBindings.findChildViewById(rootView, id);
            if (rlgBtnOther == null) {
                break missingId;
            }

            id = R.id.rlg_btn_playvideo;
            ImageButton rlgBtnPlayvideo = ViewBindings.findChildViewById(rootView, id);
            if (rlgBtnPlayvideo == null) {
                break missingId;
            }

            id = R.id.rlg_check_equal;
            CheckBox rlgCheckEqual = ViewBindings.findChildViewById(rootView, id);
            if (rlgCheckEqual == null) {
                break missingId;
            }

            id = R.id.rlg_spn_price;
            Spinner rlgSpnPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlgSpnPrice == null) {
                break missingId;
            }

            id = R.id.selgod_layout_discount;
            LinearLayout selgodLayoutDiscount = ViewBindings.findChildViewById(rootView, id);
            if (selgodLayoutDiscount == null) {
                break missingId;
            }

            id = R.id.selgod_layout_lf;
            LinearLayout selgodLayoutLf = ViewBindings.findChildViewById(rootView, id);
            if (selgodLayoutLf == null) {
                break missingId;
            }

            id = R.id.selgod_layout_other;
            LinearLayout selgodLayoutOther = ViewBindings.findChildViewById(rootView, id);
            if (selgodLayoutOther == null) {
                break missingId;
            }

            id = R.id.selgod_layout_price;
            LinearLayout selgodLayoutPrice = ViewBindings.findChildViewById(rootView, id);
            if (selgodLayoutPrice == null) {
                break missingId;
            }

            id = R.id.selgod_txt_comment;
            // The only EditText in the binding. Its declared type matters to callers that read or
            // change user-entered text through it.
            EditText selgodTxtComment = ViewBindings.findChildViewById(rootView, id);
            if (selgodTxtComment == null) {
                break missingId;
            }

            id = R.id.selgod_txt_lf;
            TextView selgodTxtLf = ViewBindings.findChildViewById(rootView, id);
            if (selgodTxtLf == null) {
                break missingId;
            }

            id = R.id.selgod_txt_lk;
            TextView selgodTxtLk = ViewBindings.findChildViewById(rootView, id);
            if (selgodTxtLk == null) {
                break missingId;
            }

            id = R.id.selgood_btn_cardex;
            MaterialButton selgoodBtnCardex = ViewBindings.findChildViewById(rootView, id);
            if (selgoodBtnCardex == null) {
                break missingId;
            }

            id = R.id.selgood_btn_discountm;
            MaterialButton selgoodBtnDiscountm = ViewBindings.findChildViewById(rootView, id);
            if (selgoodBtnDiscountm == null) {
                break missingId;
            }

            id = R.id.selgood_btn_discountp;
            MaterialButton selgoodBtnDiscountp = ViewBindings.findChildViewById(rootView, id);
            if (selgoodBtnDiscountp == null) {
                break missingId;
            }

            id = R.id.selgood_btn_lastrpice;
            MaterialButton selgoodBtnLastrpice = ViewBindings.findChildViewById(rootView, id);
            if (selgoodBtnLastrpice == null) {
                break missingId;
            }

            id = R.id.selgood_btn_price;
            MaterialButton selgoodBtnPrice = ViewBindings.findChildViewById(rootView, id);
            if (selgoodBtnPrice == null) {
                break missingId;
            }

            id = R.id.selgood_btn_share;
            ImageButton selgoodBtnShare = ViewBindings.findChildViewById(rootView, id);
            if (selgoodBtnShare == null) {
                break missingId;
            }

            id = R.id.selgood_check_prizegood;
            CheckBox selgoodCheckPrizegood = ViewBindings.findChildViewById(rootView, id);
            if (selgoodCheckPrizegood == null) {
                break missingId;
            }

            id = R.id.selgood_check_prizeone;
            CheckBox selgoodCheckPrizeone = ViewBindings.findChildViewById(rootView, id);
            if (selgoodCheckPrizeone == null) {
                break missingId;
            }

            id = R.id.selgood_gallery;
            // Held as android.widget.Gallery, so the layout's view with this ID must be a Gallery
            // or a subclass of it.
            Gallery selgoodGallery = ViewBindings.findChildViewById(rootView, id);
            if (selgoodGallery == null) {
                break missingId;
            }

            id = R.id.selgood_seepic_panelpic;
            LinearLayout selgoodSeepicPanelpic = ViewBindings.findChildViewById(rootView, id);
            if (selgoodSeepicPanelpic == null) {
                break missingId;
            }

            id = R.id.selgood_txt_cname;
            TextView selgoodTxtCname = ViewBindings.findChildViewById(rootView, id);
            if (selgoodTxtCname == null) {
                break missingId;
            }

            id = R.id.selgood_txt_equalcount;
            TextView selgoodTxtEqualcount = ViewBindings.findChildViewById(rootView, id);
            if (selgoodTxtEqualcount == null) {
                break missingId;
            }

            id = R.id.selgood_txt_mojody;
            TextView selgoodTxtMojody = ViewBindings.findChildViewById(rootView, id);
            if (selgoodTxtMojody == null) {
                break missingId;
            }

            id = R.id.selgood_txt_other;
            TextView selgoodTxtOther = ViewBindings.findChildViewById(rootView, id);
            if (selgoodTxtOther == null) {
                break missingId;
            }

            id = R.id.txt_sumkol;
            TextView txtSumkol = ViewBindings.findChildViewById(rootView, id);
            if (txtSumkol == null) {
                break missingId;
            }

            id = R.id.txt_sumpricediscount;
            TextView txtSumpricediscount = ViewBindings.findChildViewById(rootView, id);
            if (txtSumpricediscount == null) {
                break missingId;
            }

            id = R.id.txt_sumpricepure;
            TextView txtSumpricepure = ViewBindings.findChildViewById(rootView, id);
            if (txtSumpricepure == null) {
                break missingId;
            }

            id = R.id.txt_sumpricevat;
            TextView txtSumpricevat = ViewBindings.findChildViewById(rootView, id);
            if (txtSumpricevat == null) {
                break missingId;
            }

            // Checked last, so a missing txtTaxAmountValue is reported only when the 38 earlier
            // views all exist.
            id = R.id.txtTaxAmountValue;
            TextView txtTaxAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (txtTaxAmountValue == null) {
                break missingId;
            }

            // Reached only after all lookups succeed. The cast of rootView throws
            // ClassCastException if bind was given a root other than a RelativeLayout, for example
            // the root of a different layout that happens to contain the same IDs.
            return new FragmentSelgoodBinding((RelativeLayout) rootView, btnShowGood, dfdBtnCalc,
                    helpButton, layoutCheckPrizeone, rlcTxtUnit, rlgBtnAdd, rlgBtnCount, rlgBtnDec,
                    rlgBtnInc, rlgBtnOther, rlgBtnPlayvideo, rlgCheckEqual, rlgSpnPrice,
                    selgodLayoutDiscount, selgodLayoutLf, selgodLayoutOther, selgodLayoutPrice,
                    selgodTxtComment, selgodTxtLf, selgodTxtLk, selgoodBtnCardex,
                    selgoodBtnDiscountm, selgoodBtnDiscountp, selgoodBtnLastrpice, selgoodBtnPrice,
                    selgoodBtnShare, selgoodCheckPrizegood, selgoodCheckPrizeone, selgoodGallery,
                    selgoodSeepicPanelpic, selgoodTxtCname, selgoodTxtEqualcount, selgoodTxtMojody,
                    selgoodTxtOther, txtSumkol, txtSumpricediscount, txtSumpricepure,
                    txtSumpricevat, txtTaxAmountValue);
        }
        // Turns the numeric ID into its resource name, for example
        // ir.lorvavio.parsian:id/dfd_btn_calc, so the message names the missing view instead
        // of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an exception at bind time, never as a null field later. That
        // is why every field and the return value can carry @NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
