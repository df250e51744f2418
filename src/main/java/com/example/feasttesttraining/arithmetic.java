/*
 * Shows the saved score and time for test row 12 and lets the user go to a menu or start the test.
 * On creation it reads scor and timp from teste and shows scor with a percent sign. It splits timp
 * from seconds into minutes and seconds. It copies both values into static fields that
 * arithmetic_test averages with a new run before saving.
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

public class arithmetic extends Activity {
	
	/**
	 * Last loaded scor, kept static so arithmetic_test can read it; it stays 0 until this screen
	 * has loaded a row.
	 */
	public static int publicScore;
	public static int publicTime;

	/**
	 * Empty override swallows the back key, so this screen is left only through its two buttons.
	 */
	@Override
	public void onBackPressed() {}
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.arithmetic);
		

		final Button toMainMenu = (Button) findViewById(R.id.button_main_menu);
		
		toMainMenu.setOnClickListener(new View.OnClickListener() {		
			public void onClick(View v) {
				startActivity(new Intent("com.example.feasttesttraining.MENU2"));
			}
		});
		
		Button toStartTraining = (Button) findViewById(R.id.start_training);
		
		toStartTraining.setOnClickListener(new View.OnClickListener() {		
			public void onClick(View v) {
				
				
				startActivity(new Intent("com.example.feasttesttraining.ARITHMETIC_TEST"));
			}
		});
		
		// Row key in teste; arithmetic_test writes its averaged results to the same id.
		int idTest=12;
		final TextView procentTextView = (TextView)findViewById(R.id.procent);
		final TextView minTextView = (TextView)findViewById(R.id.minute);
		final TextView secTextView = (TextView)findViewById(R.id.secunde);

		
		final String DATABASE_NAME = "feastAndroid1.sqlite3";
		DBConnect dbConnect = new DBConnect(getApplicationContext(), DATABASE_NAME);
		String sql = "SELECT scor, timp FROM teste WHERE _id = '" + idTest + "'";
        Cursor cursor = dbConnect.execCursorQuery(sql);
		if (cursor != null) {
			if(cursor.getCount() > 0) {
				while(cursor.moveToNext()) { procentTextView.setText(cursor.getString(0) +" %");
												// Integer.valueOf throws NumberFormatException if
												// the stored text is not a whole number.
												int timp = Integer.valueOf(cursor.getString(1));
												publicScore = Integer.valueOf(cursor.getString(0));
												publicTime = Integer.valueOf(cursor.getString(1));
												// Example: timp 125 gives 2 minutes and 5 seconds.
												int minute=timp/60;
												int secunde=timp%60;
												minTextView.setText(String.valueOf(minute));
												secTextView.setText(String.valueOf(secunde));
				}
			}
		}
		
		cursor.close();
		dbConnect.close();
		
	}
}
