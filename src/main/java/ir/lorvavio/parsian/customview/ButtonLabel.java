package ir.lorvavio.parsian.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The word of a button that shows only a placeholder picture, under or beside it in the layout.
 * It takes the visibility of the button named by android:labelFor (the nearest one, so a list row's
 * word follows its own row's button), so a button the screen hides takes its word along.
 */
public class ButtonLabel extends AppCompatTextView implements ViewTreeObserver.OnPreDrawListener {

    public ButtonLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onPreDraw() {
        for (ViewParent p = getParent(); p instanceof View; p = p.getParent()) {
            View button = ((View) p).findViewById(getLabelFor());
            if (button != null) {
                if (button.getVisibility() == getVisibility())
                    return true;
                setVisibility(button.getVisibility());
                // this frame is laid out again with the word shown or hidden
                return false;
            }
        }
        return true;
    }
}
