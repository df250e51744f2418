package com.example.feasttesttraining;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app's screens under Robolectric. An action that no activity declares fails the test,
 * and the news check reaches no host: the proxy points at a closed port of this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void setUpApp() throws IOException {
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		settings.nrIntrebari = 0;
		ServerSocket socket = new ServerSocket(0);
		proxy(socket.getLocalPort());
		socket.close();
	}

	static void proxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	static <T extends Activity> T launch(Class<T> activity) {
		return Robolectric.buildActivity(activity).setup().get();
	}

	/** Clicks the view and returns the screen that the click started. */
	static Activity click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return next(activity);
	}

	/** Creates the activity that the manifest resolves for the last intent the screen started. */
	static Activity next(Activity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		ResolveInfo info = activity.getPackageManager().resolveActivity(intent, 0);
		try {
			Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Idles the main looper until the condition holds, for ten seconds at most, and returns it. */
	static boolean await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return condition.getAsBoolean();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Runs a statement on the app's database, first copied by DBConnect as the app does. */
	static void sql(String statement, Object... args) {
		SQLiteDatabase db = database();
		db.execSQL(statement, args);
		db.close();
	}

	static String query(String select, String... args) {
		SQLiteDatabase db = database();
		Cursor cursor = db.rawQuery(select, args);
		String value = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		db.close();
		return value;
	}

	private static SQLiteDatabase database() {
		new DBConnect(RuntimeEnvironment.getApplication(), "feastAndroid1.sqlite3").close();
		return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
				.getDatabasePath("feastAndroid1.sqlite3").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}
}
