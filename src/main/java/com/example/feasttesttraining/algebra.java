/*
 * Shows the stored average score and time for the algebra test, read from the teste row whose _id
 * is 10, and offers buttons to start the test or go back to the main menu. The score and time it
 * reads are also kept in two static fields. When the test screen finishes, it blends its new
 * result with these fields, so the stored averages depend on this screen having loaded them first.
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

public class algebra extends Activity {

	/**
	 * Last stored score percentage and time in seconds, read by algebra_test when it computes the
	 * new averages.
	 */
	public static int publicScore;
	public static int publicTime;

	/**
	 * The empty override swallows the back key, so the user can leave this screen only through its
	 * buttons.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.algebra);

		Button toMainMenu = (Button) findViewById(R.id.button_main_menu);
		toMainMenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				startActivity(new Intent("com.example.feasttesttraining.MENU2"));
			}
		});

		Button toStartTraining = (Button) findViewById(R.id.start_training);
		toStartTraining.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				startActivity(new Intent("com.example.feasttesttraining.ALGEBRA_TEST"));
			}
		});

		// id de test
		int idTest = 10;
		TextView procentTextView = (TextView) findViewById(R.id.procent);
		TextView minTextView = (TextView) findViewById(R.id.minute);
		TextView secTextView = (TextView) findViewById(R.id.secunde);

		DBConnect dbConnect = new DBConnect(getApplicationContext(),
				"feastAndroid1.sqlite3");
		String sql = "SELECT scor, timp FROM teste " + "WHERE _id = " + "'"
				+ idTest + "'";

		Cursor cursor = dbConnect.execCursorQuery(sql);

		if (cursor != null) {
			// Only one row is expected for the id. If several rows matched, the last row's values
			// would end up in both the views and the static fields.
			if (cursor.getCount() > 0)
				while (cursor.moveToNext()) {
					procentTextView.setText("" + cursor.getString(0) + " %");
					int timp = Integer.valueOf(cursor.getString(1));
					publicScore = Integer.valueOf(cursor.getString(0));
					publicTime = Integer.valueOf(cursor.getString(1));

					// timp is a total in seconds, split here for display; for example 125 becomes
					// 2 minutes and 5 seconds.
					int minute = timp / 60;
					int secunde = timp % 60;
					minTextView.setText(String.valueOf(minute));
					secTextView.setText(String.valueOf(secunde));

				}
		}

		cursor.close();
		dbConnect.close();

	}

}
