/*
 * Checks the first launch of the start screen. It looks for the copied database file, the cleared
 * FIRST_TIME_LAUNCH1 flag, thirteen zeroed teste rows and Start leading to the main menu. It then
 * sets the flag again and relaunches, checking that a stored score survives.
 */
package com.example.feasttesttraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.ralvovio.feasttesttraining.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

	@Test
	public void firstLaunchSetsUpTheDatabaseAndStartOpensTheMainMenu() {
		Application app = RuntimeEnvironment.getApplication();
		// Each Robolectric test starts with fresh app data, so no copy exists yet.
		assertFalse(app.getDatabasePath("feastAndroid1.sqlite3").exists());

		menu start = launch(menu.class);
		assertTrue(app.getDatabasePath("feastAndroid1.sqlite3").exists());
		SharedPreferences prefs = app.getSharedPreferences("myPrefs1", 0);
		assertFalse(prefs.getBoolean("FIRST_TIME_LAUNCH1", true));
		// All thirteen rows must start with both score and time at zero.
		assertEquals("13", query("SELECT COUNT(*) FROM teste WHERE scor = 0 AND timp = 0"));
		assertTrue(click(start, R.id.button_start) instanceof menu2);

		// A launch that takes the first-run branch again keeps the copy and its scores.
		sql("UPDATE teste SET scor = 70 WHERE _id = 1");
		// Setting the flag back makes the start screen take its first-run branch once more.
		prefs.edit().putBoolean("FIRST_TIME_LAUNCH1", true).commit();
		launch(menu.class);
		assertEquals("70", query("SELECT scor FROM teste WHERE _id = 1"));
	}
}
