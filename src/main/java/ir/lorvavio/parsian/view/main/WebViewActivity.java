/*
 * Displays a web page inside the app, taking its address and window title from the "Url" and
 * "Title" intent extras. A menu item hands the same address to an external browser.
 */
package ir.lorvavio.parsian.view.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.customview.MyToast;

public class WebViewActivity extends AppCompatActivity {
    WebView webview;
    String Url;
    String Title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exception while inflating the layout or loading the page shows a fixed message and
        // closes the activity.
        try {
            setContentView(R.layout.activity_webview);
            webview = (WebView) findViewById(R.id.webview1);
            Url = getIntent().getStringExtra("Url");
            Title = getIntent().getStringExtra("Title");
            setTitle(Title);
            webview.loadUrl(Url);

        } catch (Exception e) {
            MyToast.makeText(WebViewActivity.this, "موتور مرورگر نصب نمی باشد", 0);
            finish();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_openbrowser) {
            try {
                // If no app can handle ACTION_VIEW, startActivity throws
                // ActivityNotFoundException, which the catch turns into an alert instead of a
                // crash.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Url));
                startActivity(browserIntent);
            } catch (Exception e) {
                GlobalUtils.alert("نرم افزار مرور گر نصب نیست یا پیدا نشد", WebViewActivity.this);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
