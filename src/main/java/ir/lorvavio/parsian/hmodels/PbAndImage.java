package ir.lorvavio.parsian.hmodels;

import android.widget.ImageView;

/**
 * A good's code with the ImageView its picture goes into, handed to DownloadImageTask.
 */
public class PbAndImage {
    ImageView Img;
    long GoodCode;

    public ImageView getImg() {
        return Img;
    }

    public void setImg(ImageView img) {
        Img = img;
    }

    public long getGoodCode() {
        return GoodCode;
    }

    public void setGoodCode(long goodCode) {
        GoodCode = goodCode;
    }
}
