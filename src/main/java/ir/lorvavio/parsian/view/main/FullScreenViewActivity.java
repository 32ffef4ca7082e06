/*
 * The ViewPager adapter builds each page on demand from the path list read in onCreate.
 * instantiateItem inflates a page, decodes the file at that position into the image and adds the
 * page's root view. That root view is also returned as the page key, so isViewFromObject is a
 * plain identity test and destroyItem removes the same view again.
 */
package ir.lorvavio.parsian.view.main;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import ir.lorvavio.parsian.databinding.ActivityFullscreenViewBinding;
import ir.lorvavio.parsian.databinding.LayoutFullscreenImageBinding;

import java.util.ArrayList;

/**
 * Pages through the pictures given in the "ImageLists" extra (file paths), starting at the
 * "position" extra. Each picture can be zoomed; the close button ends the screen.
 */
public class FullScreenViewActivity extends AppCompatActivity {
    ActivityFullscreenViewBinding binding;
    ArrayList<String> imagePaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullscreenViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        imagePaths = getIntent().getStringArrayListExtra("ImageLists");
        binding.pager.setAdapter(new FullScreenImageAdapter());
        // Set after the adapter so the index can be matched against the count; ViewPager clamps an
        // out-of-range index into the page range.
        binding.pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    class FullScreenImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutFullscreenImageBinding page = LayoutFullscreenImageBinding.inflate(getLayoutInflater(), container, false);
            // decodeFile decodes the image at full resolution and returns null for an unreadable
            // path, which leaves that page blank.
            page.imgDisplay.setImageBitmap(BitmapFactory.decodeFile(imagePaths.get(position)));
            // Each page's close button ends the whole screen, not only that page.
            page.btnClose.setOnClickListener(v -> finish());
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
