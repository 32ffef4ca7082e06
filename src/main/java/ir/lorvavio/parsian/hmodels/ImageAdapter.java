package ir.lorvavio.parsian.hmodels;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Gallery adapter over picture files of a good; each entry of pics is a file path.
 */
public class ImageAdapter extends BaseAdapter {
    Activity vContext;
    ArrayList<String> pics;

    public ImageAdapter(Activity context, ArrayList<String> pics) {
        this.vContext = context;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public Object getItem(int position) {
        return pics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Decodes the picture at position from its file; null when the file cannot be read.
     */
    public Bitmap getPic(int position) {
        return BitmapFactory.decodeFile(pics.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(vContext);
        int size = (int) (150 * vContext.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // a quarter of each side is plenty for a thumbnail
        options.inSampleSize = 4;
        imageView.setImageBitmap(BitmapFactory.decodeFile(pics.get(position), options));
        return imageView;
    }
}
