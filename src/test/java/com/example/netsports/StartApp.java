/*
 * Runs the app from LauncherActivity as the system would and prints the visible text of each
 * screen it reaches, following at most three started activities. Before the launch, preferences
 * are copied from target/app-data into the app's data directory; afterwards they are copied back,
 * so the next run continues from the state this one left. Before each hop, 2.5 seconds of real
 * time pass, which lets the app's own delays fire before the next started intent is read.
 */
package com.example.netsports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.netsports.browser.module.launcher.LauncherActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app as its host would, from LauncherActivity, and prints each screen that it
 * reaches. The app's preferences live in target/app-data between starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/**
	 * The path is relative to the working directory and is absent on the first run, which copy
	 * treats as nothing to restore.
	 */
	private static final File SAVED = new File("target/app-data/shared_prefs");

	@Test
	public void start() throws Exception {
		// The server is started before the first screen so that requests made during launch reach
		// it.
		AppTest.server();
		File prefs = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs");
		copy(SAVED, prefs);
		Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		print(screen);
		// The loop makes at most three hops past the launcher and stops early at the first screen
		// that starts nothing.
		for (int i = 0; i < 3; i++) {
			AppTest.pass(2500);
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next == null) {
				break;
			}
			// The screen is built from both the intent's class name and the intent itself, so it
			// sees the extras its predecessor set.
			screen = Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
			print(screen);
		}
		copy(prefs, SAVED);
	}

	private static void print(Activity screen) {
		StringBuilder texts = new StringBuilder();
		collect(screen.getWindow().getDecorView(), texts);
		System.out.println("screen: " + screen.getClass().getSimpleName() + texts);
	}

	private static void collect(View view, StringBuilder texts) {
		// A hidden view is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// A view with text prints that text; a view without text prints its content description in
		// brackets, if it has one.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append("\n  ").append(((TextView) view).getText());
		} else if (view.getContentDescription() != null) {
			texts.append("\n  [").append(view.getContentDescription()).append("]");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	private static void copy(File from, File to) throws Exception {
		File[] files = from.listFiles();
		// listFiles returns null for a missing directory, so a missing source copies nothing and
		// creates no target.
		if (files == null) {
			return;
		}
		to.mkdirs();
		for (File f : files) {
			Files.copy(f.toPath(), new File(to, f.getName()).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
	}
}
