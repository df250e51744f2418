/*
 * Shows the stored result of the test with id 2 and leads either back to the menu or into the
 * test. On creation it reads that test's score and time from the local SQLite file through
 * DBConnect. It shows the score as a percentage and the time as minutes and seconds. It also
 * copies both values into static fields, which logical_test averages with its new result when a
 * run ends.
 */
package com.example.feasttesttraining;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralvovio.feasttesttraining.R;

public class logical extends Activity {

	

	/**
	 * Last score and time in seconds read from the teste row; static so that logical_test can
	 * average a finished run with them.
	 */
	public static int publicScore, publicTime;

	/**
	 * Left empty so the back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {
		// nu face nimic

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logical);

		// dam de fiecare button actiunile specifice pentru fiecare.
		// level back buton
		Button btn_back = (Button) findViewById(R.id.button_main_menu);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent("com.example.feasttesttraining.MENU2"));
			}

		});

		Button btn_next = (Button) findViewById(R.id.start_training);
		btn_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(
						"com.example.feasttesttraining.LOGICAL_TEST"));
			}

		});

		// Row id of this test in teste; logical_test writes its averaged result back to the same
		// id.
		int idTest = 2;
		TextView procentTextView = (TextView) findViewById(R.id.procent);
		TextView minTextView = (TextView) findViewById(R.id.minute);
		TextView secTextView = (TextView) findViewById(R.id.secunde);

		DBConnect db = new DBConnect(getApplicationContext(),
				"feastAndroid1.sqlite3");

		String sql = "SELECT scor, timp FROM teste WHERE _id = '" + idTest
				+ "'";

		Cursor crs = db.execCursorQuery(sql);

		if (crs != null && crs.getCount() > 0) {
			// Each returned row overwrites both the labels and the statics, so if several rows
			// come back, the last one wins.
			while (crs.moveToNext()) {
				procentTextView.setText(crs.getString(0) + " %");
				int timp = Integer.valueOf(crs.getString(1));

				// retin valorile pt a face media mai tarziu
				publicScore = Integer.valueOf(crs.getString(0));
				publicTime = Integer.valueOf(crs.getString(1));

				// Example: timp 135 gives 135 / 60 = 2 minutes and 135 % 60 = 15 seconds.
				int minute = timp / 60;
				int secunde = timp % 60;

				minTextView.setText(String.valueOf(minute));
				secTextView.setText(String.valueOf(secunde));

			}
		}
		crs.close();
		db.close();

	}

}
