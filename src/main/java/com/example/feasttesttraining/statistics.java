/*
 * Shows a results screen for all tests. On creation it reads the _id, scor and timp columns of
 * every row in the teste table of feastAndroid1.sqlite3 through DBConnect. While reading, it sums
 * the scores and the times. It then fills thirteen per-test rows of percent, minutes and seconds
 * labels, plus a total time in hours, minutes and seconds and an average percent. All of this runs
 * once in onCreate, and every row must be read before any label is filled, because the totals need
 * all rows.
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

import java.util.ArrayList;
import java.util.Vector;

public class statistics extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // The layout must be set before any findViewById call, or the lookups find no views.
	    setContentView(R.layout.statistics);
	
	    Button toMainMenu = (Button)findViewById(R.id.button_main_menu);
	    toMainMenu.setOnClickListener(new View.OnClickListener()
	    {
	    	public void onClick(View v)
	    	{
	    		// The main-menu screen is opened by its intent action rather than by class, so it
	    		// goes to whichever activity declares that action.
	    		startActivity(new Intent("com.example.feasttesttraining.MENU2"));	    		
	    	}
	    }	    		
	    );   
	    // The thirteen percent labels line up by position with the first thirteen rows the query
	    // returns.
	    TextView procent1 = (TextView)findViewById(R.id.procent1);	    
	    TextView procent2 = (TextView)findViewById(R.id.procent2);	    	    
	    TextView procent3 = (TextView)findViewById(R.id.procent3);	    
	    TextView procent4 = (TextView)findViewById(R.id.procent4);	    
	    TextView procent5 = (TextView)findViewById(R.id.procent5);	    
	    TextView procent6 = (TextView)findViewById(R.id.procent6);	    
	    TextView procent7 = (TextView)findViewById(R.id.procent7);	    
	    TextView procent8 = (TextView)findViewById(R.id.procent8);	    
	    TextView procent9 = (TextView)findViewById(R.id.procent9);	    
	    TextView procent10 = (TextView)findViewById(R.id.procent10);	    
	    TextView procent11 = (TextView)findViewById(R.id.procent11);	    
	    TextView procent12 = (TextView)findViewById(R.id.procent12);	    
	    TextView procent13 = (TextView)findViewById(R.id.procent13);	    	    
	    // Each minuteN and secundeN pair shows the time of row N, split into whole minutes and
	    // leftover seconds.
	    TextView minute1 = (TextView)findViewById(R.id.minute1);	    	    
	    TextView secunde1 = (TextView)findViewById(R.id.secunde1);	    	    
	    TextView minute2 = (TextView)findViewById(R.id.minute2);	    	    
	    TextView secunde2 = (TextView)findViewById(R.id.secunde2);	    
	    TextView minute3 = (TextView)findViewById(R.id.minute3);	    	    
	    TextView secunde3 = (TextView)findViewById(R.id.secunde3);	    
	    TextView minute4 = (TextView)findViewById(R.id.minute4);	    	    
	    TextView secunde4 = (TextView)findViewById(R.id.secunde4);	
	    TextView minute5 = (TextView)findViewById(R.id.minute5);	    	    
	    TextView secunde5 = (TextView)findViewById(R.id.secunde5);	    
	    TextView minute6 = (TextView)findViewById(R.id.minute6);	    	    
	    TextView secunde6 = (TextView)findViewById(R.id.secunde6);	
	    TextView minute7 = (TextView)findViewById(R.id.minute7);	    	    
	    TextView secunde7 = (TextView)findViewById(R.id.secunde7);	    
	    TextView minute8 = (TextView)findViewById(R.id.minute8);	    	    
	    TextView secunde8 = (TextView)findViewById(R.id.secunde8);	
	    TextView minute9 = (TextView)findViewById(R.id.minute9);	    	    
	    TextView secunde9 = (TextView)findViewById(R.id.secunde9);	    
	    TextView minute10 = (TextView)findViewById(R.id.minute10);	    	    
	    TextView secunde10 = (TextView)findViewById(R.id.secunde10);	
	    TextView minute11 = (TextView)findViewById(R.id.minute11);	    	    
	    TextView secunde11 = (TextView)findViewById(R.id.secunde11);	    
	    TextView minute12 = (TextView)findViewById(R.id.minute12);	    	    
	    TextView secunde12 = (TextView)findViewById(R.id.secunde12);	
	    TextView minute13 = (TextView)findViewById(R.id.minute13);	    	    
	    TextView secunde13 = (TextView)findViewById(R.id.secunde13);
	    
	    TextView minute_total = (TextView)findViewById(R.id.minute_total);	    	    
	    TextView secunde_total = (TextView)findViewById(R.id.secunde_total);
	    TextView ore_total = (TextView)findViewById(R.id.ore_total);
	    TextView procent_total = (TextView)findViewById(R.id.procent_total);
	    
	    
	    
	    // Running sums over all rows, in seconds and in score points; they start at zero so that
	    // an empty table gives totals of zero.
	    int timptotal = 0;
	    int procenttotal = 0;
	    
	    
	    //IN continuare scot datele din baza de date si le introduc in TextView;
	    DBConnect dbConnect = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
	    //vector in care se adauga vectorii de date de la celule:
	    Vector<ArrayList<String>> alldata = new Vector<ArrayList<String>>();
	    	
	    // The three lists are filled in step, one entry per row, so index i in each list refers to
	    // the same row.
	    ArrayList<String> idA = new ArrayList<String>();
	    ArrayList<String> procentA = new ArrayList<String>();	    
	    ArrayList<String> timpA = new ArrayList<String>();	
	    
	    
	    
	    // No ORDER BY is given, so which test lands at each index follows the order the database
	    // returns the rows in.
	    String sql = "SELECT _id, scor, timp FROM teste";
		Cursor cursor = dbConnect.execCursorQuery(sql);
		if(cursor != null) 	{
			  if(cursor.getCount() > 0) {
				  while(cursor.moveToNext()) {	
					idA.add(cursor.getString(0));
					procentA.add(cursor.getString(1));	
					// Each scor value must parse as an int, or Integer.valueOf throws
					// NumberFormatException and the screen is never built.
					procenttotal = procenttotal + Integer.valueOf(cursor.getString(1));
					timpA.add(cursor.getString(2));
					// The timp value is read as a whole number of seconds and added to the total.
					int timp = Integer.valueOf(cursor.getString(2));
					timptotal = timptotal + timp;
				  } //end of while
			  }	//end of if(cursor.getCount() > 0) 				 
		    alldata.add(idA);
		    alldata.add(procentA);
		    alldata.add(timpA);
		     
		    }//end of if(cursor != null)
		    cursor.close();
		    dbConnect.close();
		 

		    int h = 0;
		    int min = 0;
		    int sec = 0;
		    
    		    // The total seconds are split into hours, minutes and seconds; for example, 3725
    		    // gives h = 3725/3600 = 1.
    		    h = timptotal/3600;
		     // Continuing the example, (3725 - 3600)/60 = 2 minutes.
		     min = (timptotal - (h*3600))/60;
		     // The seconds left over are 3725 - 3600 - 120 = 5, so the screen shows 1 h 2 min 5 s.
		     sec = timptotal - (h*3600) - (min*60);
		    
		    minute_total.setText(String.valueOf(min));
    		secunde_total.setText(String.valueOf(sec));
		    ore_total.setText(String.valueOf(h));
		    // The divisor is fixed at 13, not the row count, and integer division drops the
		    // fraction; for example, scores summing to 1000 show as 76 %.
		    procent_total.setText(String.valueOf(procenttotal/13) + " %" );
		    
		    
		    // From here on, indexes 0 to 12 must exist; with fewer than thirteen rows, get throws
		    // IndexOutOfBoundsException.
		    int timp = Integer.valueOf(timpA.get(0));
		    	
		     // Per-test split with no hour part; for example, 135 seconds gives 2 minutes and 15
		     // seconds, and 3700 seconds gives 61 minutes and 40 seconds.
		     min = timp/60;
		     sec = timp%60;
		    
		    // The stored score string is shown as it is, without a percent sign.
		    procent1.setText(String.valueOf(procentA.get(0)));
		    minute1.setText(String.valueOf(min));
    		secunde1.setText(String.valueOf(sec));
    		
    		 // The same split is repeated for each of the other twelve indexes, with timp, min and
    		 // sec reused each time.
    		 timp = Integer.valueOf(timpA.get(1));
		    	
		     min = timp/60;
		     sec = timp%60;
		     
    		procent2.setText(String.valueOf(procentA.get(1)));
    		minute2.setText(String.valueOf(min));
    		secunde2.setText(String.valueOf(sec));
    		
    		 timp = Integer.valueOf(timpA.get(2));
		    	
		     min = timp/60;
		     sec = timp%60;
		     
    		procent3.setText(String.valueOf(procentA.get(2)));
    		minute3.setText(String.valueOf(min));
    		secunde3.setText(String.valueOf(sec));
    		
    		 timp = Integer.valueOf(timpA.get(3));
		    	
		     min = timp/60;
		     sec = timp%60;
		     
    		procent4.setText(String.valueOf(procentA.get(3)));
    		minute4.setText(String.valueOf(min));
    		secunde4.setText(String.valueOf(sec));
    		
    		 timp = Integer.valueOf(timpA.get(4));
		    	
		     min = timp/60;
		     sec = timp%60;
		     
    		procent5.setText(String.valueOf(procentA.get(4)));
    		minute5.setText(String.valueOf(min));
    		secunde5.setText(String.valueOf(sec));
    		
    		 timp = Integer.valueOf(timpA.get(5));
		    	
		     min = timp/60;
		     sec = timp%60;
		     
    		procent6.setText(String.valueOf(procentA.get(5)));
    		minute6.setText(String.valueOf(min));
    		secunde6.setText(String.valueOf(sec));	
    		
    		 timp = Integer.valueOf(timpA.get(6));
		    	
		     min = timp/60;
		     sec = timp%60;
		     
    		procent7.setText(String.valueOf(procentA.get(6)));
    		minute7.setText(String.valueOf(min));
    		secunde7.setText(String.valueOf(sec));
    		
    		 timp = Integer.valueOf(timpA.get(7));
		    	
		     min = timp/60;
		     sec = timp%60;
		     
    		procent8.setText(String.valueOf(procentA.get(7)));
    		minute8.setText(String.valueOf(min));
    		secunde8.setText(String.valueOf(sec));
    		
    		 timp = Integer.valueOf(timpA.get(8));
		    	
		     min = timp/60;
		     sec = timp%60;
		     
    		procent9.setText(String.valueOf(procentA.get(8)));
    		minute9.setText(String.valueOf(min));
    		secunde9.setText(String.valueOf(sec));
    		
    		 timp = Integer.valueOf(timpA.get(9));
		    	
		     min = timp/60;
		     sec = timp%60;
		     
    		procent10.setText(String.valueOf(procentA.get(9)));
    		minute10.setText(String.valueOf(min));
    		secunde10.setText(String.valueOf(sec));
    		
    		 timp = Integer.valueOf(timpA.get(10));
		    	
		     min = timp/60;
		     sec = timp%60;
		     
    		procent11.setText(String.valueOf(procentA.get(10)));
    		minute11.setText(String.valueOf(min));
    		secunde11.setText(String.valueOf(sec));

    		 timp = Integer.valueOf(timpA.get(11));
		    	
		     min = timp/60;
		     sec = timp%60;
		     
    		procent12.setText(String.valueOf(procentA.get(11)));
    		minute12.setText(String.valueOf(min));
    		secunde12.setText(String.valueOf(sec));
    		
    		 timp = Integer.valueOf(timpA.get(12));
		    	
		     min = timp/60;
		     sec = timp%60;
		     
    		// Rows after the thirteenth still count in the totals above but get no row of their
    		// own.
    		procent13.setText(String.valueOf(procentA.get(12)));
    		minute13.setText(String.valueOf(min));
    		secunde13.setText(String.valueOf(sec));
	}
}
