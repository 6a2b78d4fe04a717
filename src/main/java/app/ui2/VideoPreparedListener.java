/*
 * When the media player is ready, clears the preparing flag and any stored error in the two shared
 * states, starts playback and briefly shows the controls.
 */
package app.ui2;

import android.media.MediaPlayer;
import android.widget.MediaController;
import android.widget.VideoView;

import runtime.MutableState;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

	public final VideoView videoView;
	public final MediaController mediaController;
	public final MutableState preparingState;
	public final MutableState errorState;

	public VideoPreparedListener(VideoView videoView, MediaController mediaController,
			MutableState preparingState, MutableState errorState) {
		this.videoView = videoView;
		this.mediaController = mediaController;
		this.preparingState = preparingState;
		this.errorState = errorState;
	}

	@Override
	public final void onPrepared(MediaPlayer player) {
		preparingState.setValue(Boolean.FALSE);
		errorState.setValue(null);
		videoView.start();
		// The controls show for 2500 milliseconds and then hide on their own; a timeout of 0 would
		// keep them shown until hide is called.
		mediaController.show(2500);
	}

}
