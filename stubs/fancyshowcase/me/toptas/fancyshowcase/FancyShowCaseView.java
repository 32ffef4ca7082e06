// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase): a dimmed overlay with a hole around one
// view and a title, built with FancyShowCaseView.Builder as CaseViewUtils does.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

public class FancyShowCaseView extends FrameLayout {
    private final View focusView;
    private final String title;
    private final String showOnceId;
    private final float titleSizePx;
    private final FocusShape focusShape;
    private final int roundRectRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private FancyShowCaseView(Context context, Builder b) {
        super(context);
        focusView = b.focusView;
        title = b.title;
        showOnceId = b.showOnceId;
        focusShape = b.focusShape;
        roundRectRadius = b.roundRectRadius;
        titleSizePx = b.titleSize > 0
                ? TypedValue.applyDimension(b.titleSizeUnit, b.titleSize, context.getResources().getDisplayMetrics())
                : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics());
        setWillNotDraw(false);
    }

    public View getFocusView() {
        return focusView;
    }

    public String getTitle() {
        return title;
    }

    /** Key under which "already shown" is kept; null when the hint shows every time. */
    public String getShowOnceId() {
        return showOnceId;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        RectF hole = null;
        if (focusView != null && focusView.getWidth() > 0) {
            int[] target = new int[2];
            int[] self = new int[2];
            focusView.getLocationInWindow(target);
            getLocationInWindow(self);
            float pad = 8 * getResources().getDisplayMetrics().density;
            hole = new RectF(target[0] - self[0] - pad, target[1] - self[1] - pad,
                    target[0] - self[0] + focusView.getWidth() + pad, target[1] - self[1] + focusView.getHeight() + pad);
            if (focusShape == FocusShape.ROUNDED_RECTANGLE)
                path.addRoundRect(hole, roundRectRadius, roundRectRadius, Path.Direction.CW);
            else
                path.addCircle(hole.centerX(), hole.centerY(), Math.max(hole.width(), hole.height()) / 2, Path.Direction.CW);
        }
        paint.setColor(Color.argb(190, 0, 0, 0));
        canvas.drawPath(path, paint);
        if (title != null && title.length() > 0) {
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(titleSizePx);
            int width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
            StaticLayout layout = StaticLayout.Builder.obtain(title, 0, title.length(), textPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            float top = hole != null && hole.centerY() < getHeight() / 2f
                    ? hole.bottom + hole.height() / 2 + 16
                    : (hole != null ? hole.top - layout.getHeight() - hole.height() / 2 - 16 : (getHeight() - layout.getHeight()) / 2f);
            int save = canvas.save();
            canvas.translate(getPaddingLeft(), Math.max(0, top));
            layout.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    public static class Builder {
        private final Activity activity;
        private View focusView;
        private String title;
        private String showOnceId;
        private int titleSize = -1;
        private int titleSizeUnit = TypedValue.COMPLEX_UNIT_SP;
        private FocusShape focusShape = FocusShape.CIRCLE;
        private int roundRectRadius = 15;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            focusView = view;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** Size in the given TypedValue unit (0 px, 1 dp, 2 sp). */
        public Builder titleSize(int size, int unit) {
            titleSize = size;
            titleSizeUnit = unit;
            return this;
        }

        /**
         * Only keeps the id. FancyShowCaseView records a shown id in SharedPreferences and skips
         * that case when it is asked to show it again.
         */
        public Builder showOnce(String id) {
            showOnceId = id;
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            focusShape = shape;
            return this;
        }

        public Builder roundRectRadius(int radius) {
            roundRectRadius = radius;
            return this;
        }

        /**
         * Only makes the view. In FancyShowCaseView, show() adds the view to the activity's
         * window, and no step here does that.
         */
        public FancyShowCaseView build() {
            return new FancyShowCaseView(activity, this);
        }
    }
}
