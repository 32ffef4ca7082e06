/*
 * Pager adapter that shows one rendered print page per screen, each page a bitmap in its own
 * inflated image view. The views are added to and removed from the pager's container as the pager
 * asks.
 */
package ir.lorvavio.parsian.binders;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import ir.lorvavio.parsian.databinding.PrintpageimageBinding;

/**
 * Shows the rendered pages of a print, one page a screen. pages may be null when rendering
 * failed; then there is nothing to show.
 */
public class PrintPageBinder extends PagerAdapter {
    private final Context context;
    private final Bitmap[] pages;

    public PrintPageBinder(Context context, Bitmap[] pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // A null array counts as no pages, so the pager shows nothing instead of failing.
        return pages == null ? 0 : pages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's root view itself as its key, so identity is the
        // match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Not attached here because the next lines add the root to the container explicitly.
        PrintpageimageBinding binding = PrintpageimageBinding.inflate(LayoutInflater.from(context), container, false);
        binding.imgImgdisplay.setImageBitmap(pages[position]);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the root view returned by instantiateItem, so removing it undoes that add.
        container.removeView((View) object);
    }
}
