/*
 * Shows the main menu of training screens and checks a news server each time the screen is
 * created. A background thread reads the server's reply into reply, Net and newsNumber, then posts
 * back to the main thread. There the thread's number is compared with the last number stored under
 * "news" in myPrefs1; if it is larger, a dialog is shown and the new number is saved. Each test
 * button starts its screen by an action string and sets the shared static numarTest to a number
 * from 1 to 13; the orientation and physics screens query the same numbers, 9 and 13, as their
 * test ids.
 */
package com.example.feasttesttraining;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.ralvovio.feasttesttraining.R;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class menu2 extends Activity {	
	
	/**
	 * Static, so other classes can read the number of the last test button pressed; the news and
	 * info buttons leave it unchanged.
	 */
	public static int numarTest;
	/**
	 * Last news number stored on the phone, loaded from preferences on the main thread and raised
	 * to newsNumber when the server reports a larger one.
	 */
	public static int newsRetain;
	/**
	 * Kept because inside the anonymous Runnable and listener classes this refers to those
	 * objects, not the activity, and the dialog builder needs the activity.
	 */
	final Context context = this;
	private static String url1 = "http://news-server.example/connect.php";
	/** The server's reply, whether it was read, and its news number; set by the news thread. */
	String reply;
	/**
	 * Boxed Boolean written by the news thread and read only in the runOnUiThread block that
	 * thread posts, so it is always set before it is read.
	 */
	Boolean Net;
	int newsNumber;
	//////////////////////////////////////////////////////////////////
	@Override
    protected void onCreate(Bundle savedInstanceState) {

		////////////////
		StrictMode.ThreadPolicy policy = 
		    new StrictMode.ThreadPolicy.Builder().permitAll().build();
		// Network use is allowed on the main thread; the news read further down runs on its own
		// thread in any case.
		StrictMode.setThreadPolicy(policy);
		////////////////
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or each of them returns
        // null.
        setContentView(R.layout.menu2);
        ////////////////////////////////////////////////////////////
        ImageButton toAbout=(ImageButton) findViewById(R.id.imageButton1);
        ImageButton toNews=(ImageButton) findViewById(R.id.imageButton2);
        ImageButton toStatistics=(ImageButton) findViewById(R.id.imageButton3);
        ImageButton toSettings=(ImageButton) findViewById(R.id.imageButton4);
        ////////////////////////////////////////////////////////////
        Button toVocabulary=(Button) findViewById(R.id.button1);
        Button toGeneral=(Button) findViewById(R.id.button2);
        Button toLogical=(Button) findViewById(R.id.button3);
        Button toCube=(Button) findViewById(R.id.button4);
        Button toAuditory=(Button) findViewById(R.id.button5);
        Button toBig=(Button) findViewById(R.id.button6);
        Button toCoordinate=(Button) findViewById(R.id.button7);
        Button toMatching=(Button) findViewById(R.id.button8);
        Button toLanding=(Button) findViewById(R.id.button9);
        Button toOrientation=(Button) findViewById(R.id.button10);
        Button toAlgebra=(Button) findViewById(R.id.button11);
        Button toRounding=(Button) findViewById(R.id.button12);
        Button toArithmetic=(Button) findViewById(R.id.button13);
        Button toPhysics=(Button) findViewById(R.id.button14);
        ////////////////////////////////////////////////////////////
        //// actualizare din php
        // The server is read on its own thread, so a slow or unreachable one does not hold up the
        // menu; its answer is then handled back on the main thread.
        new Thread(new Runnable() {
        public void run() {
        // Starts from an empty string; left null, the first append below would give the text
        // "null" followed by the reply.
        reply="";
		// Assumed reachable until something in the try block throws.
		Net=true;
		// Any failure here, an empty or non-numeric reply included, only sets Net to false. The
		// screen and its buttons still load, but no news check is made.
		try { 
	        URL urlApp = new URL(url1);
	        HttpURLConnection con = (HttpURLConnection)urlApp.openConnection();
	        // An HTTP error status or an unreachable host throws here, which the catch turns into
	        // Net=false.
	        InputStream is = con.getInputStream(); 
	        InputStreamReader content=new InputStreamReader(is);     
	        // Reads one character at a time; read returns -1 at the end of the stream, which ends
	        // the loop.
	        int character=content.read();  
	        while(character!=-1)
	        {  
	            char c=(char)character; 
	            character=content.read();
	            // The whole reply is kept, so news 10 reads as 10; spaces and line ends around the
	            // number are trimmed below.
	            reply=reply+c;
	        }
	        content.close();
	        con.disconnect();
	        // For a reply of "5\n", trim leaves "5" and newsNumber becomes 5; a reply such as
	        // "abc" throws NumberFormatException instead.
	        newsNumber = Integer.valueOf(reply.trim());

		} 
		catch (Exception e) 
		{ 
			Net=false;
		    e.printStackTrace(); 
		}  
		// The dialog and preferences work is posted to the main thread, since views and dialogs
		// may only be touched there and this code runs on the background thread.
		runOnUiThread(new Runnable() {
		public void run() {
		////////////////////////////////////////////////////////
        ////////////////
        if(Net)
        {
	        SharedPreferences sharedPref = getSharedPreferences("myPrefs1",Context.MODE_PRIVATE);
	        // Falls back to "0" if the key is missing, matching the value menu writes on first
	        // launch.
	        newsRetain=Integer.valueOf(sharedPref.getString("news", "0"));
	        // set title
	        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			// The dialog is made non-cancelable below, so the back key cannot dismiss it; only its
			// two buttons close it.
			alertDialogBuilder.setTitle("NEWS");
	
			// set dialog message
			alertDialogBuilder
				.setMessage("You have news !")
				.setCancelable(false)
				.setPositiveButton("View now",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						// Opens the news screen directly; the number has already been saved by
						// then, so the dialog will not return for this news.
						startActivity(new Intent("com.example.feasttesttraining.NEWS"));
					}
				  })
				.setNegativeButton("View later",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {						
						// Only closes the dialog; since the number was saved when it was shown,
						// "View later" does not bring it back on the next visit.
						dialog.cancel();
					}
					
				});
	
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
	
			/*
			 * daca s-a actualizat, afisez dialogul si salvez in 'memoria' telefonului numarul actualizarii
			 */   
			
			
	        if (newsNumber>newsRetain)
	        {  
				// E.g. stored "3" and server 5: 5>3, so the dialog shows and "5" is saved; on the
				// next start 5>5 is false and no dialog appears. A server number lower than the
				// stored one never shows the dialog.
				newsRetain=newsNumber;
		        alertDialog.show();
		        SharedPreferences.Editor ed = sharedPref.edit();
		        ed.putString("news", String.valueOf(newsRetain));
		        // commit writes synchronously and returns only after the preference is saved.
		        ed.commit();
	        }    
        }
		}
		});
        }
        }).start();
        ////////////////     
        toAbout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Each button builds an Intent from an action string, so the screen that opens is
            	// whatever activity declares that action.
            	startActivity(new Intent("com.example.feasttesttraining.ABOUT"));
            }            
        });
        toNews.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent("com.example.feasttesttraining.NEWS"));
            }            
        });
        toStatistics.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent("com.example.feasttesttraining.STATISTICS"));
            }            
        });
        toSettings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent("com.example.feasttesttraining.SETTINGS"));
            }            
        });
        ////////////////////////////////////////////////////////////
        toVocabulary.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent("com.example.feasttesttraining.VOCABULARY"));
            }            
        });
        ////////////////////////////////////////////////////////////
        toGeneral.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent("com.example.feasttesttraining.GENERAL"));
            	// The numbers follow the button order, 1 for GENERAL up to 13 for PHYSICS; the
            	// vocabulary button sets none.
            	numarTest=1;
            }            
        });
        ////////////////////////////////////////////////////////////
        toLogical.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent("com.example.feasttesttraining.LOGICAL"));
            	numarTest=2;
            }            
        });
        ////////////////////////////////////////////////////////////
        toCube.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent("com.example.feasttesttraining.CUBE"));
            	numarTest=3;
            }            
        });
        ////////////////////////////////////////////////////////////
        toAuditory.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent("com.example.feasttesttraining.AUDITORY"));
            	numarTest=4;
            }            
        });
        ////////////////////////////////////////////////////////////
        toBig.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent("com.example.feasttesttraining.BIG"));
            	numarTest=5;
            }            
        });
        ////////////////////////////////////////////////////////////
        toCoordinate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent("com.example.feasttesttraining.COORDINATE"));
            	numarTest=6;
            }            
        });
        ////////////////////////////////////////////////////////////
        toMatching.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent("com.example.feasttesttraining.MATCHING"));
            	numarTest=7;
            }            
        });
        ////////////////////////////////////////////////////////////
        toLanding.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent("com.example.feasttesttraining.LANDING"));
            	numarTest=8;
            }            
        });
        ////////////////////////////////////////////////////////////
        toOrientation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            	// 9 matches the idTest the orientation screen uses for its row in teste.
            	numarTest=9;
            }            
        });
        ////////////////////////////////////////////////////////////
        toAlgebra.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent("com.example.feasttesttraining.ALGEBRA"));
            	numarTest=10;
            }            
        });
        ////////////////////////////////////////////////////////////
        toRounding.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent("com.example.feasttesttraining.ROUNDING"));
            	numarTest=11;
            }            
        });
        ////////////////////////////////////////////////////////////
        toArithmetic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent("com.example.feasttesttraining.ARITHMETIC"));
            	numarTest=12;
            }            
        });
        ////////////////////////////////////////////////////////////
        toPhysics.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	startActivity(new Intent("com.example.feasttesttraining.PHYSICS"));
            	// 13 matches the idTest the physics screen uses for its row in teste.
            	numarTest=13;
            }            
        });
        ////////////////////////////////////////////////////////////
    }
}
