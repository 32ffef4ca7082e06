/*
 * ViewPager whose pages move vertically: each touch is handed to ViewPager with its x and y
 * swapped and rescaled to the view's size, and a page transformer cancels the sideways slide and
 * moves each page up or down instead.
 */
package ir.lorvavio.parsian.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages follow one another from top to bottom: touches are handed to ViewPager
 * with x and y swapped, and each page is moved down instead of across.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(@NonNull Context context) {
        this(context, null);
    }

    public VerticalViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Pages more than one page away are made fully transparent.
                if (position < -1 || position > 1) {
                    page.setAlpha(0);
                } else {
                    page.setAlpha(1);
                    // Offsets ViewPager's own sideways slide so the page stays in place
                    // horizontally.
                    page.setTranslationX(page.getWidth() * -position);
                    // Moves the page by its position times its height, so a page at 1 sits one
                    // screen below.
                    page.setTranslationY(position * page.getHeight());
                }
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Changes the event in place and returns it; calling it twice gives back the original point,
     * as onInterceptTouchEvent needs.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            // Swaps and rescales to the view's size: in a 1080 by 1920 view, a touch at 540,480
            // becomes 270,960. Before layout, with width or height 0, the event is left alone.
            ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swaps back because the same event may still go on to the child views, which need the
        // true position.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not swapped back; this event ends here.
        return super.onTouchEvent(swapXY(ev));
    }
}
