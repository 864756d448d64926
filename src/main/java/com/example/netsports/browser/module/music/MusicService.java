package com.example.netsports.browser.module.music;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import cn.com.pcgroup.common.android.utils.Logs;

import com.example.netsports.browser.model.event.MusicPlayModeEvent;
import com.example.netsports.browser.model.event.MusicStopLogoEvent;
import com.example.netsports.common.config.BusProvider;
import com.example.netsports.common.config.Env;

/**
 * 音乐播放服务(player.playUrl("url"))
 */
public class MusicService extends Service {
	private static final String TAG = MusicService.class.getSimpleName();
	private String musicPath = "";
	private String musicPathFirst = "";
	private String musicPathNext = "";
	private int step = 0;
	private int MusicMode = 0;
	private Player player;
	private int currentListItem = 0;
	private static int position;
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	
	@Override
	public void onCreate() {
		super.onCreate();
		BusProvider.getEventBusInstance().register(this);
		player = new Player();
		
		Logs.i(TAG, "MusicService-------onCreate");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Expects the "musicPathFirst" extra put by the activity. A sticky restart after the
		// process died brings no intent, and so nothing to play.
		if(intent == null){
			return START_NOT_STICKY;
		}
		musicPathFirst = intent.getExtras().getString("musicPathFirst");
		// While a track plays, start requests leave it alone. Otherwise playUrl runs on a new
		// thread, and isPlay is set and MusicStopLogoEvent(1) posted (on the main thread, as its
		// receivers change views) only after it returns.
		if(Env.isPlay){
			Logs.i(TAG, "111111111111");
		}else{
			Logs.i(TAG, "First---music");
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					Logs.i(TAG, "Thread-----------musicPath = = ="+musicPathFirst);
					player.playUrl(musicPathFirst);
					Env.isPlay = true;
					Logs.i(TAG, "22222222");
					MusicMode = 1;
					postOnMain(new MusicStopLogoEvent(MusicMode));
				}
			}).start();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	/*******音乐播放监听方法实现*********/
	public void onEvent(MusicPlayModeEvent event) {
		if (event != null) {
			int type = event.getType();
			// Overwritten by every event, including pause and resume.
			musicPathNext = event.getMusicNext();
			Logs.i(TAG, "Event-----type = = " + type);
			Logs.i(TAG, "Event-------musicPathNext = = " + musicPathNext);
			switch (type) {
			case 1:
				restartMusic();
				break;
			case 2:
				pauseMusic();
				break;
			case 3:
				nextMusic();
				break;
			}
		}
	}
	/********初始化停止播放音乐********/
	void stopMusic() {
		if (player.isPlaying()) {
			player.stop();
		}
	}

	/********初始化重新播放音乐********/
	void restartMusic() {
		if ((player != null) && (!player.isPlaying())) {
			player.play();
			// Playing again: the stop icons show and Env.isPlay is set, as after the first start.
			BusProvider.getEventBusInstance().post(new MusicStopLogoEvent(1));
		}
	}

	/********初始化暂停播放音乐********/
	void pauseMusic() {
		if (player.isPlaying()) {
			// MusicStopLogoEvent(2) goes out only when something was actually paused.
			player.pause();
			MusicMode = 2;
			Logs.i(TAG, "pauseMusic------");
			BusProvider.getEventBusInstance().post(new MusicStopLogoEvent(MusicMode));
		}
	}
	
	/********播放下一首********/
	void nextMusic(){
		// The thread reads musicPathNext when it runs, so a newer event arriving first changes
		// which URL plays.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				Logs.i(TAG, "Thread-----------musicPathNext = = ="+musicPathNext);
				Logs.i("AAAA", "Thread-----------musicPathNext = = ="+musicPathNext);
				player.playUrl(musicPathNext);
				postOnMain(new MusicStopLogoEvent(1));
			}
		}).start();
	}

	/** Posts the event from the main thread, where its receivers may change views. */
	private void postOnMain(final Object event) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				BusProvider.getEventBusInstance().post(event);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(player != null){
			player.stop();
			player = null;
			// Cleared so that the next start of the service plays the first track again.
			Env.isPlay = false;
			Env.isMusicLogoMiss = false;
			Logs.i(TAG, "Env.isPlay = ="+Env.isPlay);
		}
		BusProvider.getEventBusInstance().unregister(this);
	}
}
