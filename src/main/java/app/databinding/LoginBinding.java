/*
 * Collects the phone sign-in sheet's views: the mobile-number row with its country code and send
 * button, four OTP boxes, resend and timer texts, a loader, and the title and subtitle. There is
 * no inflate or bind, so whoever constructs it must pass the views in parameter order and owns any
 * null checks.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout_login_option_phone, the phone OTP sign-in sheet. PhoneOtpFragment looks the
 * views up and builds this by hand.
 */
public final class LoginBinding {
    public final ConstraintLayout root;
    public final TextView btnSendOtp;
    /**
     * Only the mobile field is a plain EditText, while the OTP boxes are AppCompatEditText, so at
     * the constructor the two kinds are not interchangeable.
     */
    public final EditText etFeedMobileNo;
    public final AppCompatEditText etOtp1;
    public final AppCompatEditText etOtp2;
    public final AppCompatEditText etOtp3;
    public final AppCompatEditText etOtp4;
    public final ImageView ivCancel;
    /**
     * llMobileNo and llOtp are separate containers, one for number entry and one for OTP entry.
     */
    public final LinearLayout llMobileNo;
    public final LinearLayout llOtp;
    public final RelativeLayout rlLoader;
    public final TextView tvCountryCode;
    public final TextView tvEditMobile;
    public final TextView tvOtpResend;
    public final TextView tvOtpTimer;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    /**
     * Sixteen views follow root, in field order. Several neighbours share a type, such as etOtp1
     * to etOtp4 and the TextViews at the end, so a swapped pair still compiles.
     */
    public LoginBinding(ConstraintLayout root, TextView btnSendOtp, EditText etFeedMobileNo,
            AppCompatEditText etOtp1, AppCompatEditText etOtp2, AppCompatEditText etOtp3,
            AppCompatEditText etOtp4, ImageView ivCancel, LinearLayout llMobileNo, LinearLayout llOtp,
            RelativeLayout rlLoader, TextView tvCountryCode, TextView tvEditMobile, TextView tvOtpResend,
            TextView tvOtpTimer, TextView tvSubtitle, TextView tvTitle) {
        this.root = root;
        this.btnSendOtp = btnSendOtp;
        this.etFeedMobileNo = etFeedMobileNo;
        this.etOtp1 = etOtp1;
        this.etOtp2 = etOtp2;
        this.etOtp3 = etOtp3;
        this.etOtp4 = etOtp4;
        this.ivCancel = ivCancel;
        this.llMobileNo = llMobileNo;
        this.llOtp = llOtp;
        this.rlLoader = rlLoader;
        this.tvCountryCode = tvCountryCode;
        this.tvEditMobile = tvEditMobile;
        this.tvOtpResend = tvOtpResend;
        this.tvOtpTimer = tvOtpTimer;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
