/*
 * Shows one stored good and offers its cardex, a picture gallery and a video list. onCreate looks
 * the good up once by code, fills every field and sets good, HCode, pics and videos, which the
 * click handlers read later. Access level checks decide whether stock and two further values are
 * shown. The gallery dialog works on the activity's pics list and keeps the selected index in
 * imagePosition, which the delete and share buttons both read. Deleting a picture removes it from
 * pics in place, so the full-screen viewer and the gallery button then see the shorter list.
 */
package ir.lorvavio.parsian.view.parsian;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.PriceGoodBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.databinding.ActivityGoodDetailsBinding;
import ir.lorvavio.parsian.databinding.DialogSeepicBinding;
import ir.lorvavio.parsian.hmodels.ImageAdapter;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.GoodsGroup;
import ir.lorvavio.parsian.models.parsian.PriceGood;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.FullScreenViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Details of the good in the "GoodCode" extra (long): names, codes, group, units, stock, prices,
 * pictures and videos, with its price history for all accounts or for the "HCode" extra's account.
 * RESULT_OK is set once a picture is deleted, so the caller refreshes its rows.
 */
public class GoodDetailsActivity extends AppCompatActivity {
    ActivityGoodDetailsBinding binding;
    AppSetting appSetting;
    Goods good;
    String HCode;
    long GoodCode;
    /**
     * Full paths of the picture files found in onCreate; entries are removed as pictures are
     * deleted, and the list is passed to the full-screen viewer.
     */
    ArrayList<String> pics;
    ArrayList<String> videos;
    /**
     * Index in pics of the gallery's selected picture, or -1 when nothing is selected.
     */
    int imagePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoodDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appSetting = new AppSetting(this);
        // Bundle.getLong gives 0 when the key is absent, so the lookup below would then ask for
        // code 0.
        GoodCode = getIntent().getExtras().getLong("GoodCode");
        // The catalog sends no HCode; the goods list of the home tile sends "0-0-0".
        HCode = getIntent().getExtras().getString("HCode");
        // Every later step and every click handler reads good.
        good = new Goods(this).getGoodsByCode(GoodCode);
        setTitle(good.getCName());

        binding.gdetailsTxtCname.setText(good.getCName());
        binding.gdetailsTxtClatin.setText(good.getCLatin());
        binding.gdetailsTxtCode.setText(String.valueOf(good.getCode()));
        binding.gdetailsTxtBarcode.setText(good.getBarcode());
        binding.gdetailsTxtFanninum.setText(good.getFaniNum());
        binding.gdetailsTxtGroup.setText(GoodsGroup.With(this).getGroupNameByCode(good.getGroupCode()).getCName());
        // With units A and B, an equal of 12 shows "A / B"; with an equal of 0 only A shows.
        binding.gdetailsTxtUnit.setText(good.getUnitName_1() + (good.getEqual() > 0 ? " / " + good.getUnitName_2() : ""));
        binding.gdetailsTxtEqual.setText(GlobalUtils.RoundString(good.getEqual()));
        binding.txtDes.setText(Goods.GetEqualStringBase(good));
        binding.gdetailsTxtOrderpoint.setText(GlobalUtils.RoundString(good.getOrderPoint()));
        binding.txtDealer.setText(GlobalUtils.RoundString(good.getDealerPercent()) + " %");
        // Both a null value and the literal text "null" show as empty.
        binding.txtOther.setText(good.getOther() == null || good.getOther().equals("null") ? "" : good.getOther());
        // Stock, last sale and last purchase follow the same levels as the goods list.
        if (GlobalUtils.CheckLevel(GlobalUtils.AccSeeMovjodiGoods) == 1)
            binding.gdetailsTxtMovjodi.setText(Goods.GetEqualStringCount(good, good.getMovjodi(), appSetting.GetEqual(), appSetting.GetEqualTwoice()));
        else
            binding.gdetailsTxtMovjodi.setText(getString(R.string.txt_unview));
        // These two rows are made visible and filled only when their level check returns more than
        // zero.
        if (GlobalUtils.CheckLevel(201) > 0) {
            binding.gdLayoutLf.setVisibility(View.VISIBLE);
            binding.gdTxtLf.setText(GlobalUtils.RoundString(good.getLF()));
        }
        if (GlobalUtils.CheckLevel(202) > 0) {
            binding.gdLayoutLk.setVisibility(View.VISIBLE);
            binding.gdTxtLk.setText(GlobalUtils.RoundString(good.getLK()));
        }
        // The spinner rows come from GetLprices, which takes the good together with two lists that
        // are both built from the same GetLPrices setting.
        binding.gdetailsSpnPrices.setAdapter(new PriceGoodBinder(this, PriceGood.GetLprices(good,
                PriceGood.ListLPrices(appSetting.GetLPrices()), PriceGood.ListAccessPrices(appSetting.GetLPrices()), this)));

        // An empty hcode opens the cardex without an account; the second button passes the account
        // from the extra.
        binding.gdetailsBtnCard.setOnClickListener(v -> ShowCardex(""));
        // The account cardex button is hidden when no usable account came with the intent: null,
        // empty or "0-0-0".
        if (HCode == null || HCode.equals("") || HCode.equals("0-0-0"))
            binding.gdetailsBtnCardextocustomer.setVisibility(View.GONE);
        binding.gdetailsBtnCardextocustomer.setOnClickListener(v -> ShowCardex(HCode));

        // Pictures are <code>_0.jpg to <code>_9.jpg in the goods picture folder, as in the list.
        pics = new ArrayList<>();
        // Slots are checked from 0 up to 9, so pics stays in slot order and skips gaps; with only
        // _0 and _3 on disk, pics has two entries and index 1 is slot 3.
        for (int i = 0; i < 10; i++) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    appSetting.GetPathGoodsPicture() + File.separator + good.getCode() + "_" + i + ".jpg");
            if (file.exists())
                pics.add(file.getPath());
        }
        binding.gdetailsBtnSeepic.setVisibility(pics.size() > 0 ? View.VISIBLE : View.GONE);
        binding.gdetailsBtnSeepic.setOnClickListener(v -> ShowPictures());

        // Video files of this good are collected from the Videos folder under the application
        // path.
        videos = GlobalUtils.GetFilesOfGood(this, appSetting.GetApplicationPath() + File.separator + "Videos" + File.separator, "" + good.getCode(), "VPA");
        binding.gdetailsBtnSeevideo.setVisibility(videos.size() > 0 ? View.VISIBLE : View.GONE);
        // Opens the file list dialog over the videos found, starting at index 0.
        binding.gdetailsBtnSeevideo.setOnClickListener(v -> GlobalUtils.ShowDialogListFile(videos, 0, appSetting.GetApplicationPath() + "Videos", this));
    }

    /**
     * Starts the cardex screen for this good; hcode limits it to one account, and an empty value
     * means no account.
     */
    void ShowCardex(String hcode) {
        Intent intent = new Intent(this, GoodCardexActivity.class);
        intent.putExtra("HCode", hcode);
        intent.putExtra("GoodCode", good.getCode());
        startActivity(intent);
    }

    /**
     * The good's pictures in a gallery: a tap opens them full screen, delete removes the selected
     * file, share sends it as a JPEG.
     */
    void ShowPictures() {
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        DialogSeepicBinding seepic = DialogSeepicBinding.inflate(getLayoutInflater());
        dialog.setContentView(seepic.getRoot());
        final ImageAdapter imgAdapt = new ImageAdapter(this, pics);
        seepic.gallery.setAdapter(imgAdapt);
        // Cleared on each opening, so a selection left from an earlier dialog cannot point at a
        // different picture.
        imagePosition = -1;
        // The viewer gets the tapped position and the current pics list.
        seepic.gallery.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, FullScreenViewActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("ImageLists", pics);
            startActivity(intent);
        });
        seepic.gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                imagePosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                imagePosition = -1;
            }
        });
        seepic.seepicBtnDelete.setOnClickListener(v -> {
            // Returns when nothing is selected or the index lies past the end of the shortened
            // list.
            if (imagePosition < 0 || imagePosition >= pics.size())
                return;
            // The entry leaves pics only when the file is really deleted, so the list keeps
            // matching the disk; a failed delete changes nothing.
            if (new File(pics.get(imagePosition)).delete()) {
                pics.remove(imagePosition);
                imgAdapt.notifyDataSetChanged();
                setResult(RESULT_OK);
                // Once the last picture is gone, the dialog closes and the gallery button hides.
                if (pics.size() == 0) {
                    binding.gdetailsBtnSeepic.setVisibility(View.GONE);
                    dialog.dismiss();
                }
            }
        });
        seepic.seepicBtnShare.setOnClickListener(v -> {
            if (imagePosition < 0 || imagePosition >= pics.size())
                return;
            try {
                // Shared from the app's own files, which the provider serves.
                Bitmap bmp = imgAdapt.getPic(imagePosition);
                // The picture is written as a full-quality JPEG named after the good's code, so
                // each share of the same good overwrites the previous file.
                File f = new File(getExternalFilesDir(null), good.getCode() + ".jpg");
                FileOutputStream fo = new FileOutputStream(f);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fo);
                fo.close();
                // The provider gives a content URI for the file, and the read-grant flag lets the
                // receiving app open it.
                Uri photoURI = FileProvider.getUriForFile(this, "ir.lorvavio.parsian.provider", f);
                Intent s = new Intent(Intent.ACTION_SEND);
                s.putExtra(Intent.EXTRA_STREAM, photoURI);
                s.setType("image/jpeg");
                s.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(s, getString(R.string.txt_sharefile)));
            } catch (Exception e) {
                MyToast.makeText(this, "خطایی در حین اشتراک گذاری رخ داده است", MyToast.LENGTH_SHORT);
                e.printStackTrace();
            }
        });
        // Shown only after every listener is set, so taps and selections are handled from the
        // first moment.
        dialog.show();
    }
}
