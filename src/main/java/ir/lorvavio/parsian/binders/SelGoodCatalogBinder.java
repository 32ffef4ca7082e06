/*
 * Builds a swipeable catalogue with one page per goods code in _imagePaths. Each page shows up to
 * ten numbered pictures of the good, plus its name, group, stock and a price, and offers buttons
 * to move between pictures, open its details, play its videos or add it to the current factor. The
 * constructor reads the price-list settings and the account once, and instantiateItem combines
 * those fields with database lookups for each page it builds. The current picture index lives in a
 * one-element array that the page's Next, Prev and long-click listeners share.
 */
package ir.lorvavio.parsian.binders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.TouchImageView;
import ir.lorvavio.parsian.fragments.SelGoodDialogFragment;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.GoodsGroup;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.PriceGood;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.FullScreenViewActivity;
import ir.lorvavio.parsian.view.parsian.GoodDetailsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelGoodCatalogBinder extends PagerAdapter {

    /**
     * Built from appSetting.GetLPrices() together with list_lprice and passed to
     * PriceGood.GetLprices when the account's own price kind yields no price.
     */
    List<Integer> list_access;
    List<String> list_lprice;
    String HCode;
    int FactorKind;
    /**
     * Together with FactorKind this decides whether the select button is shown and whether a click
     * on it opens the selection dialog.
     */
    long FactorNum;
    private Context _vContext;
    /**
     * Each entry is a goods code as text: it is the picture file-name prefix and is also parsed
     * with Long.valueOf, so a non-numeric entry throws NumberFormatException when its page is
     * built.
     */
    private ArrayList<String> _imagePaths;
    AppSetting appSetting;
    Hesab hesab;


    /**
     * Price lists and the account for HC are read once here, so every page built later prices
     * goods from the same settings and the same hesab object.
     */
    public SelGoodCatalogBinder(Context context, ArrayList<String> imagePaths, long FactorNumber, String HC, int FactorK) {
        this._vContext = context;
        this._imagePaths = imagePaths;
        this.FactorNum = FactorNumber;
        this.HCode = HC;
        this.FactorKind = FactorK;
        appSetting = new AppSetting(_vContext);
        list_lprice = PriceGood.ListLPrices(appSetting.GetLPrices());
        list_access = PriceGood.ListAccessPrices(appSetting.GetLPrices());
        hesab = Hesab.with(_vContext).GetHesabByHCode(HC);
    }

    @Override
    public int getCount() {
        return this._imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE marks every existing page as stale, so after
        // notifyDataSetChanged the pager destroys and rebuilds all pages, refreshing stock, price
        // and the selection colour.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView;
        LayoutInflater inflater = (LayoutInflater) _vContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemView = inflater.inflate(R.layout.selgood_catalog, container, false);
        final TouchImageView imgDisplay=itemView.findViewById(R.id.sgc_img_imgdisplay);

        final TextView nameView = itemView.findViewById(R.id.sgc_txt_cname);
        final TextView groupView = itemView.findViewById(R.id.sgc_txt_groupname);
        final TextView movjodiView = itemView.findViewById(R.id.sgc_txt_movjodi);
        final TextView txt_counter = itemView.findViewById(R.id.sgc_txt_count);
        final Button btnPlayVideo = itemView.findViewById(R.id.sgc_btn_playvideo);
        final Button btn_Select = itemView.findViewById(R.id.sgc_btn_select);
        final Button btn_Next = itemView.findViewById(R.id.sgc_btn_next);
        final Button btn_Prev = itemView.findViewById(R.id.sgc_btn_prev);
        final Button btn_AddPic = itemView.findViewById(R.id.sgc_btn_addpic);

        final TextView priceView = itemView.findViewById(R.id.txt_price);


        imgDisplay.resetZoom();
        btn_Next.setVisibility(View.GONE);
        btn_Prev.setVisibility(View.GONE);
        // The button is hidden (INVISIBLE keeps its space) only when both conditions hold;
        // FactorKind 0 with FactorNum 5 leaves it visible, but the click handler still ignores it
        // because it requires FactorKind > 0.
        if (FactorKind <= 0 && FactorNum == 0)
            btn_Select.setVisibility(View.INVISIBLE);


        final ArrayList<String> GoodPics = new ArrayList<>();
        final long goodcode = Long.valueOf(_imagePaths.get(position));
        // A one-element array lets the anonymous listeners below change the index; all three read
        // and write this same slot for the page.
        final int[] picindex = {0};
        // get src path
        File f;
        // Probes <code>_0.jpg to <code>_9.jpg and keeps only existing files, so gaps collapse: if
        // only _0 and _3 exist, GoodPics has two paths and the counter reads "1 از 2".
        for (int k = 0; k < 10; k++) {
            f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), appSetting.GetPathGoodsPicture() + File.separator + _imagePaths.get(position) + "_" + k + ".jpg");
            if (f.exists())
                GoodPics.add(f.getPath());
        }


        // With no picture found, the image and counter keep their layout defaults and Next/Prev
        // stay gone from the earlier reset.
        if (GoodPics.size() > 0) {
            BitmapFactory.Options bmfOptions = new BitmapFactory.Options();
            bmfOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

            Bitmap bitmap = BitmapFactory.decodeFile(GoodPics.get(0), bmfOptions);
            imgDisplay.setImageBitmap(bitmap);
            if (GoodPics.size() > 1) {
                btn_Next.setVisibility(View.VISIBLE);
                btn_Prev.setVisibility(View.VISIBLE);
            } else {
                btn_Next.setVisibility(View.GONE);
                btn_Prev.setVisibility(View.GONE);
            }
            // The counter is 1-based over the found pictures: index 0 of three pictures shows "1
            // از 3".
            String txt = (picindex[0] + 1) + " از " + GoodPics.size();
            txt_counter.setText(txt);
        }


        Goods goods = new Goods(_vContext);
        goods.open();
        Goods good = goods.getGoodsByCode(goodcode);
        goods.close();
        nameView.setText(good.getCName());
        // Stock is shown only when the access check returns 1; the background is picked by whether
        // the stock is above zero, and the text comes from Goods.GetEqualStringCount using the two
        // unit-equivalence settings.
        if (GlobalUtils.CheckLevel(GlobalUtils.AccSeeMovjodiGoods) == 1) {
            if (good.getMovjodi() <= 0) {
                movjodiView.setBackgroundDrawable(_vContext.getResources().getDrawable(R.drawable.textview_background_has));
            } else {
                movjodiView.setBackgroundDrawable(_vContext.getResources().getDrawable(R.drawable.textview_background_nohas));
            }
            movjodiView.setText(Goods.GetEqualStringCount(good, good.getMovjodi(), appSetting.GetEqual(), appSetting.GetEqualTwoice()));
        } else {
            movjodiView.setText(_vContext.getString(R.string.txt_unview));
        }

        groupView.setText(GoodsGroup.With(_vContext).getGroupNameByCode(good.getGroupCode()).getCName());
        String label = "";
        double price = 0;
        PriceGood priceobj;
        // A positive price kind on the account selects that index of the good's full price list,
        // and its price is used only if it is above zero; e.g. kind 2 with a zero price there
        // leaves price 0 and falls through to the general list.
        if (hesab.getPriceKind() > 0) {
            List<PriceGood> priceGoodsForAdd = PriceGood.GetAllLprices(good, _vContext);
            priceobj = priceGoodsForAdd.get(hesab.getPriceKind());
            if (priceobj.getPrice() > 0) {
                price = priceobj.getPrice();
                label = priceobj.getLabel();
            }
        }

        // no price for the customer's price kind: fall back to the general price list
        if (price == 0) {
            List<PriceGood> priceGoodsForAdd = PriceGood.GetLprices(good, list_lprice, list_access, _vContext);
            // A one-element result is treated as "no price", leaving price 0; otherwise element 1
            // supplies price and label, and element 0 is never used as the price here.
            if (priceGoodsForAdd.size() == 1) {
                label = "بدون قیمت";

            } else {
                priceobj = priceGoodsForAdd.get(1);
                price = priceobj.getPrice();
                label = priceobj.getLabel();
            }
        }
        // Even when no price was found the label is printed with the formatted zero amount.
        priceView.setText(label + " : " + GlobalUtils.GetCurrecncyMoney(price));

        // IsRowGood returning anything but -1 means the good already has a row in this factor, so
        // its button starts highlighted.
        if (Factor.with(_vContext).IsRowGood(FactorNum, good.getCode(), FactorKind) != -1)
            btn_Select.setBackgroundColor(_vContext.getResources().getColor(R.color.ColorFactorSelection));

        // Final reference for the dialog callback, which recolours the button after the user
        // confirms a selection.
        final Button btn_select = btn_Select;
        btn_Select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int fs = Factor.with(_vContext).getFactorStatus(FactorNum, FactorKind);
                // The dialog opens only for a real factor (kind above zero, number not zero) whose
                // status is 0 or 4; any other status makes the click do nothing.
                if (FactorKind > 0 && FactorNum != 0 && (fs == 0 || fs == 4)) {

                        SelGoodDialogFragment bottomSheet = new SelGoodDialogFragment(HCode, FactorNum, goodcode, 0, -1, 3, FactorKind, new SelGoodDialogFragment.onSelectGoodLisener() {
                            @Override
                            public void OnClickonSelectGoodLisener(String value) {
                                btn_select.setBackgroundColor(_vContext.getResources().getColor(R.color.ColorFactorSelection));
                                MyToast.makeText(_vContext, _vContext.getString(R.string.txt_sumkol) + ":"
                                        + GlobalUtils.GetCurrecncyMoney(Factor.with(_vContext).getFactorSumPrice(FactorNum, FactorKind)), MyToast.LENGTH_LONG);
                            }
                        });
                        // The cast requires the adapter to have been created with an
                        // AppCompatActivity as its context, otherwise it throws
                        // ClassCastException.
                        bottomSheet.show(((AppCompatActivity) _vContext).getSupportFragmentManager(), "missiles");

                }
            }
        });

        // Opens the full-screen viewer at the picture currently shown, with all found paths;
        // returning false leaves the event unconsumed.
        imgDisplay.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (GoodPics.size() > 0) {
                    Intent i1 = new Intent(v.getContext(), FullScreenViewActivity.class);
                    i1.putExtra("position", picindex[0]);
                    i1.putExtra("ImageLists", GoodPics);
                    v.getContext().startActivity(i1);
                }
                return false;
            }
        });


        btn_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index wraps forward: with three pictures 2 becomes 3 and then 0. Each click
                // decodes the whole file again at ARGB_8888.
                picindex[0]++;
                if (picindex[0] == GoodPics.size())
                    picindex[0] = 0;
                // get bitmap from path
                BitmapFactory.Options bmfOptions = new BitmapFactory.Options();
                bmfOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bitmap = BitmapFactory.decodeFile(GoodPics.get(picindex[0]), bmfOptions);
                // show image
                imgDisplay.setImageBitmap(bitmap);
                // Resetting zoom keeps the new picture from appearing at the previous picture's
                // zoom and pan.
                imgDisplay.resetZoom();
                String txt = (picindex[0] + 1) + " از " + GoodPics.size();
                txt_counter.setText(txt);
            }
        });

        btn_Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get bitmap from path
                picindex[0]--;
                if (picindex[0] == -1)
                    picindex[0] = GoodPics.size() - 1;
                BitmapFactory.Options bmfOptions = new BitmapFactory.Options();
                bmfOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                Bitmap bitmap = BitmapFactory.decodeFile(GoodPics.get(picindex[0]), bmfOptions);
                // show image
                imgDisplay.setImageBitmap(bitmap);
                imgDisplay.resetZoom();
                String txt = (picindex[0] + 1) + " از " + GoodPics.size();
                txt_counter.setText(txt);
            }
        });

        btn_AddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivityForResult needs the context to be an Activity; request code 1001 is
                // what that activity's onActivityResult receives on return.
                Intent intent1 = new Intent(_vContext, GoodDetailsActivity.class);
                intent1.putExtra("GoodCode", goodcode);
                ((Activity) _vContext).startActivityForResult(intent1, 1001);

            }
        });

         // The video list is built once per page from files under <application path>/Videos/
         // matched by this goods code and "VPA", and the button's visibility follows whether any
         // were found.
         ArrayList<String> videos = GlobalUtils.GetFilesOfGood(_vContext, appSetting.GetApplicationPath() + File.separator + "Videos" + File.separator, "" + goodcode, "VPA");
        if (videos.size() > 0)
            btnPlayVideo.setVisibility(View.VISIBLE);
        else
            btnPlayVideo.setVisibility(View.GONE);

        btnPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videos.size() > 0) {
                    GlobalUtils.ShowDialogListFile(videos, 0, appSetting.GetApplicationPath() + "Videos", _vContext);
                }
            }
        });


        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the root of selgood_catalog is a LinearLayout, since that root is the
        // object instantiateItem returned.
        container.removeView((LinearLayout) object);

    }


}
