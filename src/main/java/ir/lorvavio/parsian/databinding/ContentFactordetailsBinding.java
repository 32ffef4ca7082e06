package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;

/**
 * A view binding class for the layout file `content_factordetails.xml`.
 */
public final class ContentFactordetailsBinding implements ViewBinding {

    /**
     * The root is typed as LinearLayout because bind casts the view it receives to that type.
     * getRoot returns this exact instance.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A {@link android.widget.LinearLayout} representing a component in the factor details.
     */
    @NonNull
    public final LinearLayout factdLayoutCanceledit;

    /**
     * A {@link android.widget.LinearLayout} representing a component in the factor details.
     */
    @NonNull
    public final LinearLayout factdLayoutDelete;

    /**
     * A {@link android.widget.LinearLayout} representing a component in the factor details.
     */
    @NonNull
    public final LinearLayout factdLayoutNosend;

    /**
     * A {@link android.widget.LinearLayout} representing a component in the factor details.
     */
    @NonNull
    public final LinearLayout factdLayoutNosendserver;

    /**
     * A {@link android.widget.LinearLayout} representing a component in the factor details.
     */
    @NonNull
    public final LinearLayout factdLayoutPrint;

    /**
     * A {@link android.widget.LinearLayout} representing a component in the factor details.
     */
    @NonNull
    public final LinearLayout factdLayoutRegister;

    /**
     * A {@link android.widget.LinearLayout} representing a component in the factor details.
     */
    @NonNull
    public final LinearLayout factdLayoutSendserver;

    /**
     * An {@link android.widget.EditText} for entering a barcode in factor details.
     */
    @NonNull
    public final EditText factdTxtBarcode;

    /**
     * An {@link android.widget.ImageButton} representing a component in factor details.
     */
    @NonNull
    public final ImageButton factorBtnCanceledit;

    /**
     * An {@link android.widget.ImageButton} representing a component in factor details.
     */
    @NonNull
    public final ImageButton factorBtnDeletefactor;

    /**
     * An {@link android.widget.ImageButton} representing a component in factor details.
     */
    @NonNull
    public final ImageButton factorBtnFastsend;

    /**
     * An {@link android.widget.ImageButton} representing a component in factor details.
     */
    @NonNull
    public final ImageButton factorBtnNosendserver;

    /**
     * An {@link android.widget.ImageButton} representing a component in factor details.
     */
    @NonNull
    public final ImageButton factorBtnPrint;

    /**
     * An {@link android.widget.ImageButton} representing a component in factor details.
     */
    @NonNull
    public final ImageButton factorBtnRegister;

    /**
     * An {@link android.widget.ImageButton} representing a component in factor details.
     */
    @NonNull
    public final ImageButton factorBtnSendserver;

    /**
     * An {@link android.widget.ImageButton} representing a component in factor details.
     */
    @NonNull
    public final ImageButton factorBtnUndo;

    /**
     * A {@link androidx.recyclerview.widget.RecyclerView} representing a component in factor details.
     */
    @NonNull
    public final RecyclerView factorListfactor;

    /**
     * A {@link android.widget.TextView} representing a component in factor details.
     */
    @NonNull
    public final TextView factorTxtAddress;

    /**
     * A {@link android.widget.TextView} representing a component in factor details.
     */
    @NonNull
    public final TextView factorTxtCreadit;

    /**
     * A {@link android.widget.TextView} representing a component in factor details.
     */
    @NonNull
    public final TextView factorTxtDate;

    /**
     * A {@link android.widget.TextView} representing a component in factor details.
     */
    @NonNull
    public final TextView factorTxtHname;

    /**
     * A {@link android.widget.TextView} representing a component in factor details.
     */
    @NonNull
    public final TextView factorTxtRemain;

    /**
     * A {@link android.widget.TextView} representing a component in factor details.
     */
    @NonNull
    public final TextView factorTxtTime;

    /**
     * A {@link com.google.android.material.button.MaterialButton} representing a component in factor details.
     */
    @NonNull
    public final MaterialButton factordBtnAddgood;

    /**
     * A {@link android.widget.ImageButton} representing a component in factor details.
     */
    @NonNull
    public final ImageButton factordBtnCamerabarcode;

    /**
     * A {@link android.widget.ImageButton} representing a component in factor details.
     */
    @NonNull
    public final ImageButton factordBtnDate;

    /**
     * A {@link com.google.android.material.button.MaterialButton} representing a component in factor details.
     */
    @NonNull
    public final MaterialButton factordBtnOperation;

    /**
     * A {@link android.widget.ImageButton} representing a component in factor details.
     */
    @NonNull
    public final ImageButton factordBtnSeedetails;

    /**
     * A {@link android.widget.LinearLayout} representing a component in factor details.
     */
    @NonNull
    public final LinearLayout factordLayoutFastsend;

    /**
     * A {@link android.widget.LinearLayout} representing a component in factor details.
     */
    @NonNull
    public final LinearLayout factordLayoutSumend;

    /**
     * A {@link android.widget.TextView} representing a component in factor details.
     */
    @NonNull
    public final TextView factordTxtStatus;

    /**
     * A {@link ir.lorvavio.parsian.customview.HelpButton} representing a component in factor details.
     */
    @NonNull
    public final HelpButton helpButton;

    /**
     * A {@link android.widget.LinearLayout} representing a component in factor details.
     */
    @NonNull
    public final LinearLayout layoutFooterFactor;

    /**
     * A {@link android.widget.LinearLayout} representing a component in factor details.
     */
    @NonNull
    public final LinearLayout layoutHeadFactor;

    /**
     * A {@link android.widget.RelativeLayout} representing a component in factor details.
     */
    @NonNull
    public final RelativeLayout layoutPanelFactor;

    /**
     * A {@link android.widget.TextView} representing a component in factor details.
     */
    @NonNull
    public final TextView txtDiscountValue;

    /**
     * A {@link android.widget.TextView} representing a component in factor details.
     */
    @NonNull
    public final TextView txtDiscountcheck;

    /**
     * A {@link android.widget.TextView} representing a component in factor details.
     */
    @NonNull
    public final TextView txtEnd;

    /**
     * A {@link android.widget.TextView} representing a component in factor details.
     */
    @NonNull
    public final TextView txtMandehfactor;

    /**
     * A {@link android.widget.TextView} representing a component in factor details.
     */
    @NonNull
    public final TextView txtPure;

    /**
     * A {@link android.widget.TextView} representing a component in factor details.
     */
    @NonNull
    public final TextView txtSumcount;

    /**
     * A {@link android.widget.TextView} representing a component in factor details.
     */
    @NonNull
    public final TextView txtSumkol;

    /**
     * Constructs a new instance of the ContentFactordetailsBinding class.
     *
     * @param rootView The root view of the factor details.
     * @param factdLayoutCanceledit The layout for canceling an edit in factor details.
     * @param factdLayoutDelete The layout for deleting a factor in factor details.
     * @param factdLayoutNosend The layout for not sending a factor in factor details.
     * @param factdLayoutNosendserver The layout for not sending a factor to server in factor details.
     * @param factdLayoutPrint The layout for printing a factor in factor details.
     * @param factdLayoutRegister The layout for registering a factor in factor details.
     * @param factdLayoutSendserver The layout for sending a factor to server in factor details.
     * @param factdTxtBarcode The barcode text in factor details.
     * @param factorBtnCanceledit The button for canceling edit in factor details.
     * @param factorBtnDeletefactor The button for deleting a factor in factor details.
     * @param factorBtnFastsend The button for sending a factor quickly in factor details.
     * @param factorBtnNosendserver The button for not sending a factor to the server in factor details.
     * @param factorBtnPrint The button for printing a factor in factor details.
     * @param factorBtnRegister The button for registering a factor in factor details.
     * @param factorBtnSendserver The button for sending a factor to the server in factor details.
     * @param factorBtnUndo The button for undo in factor details.
     * @param factorListfactor The list of factors in factor details.
     * @param factorTxtAddress The text for factor address in factor details.
     * @param factorTxtCreadit The text for factor credit in factor details.
     * @param factorTxtDate The text for factor date in factor details.
     * @param factorTxtHname The text for factor holder name in factor details.
     * @param factorTxtRemain The text for factor remaining balance in factor details.
     * @param factorTxtTime The text for factor time in factor details.
     * @param factordBtnAddgood The button for adding a good to a factor in factor details.
     * @param factordBtnCamerabarcode The button for scanning a barcode in factor details.
     * @param factordBtnDate The button for changing the date of a factor in factor details.
     * @param factordBtnOperation The button for changing the operation of a factor in factor details.
     * @param factordBtnSeedetails The button for seeing details of a factor in factor details.
     * @param factordLayoutFastsend The layout for sending a factor quickly in factor details.
     * @param factordLayoutSumend The layout for summarizing a factor in factor details.
     * @param factordTxtStatus The status text in factor details.
     * @param helpButton The help button in factor details.
     * @param layoutFooterFactor The layout for the footer of the factor in factor details.
     * @param layoutHeadFactor The layout for the header of the factor in factor details.
     * @param layoutPanelFactor The layout for the panel of the factor in factor details.
     * @param txtDiscountValue The value of discount in factor details.
     * @param txtDiscountcheck The check for discount in factor details.
     * @param txtEnd The end value in factor details.
     * @param txtMandehfactor The remaining balance in factor details.
     * @param txtPure The pure value in factor details.
     * @param txtSumcount The sum count in factor details.
     * @param txtSumkol The sum total in factor details.
     */
    private ContentFactordetailsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout factdLayoutCanceledit, @NonNull LinearLayout factdLayoutDelete,
            @NonNull LinearLayout factdLayoutNosend, @NonNull LinearLayout factdLayoutNosendserver,
            @NonNull LinearLayout factdLayoutPrint, @NonNull LinearLayout factdLayoutRegister,
            @NonNull LinearLayout factdLayoutSendserver, @NonNull EditText factdTxtBarcode,
            @NonNull ImageButton factorBtnCanceledit, @NonNull ImageButton factorBtnDeletefactor,
            @NonNull ImageButton factorBtnFastsend, @NonNull ImageButton factorBtnNosendserver,
            @NonNull ImageButton factorBtnPrint, @NonNull ImageButton factorBtnRegister,
            @NonNull ImageButton factorBtnSendserver, @NonNull ImageButton factorBtnUndo,
            @NonNull RecyclerView factorListfactor, @NonNull TextView factorTxtAddress,
            @NonNull TextView factorTxtCreadit, @NonNull TextView factorTxtDate,
            @NonNull TextView factorTxtHname, @NonNull TextView factorTxtRemain,
            @NonNull TextView factorTxtTime, @NonNull MaterialButton factordBtnAddgood,
            @NonNull ImageButton factordBtnCamerabarcode, @NonNull ImageButton factordBtnDate,
            @NonNull MaterialButton factordBtnOperation, @NonNull ImageButton factordBtnSeedetails,
            @NonNull LinearLayout factordLayoutFastsend, @NonNull LinearLayout factordLayoutSumend,
            @NonNull TextView factordTxtStatus, @NonNull HelpButton helpButton,
            @NonNull LinearLayout layoutFooterFactor, @NonNull LinearLayout layoutHeadFactor,
            @NonNull RelativeLayout layoutPanelFactor, @NonNull TextView txtDiscountValue,
            @NonNull TextView txtDiscountcheck, @NonNull TextView txtEnd,
            @NonNull TextView txtMandehfactor, @NonNull TextView txtPure,
            @NonNull TextView txtSumcount, @NonNull TextView txtSumkol) {
        // The constructor is private, and bind passes each argument here only after checking it is
        // non-null. So every public field of an instance refers to a view inside the tree under
        // rootView.
        this.rootView = rootView;
        this.factdLayoutCanceledit = factdLayoutCanceledit;
        this.factdLayoutDelete = factdLayoutDelete;
        this.factdLayoutNosend = factdLayoutNosend;
        this.factdLayoutNosendserver = factdLayoutNosendserver;
        this.factdLayoutPrint = factdLayoutPrint;
        this.factdLayoutRegister = factdLayoutRegister;
        this.factdLayoutSendserver = factdLayoutSendserver;
        this.factdTxtBarcode = factdTxtBarcode;
        this.factorBtnCanceledit = factorBtnCanceledit;
        this.factorBtnDeletefactor = factorBtnDeletefactor;
        this.factorBtnFastsend = factorBtnFastsend;
        this.factorBtnNosendserver = factorBtnNosendserver;
        this.factorBtnPrint = factorBtnPrint;
        this.factorBtnRegister = factorBtnRegister;
        this.factorBtnSendserver = factorBtnSendserver;
        this.factorBtnUndo = factorBtnUndo;
        this.factorListfactor = factorListfactor;
        this.factorTxtAddress = factorTxtAddress;
        this.factorTxtCreadit = factorTxtCreadit;
        this.factorTxtDate = factorTxtDate;
        this.factorTxtHname = factorTxtHname;
        this.factorTxtRemain = factorTxtRemain;
        this.factorTxtTime = factorTxtTime;
        this.factordBtnAddgood = factordBtnAddgood;
        this.factordBtnCamerabarcode = factordBtnCamerabarcode;
        this.factordBtnDate = factordBtnDate;
        this.factordBtnOperation = factordBtnOperation;
        this.factordBtnSeedetails = factordBtnSeedetails;
        this.factordLayoutFastsend = factordLayoutFastsend;
        this.factordLayoutSumend = factordLayoutSumend;
        this.factordTxtStatus = factordTxtStatus;
        this.helpButton = helpButton;
        this.layoutFooterFactor = layoutFooterFactor;
        this.layoutHeadFactor = layoutHeadFactor;
        this.layoutPanelFactor = layoutPanelFactor;
        this.txtDiscountValue = txtDiscountValue;
        this.txtDiscountcheck = txtDiscountcheck;
        this.txtEnd = txtEnd;
        this.txtMandehfactor = txtMandehfactor;
        this.txtPure = txtPure;
        this.txtSumcount = txtSumcount;
        this.txtSumkol = txtSumkol;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view of the factor details.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the same object that was passed to bind. Holding the binding keeps the whole
        // inflated tree reachable.
        return rootView;
    }

    /**
     * Inflates the layout and returns a new instance of the {@link ContentFactordetailsBinding} class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of {@link ContentFactordetailsBinding}.
     */
    @NonNull
    public static ContentFactordetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout attributes declared on the root element are not resolved
        // against any container, and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and returns a new instance of the {@link ContentFactordetailsBinding} class.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent ViewGroup to which the inflated layout should be added.
     * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
     * @return A new instance of {@link ContentFactordetailsBinding}.
     */
    @NonNull
    public static ContentFactordetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot as false still lets a non-null parent supply layout params for the
        // root. The inflater then returns the new root rather than the parent, which is the view
        // bind needs.
        View root = inflater.inflate(R.layout.content_factordetails, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is added to parent before binding. If a required view is missing, the exception
        // is thrown after the root is already attached.
        return bind(root);
    }

    /**
     * Binds a view to an instance of {@link ContentFactordetailsBinding}.
     *
     * @param rootView The root view to bind to the {@link ContentFactordetailsBinding} instance.
     * @return A new instance of {@link ContentFactordetailsBinding} bound to the given view.
     */
    @NonNull
    public static ContentFactordetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Falling out of this labeled block is only possible through a break, because its last
        // statement returns. Any failed lookup therefore jumps straight to the error path below.
        missingId: {
            // Lookups run in this fixed order and stop at the first null. When several ids are
            // absent, only the first one in this sequence is reported. Adding a view means adding
            // a lookup, a field, a constructor parameter and an argument in matching positions.
            id = R.id.factd_layout_canceledit;
            LinearLayout factdLayoutCanceledit = ViewBindings.findChildViewById(rootView, id);
            if (factdLayoutCanceledit == null) {
                break missingId;
            }

            id = R.id.factd_layout_delete;
            LinearLayout factdLayoutDelete = ViewBindings.findChildViewById(rootView, id);
            if (factdLayoutDelete == null) {
                break missingId;
            }

            id = R.id.factd_layout_nosend;
            LinearLayout factdLayoutNosend = ViewBindings.findChildViewById(rootView, id);
            if (factdLayoutNosend == null) {
                break missingId;
            }

            id = R.id.factd_layout_nosendserver;
            LinearLayout factdLayoutNosendserver = ViewBindings.findChildViewById(rootView, id);
            if (factdLayoutNosendserver == null) {
                break missingId;
            }

            id = R.id.factd_layout_print;
            LinearLayout factdLayoutPrint = ViewBindings.findChildViewById(rootView, id);
            if (factdLayoutPrint == null) {
                break missingId;
            }

            id = R.id.factd_layout_register;
            LinearLayout factdLayoutRegister = ViewBindings.findChildViewById(rootView, id);
            if (factdLayoutRegister == null) {
                break missingId;
            }

            id = R.id.factd_layout_sendserver;
            LinearLayout factdLayoutSendserver = ViewBindings.findChildViewById(rootView, id);
            if (factdLayoutSendserver == null) {
                break missingId;
            }

            id = R.id.factd_txt_barcode;
            EditText factdTxtBarcode = ViewBindings.findChildViewById(rootView, id);
            if (factdTxtBarcode == null) {
                break missingId;
            }

            id = R.id.factor_btn_canceledit;
            ImageButton factorBtnCanceledit = ViewBindings.findChildViewById(rootView, id);
            if (factorBtnCanceledit == null) {
                break missingId;
            }

            id = R.id.factor_btn_deletefactor;
            ImageButton factorBtnDeletefactor = ViewBindings.findChildViewById(rootView, id);
            if (factorBtnDeletefactor == null) {
                break missingId;
            }

            id = R.id.factor_btn_fastsend;
            ImageButton factorBtnFastsend = ViewBindings.findChildViewById(rootView, id);
            if (factorBtnFastsend == null) {
                break missingId;
            }

            id = R.id.factor_btn_nosendserver;
            ImageButton factorBtnNosendserver = ViewBindings.findChildViewById(rootView, id);
            if (factorBtnNosendserver == null) {
                break missingId;
            }

            id = R.id.factor_btn_print;
            ImageButton factorBtnPrint = ViewBindings.findChildViewById(rootView, id);
            if (factorBtnPrint == null) {
                break missingId;
            }

            id = R.id.factor_btn_register;
            ImageButton factorBtnRegister = ViewBindings.findChildViewById(rootView, id);
            if (factorBtnRegister == null) {
                break missingId;
            }

            id = R.id.factor_btn_sendserver;
            ImageButton factorBtnSendserver = ViewBindings.findChildViewById(rootView, id);
            if (factorBtnSendserver == null) {
                break missingId;
            }

            id = R.id.factor_btn_undo;
            ImageButton factorBtnUndo = ViewBindings.findChildViewById(rootView, id);
            if (factorBtnUndo == null) {
                break missingId;
            }

            // The result of findChildViewById is cast to the declared local type. If the layout
            // puts a different widget class under this id, the cast fails with ClassCastException
            // instead of the missing-view error.
            id = R.id.factor_listfactor;
            RecyclerView factorListfactor = ViewBindings.findChildViewById(rootView, id);
            if (factorListfactor == null) {
                break missingId;
            }

            id = R.id.factor_txt_address;
            TextView factorTxtAddress = ViewBindings.findChildViewById(rootView, id);
            if (factorTxtAddress == null) {
                break missingId;
            }

            id = R.id.factor_txt_creadit;
            TextView factorTxtCreadit = ViewBindings.findChildViewById(rootView, id);
            if (factorTxtCreadit == null) {
                break missingId;
            }

            id = R.id.factor_txt_date;
            TextView factorTxtDate = ViewBindings.findChildViewById(rootView, id);
            if (factorTxtDate == null) {
                break missingId;
            }

            id = R.id.factor_txt_hname;
            TextView factorTxtHname = ViewBindings.findChildViewById(rootView, id);
            if (factorTxtHname == null) {
                break missingId;
            }

            id = R.id.factor_txt_remain;
            TextView factorTxtRemain = ViewBindings.findChildViewById(rootView, id);
            if (factorTxtRemain == null) {
                break missingId;
            }

            id = R.id.factor_txt_time;
            TextView factorTxtTime = ViewBindings.findChildViewById(rootView, id);
            if (factorTxtTime == null) {
                break missingId;
            }

            // MaterialButton and ImageButton lookups are cast the same way. The layout must
            // declare these classes, or subclasses of them, under these ids.
            id = R.id.factord_btn_addgood;
            MaterialButton factordBtnAddgood = ViewBindings.findChildViewById(rootView, id);
            if (factordBtnAddgood == null) {
                break missingId;
            }

            id = R.id.factord_btn_camerabarcode;
            ImageButton factordBtnCamerabarcode = ViewBindings.findChildViewById(rootView, id);
            if (factordBtnCamerabarcode == null) {
                break missingId;
            }

            id = R.id.factord_btn_date;
            ImageButton factordBtnDate = ViewBindings.findChildViewById(rootView, id);
            if (factordBtnDate == null) {
                break missingId;
            }

            id = R.id.factord_btn_operation;
            MaterialButton factordBtnOperation = ViewBindings.findChildViewById(rootView, id);
            if (factordBtnOperation == null) {
                break missingId;
            }

            id = R.id.factord_btn_seedetails;
            ImageButton factordBtnSeedetails = ViewBindings.findChildViewById(rootView, id);
            if (factordBtnSeedetails == null) {
                break missingId;
            }

            id = R.id.factord_layout_fastsend;
            LinearLayout factordLayoutFastsend = ViewBindings.findChildViewById(rootView, id);
            if (factordLayoutFastsend == null) {
                break missingId;
            }

            id = R.id.factord_layout_sumend;
            LinearLayout factordLayoutSumend = ViewBindings.findChildViewById(rootView, id);
            if (factordLayoutSumend == null) {
                break missingId;
            }

            id = R.id.factord_txt_status;
            TextView factordTxtStatus = ViewBindings.findChildViewById(rootView, id);
            if (factordTxtStatus == null) {
                break missingId;
            }

            // HelpButton is a view class from the project's customview package. It must be the
            // class used under this id for the cast to succeed. Unlike the other ids, this id is
            // already camelCase, so the field name matches it unchanged.
            id = R.id.helpButton;
            HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            id = R.id.layout_footer_factor;
            LinearLayout layoutFooterFactor = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooterFactor == null) {
                break missingId;
            }

            id = R.id.layout_head_factor;
            LinearLayout layoutHeadFactor = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeadFactor == null) {
                break missingId;
            }

            // This is the only RelativeLayout among the bound children. If the layout changes it,
            // the local type, the field and the constructor parameter must all change together.
            id = R.id.layout_panel_factor;
            RelativeLayout layoutPanelFactor = ViewBindings.findChildViewById(rootView, id);
            if (layoutPanelFactor == null) {
                break missingId;
            }

            id = R.id.txt_discount_value;
            TextView txtDiscountValue = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscountValue == null) {
                break missingId;
            }

            id = R.id.txt_discountcheck;
            TextView txtDiscountcheck = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscountcheck == null) {
                break missingId;
            }

            id = R.id.txt_end;
            TextView txtEnd = ViewBindings.findChildViewById(rootView, id);
            if (txtEnd == null) {
                break missingId;
            }

            id = R.id.txt_mandehfactor;
            TextView txtMandehfactor = ViewBindings.findChildViewById(rootView, id);
            if (txtMandehfactor == null) {
                break missingId;
            }

            id = R.id.txt_pure;
            TextView txtPure = ViewBindings.findChildViewById(rootView, id);
            if (txtPure == null) {
                break missingId;
            }

            id = R.id.txt_sumcount;
            TextView txtSumcount = ViewBindings.findChildViewById(rootView, id);
            if (txtSumcount == null) {
                break missingId;
            }

            id = R.id.txt_sumkol;
            TextView txtSumkol = ViewBindings.findChildViewById(rootView, id);
            if (txtSumkol == null) {
                break missingId;
            }

            // Arguments are positional, and many share a type (LinearLayout, ImageButton,
            // TextView). A reordering would still compile while wiring views to the wrong fields,
            // so keep this order identical to the constructor's parameter list. The cast of
            // rootView throws ClassCastException if the layout's root element is not a
            // LinearLayout.
            return new ContentFactordetailsBinding((LinearLayout) rootView, factdLayoutCanceledit,
                    factdLayoutDelete, factdLayoutNosend, factdLayoutNosendserver, factdLayoutPrint,
                    factdLayoutRegister, factdLayoutSendserver, factdTxtBarcode,
                    factorBtnCanceledit, factorBtnDeletefactor, factorBtnFastsend,
                    factorBtnNosendserver, factorBtnPrint, factorBtnRegister, factorBtnSendserver,
                    factorBtnUndo, factorListfactor, factorTxtAddress, factorTxtCreadit,
                    factorTxtDate, factorTxtHname, factorTxtRemain, factorTxtTime,
                    factordBtnAddgood, factordBtnCamerabarcode, factordBtnDate, factordBtnOperation,
                    factordBtnSeedetails, factordLayoutFastsend, factordLayoutSumend,
                    factordTxtStatus, helpButton, layoutFooterFactor, layoutHeadFactor,
                    layoutPanelFactor, txtDiscountValue, txtDiscountcheck, txtEnd, txtMandehfactor,
                    txtPure, txtSumcount, txtSumkol);
        }
        // This line is reached only through a break, so id holds the resource id whose lookup
        // returned null. getResourceName turns it into a name of the form package:type/entry for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers of bind and inflate never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
