/*
 * Handles any MediaPlayer playback error by clearing the loading state and putting a fixed Czech
 * message into the error state, whatever the what and extra codes are.
 */
package app.ui2;

import android.media.MediaPlayer;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final v0.V_2 loading;
    public final v0.V_2 errorMessage;

    public VideoErrorListener(v0.V_2 mutableState, v0.V_2 mutableState2) {
        this.loading = mutableState;
        this.errorMessage = mutableState2;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        this.loading.setValue(Boolean.FALSE);
        this.errorMessage.setValue("Video se nepodařilo přehrát. Zavřete detail a zkuste to znovu.");
        // Returning true tells MediaPlayer the error was handled, so its OnCompletionListener is
        // not called afterwards.
        return true;
    }
}
