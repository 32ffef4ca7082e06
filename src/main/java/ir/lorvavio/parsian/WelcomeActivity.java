/*
 * Runs a four-slide intro on first launch, then routes to the main screen or to login based on the
 * saved login status. If the intro has run before, it leaves at once. AppSetting holds the
 * first-launch flag, login status and a rating counter that this class reads and updates.
 */
package ir.lorvavio.parsian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.github.paolorotolo.appintro.AppIntro;

import ir.lorvavio.parsian.IntroSlides.CustomSlide1;
import ir.lorvavio.parsian.IntroSlides.CustomSlide2;
import ir.lorvavio.parsian.IntroSlides.CustomSlide3;
import ir.lorvavio.parsian.IntroSlides.CustomSlide4;
import ir.lorvavio.parsian.pos.PosUtils;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.LoginActivity;
import ir.lorvavio.parsian.view.main.MainActivity;

public class WelcomeActivity extends AppIntro {

    AppSetting app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = new AppSetting(WelcomeActivity.this);
        // With readAgain false, the XML defaults are written only if they were never applied, so
        // values the user set are kept.
        PreferenceManager.setDefaultValues(this, R.xml.root_preferences, false);
        Window w = getWindow();
        // Lets the content lay out behind the status bar, giving a stable full-screen layout for
        // the slides.
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        addSlide(new CustomSlide1());
        addSlide(new CustomSlide2());
        addSlide(new CustomSlide3());
        addSlide(new CustomSlide4());
        // The flag is set to true by launchHomeScreen. Once the intro has been skipped or
        // finished, later starts jump straight past the slides.
        if (app.GetFirstTimeLaunch()) {
            launchHomeScreen();
        }

    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        launchHomeScreen();

    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        launchHomeScreen();
    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }

    /**
     * Sets the flag before routing, so leaving through skip, done or the auto-jump all suppress
     * the intro next time. finish() takes this activity off the back stack, so Back does not
     * return to the slides.
     */
    private void launchHomeScreen() {
        app.SetFirstTimeLaunch(true);

        // A login status of 0 goes to MainActivity; any other value goes to LoginActivity.
        if (app.GetStatusLogin() == 0) {
            if (PosUtils.With(WelcomeActivity.this).isPos().size() == 0) {
                // The counter grows by one per main-screen launch only when no POS entries are
                // found and its value is zero or more. A negative stored value stops it changing.
                if (app.GetOpinionCaffeeBazar() >= 0) {
                    app.SetOpinionCaffeeBazar(app.GetOpinionCaffeeBazar() + 1);
                }
            }

            Intent i = new Intent(WelcomeActivity.this, MainActivity.class);
            startActivity(i);
        } else {
            Intent j = new Intent(WelcomeActivity.this, LoginActivity.class);
            startActivity(j);
        }

        finish();


    }


}
