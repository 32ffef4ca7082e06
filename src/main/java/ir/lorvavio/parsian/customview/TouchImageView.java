/*
 * Image view that fits its picture to the view and lets the user pinch to zoom and drag to pan.
 * The user's zoom and pan live in zoomMatrix; applyMatrix rebuilds drawMatrix as fit-to-view
 * followed by zoomMatrix and then shifts both so the picture is centred or stays flush with the
 * edges. Touches go first to the scale detector, then to panning, then to the superclass so clicks
 * still register.
 */
package ir.lorvavio.parsian.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is fitted to the view and can be zoomed with two fingers (1x to 5x) and
 * moved with one while zoomed. Click and long-click listeners still work.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 5f;
    /**
     * Accumulates only the user's scaling and panning, in view coordinates, including the edge
     * corrections from applyMatrix.
     */
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Rebuilt by every applyMatrix call from the fit and zoomMatrix; this is the matrix the view
     * draws with.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Total zoom relative to the fitted picture, kept between 1 and MAX_ZOOM by onScale.
     */
    private float zoom = 1f;
    private float lastX, lastY;
    private ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // MATRIX scale type is needed for setImageMatrix to have any effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so the product stays within 1 to 5: at zoom 4 a factor of 1.5
                // becomes 1.25, giving 5; at zoom 1 a factor of 0.8 becomes 1, so the picture
                // never shrinks below the fit.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * Back to the whole picture fitted in the view.
     */
    public void resetZoom() {
        // Clearing zoomMatrix also drops the pan, so the picture is fitted and centred again.
        zoom = 1f;
        zoomMatrix.reset();
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Refits the new picture, but the old zoom and pan carry over; resetZoom gives an unzoomed
        // start.
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view's size, so it is redone whenever the size changes.
        applyMatrix();
    }

    /**
     * While zoomed the picture takes horizontal drags, so an enclosing ViewPager does not page.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return zoom > 1f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the scale detector first, so a pinch is seen even when the switch
        // below ignores the event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Once a second finger lands, the parent, for example a pager, may not take over
                // the gesture mid-pinch.
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays down becomes the drag reference, so panning resumes
                // without a jump; lifting index 0 keeps index 1, otherwise index 0.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning only while zoomed and not pinching, so a fitted picture does not move.
                if (zoom > 1f && !scaleDetector.isInProgress()) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        // The superclass still sees each event so click and long-click work; returning true keeps
        // the move events coming.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Fits the picture into the view, applies the zoom, and keeps the zoomed picture over the view
     * with no empty margin where it is larger than the view.
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        // setImageDrawable can run from the superclass constructor, before this class's fields are
        // initialised, when zoomMatrix is still null; width 0 means no layout yet, and
        // onSizeChanged calls again later.
        if (zoomMatrix == null || d == null || getWidth() == 0 || getHeight() == 0)
            return;
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        // CENTER scales the picture to fit inside the view while keeping its aspect ratio, and
        // centres it.
        drawMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()), view, Matrix.ScaleToFit.CENTER);
        drawMatrix.postConcat(zoomMatrix);
        // Mapping the picture's bounds shows where it lands on screen after the fit and zoom.
        RectF shown = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(shown);
        float dx = 0, dy = 0;
        // Narrower than the view means centring; wider means closing any gap: with a 1000-wide
        // view and a 2000-wide picture whose left is at 100, dx is -100.
        if (shown.width() <= view.width())
            dx = view.centerX() - shown.centerX();
        else if (shown.left > 0)
            dx = -shown.left;
        else if (shown.right < view.right)
            dx = view.right - shown.right;
        // The same rule applied vertically.
        if (shown.height() <= view.height())
            dy = view.centerY() - shown.centerY();
        else if (shown.top > 0)
            dy = -shown.top;
        else if (shown.bottom < view.bottom)
            dy = view.bottom - shown.bottom;
        // The correction also goes into zoomMatrix, so the next pan or pinch starts from the
        // corrected position instead of the uncorrected one.
        zoomMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);
        setImageMatrix(drawMatrix);
    }
}
