/*
 * A ConstraintHelper that also implements MotionLayout's transition listener; when inflated it
 * reads two boolean flags from the MotionHelper styleable and it stores a progress value.
 * setProgress records the value and, when the helper references views by id, resolves them from
 * the parent ConstraintLayout into mViews and views; with no references it walks the parent's
 * children instead. The four transition callbacks have empty bodies.
 */
package app.motion;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.constraintlayout.widget.R;

public class ProgressHelper extends ConstraintHelper implements MotionLayout.TransitionListener {

    /**
     * Read from styleable attribute index 0 in init; false unless the layout sets it.
     */
    public boolean autoAnimate = false;
    /**
     * Same array as mViews once setProgress has resolved the referenced views.
     */
    public View[] views;
    /** The referenced views resolved by setProgress (the base class keeps its own array private). */
    protected View[] mViews;

    public float progress = 0;

    /**
     * Read from styleable attribute index 1 in init.
     */
    public boolean bindTargets;

    protected ProgressHelper() {
        super(null);
    }

    /** The form a layout inflates: the context and attributes go on to ConstraintHelper. */
    public ProgressHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public float getProgress() {
        return this.progress;
    }

    @Override // ConstraintHelper
    public void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            // Only attributes present in the XML are visited, each defaulting to the field's
            // current value, and the TypedArray is recycled after the loop.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.MotionHelper);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 1) {
                    this.bindTargets = obtainStyledAttributes.getBoolean(index, this.bindTargets);
                } else if (index == 0) {
                    this.autoAnimate = obtainStyledAttributes.getBoolean(index, this.autoAnimate);
                }
            }
            obtainStyledAttributes.recycle();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        int i = 0;
        // mCount and mIds hold ConstraintHelper's referenced ids; when any exist the parent is
        // cast to ConstraintLayout, so another parent type throws ClassCastException.
        if (this.mCount > 0) {
            // resolve the referenced views from the parent layout
            ConstraintLayout constraintLayout = (ConstraintLayout)getParent();
            View[] viewArr = this.mViews;
            // Reallocated only when absent or sized differently from mCount, so repeated calls
            // with the same references reuse the array.
            if (viewArr == null || viewArr.length != this.mCount) {
                this.mViews = new View[this.mCount];
            }
            for (int j = 0; j < this.mCount; j++) {
                int id = this.mIds[j];
                this.mViews[j] = constraintLayout.getViewById(id);
            }
            this.views = this.mViews;
            while (i < this.mCount) {
                View view = this.views[i];
                i++;
            }
            return;
        }
        // With no referenced ids the parent only needs to be a ViewGroup for the child walk.
        ViewGroup viewGroup = (ViewGroup)getParent();
        int childCount = viewGroup.getChildCount();
        while (i < childCount) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof ProgressHelper) {
                ProgressHelper progressHelper = (ProgressHelper)childAt;
            }
            i++;
        }
    }

    @Override
    public void onTransitionChange(MotionLayout layout, int startId, int endId, float progress) {
    }

    @Override
    public void onTransitionStarted(MotionLayout layout, int startId, int endId) {
    }

    @Override
    public void onTransitionCompleted(MotionLayout layout, int currentId) {
    }

    @Override
    public void onTransitionTrigger(MotionLayout layout, int triggerId, boolean positive, float progress) {
    }
}
