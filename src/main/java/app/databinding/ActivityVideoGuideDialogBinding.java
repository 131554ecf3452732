/*
 * Wraps the video-guide dialog layout, a FrameLayout root holding the video and its close icon, so
 * callers reach both as fields. inflate builds the tree with no parent and hands the root to bind,
 * which does the lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.belravo.R;

/**
 * View binding for activity_video_guide_dialog, the video shown again as a dialog.
 */
public final class ActivityVideoGuideDialogBinding {
    private final FrameLayout rootView;
    public final VideoView videoView;
    public final ImageView ivClose;

    private ActivityVideoGuideDialogBinding(FrameLayout rootView, VideoView videoView, ImageView ivClose) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.ivClose = ivClose;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityVideoGuideDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the
        // root's own layout_ attributes take effect only once something adds it to a parent.
        return bind(inflater.inflate(R.layout.activity_video_guide_dialog, null, false));
    }

    public static ActivityVideoGuideDialogBinding bind(View rootView) {
        // The cast throws ClassCastException if the root is not a FrameLayout, and an id absent
        // under the root is passed on as null.
        return new ActivityVideoGuideDialogBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.video_guide_view),
                rootView.findViewById(R.id.iv_close_video));
    }
}
