/*
 * Plays the .mp3 files found directly in /sdcard/ one after another with a single MediaPlayer.
 * onCreate collects their names into myMusicList, and onResume plays the file at currentListItem.
 * Each finished track calls nextMusic, which wraps to the first file after the last. The start
 * button toggles pause and resume by the parity of step, and the next button skips ahead. The
 * player is released both on the Back key and in onDestroy, and every gesture callback returns
 * false.
 */
package com.example.netsports.browser.module.music;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.netsports.R;
import com.example.netsports.browser.BaseActivity;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public class MusicAttributeActivity extends BaseActivity implements View.OnClickListener, GestureDetector.OnGestureListener{
	private static final String MUSIC_PATH = new String("/sdcard/");
	private MediaPlayer myMediaPlayer;
	RelativeLayout mMusicList;
	private List<String> myMusicList = new ArrayList<String>();
	private int currentListItem = 0;
	private int step = 0;
	int musicNum=0;
	private ImageView mMusicStart;
	private ImageView mMusicNext;
	private static final String TAG = MusicAttributeActivity.class.getSimpleName();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_music_attribute);
		
		mMusicStart = (ImageView)findViewById(R.id.app_music_start_iv);
		mMusicNext = (ImageView)findViewById(R.id.app_music_next_iv);
		mMusicList = (RelativeLayout)findViewById(R.id.app_music_list_rl);
		
		mMusicStart.setOnClickListener(this);
		mMusicNext.setOnClickListener(this);
		myMediaPlayer = new MediaPlayer();
		musicList();
		
	}
	// Collect the names of the mp3 files in MUSIC_PATH
	void musicList()
	{
	  File home = new File(MUSIC_PATH);
	  // listFiles returns null when the directory cannot be read, so the null check is needed. In
	  // that case the list stays empty and nothing plays. listFiles gives no guaranteed order, so
	  // the play order follows the file system.
	  File[] files = home.listFiles(new MuscicFilter());
	  if (files != null && files.length > 0)
	  {
	    for (File file : files)
	    {
	      myMusicList.add(file.getName());
	      System.out.println(myMusicList.size());
	    }
	    
	  }
	}
	class MuscicFilter implements FilenameFilter
	{
	  @Override
	  public boolean accept(File dir, String name)
	  {
	    // The match is case-sensitive, so "a.MP3" is left out.
	    return (name.endsWith(".mp3"));
	  }
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_music_start_iv:
			// Toggles between resume and pause on each tap
			if(step%2==1){
				restartMusic();
				mMusicStart.setImageResource(R.drawable.music_stop72);
			}
			else{
				pauseMusic();
				mMusicStart.setImageResource(R.drawable.music_play72);
			}
			step++;
			break;

		case R.id.app_music_next_iv:
			nextMusic();
			break;
		default:
			break;
		}
	}
	void playMusic(String path)
	{
		try
		{
			// reset puts the player back to idle so a new data source can be set from any state.
			// prepare is synchronous and blocks until the file is ready. Any failure is only
			// printed.
			myMediaPlayer.reset();
			myMediaPlayer.setDataSource(path);
			myMediaPlayer.prepare();
			myMediaPlayer.start();
			// Each completion advances through nextMusic, so playback runs through the whole list
			// and loops.
			myMediaPlayer
			    .setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			    {
			    	@Override
			    	public void onCompletion(MediaPlayer mp)
			    	{
			    		nextMusic();
			    	}
			    });
			}
			catch (Exception e)
			{
			  e.printStackTrace();
			}
		}
	void stopMusic()
	{
	  if (myMediaPlayer.isPlaying())
	  {
	    myMediaPlayer.stop();
	  }
	}
	void restartMusic()
	{
	  if (myMediaPlayer != null && !myMediaPlayer.isPlaying())
	  {
	    myMediaPlayer.start();
	  }
	}
	void pauseMusic()
	{
	  if (myMediaPlayer.isPlaying())
	  {
	    myMediaPlayer.pause();
	  }
	}
	void nextMusic()
	{
	    // The index is incremented first and then wrapped: with 3 files at index 2 it becomes 3,
	    // resets to 0 and the first file plays. With no files it resets to 0 and nothing plays.
	    if (++currentListItem >= myMusicList.size())
	    {
	      currentListItem = 0;
	      if (!myMusicList.isEmpty())
	      {
	        playMusic(MUSIC_PATH + myMusicList.get(currentListItem));
	      }
	    }
	    else
	    {
	      playMusic(MUSIC_PATH + myMusicList.get(currentListItem));
	    }
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Returning true keeps the default Back handling from also running after the player is
			// stopped and released.
			myMediaPlayer.stop();
			myMediaPlayer.release();
			finish();
			return true;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	}
	@Override
	protected void onDestroy() {
		// Also when the screen goes other than by the Back key, e.g. on rotation.
		myMediaPlayer.release();
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		// Each resume replays the current track from its start, because playMusic resets the
		// player; currentListItem keeps the track position across pauses.
		if (!myMusicList.isEmpty()) {
			playMusic(MUSIC_PATH + myMusicList.get(currentListItem));
		}
		
		super.onResume();
	}
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}
	@Override
	public void onLongPress(MotionEvent e) {
		
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if((e1.getX() - e2.getY())<10){
			System.out.println("向右");
		}else{
			System.out.println("向左");
		}
		return false;
	}
	@Override
	public void onShowPress(MotionEvent e) {
		
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
