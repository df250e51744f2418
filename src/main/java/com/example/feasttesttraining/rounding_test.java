/*
 * Runs a timed multiple-choice quiz for one test stored in the SQLite database. onCreate loads
 * every question row of test 11 and shuffles their indices, then shows the first question with its
 * answers shuffled onto four buttons. It then wires the Exit, Next and answer buttons, and Next
 * reuses the same answer-loading steps for each following question. Each answer tap colours the
 * buttons, counts correct answers in procentGen and locks the buttons until Next is pressed. When
 * the counter intFlotant reaches settings.nrIntrebari, the answer tap stops the timer, shows the
 * percentage and time, averages them into the test's row in table teste and turns Next into a
 * Finish button.
 */
package com.example.feasttesttraining;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.feasttesttraining.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Counters live in static fields that onCreate and every click listener share, so onCreate resets
 * them at the start of each run; the four right-answer strings are instance fields overwritten
 * each time a question's answers are loaded.
 */
public class rounding_test extends Activity {
	
	//id for current test as in db table
	public static int id1;
	private static final String TAG = null;
	
	/**
	 * Counts questions shown so far, 1 for the first; until Next increments it, it is also the
	 * zero-based shuffled position of the question Next will show, and equality with
	 * settings.nrIntrebari marks the last question.
	 */
	public static int intFlotant = 0;
	/**
	 * Write index while question rows are copied into gen; after the loop it equals the number of
	 * rows read.
	 */
	public static int nrIntrebare;
	
	// pentru afisat procentul la sfarsit
	public static int procentGen = 0;
	
	//values for chronometer
	public static int timpSecTotal = 0;
	/**
	 * tMin and tSec split timpSecTotal into whole minutes and leftover seconds for the score
	 * panel.
	 */
	public static int tMin = 0;
	public static int tSec = 0;
	
	/**
	 * Shared write index for copying answer rows into genA; both the first load and the Next
	 * handler set it back to 0 before filling a new array.
	 */
	public static int j;
	
	/**
	 * Each holds the raspunsCorect column of the answer on the matching button; the answer
	 * listeners treat the string "1" as the correct answer.
	 */
	String rightAnswer1;
	String rightAnswer2;
	String rightAnswer3;
	String rightAnswer4;
	String rightAnswer5;
	String rightAnswer6;
		
	/**
	 * Swallowing the back key leaves the Exit and Finish buttons as the on-screen ways to leave a
	 * running quiz.
	 */
	@Override
	public void onBackPressed() {
	    // Do nothing
	}
	
	
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.rounding_test);
	        
	        
	        //test id reinitialize
	        rounding_test.id1 = 11;
	        
	        //variabilele globale, in caz ca revine la ele...
	        intFlotant = 0;
	        procentGen = 0;
	        timpSecTotal = 0;		// pentru afisat timpul la sfarsit
	        tSec = 0;
	        tMin = 0;
	        
	        //setez un default daca din greseala e 0 in loc de null...
	        if(settings.nrIntrebari != 40 && settings.nrIntrebari != 60)
	        	settings.nrIntrebari = 20;
	        		 
	        //buttons and texts design and settings
	 	    final Button toExit = (Button) findViewById(R.id.button_exit);
	        // The views are final so the anonymous listeners below can capture them.
	        final TextView CorrectTextView = (TextView) findViewById(R.id.correct);
	        final LinearLayout correctLayout = (LinearLayout) findViewById(R.id.linear_correct);
	        final LinearLayout scorLayout = (LinearLayout) findViewById(R.id.linear_scor);
	        final Button toNext = (Button) findViewById(R.id.button_next);
	        // Next keeps this label until the last question is answered, when the answer handler
	        // relabels it Finish.
	        toNext.setText("Next Question");
	        final TextView contor = (TextView) findViewById(R.id.numar_intrebare_gen);
	        final TextView procScor = (TextView) findViewById(R.id.textProcent);
	        final TextView minScor = (TextView) findViewById(R.id.textMin);
	        final TextView secScor = (TextView) findViewById(R.id.textSec);
	        final TextView textRounding = (TextView) findViewById(R.id.text_rounding);
	        final Button b1Button = (Button) findViewById(R.id.button_answer1);
	        final Button b2Button = (Button) findViewById(R.id.button_answer2);
	        final Button b3Button = (Button) findViewById(R.id.button_answer3);
	        final Button b4Button = (Button) findViewById(R.id.button_answer4);
	        //hide text and linear Layout
	        scorLayout.setVisibility(View.GONE);
	        // The result message appears only after an answer is chosen, and the score panel only
	        // after the last one.
	        correctLayout.setVisibility(View.GONE);
	        
	        //verificare timp
	        final Chronometer myChronometer = new Chronometer(this);
	        myChronometer.start();  
	        
	       
	      // Exit launches the activity registered for the ROUNDING action and writes no score.
	      toExit.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
			        		 
			        		startActivity( new Intent("com.example.feasttesttraining.ROUNDING"));
			        	}
			        });
	 
	         // The connection is closed right after the cursor is copied into gen, so every later
	         // step reads questions from the array.
	         final DBConnect dbConnect = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
	    	                
	    	    	        // The test id is concatenated into the query; each intrebari row whose
	    	    	        // idTeste matches becomes a candidate question.
	    	    	        String sql = "SELECT _id, text FROM intrebari WHERE idTeste = '"+rounding_test.id1+"'";
	    	    		    Cursor cursor = dbConnect.execCursorQuery(sql);
	    	    	        
	    	    	        
	    	    	        // gen is sized from the row count before the loop, so the loop fills
	    	    	        // exactly cursor.getCount() slots.
	    	    	        QuestionList[] gen = new QuestionList[cursor.getCount()];
	    	    	   		
	    	    	        if (cursor != null){
	    	    	            rounding_test.nrIntrebare = 0;
	    	    	            if (cursor.getCount() > 0){
	    	    	                while (cursor.moveToNext()){
	    	    	                	gen[rounding_test.nrIntrebare] = new QuestionList();
	    	    	                	gen[rounding_test.nrIntrebare].questionId = cursor.getString(0);
	    	    	                	gen[rounding_test.nrIntrebare].questionText= cursor.getString(1);
	    	    	                    rounding_test.nrIntrebare++;
	    	    	                }
	    	    	             }
	    	    	        }
	    	    	        
	    	        		// cursorC, the number of loaded questions, sets how many indices the
	    	        		// shuffle list below holds.
	    	        		int cursorC = cursor.getCount();								//vad cate intrebari sunt pentru test
	    	    	        cursor.close();
	    	    	        dbConnect.close();
	    	    	        
	    	    	        //generez nr random fara sa se repete
	    	    	        ArrayList<Integer> numbers = new ArrayList<Integer>();
			        	    // The list holds 0 to cursorC-1; after the shuffle, numbers.get(k) is
			        	    // the gen index of the (k+1)th question asked, so no question repeats
			        	    // within a run. Example: with three questions a shuffle might give [2,
			        	    // 0, 1], so gen[2] is shown first.
			        	    for (int i=0; i<cursorC; i++) {
			        	      numbers.add(i);
			        	    }
			        	    Collections.shuffle(numbers);
			        	    // Showing the first question moves intFlotant from 0 to 1, so the
			        	    // label reads, for instance, 1/20.
			        	    intFlotant = intFlotant + 1;
		        	    	contor.setText(intFlotant +  "/" + settings.nrIntrebari);
		        	    	textRounding.setText(gen[numbers.get(0)].questionText);
	    	    	        	    	
		        	    	// Answers are found through idIntrebari using the shown question's
		        	    	// _id; a second connection is opened because the first one is already
		        	    	// closed.
		        	    	String sqlA = "SELECT _id, text, raspunsCorect FROM raspunsuri WHERE idIntrebari = '"+gen[numbers.get(0)].questionId+"'";
		    	    		final DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
		    	    		Cursor cursorA = dbConnect1.execCursorQuery(sqlA);
	    	    	        
	    	    	        
	    	    	        // genA has one slot per answer row, and j indexes it as the loop
	    	    	        // copies each row's id, text and raspunsCorect flag.
	    	    	        AnswerList[] genA = new AnswerList[cursorA.getCount()];				//array care contine toate raspunsurile
		    	    	        if (cursorA != null) {
	    	    	           
		    	    	        	rounding_test.j = 0;
		    	    	        
		    	    	        if (cursorA.getCount() > 0){
	    	    	                while (cursorA.moveToNext()){
	    	    	                	
	    	    	                	genA[j] = new AnswerList();
	    	    	                	genA[j].answerId = cursorA.getString(0);
	    	    	                	genA[j].answerText= cursorA.getString(1);
	    	    	                	genA[j].rightString= cursorA.getString(2);
	    	    	                	rounding_test.j++;
	    	    	                }
		    	    	        	
	    	    	        	}
	    	    	        
	    	    	        }
	    	        		
						
	    	        		int cursorCA = cursorA.getCount();								//vad cate raspunsuri sunt pentru intrebare
	    	        		
	    	        	    cursorA.close();
	    	        	    dbConnect1.close();
	    	    	        
	    	        	    // Shuffling the indices 0 to cursorCA-1 decides which answer lands on
	    	        	    // which button.
	    	        	    ArrayList<Integer> numbersA = new ArrayList<Integer>();
				        	    for (int i=0; i<cursorCA; i++) {
				        	      numbersA.add(i);
				        	    }
				        	   
				        	    Collections.shuffle(numbersA);
							
					    	    	        	    	
				        	    	// sAnswer walks positions 0, 1, 2 and 3 of numbersA for
				        	    	// buttons 1 to 4; each step sets a button's text and its
				        	    	// rightAnswer flag together, and a null answer text leaves
				        	    	// that button's text and flag as they were.
				        	    	int sAnswer = 0;
				        	    	String raspuns;
				        	    	
				        	    	raspuns = genA[numbersA.get(sAnswer)].answerText;
				        	    	
				        	    	if(raspuns != null){
			    	  	     		b1Button.setText(genA[numbersA.get(sAnswer)].answerText);
			    	  	     		rightAnswer1 = genA[numbersA.get(sAnswer)].rightString;
				        	    	}
			    	  	     			
			    	  	     		sAnswer = sAnswer + 1;
			    	  	     		
			    	  	     		raspuns = genA[numbersA.get(sAnswer)].answerText;
				        	    	
				        	    	if(raspuns != null){
			    	  	     		b2Button.setText(genA[numbersA.get(sAnswer)].answerText);
			    	  	     		rightAnswer2 = genA[numbersA.get(sAnswer)].rightString;
				        	    	}
			    	  	     		
			    	  	     		sAnswer = sAnswer + 1;
			    	  	     		
			    	  	     	raspuns = genA[numbersA.get(sAnswer)].answerText;
				        	    	
				        	    	if(raspuns != null){
			    	  	     		b3Button.setText(genA[numbersA.get(sAnswer)].answerText);
			    	  	     		rightAnswer3 = genA[numbersA.get(sAnswer)].rightString;
				        	    	}
			    	  	     			
			    	  	     		sAnswer = sAnswer + 1;
			    	  	     		
			    	  	     	raspuns = genA[numbersA.get(sAnswer)].answerText;
				        	    	
				        	    	if(raspuns != null){
			    	  	     		b4Button.setText(genA[numbersA.get(sAnswer)].answerText);
			    	  	     		rightAnswer4 = genA[numbersA.get(sAnswer)].rightString;
				        	    	}
		        	    	
	        	    	
	    //////////////////////////////////////////////////////////////////////////// next button		
			    	    	        
			    	    	        
 			//trec la urmatoarea intrebare din lista

	 		 	        toNext.setOnClickListener(new View.OnClickListener() {
	 		 			    // Re-enables and clears the four buttons and hides the result message.
	 		 			    // It then repeats the answer loading from onCreate for the question at
	 		 			    // shuffled position intFlotant, and only then increments the counter.
	 		 			    // Example: after question 1, intFlotant is 1, so gen[numbers.get(1)]
	 		 			    // is shown and the label becomes 2/20.
	 		 			    @Override
	 		 			    public void onClick(View v) {
	 		 			    		// The last question ends only through its answer, so Next waits for one.
	 		 			    		if (rounding_test.intFlotant == settings.nrIntrebari) return;
	 		 			    	
	 		 			    		correctLayout.setVisibility(View.GONE);				// sterg corect message
	 		 		  	     		// Answering disabled all four buttons, so they are re-enabled
	 		 		  	     		// before the new question can be answered.
	 		 		  	     		b1Button.setEnabled(true);
			        	    		b2Button.setEnabled(true);
			        	    		b3Button.setEnabled(true);
			        	    		b4Button.setEnabled(true);
			        	     		// A transparent background clears the previous question's marks.
			        	     		b1Button.setBackgroundColor(Color.TRANSPARENT);
			        	    		b2Button.setBackgroundColor(Color.TRANSPARENT);
			        	    		b3Button.setBackgroundColor(Color.TRANSPARENT);
			        	    		b4Button.setBackgroundColor(Color.TRANSPARENT);
			        	    		
			        	    		//pun alta intrebare pe ecran
	 		 		        		textRounding.setText(gen[numbers.get(rounding_test.intFlotant)].questionText);
			    	    	        	    	
						        	    	// Same lookup as for the first question, keyed by the
						        	    	// question just put on screen.
						        	    	String sqlA = "SELECT _id, text, raspunsCorect FROM raspunsuri WHERE idIntrebari = '"+gen[numbers.get(rounding_test.intFlotant)].questionId+"'";
						    	    		final DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
						    	    		Cursor cursorA = dbConnect1.execCursorQuery(sqlA);
						    	    	        
						    	    	        
		        	    			AnswerList[] genA = new AnswerList[cursorA.getCount()];				//array care contine toate raspunsurile
			    	    	        if (cursorA != null) {
		    	    	           
			    	    	        	// j is static and still holds the previous question's
			    	    	        	// answer count, so it must restart at 0 or the copy would
			    	    	        	// write past the end of the new genA.
			    	    	        	rounding_test.j = 0;
			    	    	        
			    	    	        if (cursorA.getCount() > 0){
		    	    	                while (cursorA.moveToNext()){
		    	    	                	
		    	    	                	genA[j] = new AnswerList();
		    	    	                	genA[j].answerId = cursorA.getString(0);
		    	    	                	genA[j].answerText= cursorA.getString(1);
		    	    	                	genA[j].rightString= cursorA.getString(2);
		    	    	                	rounding_test.j++;
		    	    	                }
			    	    	        	
		    	    	        	}
			    	    	        
		    	    	        }
		    	        		
							
		    	        		int cursorCA = cursorA.getCount();								//vad cate raspunsuri sunt pentru intrebare
		    	        		
		    	        	    cursorA.close();
		    	        	    dbConnect1.close();
		    	    	        
		    	        	    ArrayList<Integer> numbersA = new ArrayList<Integer>();
					        	    for (int i=0; i<cursorCA; i++) {
					        	      numbersA.add(i);
					        	    }
					        	   
					        	    // The answers are shuffled again for each question, so the
					        	    // correct one can land on any button.
					        	    Collections.shuffle(numbersA);
								
						    	    	        	    	
					        	    	// Button assignment matches onCreate: shuffled positions 0
					        	    	// to 3 go to buttons 1 to 4, each with its flag.
					        	    	int sAnswer = 0;
					        	    	String raspuns;
					        	    	
					        	    	raspuns = genA[numbersA.get(sAnswer)].answerText;

					        	    	
					        	    	if(raspuns != null){
				    	  	     		b1Button.setText(genA[numbersA.get(sAnswer)].answerText);
				    	  	     		rightAnswer1 = genA[numbersA.get(sAnswer)].rightString;
					        	    	}
				    	  	     			
				    	  	     		sAnswer = sAnswer + 1;
				    	  	     		
				    	  	     		raspuns = genA[numbersA.get(sAnswer)].answerText;
					        	    	
					        	    	if(raspuns != null){
				    	  	     		b2Button.setText(genA[numbersA.get(sAnswer)].answerText);
				    	  	     		rightAnswer2 = genA[numbersA.get(sAnswer)].rightString;
					        	    	}
				    	  	     		
				    	  	     		sAnswer = sAnswer + 1;
				    	  	     		
				    	  	     	raspuns = genA[numbersA.get(sAnswer)].answerText;
					        	    	
					        	    	if(raspuns != null){
				    	  	     		b3Button.setText(genA[numbersA.get(sAnswer)].answerText);
				    	  	     		rightAnswer3 = genA[numbersA.get(sAnswer)].rightString;
					        	    	}
				    	  	     			
				    	  	     		sAnswer = sAnswer + 1;
				    	  	     		
				    	  	     	raspuns = genA[numbersA.get(sAnswer)].answerText;
					        	    	
					        	    	if(raspuns != null){
				    	  	     		b4Button.setText(genA[numbersA.get(sAnswer)].answerText);
				    	  	     		rightAnswer4 = genA[numbersA.get(sAnswer)].rightString;
					        	    	}
                
				    	    	        	    	
			        	    	// The counter rises only after the new question is drawn, because
			        	    	// the draw uses its old value as the zero-based position.
			        	    	rounding_test.intFlotant = rounding_test.intFlotant + 1;
			        	    	contor.setText(rounding_test.intFlotant +  "/" + settings.nrIntrebari);
	 		 			    	}
	 		 			    });
	    	    	        	    	
			    	    	        	    	
		 	/////////////////////////////////////////////////////////////////////////////raspuns1
	 	 
	 	        b1Button.setOnClickListener(new View.OnClickListener() {
	        		 			    // Grades a tap on button 1. A "1" flag turns the button green
	        		 			    // and adds one to procentGen. Otherwise the button turns red,
	        		 			    // and the other buttons' flags are checked in the order 2,
	        		 			    // then 3, with button 4 marked green if neither matches.
	        		 			    @Override
	        		 			    public void onClick(View view) {
	        		 			    	
	        		 			    	//verific daca-i corect
	        		 			    	if(rightAnswer1.equals("1")){
	        		 			    		
	        		 			    		CorrectTextView.setTextColor(Color.GREEN);
	        		 		  	     		b1Button.setBackgroundColor(Color.GREEN);
	        		 		  	     		CorrectTextView.setText("Correct answer!");
	        		 		  	     		// procentGen counts correct answers over the whole run
	        		 		  	     		// and becomes a percentage only after the last
	        		 		  	     		// question.
	        		 		  	     		procentGen = procentGen + 1;
	        		 		  	     		}
	        		 		  	     		else{
        		 			    		
	        		 		  	     		CorrectTextView.setTextColor(Color.RED);
	        		 		  	     		b1Button.setBackgroundColor(Color.RED);
        		 			    		CorrectTextView.setText("Wrong answer!");
        		 			    				 			    					//verific care e buna
        		 		  	     				if(rightAnswer2.equals("1"))
        		 		  	     					b2Button.setBackgroundColor(Color.GREEN);
        		 		  	     				else if(rightAnswer3.equals("1"))
        		 		  	     					b3Button.setBackgroundColor(Color.GREEN);
        		 		  	     				else
        		 		  	     					b4Button.setBackgroundColor(Color.GREEN);
        		 		  	     		}
	        		 		  	     	
	        		 		  	     		// show the result message
	        		 		  	     		correctLayout.setVisibility(View.VISIBLE);
        		 		  	     			
        		 		  	     			//dezactivez butoanele
	        		 		  	     		b1Button.setEnabled(false);
	        		 		  	     		// Disabling all four buttons makes each question
	        		 		  	     		// gradable once, so procentGen grows by at most one
	        		 		  	     		// per question.
	        		 		  	     		b2Button.setEnabled(false);
	        		 		  	     		b3Button.setEnabled(false);
	        		 		  	     		b4Button.setEnabled(false);
        		 		  	     		
        		 		  	     		//si verific daca e ultima intrebare...
        		 		  	     		if(rounding_test.intFlotant == settings.nrIntrebari){					// daca e ultima intrebare
        		 		  	     			
        		 		  				// Runs only after the last question is answered; from here
        		 		  				// the run's score and time are computed, shown and stored.
        		 		  				toNext.setText("Finish");
        		 		  				scorLayout.setVisibility(View.VISIBLE);			//modific buttonul si afisez scorul
	        		        	     		myChronometer.stop();							//opresc cronometrul
	        		        	     		// The elapsed time is measured against the
	        		        	     		// chronometer's base, which stop() leaves unchanged,
	        		        	     		// so it covers the whole run since onCreate created
	        		        	     		// the chronometer.
	        		        	     		long elapsedMillis = SystemClock.elapsedRealtime()-myChronometer.getBase();
	        		        	     		// The cast applies to elapsedMillis before the integer
	        		        	     		// division. Example: 125400 ms gives 125 s, so tMin is
	        		        	     		// 2 and tSec is 5.
	        		        	     		timpSecTotal = (int) elapsedMillis/1000;		// notele finale
	        		        	     		tMin = timpSecTotal/60;
	        		        	     		tSec = timpSecTotal%60;
	        		        	     		// Integer division truncates: 17 correct of 20 gives
	        		        	     		// 1700/20 = 85, and 13 of 40 gives 1300/40 = 32.
	        		        	     		final int proc = (procentGen*100)/settings.nrIntrebari;					//procent final... 9/10 => 9 din 10 intrebari, adica rezultatul final
	        		        	     		procScor.setText(String.valueOf(proc + " %"));
	        		        	     		minScor.setText(String.valueOf(tMin));
	        		        	     		secScor.setText(String.valueOf(tSec));
	        		        	     		
	        		        	     		//modific testul in tabel
	        		        	     		final int newScore = (rounding.publicScore+proc)/2;
	        		        	     		// newScore and newTime average this run with the
	        		        	     		// values in rounding.publicScore and
	        		        	     		// rounding.publicTime, rounding down. Example: 70 and
	        		        	     		// 85 give 77; 300 s and 125 s give 212.
	        		        	     		final int newTime = (timpSecTotal+rounding.publicTime)/2;
	        		        	     		// Both averages are written to the teste row whose _id
	        		        	     		// is the current test id, through a fresh connection
	        		        	     		// closed right after.
	        		        	     		String sqlUpdateString = "UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+rounding_test.id1+"'";
	        		        	     		DBConnect dbConnect = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
	        		        	     		dbConnect.execNonQuery(sqlUpdateString);
	        		        	     		dbConnect.close();
	        		        	     		
	        		        	     		//fac butonul sa-i duca in chestionar
	        		        	     		toNext.setOnClickListener(new View.OnClickListener() {
	        		    			 		    // Replacing the Next listener means the Finish
	        		    			 		    // button no longer runs the old handler with its
	        		    			 		    // early return, and instead opens the ROUNDING
	        		    			 		    // activity.
	        		    			 		    @Override
	        		    			 		    public void onClick(View v) {
	        		    			 		        		 
	        		    			 		        		 startActivity(new Intent("com.example.feasttesttraining.ROUNDING"));
	        		    			 		        	 }
	        		    			 		        });
        		 		  	     		}
        		 		  	     		
	        		 		  			
	        		 			    }
	        		 			});
 	        	    	
 	        	//raspuns2
 	        		b2Button.setOnClickListener(new View.OnClickListener() {
         		 			    // Grades button 2 the same way as button 1; on a wrong answer the
         		 			    // green mark goes to button 1, else 3, else 4.
         		 			    @Override
         		 			    public void onClick(View view) {
         		 			    	
         		 			    	//verific daca-i corect
         		 			    	if(rightAnswer2.equals("1")){
         		 			    		
         		 			    		CorrectTextView.setTextColor(Color.GREEN);
         		 		  	     		b2Button.setBackgroundColor(Color.GREEN);
         		 		  	     		CorrectTextView.setText("Correct answer!");
         		 		  	     		// Because procentGen is static, every answer handler adds
         		 		  	     		// to the same running count.
         		 		  	     		procentGen = procentGen + 1;
         		 		  	     		}
         		 		  	     		else{
         		 			    		
         		 		  	     		CorrectTextView.setTextColor(Color.RED);
         		 		  	     		b2Button.setBackgroundColor(Color.RED);
         		 			    		CorrectTextView.setText("Wrong answer!");
         		 			    			
         		 			    				 			    					//verific care e buna
         		 		  	     				if(rightAnswer1.equals("1"))
         		 		  	     					b1Button.setBackgroundColor(Color.GREEN);
         		 		  	     				else if(rightAnswer3.equals("1"))
         		 		  	     					b3Button.setBackgroundColor(Color.GREEN);
         		 		  	     				else
         		 		  	     					b4Button.setBackgroundColor(Color.GREEN);
         		 		  	     		}
         		 		  	     	
         		 		  	     		// show the result message
         		 		  	     		correctLayout.setVisibility(View.VISIBLE);
         		 		  	     			
         		 		  	     			//dezactivez butoanele
         		 		  	     		b1Button.setEnabled(false);
         		 		  	     		// Locking all buttons here keeps a second tap from grading
         		 		  	     		// the same question again.
         		 		  	     		b2Button.setEnabled(false);
         		 		  	     		b3Button.setEnabled(false);
         		 		  	     		b4Button.setEnabled(false);
         		 		  	     		
         		 		  	     		//si verific daca e ultima intrebare...
         		 		  	     		if(rounding_test.intFlotant == settings.nrIntrebari){					// daca e ultima intrebare
         		 		  	     			
         		 		  				// The finish steps repeat those of button 1: stop timing,
         		 		  				// compute the percentage, show it and store the averaged
         		 		  				// score and time.
         		 		  				toNext.setText("Finish");
         		 		  				scorLayout.setVisibility(View.VISIBLE);			//modific buttonul si afisez scorul
 	        		        	     		myChronometer.stop();							//opresc cronometrul
 	        		        	     		long elapsedMillis = SystemClock.elapsedRealtime()-myChronometer.getBase();
 	        		        	     		timpSecTotal = (int) elapsedMillis/1000;		// notele finale
 	        		        	     		tMin = timpSecTotal/60;
 	        		        	     		tSec = timpSecTotal%60;
 	        		        	     		// Example: 20 correct of 20 gives 2000/20 = 100.
 	        		        	     		final int proc = (procentGen*100)/settings.nrIntrebari;					//procent final... 9/10 => 9 din 10 intrebari, adica rezultatul final
 	        		        	     		procScor.setText(String.valueOf(proc + " %"));
 	        		        	     		minScor.setText(String.valueOf(tMin));
 	        		        	     		secScor.setText(String.valueOf(tSec));
 	        		        	     		
 	        		        	     		//modific testul in tabel
	        		        	     		final int newScore = (rounding.publicScore+proc)/2;
	        		        	     		// Example: a stored time of 200 s and a run of 91 s
	        		        	     		// average to 145 s.
	        		        	     		final int newTime = (timpSecTotal+rounding.publicTime)/2;
 	        		        	     		String sqlUpdateString = "UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+rounding_test.id1+"'";
 	        		        	     		DBConnect dbConnect = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
 	        		        	     		dbConnect.execNonQuery(sqlUpdateString);
 	        		        	     		dbConnect.close();
 	        		        	     		
 	        		        	     		//fac butonul sa-i duca in chestionar
 	        		        	     		toNext.setOnClickListener(new View.OnClickListener() {
 	        		    			 		    // Same Finish behaviour as in the other answer
 	        		    			 		    // handlers: opens the ROUNDING activity.
 	        		    			 		    @Override
 	        		    			 		    public void onClick(View v) {
 	        		    			 		        		 
 	        		    			 		        		 startActivity(new Intent("com.example.feasttesttraining.ROUNDING"));
 	        		    			 		        	 }
 	        		    			 		        });
         		 		  	     		}
         		 			    }
         		 			});
 	        		// Grades button 3; on a wrong answer the green mark goes to button 1, else 2,
 	        		// else 4.
 	        		b3Button.setOnClickListener(new View.OnClickListener() {
         		 			    @Override
         		 			    public void onClick(View view) {
         		 			    	
         		 			    	//verific daca-i corect
         		 			    	if(rightAnswer3.equals("1")){
         		 			    		
         		 			    		CorrectTextView.setTextColor(Color.GREEN);
         		 		  	     		b3Button.setBackgroundColor(Color.GREEN);
         		 		  	     		CorrectTextView.setText("Correct answer!");
         		 		  	     		// A correct tap adds exactly one point, whichever button
         		 		  	     		// holds the answer.
         		 		  	     		procentGen = procentGen + 1;
         		 		  	     		}
         		 		  	     		else{
         		 			    		
         		 		  	     		CorrectTextView.setTextColor(Color.RED);
         		 		  	     		b3Button.setBackgroundColor(Color.RED);
         		 			    		CorrectTextView.setText("Wrong answer!");
         		 			    				 			    					//verific care e buna
         		 		  	     				if(rightAnswer1.equals("1"))
         		 		  	     					b1Button.setBackgroundColor(Color.GREEN);
         		 		  	     				else if(rightAnswer2.equals("1"))
         		 		  	     					b2Button.setBackgroundColor(Color.GREEN);
         		 		  	     				else
         		 		  	     					b4Button.setBackgroundColor(Color.GREEN);
         		 		  	     		}
         		 		  	     	
         		 		  	     		// show the result message
         		 		  	     		correctLayout.setVisibility(View.VISIBLE);
         		 		  	     			
         		 		  	     			//dezactivez butoanele
         		 		  	     		b1Button.setEnabled(false);
         		 		  	     		// The buttons stay disabled until the Next handler
         		 		  	     		// re-enables them.
         		 		  	     		b2Button.setEnabled(false);
         		 		  	     		b3Button.setEnabled(false);
         		 		  	     		b4Button.setEnabled(false);
         		 		  	     		
         		 		  	     		//si verific daca e ultima intrebare...
         		 		  	     		if(rounding_test.intFlotant == settings.nrIntrebari){					// daca e ultima intrebare
         		 		  	     			
         		 		  				// The last-question check uses intFlotant as Next left it,
         		 		  				// which equals settings.nrIntrebari once the final
         		 		  				// question is on screen.
         		 		  				toNext.setText("Finish");
         		 		  				scorLayout.setVisibility(View.VISIBLE);			//modific buttonul si afisez scorul
 	        		        	     		myChronometer.stop();							//opresc cronometrul
 	        		        	     		long elapsedMillis = SystemClock.elapsedRealtime()-myChronometer.getBase();
 	        		        	     		timpSecTotal = (int) elapsedMillis/1000;		// notele finale
 	        		        	     		tMin = timpSecTotal/60;
 	        		        	     		tSec = timpSecTotal%60;
 	        		        	     		// Example: 45 correct of 60 gives 4500/60 = 75.
 	        		        	     		final int proc = (procentGen*100)/settings.nrIntrebari;					//procent final... 9/10 => 9 din 10 intrebari, adica rezultatul final
 	        		        	     		procScor.setText(String.valueOf(proc + " %"));
 	        		        	     		minScor.setText(String.valueOf(tMin));
 	        		        	     		secScor.setText(String.valueOf(tSec));
 	        		        	     		
 	        		        	     		//modific testul in tabel
	        		        	     		final int newScore = (rounding.publicScore+proc)/2;
	        		        	     		final int newTime = (timpSecTotal+rounding.publicTime)/2;
 	        		        	     		// The update targets only the row of the current test
 	        		        	     		// id.
 	        		        	     		String sqlUpdateString = "UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+rounding_test.id1+"'";
 	        		        	     		DBConnect dbConnect = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
 	        		        	     		dbConnect.execNonQuery(sqlUpdateString);
 	        		        	     		dbConnect.close();
 	        		        	     		
 	        		        	     		//fac butonul sa-i duca in chestionar
 	        		        	     		toNext.setOnClickListener(new View.OnClickListener() {
 	        		    			 		    // From here Finish leaves the quiz instead of
 	        		    			 		    // loading another question.
 	        		    			 		    @Override
 	        		    			 		    public void onClick(View v) {
 	        		    			 		        		 
 	        		    			 		        		 startActivity(new Intent("com.example.feasttesttraining.ROUNDING"));
 	        		    			 		        	 }
 	        		    			 		        });
         		 		  	     		}
         		 			    }
         		 			});
 	        		
                    // Grades button 4; on a wrong answer the green mark goes to button 2, else 3,
                    // else 1.
                    b4Button.setOnClickListener(new View.OnClickListener() {
         		 			    @Override
         		 			    public void onClick(View view) {
         		 			    	
         		 			    	//verific daca-i corect
         		 			    	if(rightAnswer4.equals("1")){
         		 			    		
         		 			    		CorrectTextView.setTextColor(Color.GREEN);
         		 		  	     		b4Button.setBackgroundColor(Color.GREEN);
         		 		  	     		CorrectTextView.setText("Correct answer!");
         		 		  	     		// procentGen is reset only in onCreate, so a new run
         		 		  	     		// starts counting from 0.
         		 		  	     		procentGen = procentGen + 1;
         		 		  	     		}
         		 		  	     		else{
         		 			    		
         		 		  	     		CorrectTextView.setTextColor(Color.RED);
         		 		  	     		b4Button.setBackgroundColor(Color.RED);
         		 			    		CorrectTextView.setText("Wrong answer!");
         		 			    				 			    					//verific care e buna
         		 		  	     				if(rightAnswer2.equals("1"))
         		 		  	     					b2Button.setBackgroundColor(Color.GREEN);
         		 		  	     				else if(rightAnswer3.equals("1"))
         		 		  	     					b3Button.setBackgroundColor(Color.GREEN);
         		 		  	     				else
         		 		  	     					b1Button.setBackgroundColor(Color.GREEN);
         		 		  	     		}
         		 		  	     	
         		 		  	     		// show the result message
         		 		  	     		correctLayout.setVisibility(View.VISIBLE);
         		 		  	     			
         		 		  	     			//dezactivez butoanele
         		 		  	     		b1Button.setEnabled(false);
         		 		  	     		// All four buttons are disabled whether the answer was
         		 		  	     		// right or wrong.
         		 		  	     		b2Button.setEnabled(false);
         		 		  	     		b3Button.setEnabled(false);
         		 		  	     		b4Button.setEnabled(false);
         		 		  	     		
         		 		  	     		//si verific daca e ultima intrebare...
         		 		  	     		if(rounding_test.intFlotant == settings.nrIntrebari){					// daca e ultima intrebare
         		 		  	     			
         		 		  				// Relabelling to Finish shows that Next will now leave the
         		 		  				// quiz.
         		 		  				toNext.setText("Finish");
         		 		  				scorLayout.setVisibility(View.VISIBLE);			//modific buttonul si afisez scorul
 	        		        	     		myChronometer.stop();							//opresc cronometrul
 	        		        	     		long elapsedMillis = SystemClock.elapsedRealtime()-myChronometer.getBase();
 	        		        	     		// Example: 61999 ms gives 61 s, so tMin is 1 and tSec
 	        		        	     		// is 1.
 	        		        	     		timpSecTotal = (int) elapsedMillis/1000;		// notele finale
 	        		        	     		tMin = timpSecTotal/60;
 	        		        	     		tSec = timpSecTotal%60;
 	        		        	     		// The percentage divides by the chosen question count,
 	        		        	     		// which onCreate forces to 20, 40 or 60, so the
 	        		        	     		// divisor is never 0.
 	        		        	     		final int proc = (procentGen*100)/settings.nrIntrebari;					//procent final... 9/10 => 9 din 10 intrebari, adica rezultatul final
 	        		        	     		procScor.setText(String.valueOf(proc + " %"));
 	        		        	     		minScor.setText(String.valueOf(tMin));
 	        		        	     		secScor.setText(String.valueOf(tSec));
 	        		        	     		
 	        		        	     		//modific testul in tabel
	        		        	     		final int newScore = (rounding.publicScore+proc)/2;
	        		        	     		// Averaging with the stored values means one run moves
	        		        	     		// the stored score only halfway toward its own result.
	        		        	     		final int newTime = (timpSecTotal+rounding.publicTime)/2;
 	        		        	     		String sqlUpdateString = "UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+rounding_test.id1+"'";
 	        		        	     		DBConnect dbConnect = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
 	        		        	     		dbConnect.execNonQuery(sqlUpdateString);
 	        		        	     		dbConnect.close();
 	        		        	     		
 	        		        	     		//fac butonul sa-i duca in chestionar
 	        		        	     		toNext.setOnClickListener(new View.OnClickListener() {
 	        		    			 		    // Opens the ROUNDING activity, like Exit, but only
 	        		    			 		    // after the score has been written.
 	        		    			 		    @Override
 	        		    			 		    public void onClick(View v) {
 	        		    			 		        		 
 	        		    			 		        		startActivity(new Intent("com.example.feasttesttraining.ROUNDING"));
 	        		    			 		        	 }
 	        		    			 		        });
         		 		  	     		}
         		 			    }
         		 			});
	      
	}	   
	    
}
