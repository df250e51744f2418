/*
 * Shows the stored result of test 5. It reads the score and the time from the teste table and
 * prints the score as a percentage and the time as minutes and seconds. It also copies both values
 * into static fields, which big_test averages with a new result before it writes back to the same
 * row. One button opens the main menu and the other opens the test, each through an action-string
 * intent.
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

public class big extends Activity {
	/**
	 * Set from the scor column each time this screen is created. It keeps its last value, 0 at
	 * first, if no row matches.
	 */
	public static int publicScore;
	/**
	 * Stored time in seconds, taken from the timp column of the same row.
	 */
	public static int publicTime;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.big);
		
		final Button toMainMenu = (Button) findViewById(R.id.button_main_menu);
		toMainMenu.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				startActivity(new Intent("com.example.feasttesttraining.MENU2"));
			}
		});
		
		final Button toStartTraining = (Button) findViewById(R.id.start_training);
		toStartTraining.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				startActivity(new Intent("com.example.feasttesttraining.BIG_TEST"));
			}
		});
		// This is the teste row id for this screen; big_test reads and updates the same id.
		int idTest = 5;
		TextView procentTextView = (TextView) findViewById(R.id.procent);
		TextView minTextView = (TextView) findViewById(R.id.minute);
		TextView secTextView = (TextView) findViewById(R.id.secunde);
	    DBConnect dbConnect = new DBConnect(getApplicationContext(),"feastAndroid1.sqlite3");
	    	String sql = "SELECT scor, timp FROM teste WHERE _id = '"+
	    			idTest+"'";
	    	Cursor cursor = dbConnect.execCursorQuery(sql);
	    	if(cursor!=null)
			{
				if((cursor.getCount() > 0))
				{
					// If several rows matched, the last one would win. In practice the _id lookup
					// yields at most one.
					while(cursor.moveToNext())
					{
						procentTextView.setText(cursor.getString(0)+" %");
						// Integer.valueOf throws NumberFormatException if the column text is not
						// numeric.
						int timp = Integer.valueOf(cursor.getString(1));
						publicScore = Integer.valueOf(cursor.getString(0));
						publicTime = Integer.valueOf(cursor.getString(1));
						// A stored time of 135 seconds shows as 2 minutes and 15 seconds.
						int minute = timp/60;
						int secunde = timp%60;
						minTextView.setText(String.valueOf(minute));
						secTextView.setText(String.valueOf(secunde));
					}
				}
			}
			cursor.close();
			dbConnect.close();
		
	}
	
	/**
	 * An empty body swallows the back key, so this screen is left only through its two buttons.
	 */
	@Override
	public void onBackPressed() {
	}
}
