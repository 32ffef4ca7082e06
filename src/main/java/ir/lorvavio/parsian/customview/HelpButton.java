/*
 * Image button that opens a device manual identified by its serial, and hides itself entirely when
 * the app setting for help buttons is off. On a completed tap it asks RequestOperatins whether the
 * download link for the serial exists, then either opens the manual page in a browser or shows a
 * toast. Drawing adds a localized word, sized to fit, over the button background.
 */
package ir.lorvavio.parsian.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.setting.AppSetting;

public class HelpButton extends AppCompatImageButton {
    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String serial;
    public HelpButton(Context context){
        super(context);
        SetVisibility();
    }
    public HelpButton(Context context, AttributeSet attrs){
        super(context,attrs);
        this.setClickable(true);

        // Only this constructor reads the serial, from index 0 of the HelpButton styleable; the
        // other constructors leave it null until setSerial is called.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,R.styleable.HelpButton,0,0);
        try {
            serial = ta.getString(0);
        } finally {
            ta.recycle();
        }
        this.setBackground(AppCompatResources.getDrawable(getContext(),R.drawable.svg_manual));
        SetVisibility();

    }
    public HelpButton(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        SetVisibility();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a completed tap opens the manual, not every touch event of the gesture
        if (event.getAction() != MotionEvent.ACTION_UP)
            return true;
        // For serial "A1" the check URL is the download link plus "/A1/0"; a Status of 0 in the
        // reply opens BaseAddress + "Download/Manual/A1", and any other status shows the not-found
        // toast.
        new RequestOperatins(null,null,0, AppSetting.With(getContext()).getDownLoadLink_URL()+"/"+serial+"/0",getContext(),0,null,true).SetonResultHttpListenner((data,ob,tag)->{
            if (data.Status==0){
                GlobalUtils.goToUrl(AppSetting.With(getContext()).BaseAddress+"Download/Manual/"+serial,getContext());
            }else {
                MyToast.makeText(getContext(),"لینک مورد نظر پیدا نشد", MyToast.LENGTH_SHORT);
            }
        });

        return true;
    }
    /**
     * Created lazily on the first draw and reused, so each frame only resizes it.
     */
    private Paint wordPaint;

    /** The manual's placeholder circle carries its word, so the button says what it opens. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String word = getContext().getString(R.string.buttons_help);
        if (wordPaint == null) {
            wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            wordPaint.setColor(Color.WHITE);
            wordPaint.setTextAlign(Paint.Align.CENTER);
        }
        // Text starts at a third of the height, then shrinks to 90% of the width if it is too
        // wide: height 90 gives size 30, and a word measuring 100 px on a 60 px wide button gives
        // fit 0.54 and size 16.2.
        wordPaint.setTextSize(getHeight() / 3f);
        float fit = getWidth() * 0.9f / wordPaint.measureText(word);
        if (fit < 1)
            wordPaint.setTextSize(wordPaint.getTextSize() * fit);
        // ascent is negative, so subtracting ascent plus descent and halving puts the text's
        // vertical middle at the button's centre.
        canvas.drawText(word, getWidth() / 2f, (getHeight() - wordPaint.ascent() - wordPaint.descent()) / 2f, wordPaint);
    }

    /**
     * Called from every constructor; GONE rather than INVISIBLE also frees the button's space in
     * the layout.
     */
    public void SetVisibility(){
        if (AppSetting.With(this.getContext()).GetHasHelpButton())
            this.setVisibility(View.VISIBLE);
        else
            this.setVisibility(View.GONE);
    }
}
