/*
 * Runs a timed picture quiz: onCreate loads every question row for test id1 from the SQLite file,
 * shuffles their order, shows the first question image and puts five shuffled answer images on
 * five image buttons. Each answer button scores the choice by its stored flag, colours the chosen
 * and the right button, and locks all five until Next loads the following question, its answers
 * and the counter. The static counters intFlotant and procentGen and the rightAnswer fields are
 * the state all listeners share. When intFlotant reaches 20, the next answer ends the run: it
 * shows percentage and time, writes averaged score and time to the teste row and turns Next into a
 * button that starts the activity for action CUBE.
 */
package com.example.feasttesttraining;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.feasttesttraining.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Each instance is one run of the quiz; every listener is created in onCreate and closes over the
 * views, arrays and index lists found or built there.
 */
public class cube_test extends Activity {

	/**
	 * Static, so their values outlive any one instance; onCreate resets all of them except j and
	 * nrIntrebare, which the loading loops set before use. intFlotant counts questions shown so
	 * far (1 after onCreate) and procentGen counts correct answers.
	 */
	public static int id1, intFlotant, j, nrIntrebare, procentGen;
	/**
	 * Filled only when the last answer is given: timpSecTotal is the whole elapsed seconds, split
	 * into tMin and tSec.
	 */
	public static int tMin, tSec, timpSecTotal;
	/**
	 * Hold the flag column of the answers shown on buttons 1 to 5; the listeners treat the button
	 * whose flag equals "1" as right, and each loaded question overwrites them.
	 */
	String rightAnswer1, rightAnswer2, rightAnswer3, rightAnswer4, rightAnswer5, rightAnswer6;
	private static final String TAG = null;
	
	/**
	 * Returns without calling super, so the back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {
		return;
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cube_test);

        // Resets the shared static state at each creation, since static fields would otherwise
        // carry a previous run's count and score into this one. id1 selects the questions below
        // and the teste row updated at the end.
        id1 = 3;
        intFlotant = 0;
        procentGen = 0;
        timpSecTotal = 0;
        tSec = 0;
        tMin = 0;
        
        
        // Views are final locals so the anonymous listeners below can use them after onCreate
        // returns.
        final Button toExit = (Button) findViewById(R.id.button_exit);
        final ImageView imagineIntrebareImageView = (ImageView) findViewById (R.id.imagine_intrebare);
        final TextView CorrectTextView = (TextView) findViewById (R.id.correct);
        final LinearLayout correctLayout = (LinearLayout) findViewById(R.id.linear_correct);
        final LinearLayout scorLayout = (LinearLayout) findViewById(R.id.linear_scor);
        final Button toNext = (Button) findViewById(R.id.button_next);
        toNext.setText("Next Question");
        final TextView contor = (TextView) findViewById (R.id.numar_intrebare_gen);
        final TextView procScor = (TextView) findViewById (R.id.textProcent);
        final TextView minScor = (TextView) findViewById (R.id.textMin);
        final TextView secScor = (TextView) findViewById (R.id.textSec);
        final ImageButton b1ImageButton = (ImageButton) findViewById (R.id.button_image_answer1);
        final ImageButton b2ImageButton = (ImageButton) findViewById (R.id.button_image_answer2);
        final ImageButton b3ImageButton = (ImageButton) findViewById (R.id.button_image_answer3);
        final ImageButton b4ImageButton = (ImageButton) findViewById (R.id.button_image_answer4);
        final ImageButton b5ImageButton = (ImageButton) findViewById (R.id.button_image_answer5);
        // Both panels start hidden; answering shows the verdict panel and finishing shows the
        // score panel.
        scorLayout.setVisibility(View.GONE);
        correctLayout.setVisibility(View.GONE);
        // The chronometer is never added to the layout; it only supplies its base, which the
        // Chronometer constructor sets to SystemClock.elapsedRealtime(), so the finish code
        // measures time from this moment.
        final Chronometer myChronometer = new Chronometer(this);
        myChronometer.start();
        
        
        // Starts the activity for action CUBE without finishing this one or saving any score.
        toExit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				startActivity(new Intent("com.example.feasttesttraining.CUBE"));				
			}
		});
        
        
        //***********Get questions from DB and put them to gen (array) list!!!!
     	DBConnect dbConnect = new DBConnect (getApplicationContext(), "feastAndroid1.sqlite3");
     	// Selects id and image blob for every question of test id1; column 0 is the id used to
     	// fetch answers, column 1 the image.
     	String sql = "SELECT _id, imagineIntrebare FROM intrebari WHERE idTeste" + " = '" + id1 + "'";
     Cursor cursor = dbConnect.execCursorQuery (sql);
     // One slot per returned row, filled in cursor order; final so the Next listener can read it
     // later.
     final QuestionList[] gen = new QuestionList[cursor.getCount()];
     if (cursor != null) {
         
     	// Counts filled slots; after the loop nrIntrebare equals the row count.
     	nrIntrebare = 0;
     	if (cursor.getCount() > 0) {
     		
     		
     		while (cursor.moveToNext()) {
     			
     			gen[nrIntrebare] = new QuestionList();
     			gen[nrIntrebare].questionId = cursor.getString(0);
     			gen[nrIntrebare].questionFoto = cursor.getBlob(1);  
     			
     			
     			nrIntrebare++;
     		}
        
     	}
     }
     // Keeps the row count before the cursor is closed, because it sizes the index list below.
     int cursorC = cursor.getCount();
     cursor.close();
     dbConnect.close();
     
     
     
     //******Create array with numbers (0, 1, 2, 3 etc)
     	ArrayList <Integer> numbers = new ArrayList<Integer>();
     	// Builds indices 0 to count-1 and shuffles them, so numbers.get(k) is the array slot of
     	// the (k+1)-th question shown. The run reads positions 0 to 19, so test id1 needs at least
     	// 20 question rows.
     	for (int i = 0; i < cursorC; i++) {
     		numbers.add(i);
     	}
     	Collections.shuffle(numbers);
     	
     	//******Insert image question in ImageView
     	intFlotant++;
     	// intFlotant is now 1, so the counter reads 1/20; the total is fixed at 20 however many
     	// rows the query returned.
     	contor.setText(intFlotant + "/" + 20);
     	// Position 0 matches intFlotant - 1, the relation the Next listener keeps by reading
     	// numbers.get(intFlotant) before incrementing.
     	byte[] blobQ = gen[numbers.get(0)].questionFoto;
 	    
 		 // A null blob leaves the image view as the layout set it.
 		 if (blobQ != null) {
	    	 
	    	 ByteArrayInputStream imageStream = new ByteArrayInputStream(blobQ);
	    	 Bitmap imagine_intrebare = BitmapFactory.decodeStream(imageStream);
	    	 imagineIntrebareImageView.setImageDrawable(new BitmapDrawable (getResources(), imagine_intrebare));
        
	     }
 		 
 		 // Fetches id, image and the flag column for every answer of the first question.
 		 String sqlA = "SELECT _id, imagine, raspunsCorect FROM raspunsuri WHERE idIntrebari" + " = '" + gen[numbers.get(0)].questionId + "'" ;
 		 
 		 DBConnect dbConnect1 = new DBConnect (getApplicationContext(), "feastAndroid1.sqlite3");
 	     Cursor cursorA = dbConnect1.execCursorQuery (sqlA);
 	     int GetCursorA = cursorA.getCount();  
 	     // Rows go in cursor order; the shuffle below decides which row lands on which button.
 	     final AnswerList[] genA = new AnswerList[cursorA.getCount()];
 	     if (cursorA != null) {
 	         
 	     	// Counts filled answer slots; after the loop j equals the answer row count.
 	     	j = 0;
 	     	if (cursorA.getCount() > 0) {
 	     		
 	     		
 	     		while (cursorA.moveToNext()) {
 	     			
 	     			genA[j] = new AnswerList();
 	     			genA[j].answerId = cursorA.getString(0);
 	     			genA[j].answerImage = cursorA.getBlob(1);
 	     			genA[j].rightString = cursorA.getString(2);
 	     			
 	     			j++;
 	     		}
 	        
 	     	}
 	     }
 	     cursorA.close();
 	     dbConnect1.close();
 	     
 	     //******Create array with numbers (0, 1, 2, 3 etc)
 	    	ArrayList <Integer> numbersA = new ArrayList<Integer>();
 	    	// Shuffled answer indices: answerPos walks positions 0 to 4, one per button, so only
 	    	// the first five rows after shuffling are shown. These five reads need at least five
 	    	// answer rows.
 	    	for (int i = 0; i < GetCursorA; i++) {
 	    		numbersA.add(i);
 	    	}
 	    	Collections.shuffle(numbersA);
 	    	
 	    	int answerPos = 0;
     	byte[] raspuns = genA[numbersA.get(answerPos)].answerImage;
	    	    
		 if (raspuns != null) {
	    	 
	    	 ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
	    	 Bitmap img = BitmapFactory.decodeStream(imageStream);
	    	 b1ImageButton.setImageDrawable(new BitmapDrawable (getResources(), img));
	    	 // The flag is stored only inside this branch, so it is taken from the same row whose
	    	 // image went on button 1.
	    	 rightAnswer1 = genA[numbersA.get(answerPos)].rightString;
        
        
	     }
		// Moves to the next shuffled position for button 2; buttons 3 to 5 repeat the same step.
		answerPos++;
    	raspuns = genA[numbersA.get(answerPos)].answerImage;

    	if (raspuns != null) {
       	 
       	 ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
       	 Bitmap img = BitmapFactory.decodeStream(imageStream);
       	 b2ImageButton.setImageDrawable(new BitmapDrawable (getResources(), img));
       	 rightAnswer2 = genA[numbersA.get(answerPos)].rightString;
       	 
        
        
   	     }
    	answerPos++;
    	raspuns = genA[numbersA.get(answerPos)].answerImage;
           
    	if (raspuns != null) {
       	 
       	 ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
       	 Bitmap img = BitmapFactory.decodeStream(imageStream);
       	 b3ImageButton.setImageDrawable(new BitmapDrawable (getResources(), img));
       	 rightAnswer3 = genA[numbersA.get(answerPos)].rightString;
       	 
        
        
   	     }
    	answerPos++;
    	raspuns = genA[numbersA.get(answerPos)].answerImage;
           
    	if (raspuns != null) {
       	 
       	 ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
       	 Bitmap img = BitmapFactory.decodeStream(imageStream);
       	 b4ImageButton.setImageDrawable(new BitmapDrawable (getResources(), img));
       	 rightAnswer4 = genA[numbersA.get(answerPos)].rightString;
       	 
        
        
   	     }
    	answerPos++;
    	raspuns = genA[numbersA.get(answerPos)].answerImage;
     	    
    	if (raspuns != null) {
       	 
       	 ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
       	 Bitmap img = BitmapFactory.decodeStream(imageStream);
       	 b5ImageButton.setImageDrawable(new BitmapDrawable (getResources(), img));
       	 rightAnswer5 = genA[numbersA.get(answerPos)].rightString;
       	 
        
        
   	}
     	
     	
     //*******Listener for buttons next question
     	
     	
     	toNext.setOnClickListener(new OnClickListener() {
     		
     		// Loads the next question in the same steps onCreate used for the first, then advances
     		// the counter.
     		@Override
     		public void onClick(View v) {
     			// The last question ends only through its answer, so Next waits for one.
     			if (intFlotant == 20) return;
     			
     			// Resets what the previous answer left behind: hides the verdict, re-enables all
     			// five buttons and clears their highlight.
     			correctLayout.setVisibility(View.GONE);
     			b1ImageButton.setEnabled(true);
     			b2ImageButton.setEnabled(true);
     			b3ImageButton.setEnabled(true);
     			b4ImageButton.setEnabled(true);
     			b5ImageButton.setEnabled(true);
     			b1ImageButton.setBackgroundColor(Color.TRANSPARENT);
     			b2ImageButton.setBackgroundColor(Color.TRANSPARENT);
     			b3ImageButton.setBackgroundColor(Color.TRANSPARENT);
     			b4ImageButton.setBackgroundColor(Color.TRANSPARENT);
     			b5ImageButton.setBackgroundColor(Color.TRANSPARENT);
     	
     			
     			//******Insert image question in ImageView
     		    	
     			byte[] blobQ = gen[numbers.get(intFlotant)].questionFoto;
    	     	    
    	   		 // Cleared first so a question without an image does not keep showing the previous
    	   		 // one.
    	   		 imagineIntrebareImageView.setImageDrawable(null);
    	   		 if (blobQ != null) {
    		    	 
    		    	 ByteArrayInputStream imageStream = new ByteArrayInputStream(blobQ);
    		    	 Bitmap imagine_intrebare = BitmapFactory.decodeStream(imageStream);
    		    	 imagineIntrebareImageView.setImageDrawable(new BitmapDrawable (getResources(), imagine_intrebare));
    	        
    	    
    	    	     }
    	   		 
    	   		// intFlotant still holds the number of questions already shown, so it is the
    	   		// position of the next one; e.g. after question 1 it is 1, giving numbers.get(1).
    	   		String sqlA = "SELECT _id, imagine, raspunsCorect FROM raspunsuri WHERE idIntrebari" + " = '" + 
    	   		gen[numbers.get (intFlotant)].questionId + "'" ;
    	   		 
    	   		DBConnect dbConnect1 = new DBConnect (getApplicationContext(), "feastAndroid1.sqlite3");
     	        Cursor cursorA = dbConnect1.execCursorQuery (sqlA);
     	        int GetCursorA = cursorA.getCount();  
     	        // These locals shadow the ones built in onCreate; each click builds a fresh answer
     	        // set and rewrites rightAnswer1 to 5.
     	        final AnswerList[] genA = new AnswerList[cursorA.getCount()];
     	        if (cursorA != null) {
     	         
     	     	j = 0;
     	     	if (cursorA.getCount() > 0) {
     	     		
     	     		
     	     		while (cursorA.moveToNext()) {
     	     			
     	     			genA[j] = new AnswerList();
     	     			genA[j].answerId = cursorA.getString(0);
     	     			genA[j].answerImage = cursorA.getBlob(1);
     	     			genA[j].rightString = cursorA.getString(2);
     	     			
     	     			j++;
     	     		}
     	        
     	     	}
     	        }
     	        
     	        cursorA.close();
     	        dbConnect1.close();
     	        
     	     //******Create array with numbers (0, 1, 2, 3 etc)
  	    	ArrayList <Integer> numbersA = new ArrayList<Integer>();
  	    	for (int i = 0; i < GetCursorA; i++) {
  	    		numbersA.add(i);
  	    	}
  	    	// Reshuffles so the right answer's button changes from question to question.
  	    	Collections.shuffle(numbersA);
  	    	
  	    	int answerPos = 0;
    	     	
    	    	byte[] raspuns = genA[numbersA.get(answerPos)].answerImage;
    	      
      		  if (raspuns != null) {
    		    	 
    		    	 ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
    		    	 Bitmap img = BitmapFactory.decodeStream(imageStream);
    		    	 b1ImageButton.setImageDrawable(new BitmapDrawable (getResources(), img));
    		    	 rightAnswer1 = genA[numbersA.get(answerPos)].rightString;
    	       
    	       
    	    	     }
  		    answerPos++;
    	    	raspuns = genA[numbersA.get(answerPos)].answerImage;
  	      
    	  if (raspuns != null) {
  		    	 
  		    	 ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
  		    	 Bitmap img = BitmapFactory.decodeStream(imageStream);
  		    	 b2ImageButton.setImageDrawable(new BitmapDrawable (getResources(), img));
  		    	 rightAnswer2 = genA[numbersA.get(answerPos)].rightString;
  	       
  	       
  	    	     }
  		  answerPos++;
    	    	raspuns = genA[numbersA.get(answerPos)].answerImage;
  	      
    	  if (raspuns != null) {
  		    	 
  		    	 ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
  		    	 Bitmap img = BitmapFactory.decodeStream(imageStream);
  		    	 b3ImageButton.setImageDrawable(new BitmapDrawable (getResources(), img));
  		    	 rightAnswer3 = genA[numbersA.get(answerPos)].rightString;
  	       
  	       
  	    	     }
  		  answerPos++;
    	    	raspuns = genA[numbersA.get(answerPos)].answerImage;
  	      
    	  if (raspuns != null) {
  		    	 
  		    	 ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
  		    	 Bitmap img = BitmapFactory.decodeStream(imageStream);
  		    	 b4ImageButton.setImageDrawable(new BitmapDrawable (getResources(), img));
  		    	 rightAnswer4 = genA[numbersA.get(answerPos)].rightString;
  	       
  	       
  	    	     }
  		  answerPos++;
    	    	raspuns = genA[numbersA.get(answerPos)].answerImage;
  	      
    	  if (raspuns != null) {
  		    	 
  		    	 ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
  		    	 Bitmap img = BitmapFactory.decodeStream(imageStream);
  		    	 b5ImageButton.setImageDrawable(new BitmapDrawable (getResources(), img));
  		    	 rightAnswer5 = genA[numbersA.get(answerPos)].rightString;
  	       
  	       
  	    	     }	
    	    	    
    	     // Incremented only after the new question is in place, so when the 20th question
    	     // loads the counter shows 20/20 and the next answer will finish the run.
    	     intFlotant++;
     	    contor.setText(intFlotant + "/" + 20);
    	   		 
     	     	    
     			
     			
     		}
     	});
     	
     	
     	// Each of the five answer listeners follows the same steps for its own button; only the
     	// order in which the other buttons are checked for the right answer differs.
     	b1ImageButton.setOnClickListener(new OnClickListener() {
     		
     		@Override
     		public void onClick(View v) {
     			
     			// Compares with "1" the flag held for this button, read from the third answer
     			// column.
     			if (rightAnswer1.equals("1")) {
     				
     				// Counted at most once per question, because the buttons are disabled below
     				// until Next re-enables them.
     				procentGen++;
     				CorrectTextView.setTextColor(Color.GREEN);
     				CorrectTextView.setText("Correct answer!");
     				b1ImageButton.setBackgroundColor(Color.GREEN);
     				
     				
     			} else {
     				
     				CorrectTextView.setTextColor(Color.RED);
     				CorrectTextView.setText("Wrong answer!");
     				b1ImageButton.setBackgroundColor(Color.RED);
     				
     				// On a wrong choice the first of buttons 2, 3 and 4 whose flag is "1" turns
     				// green; if none is, button 5 is taken to hold the right answer and turns
     				// green.
     				if (rightAnswer2.equals("1")) {
     					
     					b2ImageButton.setBackgroundColor(Color.GREEN);
     					
     				} else if (rightAnswer3.equals("1")) {
     					
     					b3ImageButton.setBackgroundColor(Color.GREEN);
     					
     				}  else if (rightAnswer4.equals("1")) {
     					
     					b4ImageButton.setBackgroundColor(Color.GREEN);
     					
     				}  else {
     					
     					b5ImageButton.setBackgroundColor(Color.GREEN);
     					
     				}
     			}
     			// Shows the verdict and locks all five buttons, so a second tap cannot add to
     			// procentGen for the same question.
     			correctLayout.setVisibility(View.VISIBLE);
     			b1ImageButton.setEnabled(false);
     			b2ImageButton.setEnabled(false);
     			b3ImageButton.setEnabled(false);
     			b4ImageButton.setEnabled(false);
     			b5ImageButton.setEnabled(false);
     			// True only after the 20th question was loaded, so this block runs on the last
     			// answer of the run.
     			if (intFlotant == 20) {
     				toNext.setText("Finish");
     				scorLayout.setVisibility(View.VISIBLE);
     				
     				// Stopping does not move the base, so the difference below still counts from
     				// when the chronometer was created.
     				myChronometer.stop();
     				long elapsedMillis = SystemClock.elapsedRealtime()
     				        - myChronometer.getBase();
     				// Elapsed time in whole seconds; e.g. 125400 ms gives timpSecTotal 125, tMin 2
     				// and tSec 5.
     				timpSecTotal = (int)elapsedMillis/1000;
     				tMin = timpSecTotal/60;
     				tSec = timpSecTotal%60;
     				
     				// Percentage of the fixed 20 questions with integer division; e.g. 17 right
     				// gives 1700 / 20 = 85.
     				int proc = (procentGen * 100)/20;
     				
     				procScor.setText(proc + " %");
     				
     				minScor.setText(String.valueOf(tMin));
     				secScor.setText(String.valueOf(tSec));
     				
     				// Averages this run with cube.publicScore and cube.publicTime, truncating;
     				// e.g. 70 and 85 give 155 / 2 = 77, and times of 125 and 180 give 152.
     				int newScore = (cube.publicScore + proc)/2;
     				int newTime = (timpSecTotal + cube.publicTime)/2;
     				
     				// Writes the averaged values into the teste row whose _id is id1, the same id
     				// the questions were selected by.
     				String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' " + 
     						"WHERE _id = '" + id1 + "'";
     	     	DBConnect dbConnect1 = new DBConnect (getApplicationContext(), "feastAndroid1.sqlite3");
     	     	dbConnect1.execNonQuery(sqlUpdateString);
     	     	dbConnect1.close();
     	     	
     	     	// Replaces the Next listener, whose early return at intFlotant 20 would otherwise
     	     	// ignore the tap, so Finish now starts the activity for action CUBE.
     	     	toNext.setOnClickListener(new OnClickListener() {
     				
     				@Override
     				public void onClick(View v) {
     					
     					startActivity(new Intent("com.example.feasttesttraining.CUBE"));				
     				}
     	     	
     	     	});
     			} 
     		}
     	});
     	
     	

     	// Same steps as the first button's listener, scoring on rightAnswer2.
     	b2ImageButton.setOnClickListener(new OnClickListener() {
     		
     		@Override
     		public void onClick(View v) {
     			
     			if (rightAnswer2.equals("1")) {
     				
     				procentGen++;
     				CorrectTextView.setTextColor(Color.GREEN);
     				CorrectTextView.setText("Correct answer!");
     				b2ImageButton.setBackgroundColor(Color.GREEN);
     				
     			} else {
     				
     				CorrectTextView.setTextColor(Color.RED);
     				CorrectTextView.setText("Wrong answer!");
     				b2ImageButton.setBackgroundColor(Color.RED);
     				
     				// On a wrong choice the fallback checks buttons 1, 3 and 4 in turn, and marks
     				// button 5 when none of them is flagged.
     				if (rightAnswer1.equals("1")) {
     					
     					b1ImageButton.setBackgroundColor(Color.GREEN);
     					
     				} else if (rightAnswer3.equals("1")) {
     					
     					b3ImageButton.setBackgroundColor(Color.GREEN);
     					
     				} else if (rightAnswer4.equals("1")) {
     					
     					b4ImageButton.setBackgroundColor(Color.GREEN);
     					
     				} else {
     					
     					b5ImageButton.setBackgroundColor(Color.GREEN);
     					
     				}
     			}
     			correctLayout.setVisibility(View.VISIBLE);
     			b1ImageButton.setEnabled(false);
     			b2ImageButton.setEnabled(false);
     			b3ImageButton.setEnabled(false);
     			b4ImageButton.setEnabled(false);
     			b5ImageButton.setEnabled(false);
     			// The finish block repeats the first listener's: elapsed time, percentage,
     			// averaged update and the Finish listener.
     			if (intFlotant == 20) {
     				toNext.setText("Finish");
     				scorLayout.setVisibility(View.VISIBLE);
     				myChronometer.stop();
     				long elapsedMillis = SystemClock.elapsedRealtime()
     				        - myChronometer.getBase();
     				timpSecTotal = (int)elapsedMillis/1000;
     				
     				tMin = timpSecTotal/60;
     				tSec = timpSecTotal%60;
     				
     				int proc = (procentGen * 100)/20;
     				procScor.setText(proc + " %");
     				
     				minScor.setText(String.valueOf(tMin));
     				secScor.setText(String.valueOf(tSec));
     				int newScore = (cube.publicScore + proc)/2;
     				int newTime = (timpSecTotal + cube.publicTime)/2;
     				
     				String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' " + 
     						"WHERE _id = '" + id1 + "'";
     	     	DBConnect dbConnect1 = new DBConnect (getApplicationContext(), "feastAndroid1.sqlite3");
     	     	dbConnect1.execNonQuery(sqlUpdateString);
     	     	dbConnect1.close();
     	     	
     	     	toNext.setOnClickListener(new OnClickListener() {
     				
     				@Override
     				public void onClick(View v) {
     					
     					startActivity(new Intent("com.example.feasttesttraining.CUBE"));				
     				}
     	     	
     	     	});
     			} 
     		}
     	});
     	
     	

     	// Same steps again, scoring on rightAnswer3.
     	b3ImageButton.setOnClickListener(new OnClickListener() {
     		
     		@Override
     		public void onClick(View v) {
     			
     			if (rightAnswer3.equals("1")) {
     				
     				procentGen++;
     				CorrectTextView.setTextColor(Color.GREEN);
     				CorrectTextView.setText("Correct answer!");
     				b3ImageButton.setBackgroundColor(Color.GREEN);
     				
     			} else {
     				
     				CorrectTextView.setTextColor(Color.RED);
     				CorrectTextView.setText("Wrong answer!");
     				b3ImageButton.setBackgroundColor(Color.RED);
     				
     				// The fallback checks buttons 1, 2 and 4 in turn, then marks button 5.
     				if (rightAnswer1.equals("1")) {
     					
     					b1ImageButton.setBackgroundColor(Color.GREEN);
     					
     				} else if (rightAnswer2.equals("1")) {
     					
     					b2ImageButton.setBackgroundColor(Color.GREEN);
     					
     				} else if (rightAnswer4.equals("1")) {
     					
     					b4ImageButton.setBackgroundColor(Color.GREEN);
     					
     				} else {
     					
     					b5ImageButton.setBackgroundColor(Color.GREEN);
     					
     				}
     			}
     			correctLayout.setVisibility(View.VISIBLE);
     			b1ImageButton.setEnabled(false);
     			b2ImageButton.setEnabled(false);
     			b3ImageButton.setEnabled(false);
     			b4ImageButton.setEnabled(false);
     			b5ImageButton.setEnabled(false);
     			// Finish block identical to the first listener's, reached only on the 20th answer.
     			if (intFlotant == 20) {
     				toNext.setText("Finish");
     				scorLayout.setVisibility(View.VISIBLE);
     				myChronometer.stop();
     				long elapsedMillis = SystemClock.elapsedRealtime()
     				        - myChronometer.getBase();
     				timpSecTotal = (int)elapsedMillis/1000;
     				tMin = timpSecTotal/60;
     				tSec = timpSecTotal%60;
     				
     				int proc = (procentGen * 100)/20;
     				procScor.setText(proc + " %");
     				
     				minScor.setText(String.valueOf(tMin));
     				secScor.setText(String.valueOf(tSec));
     				
     				int newScore = (cube.publicScore + proc)/2;
     				int newTime = (timpSecTotal + cube.publicTime)/2;
     				
     				String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' " + 
     						"WHERE _id = '" + id1 + "'";
     	     	DBConnect dbConnect1 = new DBConnect (getApplicationContext(), "feastAndroid1.sqlite3");
     	     	dbConnect1.execNonQuery(sqlUpdateString);
     	     	dbConnect1.close();
     	     	
     	     	toNext.setOnClickListener(new OnClickListener() {
     				
     				@Override
     				public void onClick(View v) {
     					
     					startActivity(new Intent("com.example.feasttesttraining.CUBE"));				
     				}
     	     	
     	     	});
     			} 
     		}
     	});
     	
     	

     	// Same steps again, scoring on rightAnswer4.
     	b4ImageButton.setOnClickListener(new OnClickListener() {
     		
     		@Override
     		public void onClick(View v) {
     			
     			if (rightAnswer4.equals("1")) {
     				
     				procentGen++;
     				CorrectTextView.setTextColor(Color.GREEN);
     				CorrectTextView.setText("Correct answer!");
     				b4ImageButton.setBackgroundColor(Color.GREEN);
     				
     			} else {
     				
     				CorrectTextView.setTextColor(Color.RED);
     				CorrectTextView.setText("Wrong answer!");
     				b4ImageButton.setBackgroundColor(Color.RED);
     				
     				// Here the fallback checks buttons 2, 3 and 1 in that order before marking
     				// button 5.
     				if (rightAnswer2.equals("1")) {
     					
     					b2ImageButton.setBackgroundColor(Color.GREEN);
     					
     				} else if (rightAnswer3.equals("1")) {
     					
     					b3ImageButton.setBackgroundColor(Color.GREEN);
     					
     				} else if (rightAnswer1.equals("1")) {
     					
     					b1ImageButton.setBackgroundColor(Color.GREEN);
     					
     				} else {
     					
     					b5ImageButton.setBackgroundColor(Color.GREEN);
     					
     				}
     			}
     			correctLayout.setVisibility(View.VISIBLE);
     			b1ImageButton.setEnabled(false);
     			b2ImageButton.setEnabled(false);
     			b3ImageButton.setEnabled(false);
     			b4ImageButton.setEnabled(false);
     			b5ImageButton.setEnabled(false);
     			// Finish block identical to the first listener's, reached only on the 20th answer.
     			if (intFlotant == 20) {
     				toNext.setText("Finish");
     				scorLayout.setVisibility(View.VISIBLE);
     				myChronometer.stop();
     				long elapsedMillis = SystemClock.elapsedRealtime()
     				        - myChronometer.getBase();
     				timpSecTotal = (int)elapsedMillis/1000;
     				tMin = timpSecTotal/60;
     				tSec = timpSecTotal%60;
     				
     				int proc = (procentGen * 100)/20;
     				procScor.setText(proc + " %");
     				
     				minScor.setText(String.valueOf(tMin));
     				secScor.setText(String.valueOf(tSec));
     				
     				int newScore = (cube.publicScore + proc)/2;
     				int newTime = (timpSecTotal + cube.publicTime)/2;
     				
     				String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' " + 
     						"WHERE _id = '" + id1 + "'";
     	     	DBConnect dbConnect1 = new DBConnect (getApplicationContext(), "feastAndroid1.sqlite3");
     	     	dbConnect1.execNonQuery(sqlUpdateString);
     	     	dbConnect1.close();
     	     	
     	     	toNext.setOnClickListener(new OnClickListener() {
     				
     				@Override
     				public void onClick(View v) {
     					
     					startActivity(new Intent("com.example.feasttesttraining.CUBE"));				
     				}
     	     	
     	     	});
     			} 
     		}
     	});
     	
     	

     	// Same steps again, scoring on rightAnswer5.
     	b5ImageButton.setOnClickListener(new OnClickListener() {
     		
     		@Override
     		public void onClick(View v) {
     			
     			if (rightAnswer5.equals("1")) {
     				
     				procentGen++;
     				CorrectTextView.setTextColor(Color.GREEN);
     				CorrectTextView.setText("Correct answer!");
     				b5ImageButton.setBackgroundColor(Color.GREEN);
     				
     			} else {
     				
     				CorrectTextView.setTextColor(Color.RED);
     				CorrectTextView.setText("Wrong answer!");
     				b5ImageButton.setBackgroundColor(Color.RED);
     				
     				// As button 5 is the one chosen, the fallback checks buttons 2, 3 and 4 and
     				// marks button 1 when none of them is flagged.
     				if (rightAnswer2.equals("1")) {
     					
     					b2ImageButton.setBackgroundColor(Color.GREEN);
     					
     				} else if (rightAnswer3.equals("1")) {
     					
     					b3ImageButton.setBackgroundColor(Color.GREEN);
     					
     				} else if (rightAnswer4.equals("1")) {
     					
     					b4ImageButton.setBackgroundColor(Color.GREEN);
     					
     				} else {
     					
     					b1ImageButton.setBackgroundColor(Color.GREEN);
     					
     				}
     			}
     			correctLayout.setVisibility(View.VISIBLE);
     			b1ImageButton.setEnabled(false);
     			b2ImageButton.setEnabled(false);
     			b3ImageButton.setEnabled(false);
     			b4ImageButton.setEnabled(false);
     			b5ImageButton.setEnabled(false);
     			// Finish block identical to the first listener's, reached only on the 20th answer.
     			if (intFlotant == 20) {
     				toNext.setText("Finish");
     				scorLayout.setVisibility(View.VISIBLE);
     				myChronometer.stop();
     				long elapsedMillis = SystemClock.elapsedRealtime()
     				        - myChronometer.getBase();
     				timpSecTotal = (int)elapsedMillis/1000;
     				tMin = timpSecTotal/60;
     				tSec = timpSecTotal%60;
     				
     				int proc = (procentGen * 100)/20;
     				procScor.setText(proc + " %");
     				
     				minScor.setText(String.valueOf(tMin));
     				secScor.setText(String.valueOf(tSec));
     				
     				// Same truncating average as above; e.g. a stored score of 60 and this run's
     				// 90 store 75.
     				int newScore = (cube.publicScore + proc)/2;
     				int newTime = (timpSecTotal + cube.publicTime)/2;
     				
     				String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' " + 
     						"WHERE _id = '" + id1 + "'";
     	     	DBConnect dbConnect1 = new DBConnect (getApplicationContext(), "feastAndroid1.sqlite3");
     	     	dbConnect1.execNonQuery(sqlUpdateString);
     	     	dbConnect1.close();
     	     	
     	     	toNext.setOnClickListener(new OnClickListener() {
     				
     				@Override
     				public void onClick(View v) {
     					
     					startActivity(new Intent("com.example.feasttesttraining.CUBE"));				
     				}
     	     	
     	     	});
     			} 
     		}
     	});
     	
     	

      	    	
          
     }  
}
