/*
 * Binds the video tour layout's FrameLayout root, its VideoView and its skip text; bind finds the
 * video under the id video_tour_view, not video_view, and checks neither lookup for null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.belravo.R;

/**
 * View binding for activity_video, the video tour.
 */
public final class ActivityVideoBinding {
    private final FrameLayout rootView;
    public final VideoView videoView;
    public final TextView tvSkip;

    private ActivityVideoBinding(FrameLayout rootView, VideoView videoView, TextView tvSkip) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.tvSkip = tvSkip;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityVideoBinding inflate(LayoutInflater inflater) {
        // No parent, so the returned root is unattached until the caller places it.
        return bind(inflater.inflate(R.layout.activity_video, null, false));
    }

    public static ActivityVideoBinding bind(View rootView) {
        // A root that is not a FrameLayout throws ClassCastException here.
        return new ActivityVideoBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.video_tour_view),
                rootView.findViewById(R.id.tv_skip));
    }
}
