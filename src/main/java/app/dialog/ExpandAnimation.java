/*
 * Animates a view's height upward by rewriting its layout params on each frame and requesting a
 * new layout.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows the view's height from zero to targetHeight, then leaves it at WRAP_CONTENT.
 */
public final class ExpandAnimation extends Animation {
    public final View view;
    public final int targetHeight;

    /**
     * Visibility is never changed here, so a view that is GONE stays hidden while its height
     * grows.
     */
    public ExpandAnimation(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // A targetHeight of 300 at time 0.5 gives 150. On the last frame WRAP_CONTENT takes over,
        // so the final size comes from the content and may differ from targetHeight.
        view.getLayoutParams().height = interpolatedTime == 1f
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
