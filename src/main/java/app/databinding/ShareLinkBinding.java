/*
 * Groups the views of the link-published sheet as final fields. There is no inflate or bind step:
 * the constructor is the only way in, and it stores each reference exactly as given. Whoever
 * builds it must pass the views in the declared order, and nothing checks them for null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout_created_successful_link, the "Publish Link" sheet. CreatedSuccessfulLinkFragment
 * looks the views up and builds this by hand.
 */
public final class ShareLinkBinding {
    public final ConstraintLayout root;
    /**
     * Typed as a plain View, so any kind of view can be passed for it.
     */
    public final View bottom;
    public final ImageView ivCancel;
    public final ImageView ivLinkOpenWeb;
    public final ImageView ivSuccessful;
    public final LinearLayout llActionSmartLink;
    public final LinearLayout llCopySmartLink;
    public final LinearLayout llShareSmartLink;
    public final TextView shareDisclaimer;
    public final LinearLayout smartLink;
    public final TextView tvCopySmartLink;
    public final TextView tvHttps;
    public final TextView tvLinkUrl;
    public final TextView tvSuccessMsg;

    /**
     * Several parameters share a type, such as the three LinearLayout actions and the four
     * TextViews. A swapped argument still compiles and silently puts the wrong view in a field.
     */
    public ShareLinkBinding(ConstraintLayout root, View bottom, ImageView ivCancel, ImageView ivLinkOpenWeb,
            ImageView ivSuccessful, LinearLayout llActionSmartLink, LinearLayout llCopySmartLink,
            LinearLayout llShareSmartLink, TextView shareDisclaimer, LinearLayout smartLink,
            TextView tvCopySmartLink, TextView tvHttps, TextView tvLinkUrl, TextView tvSuccessMsg) {
        this.root = root;
        this.bottom = bottom;
        this.ivCancel = ivCancel;
        this.ivLinkOpenWeb = ivLinkOpenWeb;
        this.ivSuccessful = ivSuccessful;
        this.llActionSmartLink = llActionSmartLink;
        this.llCopySmartLink = llCopySmartLink;
        this.llShareSmartLink = llShareSmartLink;
        this.shareDisclaimer = shareDisclaimer;
        this.smartLink = smartLink;
        this.tvCopySmartLink = tvCopySmartLink;
        this.tvHttps = tvHttps;
        this.tvLinkUrl = tvLinkUrl;
        this.tvSuccessMsg = tvSuccessMsg;
    }
}
