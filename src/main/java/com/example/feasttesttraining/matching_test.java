/*
 * Runs a timed picture-matching quiz for the test whose id is in id1, with up to 150 questions.
 * onCreate copies the test's question rows out of the SQLite file into QuestionList objects, shows
 * the first question, and fills five image buttons from its answer rows. The Next listener loads
 * each following question the same way. Each answer listener scores the click through the shared
 * static counters. When the counter reaches 150, the answer listener computes the result, averages
 * it with the stored score and time, and writes them back. Then it re-points Next to start the
 * MATCHING action.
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.feasttesttraining.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

public class matching_test extends Activity{
	
	/**
	 * Static, so the values outlive one instance; onCreate resets the ones that matter. intFlotant
	 * counts the questions shown so far and doubles as the 0-based index of the next question, j
	 * and nrIntrebare are row indexes used while copying cursor rows, and procentGen counts
	 * correct clicks.
	 */
	public static int id1, intFlotant,j, nrIntrebare, procentGen;
	private static final String TAG = null;
	/**
	 * Elapsed test time in whole seconds, and its split into minutes and seconds, filled only when
	 * the test finishes.
	 */
	public static int tMin,tSec,timpSecTotal;
	/**
	 * Each field holds the raspunsCorect value of the answer drawn on the matching button, where
	 * "1" marks the correct one; a field keeps its previous value if that answer has no image.
	 */
	String rightAnswer1, rightAnswer2, rightAnswer3, rightAnswer4, rightAnswer5, rightAnswer6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.matching_test);
		
		// The test whose questions are loaded and whose score row is updated at the end.
		id1 = 7;
		intFlotant = 0;
		procentGen = 0;
		// The timer and score fields are static, so they must be cleared here, or a second run
		// would start from the last run's totals.
		timpSecTotal = 0; tSec = 0; tMin = 0;
		
		
		final Button toExit = (Button) findViewById(R.id.button_exit);
		
		final ImageView imagineIntrebareImageView = (ImageView) findViewById(R.id.imagine_intrebare);
		final TextView CorrectTextView = (TextView) findViewById(R.id.correct);
		final LinearLayout correctLayout = (LinearLayout) findViewById(R.id.linear_correct);
		final LinearLayout scorLayout = (LinearLayout) findViewById(R.id.linear_scor);
		
		// This button's listener is replaced once the last question is answered, so its role
		// changes from loading the next question to leaving the test.
		final Button toNext = (Button) findViewById(R.id.button_next);
		toNext.setText("Next Question");

		final TextView contor = (TextView) findViewById(R.id.numar_intrebare_gen);
		final TextView textIntrebare = (TextView) findViewById(R.id.text_intrebare);
		
		final TextView procScor = (TextView) findViewById(R.id.textProcent);
		final TextView minScor = (TextView) findViewById(R.id.textMin);
		final TextView secScor = (TextView) findViewById(R.id.textSec);
		
		final ImageButton b1ImageButton = (ImageButton) findViewById(R.id.button_image_answer1);
		final ImageButton b2ImageButton = (ImageButton) findViewById(R.id.button_image_answer2);
		final ImageButton b3ImageButton = (ImageButton) findViewById(R.id.button_image_answer3);
		final ImageButton b4ImageButton = (ImageButton) findViewById(R.id.button_image_answer4);
		final ImageButton b5ImageButton = (ImageButton) findViewById(R.id.button_image_answer5);
		
		// The result panel and the correct/wrong panel stay hidden until an answer is clicked or
		// the test ends.
		scorLayout.setVisibility(View.GONE);
		correctLayout.setVisibility(View.GONE);
		
		// The Chronometer is never added to the layout; it only supplies a base time. Its base is
		// elapsedRealtime at construction, so the elapsed time read at the end covers the whole
		// test from here.
		final Chronometer myChronometer = new Chronometer(this);
		myChronometer.start();
					
		
		// Exit leaves mid-test without writing any score.
		toExit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent("com.example.feasttesttraining.MATCHING"));
			}
		});
		/* PRIMA INTREBARE - CURS CU INTREBARILE DE CARE AVEM NEVOIE */
		
		DBConnect dbConnect = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
		// The test id is written into the SQL text as a quoted literal; the query yields id,
		// question image blob and question text for every question of test id1.
		String sql = "SELECT _id, imagineIntrebare, text FROM intrebari WHERE idTeste = '"+id1+"'";
		
		Cursor cursor = dbConnect.execCursorQuery(sql);
		// Each row is copied into a plain object here, so its values stay usable after dbConnect
		// is closed below.
		QuestionList[] gen = new QuestionList[cursor.getCount()];
		 
        // nrIntrebare is reset before the copy loop because it is a static shared with any earlier
        // run.
        if (cursor != null) {
            nrIntrebare = 0;
            
            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                	gen[nrIntrebare] = new QuestionList();
                    gen[nrIntrebare].questionId = cursor.getString(0);
                    
                    gen[nrIntrebare].questionFoto = cursor.getBlob(1);
                    gen[nrIntrebare].questionText = cursor.getString(2);
                    
                    nrIntrebare++;
                }
            }
        }
        
		
		// The count is saved before close, because a closed cursor can no longer be queried.
		int cursorC = cursor.getCount();

		cursor.close();
		dbConnect.close();
		
		// numbers maps display position to array index; filled 0..n-1 in order, it shows the
		// questions in query order.
		ArrayList<Integer> numbers = new ArrayList<Integer>();
		
		for(int i = 0; i < cursorC; i++)
			numbers.add(i);
		
	// The counter is raised before the first question is drawn, so it reads "1/150" while question
	// 1 is visible. This makes intFlotant equal to the index of the next question to load.
	intFlotant = intFlotant + 1;
	contor.setText(intFlotant + "/" + 150);
    
	   // The result must have at least one question row, since numbers.get(0) on an empty list
	   // throws IndexOutOfBoundsException.
	   byte[] blobQ = gen[numbers.get(0)].questionFoto;
      
       textIntrebare.setText(gen[numbers.get(0)].questionText);
       // A question without an image leaves the ImageView as the layout defines it; only a
       // non-null blob is decoded into a bitmap.
       if(blobQ != null) 
       {
    	   ByteArrayInputStream imageStreamQ = new ByteArrayInputStream(blobQ);
           Bitmap imagine_intrebare = BitmapFactory.decodeStream(imageStreamQ);
           imagineIntrebareImageView.setImageDrawable(new BitmapDrawable(getResources(), imagine_intrebare));
           
       }
      
	 
        
		// The answers are looked up by the questionId string of the question just shown.
		String sqlA = "SELECT _id, imagine, raspunsCorect FROM raspunsuri WHERE idIntrebari = '"+gen[numbers.get(0)].questionId+"'";
		DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
		
		Cursor cursorA = dbConnect1.execCursorQuery(sqlA);
		// Saved before cursorA.close(), for the same reason as cursorC.
		int GetCursorA = cursorA.getCount();
		AnswerList[] genA = new AnswerList[cursorA.getCount()];
		 
        if (cursorA != null) {
            // j is static too, so it is reset before the answer rows are copied.
            j = 0;
            
            if (cursorA.getCount() > 0) {

                while (cursorA.moveToNext()) {

                	genA[j] = new AnswerList();
                    genA[j].answerId = cursorA.getString(0);
                    
                    genA[j].answerImage = cursorA.getBlob(1);
                    genA[j].rightString = cursorA.getString(2);
                    Log.d("TAG", genA[j].rightString);
                    j++;
                }
            }
        }
		
		cursorA.close();
		dbConnect1.close();
		
		ArrayList<Integer> numbersA = new ArrayList<Integer>();
		
		for(int i = 0; i < GetCursorA; i++)
			numbersA.add(i);
		// The five buttons take the first five answer rows in query order; rows after the fifth
		// are never shown, and fewer than five rows makes numbersA.get throw.
		int answerPos = 0;
		
		byte[] raspuns = genA[numbersA.get(answerPos)].answerImage;
		// When an answer has no image, the button keeps its old picture and rightAnswer1 keeps its
		// old value; in onCreate that value is still null.
		if (raspuns != null) {
			ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
            Bitmap img = BitmapFactory.decodeStream(imageStream);
            b1ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img));
            rightAnswer1 = genA[numbersA.get(answerPos)].rightString;
		}
		  
		// Each step below repeats the same decode-and-assign for the next button slot.
		answerPos++;
		
		raspuns = genA[numbersA.get(answerPos)].answerImage;
		if (raspuns != null) {
			ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
            Bitmap img = BitmapFactory.decodeStream(imageStream);
            b2ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img));
            rightAnswer2 = genA[numbersA.get(answerPos)].rightString;
		}
		  
		answerPos++;
		
		raspuns = genA[numbersA.get(answerPos)].answerImage;
		if (raspuns != null) {
			ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
            Bitmap img = BitmapFactory.decodeStream(imageStream);
            b3ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img));
            rightAnswer3 = genA[numbersA.get(answerPos)].rightString;
		}
		  
		answerPos++;
		
		raspuns = genA[numbersA.get(answerPos)].answerImage;
		if (raspuns != null) {
			ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
            Bitmap img = BitmapFactory.decodeStream(imageStream);
            b4ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img));
            rightAnswer4 = genA[numbersA.get(answerPos)].rightString;
		}
		  
		answerPos++;
		
		raspuns = genA[numbersA.get(answerPos)].answerImage;
		if (raspuns != null) {
			ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
            Bitmap img = BitmapFactory.decodeStream(imageStream);
            b5ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img));
            rightAnswer5 = genA[numbersA.get(answerPos)].rightString;
		}
		
		
		// Logs the five correct flags for the question just loaded.
		Log.d("String: ",rightAnswer1);
		Log.d("String: ",rightAnswer2);
		Log.d("String: ",rightAnswer3);
		Log.d("String: ",rightAnswer4);
		Log.d("String: ",rightAnswer5);
		/* PUSHNEXT */
		toNext.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The last question ends only through its answer, so Next waits for one.
				if (intFlotant == 150) return;
				
				// Undoes what an answer click did: hides the feedback panel, re-enables all five
				// buttons and clears their green or red backgrounds.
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
				
				
       		 
	        	// intFlotant is the index of the next question here. For example, after question 1
	        	// the value is 1, so gen[1] is loaded and the counter then moves to 2.
	        	byte[] blobQ = gen[numbers.get(intFlotant)].questionFoto;
	           
	            textIntrebare.setText(gen[numbers.get(intFlotant)].questionText);
	            // The old picture is cleared first, so a question without an image does not keep
	            // showing the previous question's picture.
	            imagineIntrebareImageView.setImageDrawable(null);
	            if(blobQ != null) 
	            {
	         	   ByteArrayInputStream imageStreamQ = new ByteArrayInputStream(blobQ);
	                Bitmap imagine_intrebare = BitmapFactory.decodeStream(imageStreamQ);
	                imagineIntrebareImageView.setImageDrawable(new BitmapDrawable(getResources(), imagine_intrebare));
	                
	            }
	           
	      	 
	             
	      		// Same answer load as in onCreate, but for the question just placed on screen; it
	      		// opens and closes its own connection.
	      		String sqlA = "SELECT _id, imagine, raspunsCorect FROM raspunsuri WHERE idIntrebari = '"+gen[numbers.get(intFlotant)].questionId+"'";
	      		DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
	      		
	      		Cursor cursorA = dbConnect1.execCursorQuery(sqlA);
	      		int GetCursorA = cursorA.getCount();
	      		AnswerList[] genA = new AnswerList[cursorA.getCount()];
	      		 
	              if (cursorA != null) {
	                  // Reset because j still holds the row count from the previous question.
	                  j = 0;
	                  
	                  if (cursorA.getCount() > 0) {

	                      while (cursorA.moveToNext()) {

	                      	genA[j] = new AnswerList();
	                          genA[j].answerId = cursorA.getString(0);
	                          
	                          genA[j].answerImage = cursorA.getBlob(1);
	                          genA[j].rightString = cursorA.getString(2);
	                          Log.d("TAG", genA[j].rightString);
	                          j++;
	                      }
	                  }
	              }
	      		
	      		cursorA.close();
	      		dbConnect1.close();
	      		
	      		ArrayList<Integer> numbersA = new ArrayList<Integer>();
	      		
	      		for(int i = 0; i < GetCursorA; i++)
	      			numbersA.add(i);
	      		// Same five-slot rule as in onCreate: exactly the first five answer rows fill the
	      		// buttons.
	      		int answerPos = 0;
	      		
	      		byte[] raspuns = genA[numbersA.get(answerPos)].answerImage;
	      		// An answer without an image leaves both the button picture and rightAnswer1 as
	      		// the previous question set them.
	      		if (raspuns != null) {
	      			ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
	                  Bitmap img = BitmapFactory.decodeStream(imageStream);
	                  b1ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img));
	                  rightAnswer1 = genA[numbersA.get(answerPos)].rightString;
	      		}
	      		  
	      		answerPos++;
	      		
	      		raspuns = genA[numbersA.get(answerPos)].answerImage;
	      		if (raspuns != null) {
	      			ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
	                  Bitmap img = BitmapFactory.decodeStream(imageStream);
	                  b2ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img));
	                  rightAnswer2 = genA[numbersA.get(answerPos)].rightString;
	      		}
	      		  
	      		answerPos++;
	      		
	      		raspuns = genA[numbersA.get(answerPos)].answerImage;
	      		if (raspuns != null) {
	      			ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
	                  Bitmap img = BitmapFactory.decodeStream(imageStream);
	                  b3ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img));
	                  rightAnswer3 = genA[numbersA.get(answerPos)].rightString;
	      		}
	      		  
	      		answerPos++;
	      		
	      		raspuns = genA[numbersA.get(answerPos)].answerImage;
	      		if (raspuns != null) {
	      			ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
	                  Bitmap img = BitmapFactory.decodeStream(imageStream);
	                  b4ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img));
	                  rightAnswer4 = genA[numbersA.get(answerPos)].rightString;
	      		}
	      		  
	      		answerPos++;
	      		
	      		raspuns = genA[numbersA.get(answerPos)].answerImage;
	      		if (raspuns != null) {
	      			ByteArrayInputStream imageStream = new ByteArrayInputStream(raspuns);
	                  Bitmap img = BitmapFactory.decodeStream(imageStream);
	                  b5ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img));
	                  rightAnswer5 = genA[numbersA.get(answerPos)].rightString;
	      		}
	      		
	      		
	      		// Logs the correct flags now active for the new question.
	      		Log.d("String: ",rightAnswer1);
	      		Log.d("String: ",rightAnswer2);
	      		Log.d("String: ",rightAnswer3);
	      		Log.d("String: ",rightAnswer4);
	      		Log.d("String: ",rightAnswer5);
	       	
			 
				// The counter is raised only after the question is drawn, so it both names the
				// visible question and indexes the next one.
				intFlotant = intFlotant + 1;
				contor.setText(intFlotant + "/" + 150);
			
			}
		});
		
		
		
		/*              CONDITIA PT. PRIMUL RASPUNS + END TEST				*/
		b1ImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// A match on "1" adds one to procentGen; each question can score at most once,
				// because all buttons are disabled below.
				if(rightAnswer1.equals("1"))
				{
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b1ImageButton.setBackgroundColor(Color.GREEN);
				}
				else
				{	
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b1ImageButton.setBackgroundColor(Color.RED);
					// On a wrong click, the correct answer is marked green by checking the other
					// flags in order 2, 3, 4. If none is "1", button 5 is marked without being
					// checked.
					if(rightAnswer2.equals("1"))
					{
						b2ImageButton.setBackgroundColor(Color.GREEN);
					}else if (rightAnswer3.equals("1"))
					{
						b3ImageButton.setBackgroundColor(Color.GREEN);
					}else if (rightAnswer4.equals("1"))
					{
						b4ImageButton.setBackgroundColor(Color.GREEN);
					}else
					{
						b5ImageButton.setBackgroundColor(Color.GREEN);
					}
				
				}
				
				// Disabling every button ends the question: no second click can change procentGen
				// until Next re-enables them.
				correctLayout.setVisibility(View.VISIBLE);
				b1ImageButton.setEnabled(false);
				b2ImageButton.setEnabled(false);
				b3ImageButton.setEnabled(false);
				b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);
      		 
				
	       		// The end of the test is reached only through an answer click on question 150, so
	       		// the result is shown right after feedback for the last answer.
	       		if(intFlotant == 150)
	       		{
	       			toNext.setText("Finish");
	       	
				scorLayout.setVisibility(View.VISIBLE);
				myChronometer.stop();
			
				// Wall-clock time since the Chronometer was built in onCreate, in milliseconds.
				long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
				// The cast applies to elapsedMillis before the division. For example, 125400 ms
				// gives 125 s, which the next lines split into 2 min and 5 s.
				timpSecTotal = (int) elapsedMillis/1000;
				
				tMin = timpSecTotal/60;
				tSec = timpSecTotal % 60;
				
				// Integer percentage over a fixed 150 questions, rounded down; for example, 119
				// correct gives 11900/150 = 79.
				int proc = procentGen*100/150;
				
		
				procScor.setText(proc + " %");
				minScor.setText(String.valueOf(tMin));
				secScor.setText(String.valueOf(tSec));
				
				// The new stored score is the plain average of the stored value and this run. For
				// example, a stored 60 and a result of 79 give 139/2 = 69; the time is averaged
				// the same way.
				int newScore = (matching.publicScore + proc)/2;
				int newTime = (timpSecTotal + matching.publicTime)/2;
				
				
				
				// Writes the averaged score and time to the teste row for id1, with both values
				// quoted into the SQL text.
				final String sqlUpdateString = "UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
				DBConnect updateTest = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
				updateTest.execNonQuery(sqlUpdateString);
				updateTest.close();
							
				// Replacing the Next listener here turns the "Finish" button into a way out; the
				// load-next listener is no longer reachable.
				toNext.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					startActivity(new Intent("com.example.feasttesttraining.MATCHING"));
					}
				});
		
	       		}
			}
		});
		
		/*              CONDITIA PT. AL DOILEA RASPUNS + END TEST				*/
		b2ImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Same scoring as the first button's listener, but for the second answer slot.
				if(rightAnswer2.equals("1"))
				{
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b2ImageButton.setBackgroundColor(Color.GREEN);
				}
				else
				{	
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b2ImageButton.setBackgroundColor(Color.RED);
					// On a wrong click, the correct answer is marked by checking buttons 1, 3 and
					// 4 in order, with button 5 as the unchecked default.
					if(rightAnswer1.equals("1"))
					{
						b1ImageButton.setBackgroundColor(Color.GREEN);
					}else if (rightAnswer3.equals("1"))
					{
						b3ImageButton.setBackgroundColor(Color.GREEN);
					}else if (rightAnswer4.equals("1"))
					{
						b4ImageButton.setBackgroundColor(Color.GREEN);
					}else
					{
						b5ImageButton.setBackgroundColor(Color.GREEN);
					}
				
				}
				
				// As in every answer listener, all five buttons are disabled so the question is
				// scored only once.
				correctLayout.setVisibility(View.VISIBLE);
				b1ImageButton.setEnabled(false);
				b2ImageButton.setEnabled(false);
				b3ImageButton.setEnabled(false);
				b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);
      		 
				
	       		// Same finish path as the first button: the timer stops, the result is computed,
	       		// and the score row is updated.
	       		if(intFlotant == 150)
	       		{
	       			toNext.setText("Finish");
	       	
				scorLayout.setVisibility(View.VISIBLE);
				myChronometer.stop();
			
				long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
				timpSecTotal = (int) elapsedMillis/1000;
				
				tMin = timpSecTotal/60;
				tSec = timpSecTotal % 60;
				
				// Percentage of 150 questions, rounded down by integer division.
				int proc = procentGen*100/150;
				
		
				procScor.setText(proc + " %");
				minScor.setText(String.valueOf(tMin));
				secScor.setText(String.valueOf(tSec));
				
				// The new score and time are averages of the stored values and this run.
				int newScore = (matching.publicScore + proc)/2;
				int newTime = (timpSecTotal + matching.publicTime)/2;
				
				
				
				final String sqlUpdateString = "UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
				DBConnect updateTest = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
				updateTest.execNonQuery(sqlUpdateString);
				updateTest.close();
							
				// Next now leaves the test instead of loading a question.
				toNext.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					startActivity(new Intent("com.example.feasttesttraining.MATCHING"));
					}
				});
		
	       		}
			}
		});
		
		
		/*              CONDITIA PT. AL TREILEA RASPUNS + END TEST				*/
		b3ImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Third slot: a "1" flag scores the click.
				if(rightAnswer3.equals("1"))
				{
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b3ImageButton.setBackgroundColor(Color.GREEN);
				}
				else
				{	
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b3ImageButton.setBackgroundColor(Color.RED);
					// On a wrong click, the correct answer is marked by checking buttons 1, 2 and
					// 4, with button 5 as the unchecked default.
					if(rightAnswer1.equals("1"))
					{
						b1ImageButton.setBackgroundColor(Color.GREEN);
					}else if (rightAnswer2.equals("1"))
					{
						b2ImageButton.setBackgroundColor(Color.GREEN);
					}else if (rightAnswer4.equals("1"))
					{
						b4ImageButton.setBackgroundColor(Color.GREEN);
					}else
					{
						b5ImageButton.setBackgroundColor(Color.GREEN);
					}
				
				}
				
				correctLayout.setVisibility(View.VISIBLE);
				b1ImageButton.setEnabled(false);
				b2ImageButton.setEnabled(false);
				b3ImageButton.setEnabled(false);
				b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);
      		 
				
	       		// Finishes the test when the last question's answer comes from this button.
	       		if(intFlotant == 150)
	       		{
	       			toNext.setText("Finish");
	       	
				scorLayout.setVisibility(View.VISIBLE);
				myChronometer.stop();
			
				long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
				timpSecTotal = (int) elapsedMillis/1000;
				
				tMin = timpSecTotal/60;
				tSec = timpSecTotal % 60;
				
				int proc = procentGen*100/150;
				
		
				procScor.setText(proc + " %");
				minScor.setText(String.valueOf(tMin));
				secScor.setText(String.valueOf(tSec));
				
				int newScore = (matching.publicScore + proc)/2;
				int newTime = (timpSecTotal + matching.publicTime)/2;
				
				// Stores the averaged score and time for test id1.
				final String sqlUpdateString = "UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
				DBConnect updateTest = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
				updateTest.execNonQuery(sqlUpdateString);
				updateTest.close();
							
				toNext.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					startActivity(new Intent("com.example.feasttesttraining.MATCHING"));
					}
				});
		
	       		}
			}
		});
		
		/*              CONDITIA PT. AL PATRULEA RASPUNS + END TEST				*/
		b4ImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Fourth slot: a "1" flag scores the click.
				if(rightAnswer4.equals("1"))
				{
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b4ImageButton.setBackgroundColor(Color.GREEN);
				}
				else
				{	
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b4ImageButton.setBackgroundColor(Color.RED);
					// This fallback checks buttons 2, 3 and 1 in that order before defaulting to
					// button 5; the order only matters if more than one flag is "1".
					if(rightAnswer2.equals("1"))
					{
						b2ImageButton.setBackgroundColor(Color.GREEN);
					}else if (rightAnswer3.equals("1"))
					{
						b3ImageButton.setBackgroundColor(Color.GREEN);
					}else if (rightAnswer1.equals("1"))
					{
						b1ImageButton.setBackgroundColor(Color.GREEN);
					}else
					{
						b5ImageButton.setBackgroundColor(Color.GREEN);
					}
				
				}
				
				correctLayout.setVisibility(View.VISIBLE);
				b1ImageButton.setEnabled(false);
				b2ImageButton.setEnabled(false);
				b3ImageButton.setEnabled(false);
				b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);
      		 
				
	       		// Finishes the test when the last answer comes from the fourth button.
	       		if(intFlotant == 150)
	       		{
	       			toNext.setText("Finish");
	       	
				scorLayout.setVisibility(View.VISIBLE);
				myChronometer.stop();
			
				long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
				timpSecTotal = (int) elapsedMillis/1000;
				
				tMin = timpSecTotal/60;
				tSec = timpSecTotal % 60;
				
				int proc = procentGen*100/150;
				
		
				procScor.setText(proc + " %");
				minScor.setText(String.valueOf(tMin));
				secScor.setText(String.valueOf(tSec));
				
				// Averages with the stored values; for example, a stored time of 300 s and a run
				// of 200 s give 250.
				int newScore = (matching.publicScore + proc)/2;
				int newTime = (timpSecTotal + matching.publicTime)/2;
				
				final String sqlUpdateString = "UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
				DBConnect updateTest = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
				updateTest.execNonQuery(sqlUpdateString);
				updateTest.close();
							
				toNext.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					startActivity(new Intent("com.example.feasttesttraining.MATCHING"));
					}
				});
		
	       		}
			}
		});
		
		/*              CONDITIA PT. AL CINCILEA RASPUNS + END TEST				*/
		b5ImageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Fifth slot: a "1" flag scores the click.
				if(rightAnswer5.equals("1"))
				{
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b5ImageButton.setBackgroundColor(Color.GREEN);
				}
				else
				{	
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b5ImageButton.setBackgroundColor(Color.RED);
					// This fallback checks buttons 2, 3 and 4, then marks button 1 unchecked,
					// since button 5 is the one just ruled out.
					if(rightAnswer2.equals("1"))
					{
						b2ImageButton.setBackgroundColor(Color.GREEN);
					}else if (rightAnswer3.equals("1"))
					{
						b3ImageButton.setBackgroundColor(Color.GREEN);
					}else if (rightAnswer4.equals("1"))
					{
						b4ImageButton.setBackgroundColor(Color.GREEN);
					}else
					{
						b1ImageButton.setBackgroundColor(Color.GREEN);
					}
				
				}
				
				correctLayout.setVisibility(View.VISIBLE);
				b1ImageButton.setEnabled(false);
				b2ImageButton.setEnabled(false);
				b3ImageButton.setEnabled(false);
				b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);
      		 
				
	       		// Finishes the test when the last answer comes from the fifth button.
	       		if(intFlotant == 150)
	       		{
	       			toNext.setText("Finish");
	       	
				scorLayout.setVisibility(View.VISIBLE);
				myChronometer.stop();
			
				long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
				timpSecTotal = (int) elapsedMillis/1000;
				
				tMin = timpSecTotal/60;
				tSec = timpSecTotal % 60;
				
				int proc = procentGen*100/150;
				
		
				procScor.setText(proc + " %");
				minScor.setText(String.valueOf(tMin));
				secScor.setText(String.valueOf(tSec));
				
				int newScore = (matching.publicScore + proc)/2;
				int newTime = (timpSecTotal + matching.publicTime)/2;
				
				// Stores the averaged score and time for test id1, like the other four answer
				// listeners.
				final String sqlUpdateString = "UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
				DBConnect updateTest = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
				updateTest.execNonQuery(sqlUpdateString);
				updateTest.close();
							
				toNext.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					startActivity(new Intent("com.example.feasttesttraining.MATCHING"));
					}
				});
		
	       		}
			}
		});
		
	}
	/**
	 * Leaving the quiz is possible only through the exit button or the Finish button, both of
	 * which start the MATCHING action.
	 */
	@Override
	public void onBackPressed() {
		// Back navigation is disabled while the test is running.
	}
	

}
