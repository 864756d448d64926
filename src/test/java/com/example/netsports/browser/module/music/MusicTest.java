/*
 * Robolectric tests that drive the music module from the type list through the track pager, the
 * MusicService it starts, the stop icons on the type list and main screen, and the local player.
 * setUp resets static play state and registers fake media for three tracks under the server's
 * media address. It also records every MediaPlayer the code creates, so playing() can judge the
 * newest one. Activities and services are built by hand from the intents the code records, and
 * their controllers are kept so tearDown can destroy them. playFirstType is the shared path that
 * gets a track playing before most checks.
 */
package com.example.netsports.browser.module.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.netsports.AppTest;
import com.example.netsports.R;
import com.example.netsports.browser.model.Account;
import com.example.netsports.browser.module.main.SportMainTabActivity;
import com.example.netsports.browser.utils.AccessTools;
import com.example.netsports.common.config.Env;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ComponentController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

	/**
	 * Track URLs the tests expect are this prefix plus a file name; setUp registers exactly these
	 * strings, so a path that differs by even a slash has no media info for the shadow player.
	 */
	private static final String MEDIA = AccessTools.getCommonIP() + "/media/music/running/";
	/**
	 * Players in creation order; only the last one is ever asked whether it plays.
	 */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	/**
	 * Everything built here is destroyed in tearDown; stopped() pops the last entry, so a service
	 * controller must be the most recently added one when it runs.
	 */
	private final List<ComponentController<?, ?>> started = new ArrayList<ComponentController<?, ?>>();

	@Before
	public void setUp() throws Exception {
		AppTest.server();
		// These statics outlive a single test, so each test starts from nothing playing, the first
		// list position and flag 0.
		Env.isPlay = false;
		Env.isMusicLogoMiss = false;
		MusicListsDataAdapter.position = 0;
		// flag is a private static int, which is why setInt takes null as its target.
		Field flag = MusicListsActivity.class.getDeclaredField("flag");
		flag.setAccessible(true);
		flag.setInt(null, 0);
		for (String track : new String[] { "morning-run.mp3", "cadence-180.mp3", "last-km.mp3" }) {
			// MediaInfo(60000, 0) gives each track a 60 000 ms duration and no preparation delay,
			// so prepare completes at once.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MEDIA + track), new MediaInfo(60000, 0));
		}
		// Catches players from the service and from the local player alike.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	@After
	public void tearDown() {
		for (ComponentController<?, ?> c : started) {
			c.destroy();
		}
	}

	/**
	 * Opens the type list with the extra that the main screen's music tab gives (MainTest checks
	 * that it is the login's account): nothing on the music path reads the stored login, and the
	 * server reads the user id only from the path.
	 */
	private MusicActivity types() throws Exception {
		Account account = new Account();
		account.setUserId("7");
		// The account rides along as an extra, as the main screen's tab passes it.
		return types(new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class).putExtra("account", account));
	}

	private MusicActivity types(Intent intent) throws Exception {
		MusicActivity types = open(MusicActivity.class, intent);
		ListView list = (ListView) types.findViewById(R.id.app_music_lv);
		// Rows arrive from the server asynchronously; populateItems then lays them out so
		// getChildAt returns real rows.
		AppTest.waitFor(() -> list.getAdapter().getCount() > 0);
		shadowOf(list).populateItems();
		return types;
	}

	private <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup runs create, start, resume and makes the window visible.
		ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
		started.add(c);
		return c.get();
	}

	/** Opens the first type's track list as the type list does, and runs the service it starts. */
	private MusicListsActivity playFirstType(MusicActivity types) throws Exception {
		ListView list = (ListView) types.findViewById(R.id.app_music_lv);
		list.performItemClick(list.getChildAt(0), 0, 0);
		// Robolectric only records the launch, so the recorded intent is used to build the track
		// list here.
		MusicListsActivity lists = open(MusicListsActivity.class, shadowOf(types).getNextStartedActivity());
		AppTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(MEDIA + "morning-run.mp3", service.getStringExtra("musicPathFirst"));
		// Services are not run for a startService call either; startCommand(0, 1) delivers the
		// recorded intent with flags 0 and start id 1.
		started.add(Robolectric.buildService(MusicService.class, service).create().startCommand(0, 1));
		// Both conditions are needed: the flag can flip before the player has actually started.
		AppTest.waitFor(() -> Env.isPlay && playing(MEDIA + "morning-run.mp3"));
		return lists;
	}

	/** Whether the last media player made plays the address. */
	private boolean playing(String url) {
		if (players.isEmpty()) {
			return false;
		}
		MediaPlayer last = players.get(players.size() - 1);
		ShadowMediaPlayer shadow = Shadow.extract(last);
		// A paused player still holds its source, so the source match and isPlaying are both
		// checked.
		return DataSource.toDataSource(url).equals(shadow.getDataSource()) && last.isPlaying();
	}

	/** The player screen's own button (each page holds one with the same id, under the bar). */
	private static View control(MusicListsActivity lists, int id) {
		// Each page holds buttons with the same ids, so an activity-wide findViewById could return
		// a page's button; the bar is taken as the last child of the pager's parent.
		ViewGroup root = (ViewGroup) lists.findViewById(R.id.app_muisc_list_activity_viewpager).getParent();
		return root.getChildAt(root.getChildCount() - 1).findViewById(id);
	}

	/** Whether EventBus delivered every event without a receiver failing (e.g. off the main thread). */
	private static boolean eventsDelivered() {
		// Any ERROR line under the Event tag counts as a failed delivery.
		return ShadowLog.getLogsForTag("Event").stream().noneMatch(l -> l.type == Log.ERROR);
	}

	private static int image(View button) {
		// Icons are compared by the resource they were inflated from, not by drawable identity.
		return shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void typesAreListedAndATypeOpensItsTracks() throws Exception {
		MusicActivity types = types();
		ListView list = (ListView) types.findViewById(R.id.app_music_lv);
		// Five types come from the server; row 1 is checked for both its labels.
		assertEquals(5, list.getAdapter().getCount());
		View row = list.getChildAt(1);
		assertEquals("健身", ((TextView) row.findViewById(R.id.app_music_option_tv)).getText().toString());
		assertEquals("Workout", ((TextView) row.findViewById(R.id.app_music_option1_tv)).getText().toString());
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent next = shadowOf(types).getNextStartedActivity();
		assertEquals(MusicListsActivity.class.getName(), next.getComponent().getClassName());
		// Clicking position 1 passes type id 2 on to the track list.
		assertEquals(2, next.getIntExtra("sportsMusicId", 0));
	}

	@Test
	public void trackListPlaysPausesResumesAndGoesToTheNextTrack() throws Exception {
		MusicListsActivity lists = playFirstType(types());
		ViewPager pager = (ViewPager) lists.findViewById(R.id.app_muisc_list_activity_viewpager);
		assertEquals(3, pager.getAdapter().getCount());
		View page = pager.getChildAt(0);
		assertEquals("晨跑序曲", ((TextView) page.findViewById(R.id.music_title_name)).getText().toString());
		View start = control(lists, R.id.app_music_start_iv);
		// A volume key leaves the list in place.
		lists.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
		// Start toggles: a pause shows the play icon and a second tap resumes with the stop icon.
		start.performClick();
		AppTest.waitFor(() -> !playing(MEDIA + "morning-run.mp3"));
		assertEquals(R.drawable.music_play72, image(start));
		start.performClick();
		AppTest.waitFor(() -> playing(MEDIA + "morning-run.mp3"));
		assertEquals(R.drawable.music_stop72, image(start));
		// The page's own start button pauses and shows it on that page, not on the one built after it.
		View pageStart = page.findViewById(R.id.app_music_start_iv);
		pageStart.performClick();
		AppTest.waitFor(() -> !playing(MEDIA + "morning-run.mp3"));
		assertEquals(R.drawable.music_play72, image(pageStart));
		View next = control(lists, R.id.app_music_next_iv);
		// Next advances the pager as well as the player, from page 0 to page 1.
		next.performClick();
		AppTest.waitFor(() -> playing(MEDIA + "cadence-180.mp3"));
		assertEquals(1, pager.getCurrentItem());
		next.performClick();
		AppTest.waitFor(() -> playing(MEDIA + "last-km.mp3"));
		next.performClick();
		// On the last track, next only shows the toast; the player is left as it was.
		assertEquals("已经是最后一首歌曲了！", ShadowToast.getTextOfLatestToast());

		// A type with no tracks yet: the music plays on, and the start button does nothing.
		MusicListsActivity none = open(MusicListsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				MusicListsActivity.class).putExtra("sportsMusicId", 6).putExtra("userId", 7));
		// (the adapter logs the size of the list it gets)
		AppTest.waitFor(() -> ShadowLog.getLogsForTag("MusicListsDataAdapter").stream().anyMatch(l -> l.msg.endsWith("= = 0")));
		// With an empty list the start button must not touch the player that is still on
		// last-km.mp3.
		control(none, R.id.app_music_start_iv).performClick();
		assertTrue(playing(MEDIA + "last-km.mp3"));
	}

	@Test
	public void stopIconsShowWhileMusicPlaysAndEachStopsTheService() throws Exception {
		// The main screen holds the other stop icon: log in and come in through its music tab.
		AppTest.login("13970000001");
		// Drains the launches made during login so the next recorded intent is the one from the
		// music tab.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
		SportMainTabActivity main = open(SportMainTabActivity.class, new Intent());
		((Gallery) main.findViewById(R.id.gallery_tab)).performItemClick(null, 1, 1);
		MusicActivity types = types(shadowOf(main).getNextStartedActivity());
		View stop = types.findViewById(R.id.app_music_stop_iv);
		View mainStop = main.findViewById(R.id.app_music_stop_iv);
		// Both icons start hidden while nothing plays.
		assertEquals(View.GONE, stop.getVisibility());
		assertEquals(View.GONE, mainStop.getVisibility());
		MusicListsActivity lists = playFirstType(types);
		// Icons on two different activities follow the same play state.
		AppTest.waitFor(() -> stop.getVisibility() == View.VISIBLE && mainStop.getVisibility() == View.VISIBLE);
		View start = control(lists, R.id.app_music_start_iv);
		start.performClick();
		AppTest.waitFor(() -> stop.getVisibility() == View.GONE && mainStop.getVisibility() == View.GONE);
		start.performClick();
		AppTest.waitFor(() -> stop.getVisibility() == View.VISIBLE);
		start.performClick();
		AppTest.waitFor(() -> stop.getVisibility() == View.GONE);
		// After a pause, the next track plays and the icon shows again.
		control(lists, R.id.app_music_next_iv).performClick();
		AppTest.waitFor(() -> stop.getVisibility() == View.VISIBLE && playing(MEDIA + "cadence-180.mp3"));
		assertTrue(Env.isPlay);
		// The icon's receivers got every event on the main thread.
		assertTrue(eventsDelivered());
		// No wait here: the click itself hides both icons and asks the service to stop.
		stop.performClick();
		assertEquals(View.GONE, stop.getVisibility());
		assertEquals(View.GONE, mainStop.getVisibility());
		stopped();
		assertFalse(Env.isPlay);
		// The last player is the one the stopped service owned.
		assertFalse(players.get(players.size() - 1).isPlaying());

		// Played again, the main screen's icon stops it too.
		playFirstType(types);
		AppTest.waitFor(() -> mainStop.getVisibility() == View.VISIBLE);
		mainStop.performClick();
		assertEquals(View.GONE, mainStop.getVisibility());
		assertEquals(View.GONE, stop.getVisibility());
		stopped();
		assertFalse(players.get(players.size() - 1).isPlaying());
		// The system restarts the sticky service after the process died, with no intent.
		ServiceController<MusicService> restarted = Robolectric.buildService(MusicService.class).create();
		started.add(restarted);
		restarted.get().onStartCommand(null, 0, 1);
		assertFalse(Env.isPlay);
	}

	/** Checks that MusicService was stopped, and ends it as the system would (Robolectric leaves it running). */
	private void stopped() {
		// Robolectric records stopService but does not destroy the service, so the destroy is done
		// here.
		Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		assertEquals(MusicService.class.getName(), stopped.getComponent().getClassName());
		started.remove(started.size() - 1).destroy();
	}

	@Test
	public void localPlayerOpensByIntentPausesAndClosesOnBack() throws Exception {
		// Its tracks are the device's /sdcard/*.mp3; the host has none, so two are put in its list.
		ActivityController<MusicAttributeActivity> c = Robolectric.buildActivity(MusicAttributeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MusicAttributeActivity.class)).setup();
		// myMusicList is private and filled from the device's files, so the two names are added
		// after setup.
		Field files = MusicAttributeActivity.class.getDeclaredField("myMusicList");
		files.setAccessible(true);
		for (String name : new String[] { "a.mp3", "b.mp3" }) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/" + name), new MediaInfo(60000, 0));
			((List<String>) files.get(c.get())).add(name);
		}
		View localNext = c.get().findViewById(R.id.app_music_next_iv);
		// Two taps over a two-file list wrap back to a.mp3.
		localNext.performClick();
		localNext.performClick();
		// Past the last file, next plays the first.
		assertTrue(playing("/sdcard/a.mp3"));
		// Rotated, the screen is made anew: the old one's player is let go.
		c.recreate();
		// The controller was built directly rather than through open(), so it is registered only
		// now for tearDown.
		started.add(c);
		// END state on the first player shows the old screen released it on recreate.
		assertEquals(ShadowMediaPlayer.State.END, ((ShadowMediaPlayer) Shadow.extract(players.get(0))).getState());
		MusicAttributeActivity local = c.get();
		View start = local.findViewById(R.id.app_music_start_iv);
		start.performClick();
		// One tap on a playing local track pauses it and shows the play icon.
		assertEquals(R.drawable.music_play72, image(start));
		local.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back closes the local player rather than leaving it in place.
		assertTrue(local.isFinishing());
	}
}
