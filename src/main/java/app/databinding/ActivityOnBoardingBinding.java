/*
 * Binds the onboarding layout's root LinearLayout, its ViewPager and its next button; bind casts
 * the root and looks up the other two without null checks, so a missing id leaves that field null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belravo.R;

/**
 * View binding for activity_on_boarding, the onboarding pages.
 */
public final class ActivityOnBoardingBinding {
    private final LinearLayout rootView;
    public final ViewPager viewPager;
    public final TextView btnNext;

    private ActivityOnBoardingBinding(LinearLayout rootView, ViewPager viewPager, TextView btnNext) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.btnNext = btnNext;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOnBoardingBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller must place the returned root.
        return bind(inflater.inflate(R.layout.activity_on_boarding, null, false));
    }

    public static ActivityOnBoardingBinding bind(View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here.
        return new ActivityOnBoardingBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.view_pager),
                rootView.findViewById(R.id.btn_next));
    }
}
