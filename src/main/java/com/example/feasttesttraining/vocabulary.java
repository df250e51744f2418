/*
 * Shows a fixed vocabulary screen from its layout; its only behavior is a button that goes back to
 * the main menu.
 */
package com.example.feasttesttraining;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralvovio.feasttesttraining.R;

public class vocabulary extends Activity{
		@Override
		protected void onCreate(Bundle savedInstanceState) 
		{
		    super.onCreate(savedInstanceState);
		    setContentView(R.layout.vocabulary);
		
		    Button toMainMenu = (Button)findViewById(R.id.button_main_menu);
		    toMainMenu.setOnClickListener(new View.OnClickListener()
		    {
		    	public void onClick(View v)
		    	{
		    		// The menu is opened through the same intent action that the statistics screen
		    		// uses.
		    		startActivity(new Intent("com.example.feasttesttraining.MENU2"));
		    		
		    	}
		    }	    		
		    );   
		}
}
