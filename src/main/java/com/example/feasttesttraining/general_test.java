/*
 * Runs one timed general test as an Android screen: the questions of test id 1 are read from the
 * SQLite database into an array, their indices are shuffled, and the questions are shown one at a
 * time as images. For each question its answers are read from a second table and shuffled, and the
 * first six go onto six image buttons, each paired with a flag string r1 to r6. Clicking an answer
 * scores the pick, locks the buttons and reveals the answer image, and Next loads the following
 * question. Static counters carry the question number, the correct count and the time between
 * these listeners. Answering the last question computes the percentage and the time, averages them
 * into the stored row of the test and makes Next leave the screen.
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
 * All state that the listeners share lives either in static fields, reset at the start of
 * onCreate, or in final locals of onCreate captured by the anonymous listeners, so the question
 * array and the shuffled order exist only inside those closures.
 */
public class general_test extends Activity {
/** Aceasta clasa este responsabila cu partea de intrebari a testului general.
 * Intrebarile testului si raspunsurile fiecarei intrebari sunt afisate
 * in ordine aleatoare.
*/
	private static final String TAG = null;
	
	/**
	 * id1 is the test id used both to select the questions and to pick the teste row updated at
	 * the end; j is the row index while answers are copied out of a cursor; nrIntrebare counts the
	 * question rows copied into gen.
	 */
	public static int j,id1,nrIntrebare;
	/**
	 * intFlotant is the 1-based number of the question on screen, procentGen counts correct picks
	 * (not a percentage until the end), and timpSecTotal is the elapsed test time in whole
	 * seconds.
	 */
	public static int intFlotant,procentGen,timpSecTotal;
	/**
	 * Minutes and leftover seconds split from timpSecTotal for display, e.g. 754 s gives tMin 12
	 * and tSec 34.
	 */
	public static int tSec, tMin;
	/**
	 * Each holds the raspunsCorect value of the answer drawn on the matching button, and the value
	 * "1" marks it as correct; a value changes only when that button receives a non-null answer
	 * image.
	 */
	String r1, r2, r3, r4, r5, r6;
	 /**
	  * Builds the whole test in one pass: it resets counters, loads and shuffles the questions,
	  * shows the first question with its answers, then wires Next, the six answer buttons and
	  * Exit; nothing else runs until the user clicks.
	  */
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        // The layout must be set before any findViewById call below, or those lookups return
	        // null.
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.general_test);
	        /**
	         * Aici sunt initializate variabilele de mai sus.
	         */
	        id1=1;
	        
	        // These are static, so values from an earlier run of this screen would leak into the
	        // count, score and time without this reset.
	        intFlotant=0;
	        procentGen=0;
	        timpSecTotal=0;
	        tSec=0;
	        tMin=0;
	        // Only 20, 40 or 60 questions are allowed; any other value, including 0, becomes 20,
	        // which also keeps the division by nrIntrebari in the final score from being by zero.
	        if(settings.nrIntrebari!=40 && settings.nrIntrebari!=60)
	        {
	        	// The test needs at least this many question rows for id1, because Next reads
	        	// numbers at positions up to nrIntrebari - 1.
	        	settings.nrIntrebari=20;
	        }
	        
	        Button toExit 			= (Button) findViewById(R.id.button_exit);
	        
	        final ImageView imagineIntrebareImageView 	= (ImageView) findViewById(R.id.imagine_intrebare);
	        final TextView CorrectTextView 				= (TextView) findViewById(R.id.correct);
	        final LinearLayout correctLayout 			= (LinearLayout) findViewById(R.id.linear_correct);
	        final LinearLayout scorLayout 				= (LinearLayout) findViewById(R.id.linear_scor);
	        final ImageView imagineRaspunsImageView 	= (ImageView) findViewById(R.id.imagine_raspuns);
	        
	        final Button toNext 	= (Button) findViewById(R.id.button_next);
	        toNext.setText("Next Question");
	        
	        final TextView contor 	= (TextView) findViewById(R.id.numar_intrebare_gen);
	        final TextView procScor = (TextView) findViewById(R.id.textProcent);
	        final TextView minScor  = (TextView) findViewById(R.id.textMin);
	        final TextView secScor  = (TextView) findViewById(R.id.textSec);
	        
	        final ImageButton b1ImageButton = (ImageButton) findViewById(R.id.button_image_answer1);
	        final ImageButton b2ImageButton = (ImageButton) findViewById(R.id.button_image_answer2);
	        final ImageButton b3ImageButton = (ImageButton) findViewById(R.id.button_image_answer3);
	        final ImageButton b4ImageButton = (ImageButton) findViewById(R.id.button_image_answer4);
	        final ImageButton b5ImageButton = (ImageButton) findViewById(R.id.button_image_answer5);
	        final ImageButton b6ImageButton = (ImageButton) findViewById(R.id.button_image_answer6);
	        
	        // Score panel, verdict and answer image stay hidden until an answer is picked or the
	        // test ends.
	        scorLayout.setVisibility(View.GONE);
	        correctLayout.setVisibility(View.GONE);
	        imagineRaspunsImageView.setVisibility(View.GONE);
	        
	        // The chronometer is never added to the layout; it only serves as a timer, and the
	        // final time is read from its base rather than from its display.
	        Chronometer myChronometer = new Chronometer(this);
	        myChronometer.start();
	        
	        DBConnect dbConnect = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
	        
	        // Selects every question row belonging to test id1, each with its question image and
	        // answer image blobs.
	        String sql = "SELECT _id, imagineIntrebare, imagineRaspuns FROM intrebari WHERE idTeste = '"+id1+"'";
	        Cursor cursor = dbConnect.execCursorQuery(sql);
	        
	        // The array is sized from the row count, so every slot from 0 to count - 1 gets filled
	        // by the loop below.
	        final QuestionList[] gen = new QuestionList[cursor.getCount()];
	        if (cursor != null) {
                nrIntrebare = 0;
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                    	// Rows are copied in cursor order; shuffling happens later on indices, so
                    	// gen itself stays in database order.
                    	gen[nrIntrebare] = new QuestionList();
                    	gen[nrIntrebare].questionId 	= cursor.getString(0);
                    	gen[nrIntrebare].questionFoto 	= cursor.getBlob(1);
                    	gen[nrIntrebare].answerFoto 	= cursor.getBlob(2);
                        nrIntrebare++;
                    }
                }
	        }
	        // The count is saved before close because the cursor cannot be queried afterwards, and
	        // the shuffled index list below is built from it.
	        final int cursorC = cursor.getCount();
	        cursor.close();
	        dbConnect.close();
	        
	        // numbers holds 0..cursorC-1, and after shuffling, position k gives the gen index of
	        // the (k+1)-th question shown; e.g. with 30 rows it might begin 17, 4, 29.
	        final ArrayList<Integer> numbers = new ArrayList<Integer>();
            for (int i=0;i<cursorC;i++)
            {
               numbers.add(i);
            }
            
            /**
             * Aici se amesteca aleator indicii tuturor intrebarilor testului.
             */
            Collections.shuffle(numbers);
            
            // The counter becomes 1 for the first question, which is read from position 0 of
            // numbers, so intFlotant is always one ahead of the position of the question on
            // screen.
            intFlotant++;
            contor.setText(String.valueOf(intFlotant+"/"+settings.nrIntrebari));
	        /**
	         * Si aici incepe partea cu prelucrarea blob-urilor din baza de date
	         */
	        byte[] blobQ = gen[numbers.get(0)].questionFoto;
            byte[] blobA = gen[numbers.get(0)].answerFoto;
            if (blobQ != null ) {
            	ByteArrayInputStream imageStream = new ByteArrayInputStream(blobQ);
                Bitmap imagine_intrebare = BitmapFactory.decodeStream(imageStream);
                // Clearing before setting a new background lets the previous drawable go before
                // the next one is decoded.
                imagineIntrebareImageView.setBackgroundDrawable(null);
                imagineIntrebareImageView.setBackgroundDrawable(new BitmapDrawable(getResources(), imagine_intrebare));
            }
            // The answer image is decoded now but stays hidden until an answer button is clicked.
            if (blobA != null ) {
            	Bitmap imagine_raspuns = BitmapFactory.decodeStream(new ByteArrayInputStream(blobA));
            	imagineRaspunsImageView.setBackgroundDrawable(null);
                imagineRaspunsImageView.setBackgroundDrawable(new BitmapDrawable(getResources(), imagine_raspuns));
            }
            
            // Answers are matched to the shown question through its _id taken from the same
            // shuffled position.
            String sqlA = "SELECT _id, imagine, raspunsCorect FROM raspunsuri WHERE idIntrebari = '"+gen[numbers.get(0)].questionId+"'";
            DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
            Cursor cursorA = dbConnect1.execCursorQuery(sqlA);
            // Count kept before close for the same reason as cursorC: numbersA is built after the
            // cursor is closed.
            int GetCursorA = cursorA.getCount();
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

            // Shuffling indices rather than rows makes the six buttons show the answers in a
            // different order on each load.
            final 	ArrayList<Integer> numbersA = new ArrayList<Integer>();
            for (int i=0;i<GetCursorA;i++)
            {
               numbersA.add(i);
            }
            Collections.shuffle(numbersA);
            
            // answerIndex walks shuffled positions 0 to 5, one per button, so each question needs
            // at least six answer rows; rows past the sixth position are never shown.
            int answerIndex=0;
            byte[] raspuns = genA[numbersA.get(answerIndex)].answerImage;
            // A null image leaves the button's previous picture and r1 unchanged, so on the first
            // question r1 is set only when this blob is non-null.
            if (raspuns != null ) {
            	Bitmap img1 = BitmapFactory.decodeStream(new ByteArrayInputStream(raspuns));
            	b1ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img1));
            	r1 = genA[numbersA.get(answerIndex)].rightString;
            }
            answerIndex++;
            raspuns = genA[numbersA.get(answerIndex)].answerImage;
            if (raspuns != null ) {
            	Bitmap img2 = BitmapFactory.decodeStream(new ByteArrayInputStream(raspuns));
            	b2ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img2));
            	r2 = genA[numbersA.get(answerIndex)].rightString;
            }
            answerIndex++;
            raspuns = genA[numbersA.get(answerIndex)].answerImage;
            if (raspuns != null ) {
            	Bitmap img3 = BitmapFactory.decodeStream(new ByteArrayInputStream(raspuns));
            	b3ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img3));
            	r3 = genA[numbersA.get(answerIndex)].rightString;
            }
            answerIndex++;
            raspuns = genA[numbersA.get(answerIndex)].answerImage;
            if (raspuns != null ) {
            	Bitmap img4 = BitmapFactory.decodeStream(new ByteArrayInputStream(raspuns));
            	b4ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img4));
            	r4 = genA[numbersA.get(answerIndex)].rightString;
            }
            answerIndex++;
            raspuns = genA[numbersA.get(answerIndex)].answerImage;
            if (raspuns != null ) {
            	Bitmap img5 = BitmapFactory.decodeStream(new ByteArrayInputStream(raspuns));
            	b5ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img5));
            	r5 = genA[numbersA.get(answerIndex)].rightString;
            }
            answerIndex++;
            raspuns = genA[numbersA.get(answerIndex)].answerImage;
            if (raspuns != null ) {
            	Bitmap img6 = BitmapFactory.decodeStream(new ByteArrayInputStream(raspuns));
            	b6ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img6));
            	r6 = genA[numbersA.get(answerIndex)].rightString;
            }
            
            // Loads the next question into the same views: it re-enables the answers, swaps both
            // images, reloads and reshuffles the answers, then advances the counter.
            toNext.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
            		// The last question ends only through its answer, so Next waits for one.
            		if(intFlotant==settings.nrIntrebari) return;
                	
            		// Hiding the verdict and re-enabling the buttons undo what the previous answer
            		// click did, so a new pick can be made.
            		correctLayout.setVisibility(View.GONE);
            		
            		b1ImageButton.setEnabled(true);
            		b2ImageButton.setEnabled(true);
            		b3ImageButton.setEnabled(true);
            		b4ImageButton.setEnabled(true);
            		b5ImageButton.setEnabled(true);
            		b6ImageButton.setEnabled(true);
            		
            		// intFlotant still holds the number of the question just finished, which is
            		// also the 0-based position of the next one; e.g. after question 1,
            		// numbers.get(1) gives the second question.
            		byte[] blobQ = gen[numbers.get(intFlotant)].questionFoto;
                    byte[] blobA = gen[numbers.get(intFlotant)].answerFoto;
                    
                    // Clearing before the null check means a question without an image shows
                    // nothing instead of the previous picture.
                    imagineIntrebareImageView.setBackgroundDrawable(null);
                    if (blobQ != null ) {
                    	ByteArrayInputStream imageStream = new ByteArrayInputStream(blobQ);
                        Bitmap imagine_intrebare = BitmapFactory.decodeStream(imageStream);
                        imagineIntrebareImageView.setBackgroundDrawable(new BitmapDrawable(getResources(), imagine_intrebare));
                    }
                    imagineRaspunsImageView.setBackgroundDrawable(null);
                    if (blobA != null ) {
                    	Bitmap imagine_raspuns = BitmapFactory.decodeStream(new ByteArrayInputStream(blobA));
                        imagineRaspunsImageView.setBackgroundDrawable(new BitmapDrawable(getResources(), imagine_raspuns));
                    }
                    
                    
                    // Same answer loading as in onCreate, but into new locals that shadow the
                    // outer genA and numbersA; only r1 to r6 carry the result out to the answer
                    // listeners.
                    String sqlA = "SELECT _id, imagine, raspunsCorect FROM raspunsuri WHERE idIntrebari = '"+gen[numbers.get(intFlotant)].questionId+"'";
                    DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    Cursor cursorA = dbConnect1.execCursorQuery(sqlA);
                    
                    int GetCursorA = cursorA.getCount();
                    // This genA is sized from the new cursor, so its length can differ from that
                    // of the first question.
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

                    final 	ArrayList<Integer> numbersA = new ArrayList<Integer>();
                    for (int i=0;i<GetCursorA;i++)
                    {
                       numbersA.add(i);
                    }
                    Collections.shuffle(numbersA);
                    
                    // As in onCreate, positions 0 to 5 of the reshuffled list fill buttons 1 to 6
                    // and set r1 to r6.
                    int answerIndex=0;
                    byte[] raspuns = genA[numbersA.get(answerIndex)].answerImage;
                    if (raspuns != null ) {
                    	Bitmap img1 = BitmapFactory.decodeStream(new ByteArrayInputStream(raspuns));
                    	b1ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img1));
                    	r1 = genA[numbersA.get(answerIndex)].rightString;
                    }
                    answerIndex++;
                    raspuns = genA[numbersA.get(answerIndex)].answerImage;
                    if (raspuns != null ) {
                    	Bitmap img2 = BitmapFactory.decodeStream(new ByteArrayInputStream(raspuns));
                    	b2ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img2));
                    	r2 = genA[numbersA.get(answerIndex)].rightString;
                    }
                    answerIndex++;
                    raspuns = genA[numbersA.get(answerIndex)].answerImage;
                    if (raspuns != null ) {
                    	Bitmap img3 = BitmapFactory.decodeStream(new ByteArrayInputStream(raspuns));
                    	b3ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img3));
                    	r3 = genA[numbersA.get(answerIndex)].rightString;
                    }
                    answerIndex++;
                    raspuns = genA[numbersA.get(answerIndex)].answerImage;
                    if (raspuns != null ) {
                    	Bitmap img4 = BitmapFactory.decodeStream(new ByteArrayInputStream(raspuns));
                    	b4ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img4));
                    	r4 = genA[numbersA.get(answerIndex)].rightString;
                    }
                    answerIndex++;
                    raspuns = genA[numbersA.get(answerIndex)].answerImage;
                    if (raspuns != null ) {
                    	Bitmap img5 = BitmapFactory.decodeStream(new ByteArrayInputStream(raspuns));
                    	b5ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img5));
                    	r5 = genA[numbersA.get(answerIndex)].rightString;
                    }
                    answerIndex++;
                    raspuns = genA[numbersA.get(answerIndex)].answerImage;
                    if (raspuns != null ) {
                    	Bitmap img6 = BitmapFactory.decodeStream(new ByteArrayInputStream(raspuns));
                    	b6ImageButton.setImageDrawable(new BitmapDrawable(getResources(), img6));
                    	r6 = genA[numbersA.get(answerIndex)].rightString;
                    }
                    
                    // The increment comes after the loading so that numbers.get(intFlotant) above
                    // still points at the next question; now the counter matches the question on
                    // screen.
                    intFlotant++;
                    
                    // The new answer image was just loaded, so it is hidden again until the user
                    // picks.
                    imagineRaspunsImageView.setVisibility(View.GONE);
                    // Shows progress such as "2/20".
                    contor.setText(String.valueOf(intFlotant+"/"+settings.nrIntrebari));
                    
                }
            });
            
            // Judges a pick on button 1 from r1, updates the verdict, locks all answers, reveals
            // the answer image, and on the last question finishes the test.
            b1ImageButton.setOnClickListener(new OnClickListener(){
                public void onClick(View v) { 
                	// Only the exact string "1" counts as correct; any other raspunsCorect value
                	// is scored wrong.
                	if(r1.equals("1"))
                	{  
                		procentGen++;
                		CorrectTextView.setTextColor(Color.GREEN);
                		CorrectTextView.setText("Correct answer!");
                	}
                	else
                	{
                		CorrectTextView.setTextColor(Color.RED);
                		CorrectTextView.setText("Wrong answer!");
                	}
                	
                	correctLayout.setVisibility(View.VISIBLE);
    				// Disabling all six buttons means a question can add to procentGen at most
    				// once; Next re-enables them.
    				b1ImageButton.setEnabled(false);
    				b2ImageButton.setEnabled(false);
    				b3ImageButton.setEnabled(false);
    				b4ImageButton.setEnabled(false);
    				b5ImageButton.setEnabled(false);
    				b6ImageButton.setEnabled(false);
    				
    				imagineRaspunsImageView.setVisibility(View.VISIBLE);
    				// intFlotant equals the total only after Next has loaded the final question,
    				// so this block runs once, on the answer to the last question.
    				if(intFlotant==settings.nrIntrebari)
    				{
    					toNext.setText("Finish");
    					scorLayout.setVisibility(View.VISIBLE);
    					myChronometer.stop();
    					
    					// Elapsed time runs from the chronometer base to now, e.g. 754000 ms gives
    					// 754 s, shown as 12 and 34.
    					long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
    					timpSecTotal = (int) elapsedMillis/1000;
    					tMin = timpSecTotal/60;
    					tSec = timpSecTotal%60;
    					// Integer percentage of correct picks, truncated: 15 correct of 20 gives
    					// 75, and 13 of 60 gives 21.
    					int proc = ((procentGen*100)/settings.nrIntrebari);
    					
    					procScor.setText(String.valueOf(proc+" %"));
    					minScor.setText(String.valueOf(tMin));
    					secScor.setText(String.valueOf(tSec));
    					// The stored score and time become the average of the value held in
    					// general and this run, e.g. 60 and 80 give 70, 100 s and 151 s give 125.
    					int newScore=(general.publicScore+proc)/2;
    					int newTime=(timpSecTotal+general.publicTime)/2;
    					// Writes the averaged score and time back into the teste row of test id1.
    					String sqlUpdateString="UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
    					DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
    					dbConnect1.execNonQuery(sqlUpdateString);
    					dbConnect1.close();
    					
    					// Replacing the Next listener is what ends the test, because the loading
    					// listener does nothing on the last question.
    					toNext.setOnClickListener(new OnClickListener() {
    			    			public void onClick(View v) {
    			                	startActivity(new Intent("com.example.feasttesttraining.GENERAL"));
    			                }
    			            });
    					
    				}
                }
            });
            
            // Same handling as button 1, judged from r2.
            b2ImageButton.setOnClickListener(new OnClickListener(){
                public void onClick(View v) { 
                	// Same rule as for r1: only "1" counts, and r2 holds the flag of the answer
                	// last drawn on button 2.
                	if(r2.equals("1"))
                	{
                		procentGen++;
                		CorrectTextView.setTextColor(Color.GREEN);
                		CorrectTextView.setText("Correct answer!");
                	}
                	else
                	{
                		CorrectTextView.setTextColor(Color.RED);
                		CorrectTextView.setText("Wrong answer!");
                	}
                	
                	correctLayout.setVisibility(View.VISIBLE);
    				b1ImageButton.setEnabled(false);
    				b2ImageButton.setEnabled(false);
    				b3ImageButton.setEnabled(false);
    				b4ImageButton.setEnabled(false);
    				b5ImageButton.setEnabled(false);
    				b6ImageButton.setEnabled(false);
    				
    				imagineRaspunsImageView.setVisibility(View.VISIBLE);
    				if(intFlotant==settings.nrIntrebari)
    				{
    					// From here on, the finishing steps are the same as on button 1, so the
    					// stored score is updated once, whichever button answers the last
    					// question.
    					toNext.setText("Finish");
    					scorLayout.setVisibility(View.VISIBLE);
    					myChronometer.stop();
    					
    					long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
    					timpSecTotal = (int) elapsedMillis/1000;
    					tMin = timpSecTotal/60;
    					tSec = timpSecTotal%60;
    					int proc = ((procentGen*100)/settings.nrIntrebari);
    					
    					procScor.setText(String.valueOf(proc+" %"));
    					minScor.setText(String.valueOf(tMin));
    					secScor.setText(String.valueOf(tSec));
    					int newScore=(general.publicScore+proc)/2;
    					int newTime=(timpSecTotal+general.publicTime)/2;
    					String sqlUpdateString="UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
    					DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
    					dbConnect1.execNonQuery(sqlUpdateString);
    					dbConnect1.close();
    					
    					toNext.setOnClickListener(new OnClickListener() {
    			    			public void onClick(View v) {
    			                	startActivity(new Intent("com.example.feasttesttraining.GENERAL"));
    			                }
    			            });
    					
    				}
                }
            });
            
            // Same handling as button 1, judged from r3.
            b3ImageButton.setOnClickListener(new OnClickListener(){
                public void onClick(View v) { 
                	// r3 is set only when button 3 received a non-null image, so it carries the
                	// flag of the answer on screen.
                	if(r3.equals("1"))
                	{
                		procentGen++;
                		CorrectTextView.setTextColor(Color.GREEN);
                		CorrectTextView.setText("Correct answer!");
                	}
                	else
                	{
                		CorrectTextView.setTextColor(Color.RED);
                		CorrectTextView.setText("Wrong answer!");
                	}
                	
                	correctLayout.setVisibility(View.VISIBLE);
    				b1ImageButton.setEnabled(false);
    				b2ImageButton.setEnabled(false);
    				b3ImageButton.setEnabled(false);
    				b4ImageButton.setEnabled(false);
    				b5ImageButton.setEnabled(false);
    				b6ImageButton.setEnabled(false);
    				
    				imagineRaspunsImageView.setVisibility(View.VISIBLE);
    				if(intFlotant==settings.nrIntrebari)
    				{
    					toNext.setText("Finish");
    					scorLayout.setVisibility(View.VISIBLE);
    					myChronometer.stop();
    					
    					long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
    					timpSecTotal = (int) elapsedMillis/1000;
    					tMin = timpSecTotal/60;
    					tSec = timpSecTotal%60;
    					int proc = ((procentGen*100)/settings.nrIntrebari);
    					
    					procScor.setText(String.valueOf(proc+" %"));
    					minScor.setText(String.valueOf(tMin));
    					secScor.setText(String.valueOf(tSec));
    					int newScore=(general.publicScore+proc)/2;
    					int newTime=(timpSecTotal+general.publicTime)/2;
    					String sqlUpdateString="UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
    					DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
    					dbConnect1.execNonQuery(sqlUpdateString);
    					dbConnect1.close();
    					
    					toNext.setOnClickListener(new OnClickListener() {
    			    			public void onClick(View v) {
    			                	startActivity(new Intent("com.example.feasttesttraining.GENERAL"));
    			                }
    			            });
    					
    				}
                }
            });
            
            // Same handling as button 1, judged from r4.
            b4ImageButton.setOnClickListener(new OnClickListener(){
                public void onClick(View v) { 
                	// As with the other buttons, a correct pick adds one to procentGen, and the
                	// lock that follows prevents a second count.
                	if(r4.equals("1"))
                	{
                		procentGen++;
                		CorrectTextView.setTextColor(Color.GREEN);
                		CorrectTextView.setText("Correct answer!");
                	}
                	else
                	{
                		CorrectTextView.setTextColor(Color.RED);
                		CorrectTextView.setText("Wrong answer!");
                	}
                	
                	correctLayout.setVisibility(View.VISIBLE);
    				b1ImageButton.setEnabled(false);
    				b2ImageButton.setEnabled(false);
    				b3ImageButton.setEnabled(false);
    				b4ImageButton.setEnabled(false);
    				b5ImageButton.setEnabled(false);
    				b6ImageButton.setEnabled(false);
    				
    				imagineRaspunsImageView.setVisibility(View.VISIBLE);
    				if(intFlotant==settings.nrIntrebari)
    				{
    					toNext.setText("Finish");
    					scorLayout.setVisibility(View.VISIBLE);
    					myChronometer.stop();
    					
    					long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
    					timpSecTotal = (int) elapsedMillis/1000;
    					tMin = timpSecTotal/60;
    					tSec = timpSecTotal%60;
    					int proc = ((procentGen*100)/settings.nrIntrebari);
    					
    					procScor.setText(String.valueOf(proc+" %"));
    					minScor.setText(String.valueOf(tMin));
    					secScor.setText(String.valueOf(tSec));
    					int newScore=(general.publicScore+proc)/2;
    					int newTime=(timpSecTotal+general.publicTime)/2;
    					String sqlUpdateString="UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
    					DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
    					dbConnect1.execNonQuery(sqlUpdateString);
    					dbConnect1.close();
    					
    					toNext.setOnClickListener(new OnClickListener() {
    			    			public void onClick(View v) {
    			                	startActivity(new Intent("com.example.feasttesttraining.GENERAL"));
    			                }
    			            });
    					
    				}
                }
            });
            
            // Same handling as button 1, judged from r5.
            b5ImageButton.setOnClickListener(new OnClickListener(){
                public void onClick(View v) { 
                	// The comparison reads the flag stored when the current question's answers
                	// were loaded.
                	if(r5.equals("1"))
                	{
                		procentGen++;
                		CorrectTextView.setTextColor(Color.GREEN);
                		CorrectTextView.setText("Correct answer!");
                	}
                	else
                	{
                		CorrectTextView.setTextColor(Color.RED);
                		CorrectTextView.setText("Wrong answer!");
                	}
                	
                	correctLayout.setVisibility(View.VISIBLE);
    				b1ImageButton.setEnabled(false);
    				b2ImageButton.setEnabled(false);
    				b3ImageButton.setEnabled(false);
    				b4ImageButton.setEnabled(false);
    				b5ImageButton.setEnabled(false);
    				b6ImageButton.setEnabled(false);
    				
    				imagineRaspunsImageView.setVisibility(View.VISIBLE);
    				if(intFlotant==settings.nrIntrebari)
    				{
    					toNext.setText("Finish");
    					scorLayout.setVisibility(View.VISIBLE);
    					myChronometer.stop();
    					
    					long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
    					timpSecTotal = (int) elapsedMillis/1000;
    					tMin = timpSecTotal/60;
    					tSec = timpSecTotal%60;
    					int proc = ((procentGen*100)/settings.nrIntrebari);
    					
    					procScor.setText(String.valueOf(proc+" %"));
    					minScor.setText(String.valueOf(tMin));
    					secScor.setText(String.valueOf(tSec));
    					int newScore=(general.publicScore+proc)/2;
    					int newTime=(timpSecTotal+general.publicTime)/2;
    					String sqlUpdateString="UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
    					DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
    					dbConnect1.execNonQuery(sqlUpdateString);
    					dbConnect1.close();
    					
    					toNext.setOnClickListener(new OnClickListener() {
    			    			public void onClick(View v) {
    			                	startActivity(new Intent("com.example.feasttesttraining.GENERAL"));
    			                }
    			            });
    					
    				}
                }
            });
            
            // Same handling as button 1, judged from r6, the last of the six shuffled positions.
            b6ImageButton.setOnClickListener(new OnClickListener(){
                public void onClick(View v) { 
                	// r6 comes from shuffled position 5, the highest one read, which is why six
                	// answers are needed per question.
                	if(r6.equals("1"))
                	{
                		procentGen++;
                		CorrectTextView.setTextColor(Color.GREEN);
                		CorrectTextView.setText("Correct answer!");
                	}
                	else
                	{
                		CorrectTextView.setTextColor(Color.RED);
                		CorrectTextView.setText("Wrong answer!");
        
                	}
                	
                	correctLayout.setVisibility(View.VISIBLE);
    				b1ImageButton.setEnabled(false);
    				b2ImageButton.setEnabled(false);
    				b3ImageButton.setEnabled(false);
    				b4ImageButton.setEnabled(false);
    				b5ImageButton.setEnabled(false);
    				b6ImageButton.setEnabled(false);
    				
    				imagineRaspunsImageView.setVisibility(View.VISIBLE);
    				// Same last-question check as on the other buttons; the score, time and
    				// database update follow only here.
    				if(intFlotant==settings.nrIntrebari)
    				{
    					toNext.setText("Finish");
    					scorLayout.setVisibility(View.VISIBLE);
    					myChronometer.stop();
    					
    					long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
    					timpSecTotal = (int) elapsedMillis/1000;
    					tMin = timpSecTotal/60;
    					tSec = timpSecTotal%60;
    					int proc = ((procentGen*100)/settings.nrIntrebari);
    					
    					procScor.setText(String.valueOf(proc+" %"));
    					minScor.setText(String.valueOf(tMin));
    					secScor.setText(String.valueOf(tSec));
    					int newScore=(general.publicScore+proc)/2;
    					int newTime=(timpSecTotal+general.publicTime)/2;
    					String sqlUpdateString="UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
    					DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
    					dbConnect1.execNonQuery(sqlUpdateString);
    					dbConnect1.close();
    					
    					toNext.setOnClickListener(new OnClickListener() {
    			    			public void onClick(View v) {
    			                	startActivity(new Intent("com.example.feasttesttraining.GENERAL"));
    			                }
    			            });
    					
    				}
                }
            });
            
	        // Exit leaves the test by starting the general screen through its action string,
	        // without scoring or saving anything.
	        toExit.setOnClickListener(new OnClickListener() {
    			public void onClick(View v) {
                	startActivity(new Intent("com.example.feasttesttraining.GENERAL"));
                }
            });
            
            
	   
	    }

	/**
	 * Not calling super.onBackPressed is what keeps the activity from finishing; leaving the test
	 * happens only through Exit or the Finish button.
	 */
	@Override
	public void onBackPressed() {
		// Butonul Back nu face nimic in timpul testului
		
	 }
	  

}
