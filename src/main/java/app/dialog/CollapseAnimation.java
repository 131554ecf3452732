/*
 * Animates a view's height downward by rewriting its layout params on each frame and requesting a
 * new layout.
 */
package app.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shrinks the view's height from initialHeight to zero, then hides it (GONE).
 */
public final class CollapseAnimation extends Animation {
    public final View view;
    public final int initialHeight;

    public CollapseAnimation(View view, int initialHeight) {
        this.view = view;
        this.initialHeight = initialHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The last frame only hides the view; the height is not restored, so its layout params
        // keep the value set by the previous frame.
        if (interpolatedTime == 1f) {
            view.setVisibility(View.GONE);
        } else {
            // Height falls linearly with the interpolated time: an initialHeight of 200 at time
            // 0.25 gives 200 - 50 = 150.
            view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        // Returning true tells the framework that this animation changes the view's bounds.
        return true;
    }
}
