/*
 * Result screen for test 8, loaded from the bundled SQLite database. It shows the score with a
 * percent sign and the time as minutes and seconds, and keeps both raw numbers in static fields.
 * Buttons launch the test or the menu by intent action, and back is swallowed.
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

public class landing extends Activity{
	/**
	 * Static, so the score loaded by the latest onCreate is shared across instances and visible to
	 * other classes.
	 */
	public static int publicScore;
	public static int publicTime;
	/**
	 * An empty body keeps the back key from leaving this screen.
	 */
	public void onBackPressed()
	{
		/*Do Nothing*/ 
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.landing);
		
		Button toMainMenu = (Button) findViewById(R.id.button_main_menu);
		toMainMenu.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				startActivity(new Intent("com.example.feasttesttraining.MENU2"));
			}
		}
		);
		
		Button toStartTraining = (Button) findViewById(R.id.start_training);
		toStartTraining.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				startActivity(new Intent("com.example.feasttesttraining.LANDING_TEST"));
			}
		}
		);
		
		/*
		 * LANDING MODULE
		 * ID = 8 dupa baza de date
		 * scor in procente = baza de date, column scor         
		 * minut, secunde petrecute = baza de date, column timp
		 */
		
		int idTest = 8;
		TextView procentLanding =(TextView) findViewById(R.id.procent);
		TextView minuteLanding =(TextView) findViewById(R.id.minute);
		TextView secundeLanding=(TextView) findViewById(R.id.secunde);
		
		DBConnect dbc = new DBConnect(this.getApplicationContext(), "feastAndroid1.sqlite3");

		// The id is placed in quotes, producing WHERE _id = '8'.
		String selectQuery = "SELECT scor, timp FROM teste WHERE _id = '" + idTest + "'";

		Cursor cursor = dbc.execCursorQuery(selectQuery); 
		if (cursor != null && cursor.getCount() >0)
		{
			// Each row overwrites the text views and statics, so the last row read wins.
			while(cursor.moveToNext())
			{


				procentLanding.setText(cursor.getString(0)+" %");
				int timp = Integer.valueOf(cursor.getString(1));
				publicScore = Integer.valueOf(cursor.getString(0));
				publicTime = Integer.valueOf(cursor.getString(1));
				// Seconds become minutes plus the remainder: 61 gives 1 minute and 1 second.
				int adevarMinute=timp/60;
				int adevarSecunde=timp%60;
				minuteLanding.setText(String.valueOf(adevarMinute));
				secundeLanding.setText(String.valueOf(adevarSecunde));

			}
		}
		cursor.close();
		dbc.close();
	}
}
