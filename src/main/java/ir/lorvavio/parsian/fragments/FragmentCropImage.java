/*
 * Lets the user crop and rotate a given bitmap in a dialog, then passes the outcome to an
 * OnSetCropImage callback. The two-argument constructor supplies the title and the image.
 * SetonResultLisener must be called before either result button is pressed, because both buttons
 * call caller without a null check. OK returns the cropped region and cancel returns the original
 * bitmap, and both report true.
 */
package ir.lorvavio.parsian.fragments;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.canhub.cropper.CropImageView;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.setting.AppSetting;

public class FragmentCropImage extends DialogFragment {
    ImageButton btn_rotate;
    AppSetting app;
    CropImageView cropImageView;
    Button btn_ok, btn_cancel;
    String Title;
    OnSetCropImage caller;
    Bitmap Signature;

    public void SetonResultLisener(OnSetCropImage caller) {
        this.caller = caller;
    }
    public FragmentCropImage() {
    }

    public FragmentCropImage(String Title, Bitmap Signature) {
        this.Title = Title;
        this.Signature = Signature;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog);
    }

    @SuppressLint("MissingInflatedId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cropimage, container, false);
        // This title is overwritten by Title a few lines below.
        getDialog().setTitle(R.string.txt_signature);
        app = new AppSetting(getActivity());
        btn_ok = (Button) rootView.findViewById(R.id.btn_ok);
        btn_cancel = (Button) rootView.findViewById(R.id.btn_cancel);
        cropImageView = (CropImageView) rootView.findViewById(R.id.cropImageView);
        btn_rotate = (ImageButton) rootView.findViewById(R.id.btn_rotate);
        getDialog().setTitle(Title);
        cropImageView.setImageBitmap(Signature);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Cancel also reports true but passes the untouched Signature, so only the bitmap
                // differs from the OK path.
                caller.OnResultCropImage(true, Signature);
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cropped region reflects any 90-degree rotations applied so far.
                caller.OnResultCropImage(true, cropImageView.getCroppedImage());
                dismiss();
            }
        });
        btn_rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap turns the image a further 90 degrees, so four taps bring it back to
                // where it started.
                cropImageView.rotateImage(90);
            }
        });
        return rootView;
    }

    public interface OnSetCropImage {
        void OnResultCropImage(boolean Result, Bitmap chartData);
    }
}
