/*
 * Holds at most one MediaPlayer, built afresh for each track and released whenever it is replaced
 * or stopped. play, pause and isPlaying act on the current instance and do nothing, or report
 * false, while there is none.
 */
package com.example.netsports.browser.module.music;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one track at a time from its address. playUrl runs on the service's worker threads while
 * play, pause and stop come from the main thread, so every call holds the player's lock.
 */
public class Player {

	private MediaPlayer mediaPlayer;

	/**
	 * Stops what is playing and starts the track at the address once it is prepared. An address
	 * that cannot be played leaves nothing playing.
	 */
	public synchronized void playUrl(String url) {
		// Releases any earlier instance first; stop is synchronized as well, so this call just
		// re-enters the lock already held.
		stop();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		try {
			mediaPlayer.setDataSource(url);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IOException | IllegalArgumentException | IllegalStateException e) {
			e.printStackTrace();
			// Released and nulled so later calls see no player.
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public synchronized void play() {
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
	}

	public synchronized void pause() {
		if (mediaPlayer != null) {
			mediaPlayer.pause();
		}
	}

	public synchronized boolean isPlaying() {
		return mediaPlayer != null && mediaPlayer.isPlaying();
	}

	public synchronized void stop() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}
