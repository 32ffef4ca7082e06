/*
 * Text field that forces black text and converts between comma-grouped display text and plain
 * numbers in both directions.
 */
package ir.lorvavio.parsian.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;

import java.math.BigDecimal;

public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
        setFont();
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor preview skips the colour lookup, but only in this two-argument
        // constructor.
        if (!isInEditMode()) {
            setFont();
        }
    }

    public MyEditText(Context context, AttributeSet attrs , int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }
    private void setFont() {
        setTextColor(getResources().getColor(android.R.color.black));
    }

    public double getTextValue(){
        String str=this.getText().toString();
        // Empty text reads as 0; otherwise commas are removed, so "1,250.5" gives 1250.5, while
        // non-numeric text makes parseDouble throw.
        if(str.length()<1)
            return 0;
        return Double.parseDouble(str.replace(",",""));
    }
    public String getTextValueString(){
        String str=this.getText().toString();
        if(str.length()<1)
            return "0";
        return str.replace(",","");
    }
    public void setTextValue(double v){
        // Zero and negative values clear the field instead of being shown.
        if(v>0){
            try{
                // stripTrailingZeros followed by toPlainString turns 1500.0 into "1500" rather
                // than "1500.0" or "1.5E+3" before the digits are grouped.
                this.setText(GlobalUtils.DigitsSplitter(BigDecimal.valueOf(v).stripTrailingZeros().toPlainString(),',' ));
                // Keeps the cursor after the last digit of the new text.
                this.setSelection(this.getText().length());
            }catch (java.lang.NumberFormatException nx){
                nx.printStackTrace();
            }
        }else {
            this.setText("");
        }
    }
}
