/*
 * Holds seven views of one sheet as public final fields so callers reach them without repeated
 * lookups; the object only stores references and does no inflating, finding or checking of views
 * itself.
 */
package app.assetpack;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of layout_generate_new_link, the "New Link" sheet. GenerateNewLinkFragment looks the views
 * up and builds this by hand.
 */
public final class LoaderBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText etFeedLink;
    public final ImageView ivCancel;
    public final LinearLayout llBtnGenerateLink;
    public final RelativeLayout rlLoader;
    public final TextView tvErrorText;
    public final TextView tvTitle;

    /**
     * Stores each argument as given with no checks, so a null passed here stays null in the field
     * and fails only when a caller uses it.
     */
    public LoaderBinding(ConstraintLayout root, AppCompatEditText etFeedLink, ImageView ivCancel,
            LinearLayout llBtnGenerateLink, RelativeLayout rlLoader, TextView tvErrorText, TextView tvTitle) {
        this.root = root;
        this.etFeedLink = etFeedLink;
        this.ivCancel = ivCancel;
        this.llBtnGenerateLink = llBtnGenerateLink;
        this.rlLoader = rlLoader;
        this.tvErrorText = tvErrorText;
        this.tvTitle = tvTitle;
    }
}
