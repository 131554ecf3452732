/*
 * Binds the landing screen's input row, animated banners, lists, tour arrows, footer and loader
 * overlay from one inflated layout into public final fields. Two regions, the player and the
 * footer, come as nested bindings built from their container views. bind performs no null checks,
 * so an id absent from the layout yields a null field that fails only when used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.belravo.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * View binding for activity_main, the landing screen.
 */
public final class ActivityMainBinding {
    /**
     * Typed FrameLayout because bind casts the inflated root to it; getRoot returns it with that
     * type.
     */
    private final FrameLayout rootView;
    public final LinearLayout inputLayout;
    public final AppCompatEditText etFeedLink;
    public final TextView tvErrorText;
    public final TextView btnSubmitLink;
    public final TextView btnFaq;
    /**
     * GifImageView rather than ImageView, so it can display an animated GifDrawable; howItWorkGif
     * has the same type for the same reason.
     */
    public final GifImageView bannerGif;
    /**
     * Created in bind from the view with id player, as footer is from the view with id footer, so
     * their fields refer to views inside those containers.
     */
    public final LayoutVideoPlayerBinding player;
    public final RecyclerView influencerList;
    public final GifImageView howItWorkGif;
    public final RecyclerView productTourList;
    /**
     * The two tour arrows are plain ImageViews bound independently of productTourList; any link
     * between them is made by the caller.
     */
    public final ImageView ivTourPrevious;
    public final ImageView ivTourNext;
    public final RecyclerView customerList;
    public final LayoutFooterBinding footer;
    public final ImageView ivTwitter;
    public final ImageView ivFacebook;
    public final ImageView ivInstagram;
    public final TextView tvPrivacyTerms;
    public final TextView tvSupportEmail;
    public final RelativeLayout rlLoader;

    /**
     * Private, so instances come only from bind, which supplies every view in this parameter
     * order.
     */
    private ActivityMainBinding(FrameLayout rootView, LinearLayout inputLayout, AppCompatEditText etFeedLink,
            TextView tvErrorText, TextView btnSubmitLink, TextView btnFaq, GifImageView bannerGif,
            LayoutVideoPlayerBinding player, RecyclerView influencerList, GifImageView howItWorkGif,
            RecyclerView productTourList, ImageView ivTourPrevious, ImageView ivTourNext,
            RecyclerView customerList, LayoutFooterBinding footer, ImageView ivTwitter, ImageView ivFacebook,
            ImageView ivInstagram, TextView tvPrivacyTerms, TextView tvSupportEmail, RelativeLayout rlLoader) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.etFeedLink = etFeedLink;
        this.tvErrorText = tvErrorText;
        this.btnSubmitLink = btnSubmitLink;
        this.btnFaq = btnFaq;
        this.bannerGif = bannerGif;
        this.player = player;
        this.influencerList = influencerList;
        this.howItWorkGif = howItWorkGif;
        this.productTourList = productTourList;
        this.ivTourPrevious = ivTourPrevious;
        this.ivTourNext = ivTourNext;
        this.customerList = customerList;
        this.footer = footer;
        this.ivTwitter = ivTwitter;
        this.ivFacebook = ivFacebook;
        this.ivInstagram = ivInstagram;
        this.tvPrivacyTerms = tvPrivacyTerms;
        this.tvSupportEmail = tvSupportEmail;
        this.rlLoader = rlLoader;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller places the returned root.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View rootView) {
        // Arguments are evaluated in order, so a root that is not a FrameLayout throws
        // ClassCastException before any lookup, and a null root throws NullPointerException at the
        // first findViewById.
        return new ActivityMainBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.input_layout),
                rootView.findViewById(R.id.et_feed_link),
                rootView.findViewById(R.id.tv_error_text),
                rootView.findViewById(R.id.btn_submit_link),
                rootView.findViewById(R.id.btn_faq),
                rootView.findViewById(R.id.banner_gif),
                LayoutVideoPlayerBinding.bind(rootView.findViewById(R.id.player)),
                rootView.findViewById(R.id.influencer_list),
                rootView.findViewById(R.id.how_it_work_gif),
                rootView.findViewById(R.id.product_tour_list),
                rootView.findViewById(R.id.iv_tour_previous),
                rootView.findViewById(R.id.iv_tour_next),
                rootView.findViewById(R.id.customer_list),
                LayoutFooterBinding.bind(rootView.findViewById(R.id.footer)),
                rootView.findViewById(R.id.iv_twitter),
                rootView.findViewById(R.id.iv_facebook),
                rootView.findViewById(R.id.iv_instagram),
                rootView.findViewById(R.id.tv_privacy_terms),
                rootView.findViewById(R.id.tv_support_email),
                rootView.findViewById(R.id.rl_loader));
    }
}
