/*
 * Fragment for the first page of the intro slides; it only inflates welcome_slide1 and keeps no
 * state.
 */
package ir.lorvavio.parsian.IntroSlides;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ir.lorvavio.parsian.R;

/**
 * Intro slide 1 of WelcomeActivity: shows the welcome_slide1 layout.
 */
public class CustomSlide1 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot stays false because the fragment's host adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.welcome_slide1, container, false);
    }
}
