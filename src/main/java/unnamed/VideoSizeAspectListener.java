/*
 * Stores a video's width-to-height ratio in a Compose MutableState each time MediaPlayer reports a
 * new size.
 */
package unnamed;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableState;

public final class VideoSizeAspectListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final MutableState videoAspectState;

    public VideoSizeAspectListener(MutableState mutableState) {
        this.videoAspectState = mutableState;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        // Nonpositive sizes are ignored, so the division never uses zero. E.g. 1920 by 1080 stores
        // about 1.778.
        if (i > 0 && i2 > 0) {
            Float f = (float) i / i2;
            this.videoAspectState.setValue(f);
        }
    }
}
