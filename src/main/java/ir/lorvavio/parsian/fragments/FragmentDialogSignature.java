/*
 * Shows a SignaturePad in a dialog and reports the drawing as a string through OnSetSignature. A
 * non-empty Signature passed to the constructor is converted to a bitmap with Imageutils.convert
 * and drawn on the pad first. On Save, the pad bitmap goes back through Imageutils.convert. Cancel
 * and Save each report once and close the dialog; Clear only wipes the pad.
 */
package ir.lorvavio.parsian.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.github.gcacace.signaturepad.views.SignaturePad;

import ir.lorvavio.parsian.ParsianUtils.Imageutils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.setting.AppSetting;

public class FragmentDialogSignature extends DialogFragment {

    String Title;
    AppSetting app;
    Button btn_cancel, btn_clear, btn_sabt;
    SignaturePad mSignaturePad;
    /**
     * Signature is in the string form handled by Imageutils.convert.
     */
    String Signature;
    OnSetSignature caller;

    public void SetonResultLisener(OnSetSignature l) {
        caller = l;
    }

    public FragmentDialogSignature() {
    }

    /**
     * signature may be null, in which case the pad opens blank. Pass "" to open a blank
     * pad.
     */
    public FragmentDialogSignature(String title, String signature) {
        Title = title;
        Signature = signature;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.fragment_signature, container, false);
        // The setTitle(Title) call below replaces this title, so Title is what the dialog shows.
        getDialog().setTitle(R.string.txt_signature);
        app = new AppSetting(getActivity());
        mSignaturePad   = (SignaturePad)myView.findViewById(R.id.signature_pad);
        btn_sabt        = (Button) myView.findViewById(R.id.sig_btn_sabt);
        btn_clear       = (Button) myView.findViewById(R.id.sig_btn_clear);
        btn_cancel      = (Button) myView.findViewById(R.id.sig_btn_cancel);
        getDialog().setTitle(Title);


        if(Signature != null && !Signature.equals(""))
             mSignaturePad.setSignatureBitmap(Imageutils.convert(Signature));


        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Cancel reports false with an empty string.
                dismiss();
                caller.OnResultSignature(false, "");
            }
        });
        btn_clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Wipes the pad only; nothing is reported until Save or Cancel.
                mSignaturePad.clear();

            }
        });
        btn_sabt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Save reports true in both branches, and an empty pad gives "". A listener must
                // check the string, not the flag, to know whether a signature exists.
                if (!mSignaturePad.isEmpty()) {
                    caller.OnResultSignature(true, Imageutils.convert(mSignaturePad.getSignatureBitmap()));
                } else {
                    caller.OnResultSignature(true, "");
                    MyToast.makeText(getActivity(), "امضایی صادر نشده است", MyToast.LENGTH_SHORT);
                }
                dismiss();
            }
        });
        // All three callbacks are empty; the pad state is read only when Save is tapped.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {

            }

            @Override
            public void onClear() {

            }
        });


        return myView;
    }


    /**
     * Called with false and "" on Cancel, and with true plus the converted image, or "", on Save.
     */
    public interface OnSetSignature {
        public void OnResultSignature(boolean istrue, String Signature);
    }

}
