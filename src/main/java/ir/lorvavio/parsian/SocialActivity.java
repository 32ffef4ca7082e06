/*
 * Shows the social_driver layout and has no other behaviour.
 */
package ir.lorvavio.parsian;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SocialActivity  extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_driver);
    }

}
