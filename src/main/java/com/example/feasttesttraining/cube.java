/*
 * Shows the saved result of test 3 from the bundled SQLite database: the score appears as a
 * percentage, and the time in seconds is split into minutes and seconds. Both raw numbers are also
 * copied into static fields. Two buttons open other screens by intent action, and the back key is
 * ignored.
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

public class cube extends Activity{
	/**
	 * Static, so the score read by the latest onCreate stays readable from other classes until
	 * another load overwrites it.
	 */
	public static int publicScore;
	public static int publicTime;
	/**
	 * Left empty, so pressing back keeps this screen open.
	 */
	public void onBackPressed()
	{
		/*Do Nothing*/ 
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cube);
		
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
				startActivity(new Intent("com.example.feasttesttraining.CUBE_TEST"));
			}
		}
		);
		
		/*
		 * CUBE MODULE
		 * ID = 3 dupa baza de date
		 * scor in procente = baza de date, column scor         
		 * minut, secunde petrecute = baza de date, column timp
		 */
		
		int idTest = 3;
		TextView procentCube =(TextView) findViewById(R.id.procent);
		TextView minuteCube =(TextView) findViewById(R.id.minute);
		TextView secundeCube =(TextView) findViewById(R.id.secunde);
		
		DBConnect dbc = new DBConnect(this.getApplicationContext(), "feastAndroid1.sqlite3");

		// The id is concatenated inside quotes, giving WHERE _id = '3'.
		String selectQuery = "SELECT scor, timp FROM teste WHERE _id = '" + idTest + "'";

		Cursor cursor = dbc.execCursorQuery(selectQuery); 
		if (cursor != null && cursor.getCount() >0)
		{
			// Each row overwrites the same views and statics, so the last row read is what
			// remains.
			while(cursor.moveToNext())
			{


				procentCube.setText(cursor.getString(0)+" %");	
				// Integer.valueOf throws NumberFormatException if the text is not a whole number.
				publicScore = Integer.valueOf(cursor.getString(0));
				publicTime = Integer.valueOf(cursor.getString(1));

				int timp = Integer.valueOf(cursor.getString(1));
				// Time is stored in seconds: 125 gives 2 minutes and 5 seconds.
				int adevarMinute=timp/60;
				int adevarSecunde=timp%60;
				minuteCube.setText(String.valueOf(adevarMinute));
				secundeCube.setText(String.valueOf(adevarSecunde));

			}
		}
		cursor.close();
		dbc.close();
	}
}
