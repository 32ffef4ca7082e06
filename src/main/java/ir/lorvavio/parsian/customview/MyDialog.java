/*
 * Dialog that sets the custom_dialog layout in its constructor and shows a single message line.
 * setIndeterminate and setProgressStyle accept calls without changing anything.
 */
package ir.lorvavio.parsian.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import ir.lorvavio.parsian.R;

public class MyDialog extends Dialog {
    Context ctx;
    TextView txt_message;
    public MyDialog(Context context, int themeResId) {
        super(context,themeResId);
        this.setContentView(R.layout.custom_dialog);
        this.ctx=context;
        // Looked up right after setContentView, so setMessage can be called before the dialog is
        // shown.
        txt_message=(TextView)findViewById(R.id.txt_message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    public void setMessage(String message){
        txt_message.setText(message);
    }

    public void setIndeterminate(boolean indeterminate) {
    }

    public void setProgressStyle(int styleSpinner) {
    }
}
