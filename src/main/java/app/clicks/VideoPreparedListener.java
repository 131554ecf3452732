/*
 * Sets MainActivity's player controls once the media is prepared: the thumbnail and pause icons
 * are hidden, and the play icon is shown. This listener does not call start on the MediaPlayer it
 * receives, and it does not call resetVideo.
 */
package app.clicks;

import android.media.MediaPlayer;
import android.widget.ImageView;

import app.assetpack.ViewUtils;
import app.databinding.ActivityMainBinding;
import com.belravo.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MainActivity activity;

    @Override
    public final void onPrepared(MediaPlayer player) {
        MainActivity mainActivity = this.activity;
        int requestCode = MainActivity.requestCode;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // A null binding throws here before any view changes. binding is then read twice more,
        // each time with the same check.
        ActivityMainBinding binding = mainActivity.binding;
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
        // This gives the same final state as VideoCompletionListener, but without that listener's
        // resetVideo call first.
        ViewUtils.show(imageView3);
    }

    public VideoPreparedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
