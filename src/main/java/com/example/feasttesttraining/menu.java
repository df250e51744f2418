/*
 * Opens the start screen and, on the first launch only, opens and closes a DBConnect on
 * feastAndroid1.sqlite3. It then records in the myPrefs1 preferences that the launch happened and
 * sets the stored news number to "0". The start button opens the MENU2 screen, whose news check
 * compares the server's number against that stored value.
 */
package com.example.feasttesttraining;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.ralvovio.feasttesttraining.R;

public class menu extends Activity {	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        ////////////////////////////////////////////////////////////
        Button toMenu=(Button) findViewById(R.id.button_start);
        ////////////////// create database first time //////////////
        SharedPreferences mysharedpreferences1 = getSharedPreferences("myPrefs1", Context.MODE_PRIVATE);
        // The flag defaults to true when absent, so a fresh install takes this branch once; after
        // the commit below it reads false.
        boolean FIRST_TIME_LAUNCH1 = mysharedpreferences1.getBoolean("FIRST_TIME_LAUNCH1", true);
        if(FIRST_TIME_LAUNCH1)
        {
        	Log.i("TAG","FIRST TIME*************************");
        	
        	DBConnect db1 = new DBConnect(this.getApplicationContext(),"feastAndroid1.sqlite3");	
        	
        	////////////////////////////
        	db1.close(); 
        	//////////////////////////
        	
        	SharedPreferences.Editor ed1=mysharedpreferences1.edit();
        	ed1.putBoolean("FIRST_TIME_LAUNCH1", false);
        	// Seeds the baseline that menu2 compares the server's news number against, so any
        	// number above 0 counts as new.
        	ed1.putString("news", "0");
        	ed1.commit();
        }
        /////////////////////////////////////////////////////////////
        toMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            
            	startActivity(new Intent("com.example.feasttesttraining.MENU2"));
            }            
        });
        ////////////////////////////////////////////////////////////
	}
	//////////////////////////////
	@Override
	protected void onPause()
	{
		super.onPause();
	}
	//////////////////////////////
}
