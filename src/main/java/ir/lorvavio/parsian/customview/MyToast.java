/*
 * Shows a toast whose view is inflated from custom_toast1, with the message set in its text view.
 * The two length constants equal Toast's short (0) and long (1) durations and go straight to
 * setDuration.
 */
package ir.lorvavio.parsian.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import ir.lorvavio.parsian.R;

public class MyToast {
    public static int LENGTH_LONG=1;
    public static int LENGTH_SHORT=0;
    public static void makeText(Context context,String msg,int length){
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is given because the toast, not a layout, owns this view.
        View inflater = li.inflate(R.layout.custom_toast1, null);

        TextView tv = (TextView) inflater.findViewById(R.id.custom_MyToast_message);
        tv.setText(msg);

        Toast toast = new Toast(context);
        toast.setDuration(length);
        toast.setView(inflater);
        toast.show();
    }
}
