/*
 * Loads a small thumbnail for one good in the background and shows it in the given ImageView.
 * doInBackground takes the view and good code from the first PbAndImage and looks up local image
 * files in the static Iamgefiles of ListGoodClassicFragment.lga. It decodes the first match and
 * scales it to 80×80. onPostExecute then shows the view and sets the bitmap, which may be null.
 */
package ir.lorvavio.parsian.operation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import ir.lorvavio.parsian.fragments.goodslist.ListGoodClassicFragment;
import ir.lorvavio.parsian.hmodels.PbAndImage;

import java.io.File;
import java.util.List;

public class DownloadImageTask extends AsyncTask<PbAndImage, Void, Bitmap> {
    /**
     * Set in doInBackground and read in onPostExecute. AsyncTask runs the second after the first,
     * so the values are in place.
     */
    ImageView imageView = null;
    long GoodCode;
    @Override
    protected Bitmap doInBackground(PbAndImage... urls) {

        // Only the first argument is used; any further PbAndImage objects are ignored.
        imageView = urls[0].getImg();
        GoodCode = urls[0].getGoodCode();
        String urldisplay = (String) imageView.getTag();

        return getBitmapDownloaded(urldisplay);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // Runs on the UI thread. The view is made visible even when no image was found, and a null
        // result leaves it with no image.
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(result);
    }

    private Bitmap getBitmapDownloaded(String url)
    {
        List<File> filelist;
        Bitmap bitmap = null;
        // With no file array, or an empty one, nothing is searched and null is returned.
        if(ListGoodClassicFragment.lga.Iamgefiles!=null&&ListGoodClassicFragment.lga.Iamgefiles.length>0)
        try {
            // Files are looked up by the good code followed by an underscore, e.g. code 12 gives
            // "12_". Only the first file returned is decoded.
            filelist = FileOperation.getFileList(ListGoodClassicFragment.lga.Iamgefiles, GoodCode+"_");

            if(filelist.size()>0)
            {
                bitmap = BitmapFactory.decodeFile(filelist.get(0).getPath());

               return getResizedBitmap(bitmap,80,80);

            }
        } catch (Exception e) {}


        // Reached when nothing matched or an exception was swallowed. If resizing threw after
        // decoding, the full-size decoded bitmap is returned instead of the thumbnail.
        return bitmap;
    }

    /**
     * Scales each axis on its own, so the aspect ratio is not kept. For a 160×120 bitmap and an
     * 80×80 target, scaleWidth = 0.5 and scaleHeight ≈ 0.667. A null bitmap gives null.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {

        if(bm==null)
            return null;
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();

        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }

}
