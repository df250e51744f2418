/*
 * Shows the stored score and time for the orientation test, row 9 in the teste table, and offers
 * buttons to start training or return to the main menu. onCreate reads the row through DBConnect
 * and splits timp into minutes and seconds for display. It also copies the values into the public
 * static fields for other classes.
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

public class orientation extends Activity {	
	
	/**
	 * Empty body, so the back key does nothing here and the screen is left only through its
	 * buttons.
	 */
	@Override
	public void onBackPressed(){
		
	};
	//////////////////////////////////////////////////////////////////
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orientation);
        /////////////////////////
        Button toMainMenu=(Button) findViewById(R.id.button_main_menu);
        toMainMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent("com.example.feasttesttraining.MENU2"));
            }            
        });
        /////////////////////////
        Button toStartTraining=(Button) findViewById(R.id.start_training);
        toStartTraining.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		startActivity(new Intent("com.example.feasttesttraining.ORIENTATION_TEST"));
        	}            
        });
        /////////////////////////
        int idTest=9;
        TextView procentTextView=(TextView) findViewById(R.id.procent);
        TextView minTextView=(TextView) findViewById(R.id.minute);
        TextView secTextView=(TextView) findViewById(R.id.secunde);
        ////////////////////////////
        int timp;
        ////////////////////////////
        DBConnect db;
    	db=new DBConnect(this.getApplicationContext(),"feastAndroid1.sqlite3");
    	
    	String selectString = "SELECT scor, timp FROM teste WHERE _id = '"+idTest+"'";
    	Cursor cursor=db.execCursorQuery(selectString);  
    	// With no matching row the three text views keep their layout text and the static fields
    	// keep their earlier values.
    	if(cursor!=null && cursor.getCount()>0)
    	{
    		while(cursor.moveToNext())
    		{
    			procentTextView.setText(cursor.getString(0)+" %");
    			timp=Integer.valueOf(cursor.getString(1));
    			publicScore=Integer.valueOf(cursor.getString(0));
    			publicTime=Integer.valueOf(cursor.getString(1));
    			// timp is split by 60: a stored 135 shows 2 and 15.
    			int minute=timp/60;
    			int secunde=timp%60;
    			minTextView.setText(String.valueOf(minute));
    			secTextView.setText(String.valueOf(secunde));
    		}
    	}
    	cursor.close();
    	db.close(); 
    	////////////////////////////////////////////
    }
	
	/////public points
	public static int publicScore;
	/**
	 * Static, so the last values read outlive this screen; Java starts each at 0.
	 */
	public static int publicTime;
	/////////////////
}
