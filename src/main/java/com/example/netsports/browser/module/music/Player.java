package com.example.netsports.browser.module.music;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one track at a time from its address.
 */
public class Player {

	private MediaPlayer mediaPlayer;

	/**
	 * Stops what is playing and starts the track at the address once it is prepared.
	 */
	public void playUrl(String url) {
		stop();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		try {
			mediaPlayer.setDataSource(url);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void play() {
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
	}

	public void pause() {
		if (mediaPlayer != null) {
			mediaPlayer.pause();
		}
	}

	public boolean isPlaying() {
		return mediaPlayer != null && mediaPlayer.isPlaying();
	}

	public void stop() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}
