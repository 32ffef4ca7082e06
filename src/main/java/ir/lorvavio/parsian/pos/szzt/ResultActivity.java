/*
 * Shows the strings passed in the intent, one per line, in a text view. The title is set from a
 * phrase if any value contains it. The screen closes when the return button is pressed or when the
 * activity is paused.
 */
package ir.lorvavio.parsian.pos.szzt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.lorvavio.parsian.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ResultActivity extends AppCompatActivity {

    /**
     * Builds the launch intent. The extra key must match the one read in onCreate. This static
     * overload is separate from the no-argument Activity.getIntent() used there.
     */
    public static Intent getIntent(Context context, String... values) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putStringArrayListExtra("resultValues", new ArrayList<>(Arrays.asList(values)));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result);

        // Because the builder starts with a newline, the text always begins with a blank line.
        // With no extra it shows only that blank line.
        StringBuilder builder = new StringBuilder("\n");

        ArrayList<String> values = new ArrayList<>();

        Intent intent = getIntent();

        if(intent.hasExtra("resultValues"))
            values.addAll(intent.getStringArrayListExtra("resultValues"));

        for(String value : values) {
            builder.append(value).append("\n");

            // When the same phrase appears in several values, the title is simply set again each
            // time.
            if(value.contains("اطلاعات پذیرنده"))
                setTitle("اطلاعات پذیرنده");
        }

        ((TextView) findViewById(R.id.tv_result)).setText(builder.toString());

        ((Button) findViewById(R.id.btn_return)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResultActivity.this.finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause means leaving the screen in any way discards it, so it never shows
        // again from the back stack.
        finish();
    }
}
