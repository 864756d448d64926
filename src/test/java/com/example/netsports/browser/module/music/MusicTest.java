package com.example.netsports.browser.module.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.netsports.AppTest;
import com.example.netsports.R;
import com.example.netsports.common.config.Env;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ComponentController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

	private static final String MEDIA = "http://media.example/ns/music/";
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	private final List<ComponentController<?, ?>> started = new ArrayList<ComponentController<?, ?>>();

	@Before
	public void setUp() throws Exception {
		AppTest.server();
		Env.isPlay = false;
		Env.isMusicLogoMiss = false;
		MusicListsDataAdapter.position = 0;
		Field flag = MusicListsActivity.class.getDeclaredField("flag");
		flag.setAccessible(true);
		flag.setInt(null, 0);
		for (String track : new String[] { "run_morning.mp3", "run_tempo.mp3", "run_sprint.mp3" }) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MEDIA + track), new MediaInfo(60000, 0));
		}
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	@After
	public void tearDown() {
		for (ComponentController<?, ?> c : started) {
			if (c instanceof ServiceController) {
				((ServiceController<?>) c).destroy();
			} else {
				((org.robolectric.android.controller.ActivityController<?>) c).destroy();
			}
		}
	}

	private MusicActivity types(String phone) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class)
				.putExtra("account", AppTest.login(phone));
		org.robolectric.android.controller.ActivityController<MusicActivity> c =
				Robolectric.buildActivity(MusicActivity.class, intent).setup();
		started.add(c);
		final ListView list = (ListView) c.get().findViewById(R.id.app_music_lv);
		AppTest.waitFor(() -> list.getAdapter().getCount() > 0);
		shadowOf(list).populateItems();
		return c.get();
	}

	private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
		org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
		started.add(c);
		return c.get();
	}

	/** Opens the first type's track list as the type list does, and runs the service it starts. */
	private MusicListsActivity playFirstType(MusicActivity types) throws Exception {
		ListView list = (ListView) types.findViewById(R.id.app_music_lv);
		shadowOf(list).performItemClickAtPosition(0);
		MusicListsActivity lists = open(MusicListsActivity.class, shadowOf(types).getNextStartedActivity());
		AppTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(MEDIA + "run_morning.mp3", service.getStringExtra("musicPathFirst"));
		started.add(Robolectric.buildService(MusicService.class, service).create().startCommand(0, 1));
		AppTest.waitFor(() -> Env.isPlay && playing(MEDIA + "run_morning.mp3"));
		return lists;
	}

	/** Whether the last media player made plays the address. */
	private boolean playing(String url) {
		if (players.isEmpty()) {
			return false;
		}
		MediaPlayer last = players.get(players.size() - 1);
		ShadowMediaPlayer shadow = Shadow.extract(last);
		return DataSource.toDataSource(url).equals(shadow.getDataSource()) && last.isPlaying();
	}

	private static int image(View button) {
		return shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void typesAreListedAndATypeOpensItsTracks() throws Exception {
		MusicActivity types = types("13970000001");
		ListView list = (ListView) types.findViewById(R.id.app_music_lv);
		assertEquals(4, list.getAdapter().getCount());
		View row = list.getChildAt(1);
		assertEquals("瑜伽", ((TextView) row.findViewById(R.id.app_music_option_tv)).getText().toString());
		assertEquals("Yoga", ((TextView) row.findViewById(R.id.app_music_option1_tv)).getText().toString());
		shadowOf(list).performItemClickAtPosition(1);
		Intent next = shadowOf(types).getNextStartedActivity();
		assertEquals(MusicListsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("sportsMusicId", 0));
	}

	@Test
	public void trackListPlaysPausesResumesAndGoesToTheNextTrack() throws Exception {
		MusicListsActivity lists = playFirstType(types("13970000002"));
		ViewPager pager = (ViewPager) lists.findViewById(R.id.app_muisc_list_activity_viewpager);
		assertEquals(3, pager.getAdapter().getCount());
		View page = pager.getChildAt(0);
		assertEquals("晨跑节拍", ((TextView) page.findViewById(R.id.music_title_name)).getText().toString());
		View start = lists.findViewById(R.id.app_music_start_iv);
		// A volume key leaves the list in place.
		lists.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
		start.performClick();
		AppTest.waitFor(() -> !playing(MEDIA + "run_morning.mp3"));
		assertEquals(R.drawable.music_play72, image(start));
		start.performClick();
		AppTest.waitFor(() -> playing(MEDIA + "run_morning.mp3"));
		assertEquals(R.drawable.music_stop72, image(start));
		View next = lists.findViewById(R.id.app_music_next_iv);
		next.performClick();
		AppTest.waitFor(() -> playing(MEDIA + "run_tempo.mp3"));
		assertEquals(1, pager.getCurrentItem());
		next.performClick();
		AppTest.waitFor(() -> playing(MEDIA + "run_sprint.mp3"));
		next.performClick();
		assertEquals("已经是最后一首歌曲了！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void stopIconShowsWhileMusicPlaysAndStopsTheService() throws Exception {
		MusicActivity types = types("13970000003");
		View stop = types.findViewById(R.id.app_music_stop_iv);
		assertEquals(View.GONE, stop.getVisibility());
		MusicListsActivity lists = playFirstType(types);
		assertEquals(View.VISIBLE, stop.getVisibility());
		View start = lists.findViewById(R.id.app_music_start_iv);
		start.performClick();
		AppTest.waitFor(() -> stop.getVisibility() == View.GONE);
		start.performClick();
		AppTest.waitFor(() -> stop.getVisibility() == View.VISIBLE);
		assertTrue(Env.isPlay);
		stop.performClick();
		assertEquals(View.GONE, stop.getVisibility());
		Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		assertEquals(MusicService.class.getName(), stopped.getComponent().getClassName());
		ComponentController<?, ?> service = started.remove(started.size() - 1);
		((ServiceController<?>) service).destroy();
		assertFalse(Env.isPlay);
		assertFalse(players.get(players.size() - 1).isPlaying());
	}

	@Test
	public void localPlayerOpensByIntentAndTogglesItsButton() {
		MusicAttributeActivity local = open(MusicAttributeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MusicAttributeActivity.class));
		View start = local.findViewById(R.id.app_music_start_iv);
		start.performClick();
		assertEquals(R.drawable.music_play72, image(start));
		start.performClick();
		assertEquals(R.drawable.music_stop72, image(start));
		local.findViewById(R.id.app_music_next_iv).performClick();
		local.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(local.isFinishing());
	}
}
