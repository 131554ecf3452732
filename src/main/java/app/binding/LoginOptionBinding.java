/*
 * Holds nine views of one sheet as public final fields so the owner can wire the buttons, the
 * close icon and the texts in one place; it finds and inflates nothing itself.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout_login_option, the "Login Modes" sheet. LoginFragment looks the views up and
 * builds this by hand.
 */
public final class LoginOptionBinding {
    public final ConstraintLayout root;
    public final TextView googleSignInButton;
    public final ImageView ivCancel;
    public final TextView laterSignInButton;
    public final LinearLayout llGoogleSignIn;
    public final TextView phoneSignInButton;
    public final TextView tvGenerateUrlWithoutLogin;
    public final TextView tvSubtitle;
    public final TextView tvWelcome;

    /**
     * Copies every argument straight into its field with no checks, so the caller must have found
     * every view first; a null argument surfaces later as a NullPointerException at first use.
     */
    public LoginOptionBinding(ConstraintLayout root, TextView googleSignInButton, ImageView ivCancel,
            TextView laterSignInButton, LinearLayout llGoogleSignIn, TextView phoneSignInButton,
            TextView tvGenerateUrlWithoutLogin, TextView tvSubtitle, TextView tvWelcome) {
        this.root = root;
        this.googleSignInButton = googleSignInButton;
        this.ivCancel = ivCancel;
        this.laterSignInButton = laterSignInButton;
        this.llGoogleSignIn = llGoogleSignIn;
        this.phoneSignInButton = phoneSignInButton;
        this.tvGenerateUrlWithoutLogin = tvGenerateUrlWithoutLogin;
        this.tvSubtitle = tvSubtitle;
        this.tvWelcome = tvWelcome;
    }
}
