/*
 * Info screen for test 1. It reads that test's score and time from the bundled SQLite database and
 * shows the score with a percent sign and the time as minutes and seconds. It also stores the raw
 * numbers in static fields. Buttons start the test or return to the menu through intent actions,
 * and back presses are ignored.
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

public class general extends Activity{
	/**
	 * Static, so the value survives beyond this instance and is replaced each time onCreate loads
	 * a row.
	 */
	public static int publicScore;
	public static int publicTime;
	/**
	 * Left empty, so the back key does not close this screen.
	 */
	public void onBackPressed()
	{
		/*Do Nothing*/ 
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.general);
		System.out.print("General Info Page");
		
		/*
		 * GENERAL INFO MODULE
		 * ID = 1 dupa baza de date
		 * scor in procente = baza de date, column scor         
		 * minut, secunde petrecute = baza de date, column timp
		 */
		int idTest = 1;
		TextView procentGeneral =(TextView) findViewById(R.id.procent_general);
		TextView minuteGeneral =(TextView) findViewById(R.id.minute_general);
		TextView secundeGeneral =(TextView) findViewById(R.id.secunde_general);
		Button toStartTraining=(Button)findViewById(R.id.start_training);
		
		toStartTraining.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) 
			{
				startActivity(new Intent("com.example.feasttesttraining.GENERAL_TEST"));
			}
			}
		);
		
		Button toMainMenu=(Button)findViewById(R.id.button_main_menu);
		System.out.print("General Info Page");
		toMainMenu.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) 
			{
				startActivity(new Intent("com.example.feasttesttraining.MENU2"));
			}
			}
		);
		
		/*Connect to database*/
		DBConnect dbc = new DBConnect(this.getApplicationContext(), "feastAndroid1.sqlite3");

		// Quoting the id gives WHERE _id = '1', matching the row for this module.
		String selectQuery = "SELECT scor, timp FROM teste WHERE _id = '" + idTest + "'";

		Cursor cursor = dbc.execCursorQuery(selectQuery); 
		if (cursor != null && cursor.getCount() >0)
		{
			// Every row returned rewrites the views and statics, so only the final row's values
			// stay visible.
			while(cursor.moveToNext())
			{


				procentGeneral.setText(cursor.getString(0)+" %");	
				publicScore = Integer.valueOf(cursor.getString(0));
				// Column 1 holds seconds; Integer.valueOf throws if it is not numeric text.
				int timp = Integer.valueOf(cursor.getString(1));	
				publicTime = Integer.valueOf(cursor.getString(1));
				// Integer division and remainder split seconds: 200 gives 3 minutes and 20
				// seconds.
				int adevarMinute=timp/60;
				int adevarSecunde=timp%60;
				minuteGeneral.setText(String.valueOf(adevarMinute));
				secundeGeneral.setText(String.valueOf(adevarSecunde));

			}
		}
		cursor.close();
		dbc.close();
		
	}

    
}
