/*
 * Binds five views of the login layout into public final fields; bind looks each one up by id and
 * casts the root, while the public constructor also lets a caller assemble it from views found
 * elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belravo.R;

/**
 * Views of activity_login, the login screen reached from the link-before-login screen.
 */
public final class ActivityLoginBinding {
    public final ConstraintLayout root;
    public final TextView laterSignInButton;
    public final TextView phoneSignInButton;
    public final ProgressBar progressBar;
    public final TextView tvSmartLink;

    public ActivityLoginBinding(ConstraintLayout root, TextView laterSignInButton, TextView phoneSignInButton,
            ProgressBar progressBar, TextView tvSmartLink) {
        this.root = root;
        this.laterSignInButton = laterSignInButton;
        this.phoneSignInButton = phoneSignInButton;
        this.progressBar = progressBar;
        this.tvSmartLink = tvSmartLink;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is unattached.
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    /** Finds the screen's views under its root view. */
    public static ActivityLoginBinding bind(View view) {
        // No lookup is checked, so a missing id leaves that field null; a root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new ActivityLoginBinding((ConstraintLayout) view,
                view.findViewById(R.id.later_sign_in_button),
                view.findViewById(R.id.phone_sign_in_button),
                view.findViewById(R.id.progress_bar),
                view.findViewById(R.id.tv_smart_link));
    }
}
