/*
 * Wraps the landing screen's video area: the VideoView, a thumbnail image, play and pause icons, a
 * SeekBar, and the current-time and duration texts. bind takes an already inflated root, casts it
 * to FrameLayout and looks up the seven children. Nothing here drives playback.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.belravo.R;

/**
 * View binding for layout_video_player, the landing screen's video with its controls.
 */
public final class LayoutVideoPlayerBinding {
    private final FrameLayout rootView;
    public final VideoView videoView;
    public final ImageView videoViewThumbnail;
    public final ImageView ivVideoPlay;
    public final ImageView ivVideoPause;
    public final TextView tvCurrentTime;
    /**
     * Although named progressBar, this is a SeekBar found under progress_bar_video, so the user
     * can drag it, which a plain ProgressBar does not allow.
     */
    public final SeekBar progressBar;
    public final TextView tvDuration;

    private LayoutVideoPlayerBinding(FrameLayout rootView, VideoView videoView, ImageView videoViewThumbnail,
            ImageView ivVideoPlay, ImageView ivVideoPause, TextView tvCurrentTime, SeekBar progressBar,
            TextView tvDuration) {
        this.rootView = rootView;
        this.videoView = videoView;
        this.videoViewThumbnail = videoViewThumbnail;
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoPause = ivVideoPause;
        this.tvCurrentTime = tvCurrentTime;
        this.progressBar = progressBar;
        this.tvDuration = tvDuration;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutVideoPlayerBinding bind(View rootView) {
        // The lookups must follow the constructor's parameter order, and a missing id leaves its
        // field null.
        return new LayoutVideoPlayerBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.video_view),
                rootView.findViewById(R.id.video_view_thumbnail),
                rootView.findViewById(R.id.iv_video_play),
                rootView.findViewById(R.id.iv_video_pause),
                rootView.findViewById(R.id.tv_current_time),
                rootView.findViewById(R.id.progress_bar_video),
                rootView.findViewById(R.id.tv_duration));
    }
}
