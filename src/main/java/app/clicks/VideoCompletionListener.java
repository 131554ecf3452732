/*
 * Returns MainActivity's video player to its idle look when playback completes. The activity's
 * resetVideo runs first. Then the thumbnail and pause icons are hidden and the play icon is shown.
 * Each read of binding throws an uninitialized-property exception if the activity's binding is
 * still null.
 */
package app.clicks;

import android.media.MediaPlayer;
import android.widget.ImageView;

import app.assetpack.ViewUtils;
import app.databinding.ActivityMainBinding;
import com.belravo.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MainActivity activity;
    /**
     * This must be non-null, because onCompletion throws through checkNotNullParameter when it is
     * null.
     */
    public final String video;

    @Override
    public final void onCompletion(MediaPlayer player) {
        MainActivity mainActivity = activity;
        String video = this.video;
        int requestCode = MainActivity.requestCode;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(video, "$video");
        // resetVideo runs before the icon updates, so the visibility set below is the state left
        // after completion.
        mainActivity.resetVideo();
        ActivityMainBinding binding = mainActivity.binding;
        // The first null check throws before any view changes. The two later reads repeat the same
        // check.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = binding.player.videoViewThumbnail;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.videoView.videoViewThumbnail");
        ViewUtils.hide(imageView);
        ActivityMainBinding binding4 = mainActivity.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView2 = binding4.player.ivVideoPause;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.videoView.ivVideoPause");
        ViewUtils.hide(imageView2);
        ActivityMainBinding binding2 = mainActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView3 = binding2.player.ivVideoPlay;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.videoView.ivVideoPlay");
        // The end state matches VideoPreparedListener, with only the play icon visible.
        ViewUtils.show(imageView3);
    }

    public VideoCompletionListener(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.video = str;
    }
}
