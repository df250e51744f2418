/*
 * Shows the stored score and time for test 11 and offers buttons to start the ROUNDING_TEST quiz
 * or go to the MENU2 screen, with Back ignored. The values read are also kept in static fields
 * where other classes can read them.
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

public class rounding extends Activity{

	/**
	 * Both fields are set only in onCreate from the teste row, so they hold the last values read.
	 */
	public static int publicScore;// rol public pt toti
	public static int publicTime;

	@Override
	public void onBackPressed() {
		// Do Nothing
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rounding);		
		//=======boton main menu===========	
		
		Button toMainMenu=(Button) findViewById(R.id.button_main_menu);	
		toMainMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent("com.example.feasttesttraining.MENU2"));
			}
		});
		//=======boton Start Training===========	
		int idTest=11;// pt ca il dam in principiu
		Button toStartTraining=(Button) findViewById(R.id.start_training);
		toStartTraining.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent("com.example.feasttesttraining.ROUNDING_TEST"));
			}
		});
		//----------Initializari pt textView ----------------
		TextView procentTextView=(TextView) findViewById(R.id.procent);
		TextView minTextView=(TextView) findViewById(R.id.minute);
		TextView secTextView=(TextView) findViewById(R.id.secunde);
		
		DBConnect dbConnect = new DBConnect(getApplicationContext(),"feastAndroid1.sqlite3");// creare obiect 
		String sql ="SELECT scor, timp FROM teste WHERE _id = '"+idTest+"'";
		Cursor cursor = dbConnect.execCursorQuery(sql);
		if(cursor!=null)
		{
			if(cursor.getCount()>0)
			{
				// Each row overwrites the text views and statics, so with more than one row the
				// last row wins.
				while(cursor.moveToNext()) 
				{
					 
					procentTextView.setText(cursor.getString(0)+" %");
					
					// timp is stored as total seconds and split below; for example 125 shows as 2
					// minutes and 5 seconds.
					int timp=Integer.valueOf(cursor.getString(1));
					publicScore=Integer.valueOf(cursor.getString(0));
					
					publicTime=Integer.valueOf(cursor.getString(1));
					
					int minute=timp/60;// determinam minutele dintr-un total de secunde
					int secunde=timp%60;
					minTextView.setText(String.valueOf(minute));
					secTextView.setText(String.valueOf(secunde));
				}		
			}
		}
		cursor.close();
		dbConnect.close();
	}//end of oncreate
}
