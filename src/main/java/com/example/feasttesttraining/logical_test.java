/*
 * Runs one timed multiple-choice quiz for test id 2 and stores an averaged result. onCreate loads
 * every question of the test, shuffles their order and shows the first one. It also loads and
 * shuffles that question's answers, puts them on four buttons and keeps each button's correct flag
 * in r1 to r4. Next loads the following shuffled question the same way. An answer button marks the
 * pick, counts it if correct and locks the buttons. The answer to question number
 * settings.nrIntrebari stops the timer, shows the percentage and time, averages both with
 * logical's stored values and writes them back to teste.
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

public class logical_test extends Activity {

	/**
	 * Correct flags of the answers now on buttons one to four, as read from raspunsCorect; a pick
	 * counts as right only when its flag equals "1".
	 */
	String r1, r2, r3, r4, r5, r6;
	/**
	 * Set to 2 in onCreate; it picks both the questions to load and the teste row the result is
	 * written to.
	 */
	public static int id1; //id-ul testului corespunzator
	/**
	 * intFlotant is 1 once onCreate ends and grows with each Next. Before Next increments it, it
	 * equals the zero-based position in numbers of the question about to be shown.
	 */
	public static int intFlotant, j; //intFlotant e nr curent de intrebare si j e pt cursorul de afisare raspunsuri
	/**
	 * procentGen counts correct answers in this run; nrIntrebare counts questions loaded into gen.
	 */
	public static int procentGen, nrIntrebare; 
	
	private static final String TAG = null;

	/**
	 * These are filled only when the last question is answered.
	 */
	public static int timpSecTotal, tSec, tMin; //tSec = secundele curente; timpSecTotal secunde totale; tMin minutele actuale

	/**
	 * Empty so the back key cannot leave the quiz in the middle of a run.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.logical_test);

		// Static fields outlive the activity, so each run resets its counters here before anything
		// reads them.
		id1 = 2;
		intFlotant = 0;
		procentGen = 0;
		timpSecTotal = 0;
		tSec = 0;
		tMin = 0;

		// Only 40 or 60 are kept; any other value, including unset, becomes 20.
		if (settings.nrIntrebari != 40 && settings.nrIntrebari != 60)
			settings.nrIntrebari = 20;

		// dam de fiecare button actiunile specifice pentru fiecare.
		// level back buton
		Button btn_back = (Button) findViewById(R.id.button_exit);

		final TextView CorrectTextView = (TextView) findViewById(R.id.correct); // TextView
																				// pentru
																				// Correct
																				// answer/
																				// Wrong
																				// answer
		final LinearLayout correctLayout = (LinearLayout) findViewById(R.id.linear_correct); // linearLayout
		
		final LinearLayout scorLayout = (LinearLayout) findViewById(R.id.linear_scor); 

		final Button toNext = (Button) findViewById(R.id.button_next); // butonul
																		// pentru
																		// urmatoarea
																		// intrebare
																		// sau
																		// terminarea
																		// testului.
		toNext.setText("Next Question");

		final TextView contor = (TextView) findViewById(R.id.numar_intrebare_gen); // numarul
																					// intrebarii
																					// curente
		
		final TextView procScor = (TextView) findViewById(R.id.textProcent); //textview pt procentul final din scor
		final TextView minScor = (TextView) findViewById(R.id.textMin); //textview pt minutele din scor
		final TextView secScor = (TextView) findViewById(R.id.textSec); //textview pt secundele din score
		
		final TextView textLogical = (TextView) findViewById(R.id.text_logical); // label intrebare curenta
		final Button b1Button = (Button) findViewById(R.id.button_answer1); // button
																			// raspuns
																			// 1
		final Button b2Button = (Button) findViewById(R.id.button_answer2);
		final Button b3Button = (Button) findViewById(R.id.button_answer3);
		final Button b4Button = (Button) findViewById(R.id.button_answer4);

		scorLayout.setVisibility(View.GONE);
		correctLayout.setVisibility(View.GONE);

		// The chronometer is made in code and never added to the layout. It only serves as a start
		// mark: its base is read back when the last answer comes in.
		final Chronometer myChronometer = new Chronometer(this); // chronometer
																	// pentru
																	// pornirea
																	// chronometrului
		
		myChronometer.start();

		// Exit returns to the summary screen and saves nothing for this run.
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent("com.example.feasttesttraining.LOGICAL"));
			}

		});

		DBConnect db = new DBConnect(getApplicationContext(),
				"feastAndroid1.sqlite3");

		// Loads the whole question pool of this test so that questions can be drawn in random
		// order below.
		String sql = "SELECT _id, text FROM intrebari WHERE idTeste = '" + id1 + "'";

		Cursor cursor = db.execCursorQuery(sql);

		int GetCursor = cursor.getCount();

		// Sized from the cursor count; each row fills the next slot in the order the cursor
		// returns them.
		QuestionList gen[] = new QuestionList[cursor.getCount()];

		if (cursor != null) {
			nrIntrebare = 0;

			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					gen[nrIntrebare] = new QuestionList();
					gen[nrIntrebare].questionId = cursor.getString(0);
					gen[nrIntrebare].questionText = cursor.getString(1);

					nrIntrebare++;
				}
			}

		}
		GetCursor = cursor.getCount();

		cursor.close();
		db.close();

		// numbers holds shuffled indexes into gen, and position k is the question shown as number
		// k+1, so no question repeats in a run. Next reads up to position settings.nrIntrebari -
		// 1, so the pool needs at least that many questions.
		ArrayList<Integer> numbers = new ArrayList<Integer>();
		for (int i = 0; i < GetCursor; i++) {
			numbers.add(i);
		}

		Collections.shuffle(numbers);

		// intFlotant becomes 1, the number of the question now on screen.
		intFlotant++;

		contor.setText(String.valueOf(intFlotant)+"/"+settings.nrIntrebari);

		textLogical.setText(gen[numbers.get(0)].questionText);

		// Answers are matched by the _id of the question row picked through numbers.get(0).
		String sqlA = "SELECT _id, text, raspunsCorect FROM raspunsuri WHERE idIntrebari = '" + gen[numbers.get(0)].questionId +"'";

		DBConnect dbA = new DBConnect(getApplicationContext(),
				"feastAndroid1.sqlite3");

		Cursor cursorA = dbA.execCursorQuery(sqlA);

		int GetCursorA = cursorA.getCount();

		AnswerList genA[] = new AnswerList[cursorA.getCount()];

		if (cursorA != null)
		{
			// Once the loop ends, j equals the number of answers loaded.
			j=0;
			if (cursorA.getCount() > 0) {
				while (cursorA.moveToNext()) {
					genA[j] = new AnswerList();
					genA[j].answerId = cursorA.getString(0);
					genA[j].answerText = cursorA.getString(1);
					genA[j].rightString = cursorA.getString(2);

					j++;
				}
			}
		}
		
		cursorA.close();
		dbA.close();

		// Shuffling the answer indexes puts the answers on the buttons in random order. Each
		// answer's correct flag goes with it into r1 to r4.
		ArrayList<Integer> numbersA = new ArrayList<Integer>();
		for (int i = 0; i < GetCursorA; i++) {
			numbersA.add(i);
		}

		Collections.shuffle(numbersA);
		
		// initial
				int i = 0;
				// Positions 0 to 3 are read, so a question needs at least four answer rows, and
				// rows past the fourth never appear. A null answer text skips both the label and
				// the flag for that button.
				String raspuns = genA[numbersA.get(i)].answerText;
				if (raspuns != null) {
					b1Button.setText(raspuns);
					// setez variabila r1 la 1 sau 0 in functie de valoarea din DB
					 r1 = genA[numbersA.get(i)].rightString;
				}

				// b2
				i++;
				raspuns = genA[numbersA.get(i)].answerText;
				if (raspuns != null) {
					b2Button.setText(raspuns);
					r2 = genA[numbersA.get(i)].rightString;
				}

				// b3
				i++;
				raspuns = genA[numbersA.get(i)].answerText;
				if (raspuns != null) {
					b3Button.setText(raspuns);
					r3 = genA[numbersA.get(i)].rightString;
				}

				// b4
				i++;
				raspuns = genA[numbersA.get(i)].answerText;
				if (raspuns != null) {
					b4Button.setText(raspuns);
					r4 = genA[numbersA.get(i)].rightString;
				}


		//actiune pentru NEXT QUESTION buton
		
		toNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The last question ends only through its answer, so Next waits for one.
				if (intFlotant == settings.nrIntrebari) return;

				// Hides the verdict and re-enables and clears the buttons that the previous answer
				// locked and colored.
				correctLayout.setVisibility(View.GONE); // textView, daca am fost
														// pe verde sau rosu

				b1Button.setEnabled(true);
				b2Button.setEnabled(true);
				b3Button.setEnabled(true);
				b4Button.setEnabled(true);

				b1Button.setBackgroundColor(Color.TRANSPARENT);
				b2Button.setBackgroundColor(Color.TRANSPARENT);
				b3Button.setBackgroundColor(Color.TRANSPARENT);
				b4Button.setBackgroundColor(Color.TRANSPARENT);

				// intFlotant is used before its increment: after question 1 it is 1, so
				// numbers.get(1) gives the second shuffled question.
				textLogical.setText(gen[numbers.get(intFlotant)].questionText);
				
				// Same answer loading, shuffling and button placement as in onCreate, repeated for
				// the new question.
				String sqlA = "SELECT _id, text, raspunsCorect FROM raspunsuri WHERE idIntrebari = '" + gen[numbers.get(intFlotant)].questionId +"'";

				DBConnect dbA = new DBConnect(getApplicationContext(),
						"feastAndroid1.sqlite3");

				Cursor cursorA = dbA.execCursorQuery(sqlA);

				int GetCursorA = cursorA.getCount();

				AnswerList genA[] = new AnswerList[cursorA.getCount()];

				if (cursorA != null)
				{
					j=0;
					if (cursorA.getCount() > 0) {
						while (cursorA.moveToNext()) {
							genA[j] = new AnswerList();
							genA[j].answerId = cursorA.getString(0);
							genA[j].answerText = cursorA.getString(1);
							genA[j].rightString = cursorA.getString(2);

							j++;
						}
					}
				}
				
				cursorA.close();
				dbA.close();

				ArrayList<Integer> numbersA = new ArrayList<Integer>();
				for (int i = 0; i < GetCursorA; i++) {
					numbersA.add(i);
				}

				Collections.shuffle(numbersA);

				int i = 0;
				String raspuns = genA[numbersA.get(i)].answerText;
				if (raspuns != null) {
					b1Button.setText(raspuns);
					// setez variabila r1 la 1 sau 0 in functie de valoarea din DB
					 r1 = genA[numbersA.get(i)].rightString;
				}

				// b2
				i++;
				raspuns = genA[numbersA.get(i)].answerText;
				if (raspuns != null) {
					b2Button.setText(raspuns);
					r2 = genA[numbersA.get(i)].rightString;
				}

				// b3
				i++;
				raspuns = genA[numbersA.get(i)].answerText;
				if (raspuns != null) {
					b3Button.setText(raspuns);
					r3 = genA[numbersA.get(i)].rightString;
				}

				// b4
				i++;
				raspuns = genA[numbersA.get(i)].answerText;
				if (raspuns != null) {
					b4Button.setText(raspuns);
					r4 = genA[numbersA.get(i)].rightString;
				}
				
				// The increment comes after loading, so the counter shows the number now on
				// screen, e.g. 2/20. Next does not require an answer first, and a skipped question
				// adds nothing to procentGen.
				intFlotant++;

				contor.setText(String.valueOf(intFlotant)+"/"+settings.nrIntrebari);

			}
		});

		b1Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A right pick adds one to procentGen and turns this button green. A wrong pick
				// turns it red and greens the first other button whose flag is "1", checking
				// buttons 2 and 3 and falling back to 4 without checking it.
				if (r1.equals("1")) // raspuns corect
				{
					procentGen++;
					
					CorrectTextView.setTextColor(Color.GREEN); // set text color

					CorrectTextView.setText("Correct answer!");

					b1Button.setBackgroundColor(Color.GREEN);

				}

				else // raspuns gresit
				{
					CorrectTextView.setTextColor(Color.RED);

					CorrectTextView.setText("Wrong answer!");

					b1Button.setBackgroundColor(Color.RED);

					if (r2.equals("1")){
						b2Button.setBackgroundColor(Color.GREEN);
					}
					else if (r3.equals("1"))
					{
						b3Button.setBackgroundColor(Color.GREEN);
					}
					else 
						b4Button.setBackgroundColor(Color.GREEN);

				}

				correctLayout.setVisibility(View.VISIBLE);

				// All four are locked so a question can be scored only once; Next unlocks them.
				b1Button.setEnabled(false);
				b2Button.setEnabled(false);
				b3Button.setEnabled(false);
				b4Button.setEnabled(false);

				// An answer to the configured last question finishes the run here, because Next
				// never moves past it.
				if (intFlotant == settings.nrIntrebari) {

					toNext.setText("Finish");

					scorLayout.setVisibility(View.VISIBLE);

					myChronometer.stop();

		            // Time since the chronometer's base, in whole seconds: 125400 ms gives 125 s,
		            // shown as 2 min and 5 s.
		            long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
		            timpSecTotal = (int) elapsedMillis / 1000;
		            tMin = timpSecTotal / (int) 60;
		            tSec = timpSecTotal % (int) 60;
		            
		            // Integer percentage, rounded down: 13 correct out of 20 gives 1300 / 20 = 65.
		            int proc = (procentGen * 100) / settings.nrIntrebari;
		            
		            procScor.setText(String.valueOf(proc +" %"));
		            minScor.setText(String.valueOf(tMin));
		            secScor.setText(String.valueOf(tSec));

		            
		            // The stored value is the plain average of the previous stored result and this
		            // run: stored 80 and new 65 give 145 / 2 = 72, rounded down. The previous
		            // values are logical's statics, loaded when that screen was created.
		            int newScore = (logical.publicScore + proc)/2;
		            int newTime = (timpSecTotal + logical.publicTime)/2;
		            
		            // Writes into the same teste row that logical reads, keyed by id1.
		            String sqlUpdateString = "UPDATE teste SET scor = '"+ newScore +"', timp = '" + newTime +"' WHERE _id = '"+ id1 +"'";
		            
		            
		            DBConnect dbUpdate = new DBConnect(getApplicationContext(),
							"feastAndroid1.sqlite3");

					dbUpdate.execNonQuery(sqlUpdateString);
					
					dbUpdate.close();
					// Next is rebound so that Finish leaves for the summary screen instead of
					// loading another question.
					toNext.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							startActivity(new Intent("com.example.feasttesttraining.LOGICAL"));
						}
					});
				}

			}
		});

		b2Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same scoring as the first button. On a wrong pick the green mark searches
				// buttons 1 and 3, and falls back to 4.
				if (r2.equals("1")) // raspuns corect
				{
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN); // set text color

					CorrectTextView.setText("Correct answer!");

					b2Button.setBackgroundColor(Color.GREEN);

				}

				else // raspuns gresit
				{
					CorrectTextView.setTextColor(Color.RED);

					CorrectTextView.setText("Wrong answer!");

					b2Button.setBackgroundColor(Color.RED);

					if (r1.equals("1")){
						b1Button.setBackgroundColor(Color.GREEN);
					}
					else if (r3.equals("1"))
					{
						b3Button.setBackgroundColor(Color.GREEN);
					}
					else 
						b4Button.setBackgroundColor(Color.GREEN);

				}

				correctLayout.setVisibility(View.VISIBLE);

				b1Button.setEnabled(false);
				b2Button.setEnabled(false);
				b3Button.setEnabled(false);
				b4Button.setEnabled(false);
				
				// Same end-of-run steps as the first button: time, percentage, averaged write to
				// teste and rebinding Finish.
				if (intFlotant == settings.nrIntrebari) {

					toNext.setText("Finish");

					scorLayout.setVisibility(View.VISIBLE);

					myChronometer.stop();

		            long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
		            timpSecTotal = (int) elapsedMillis / 1000;
		            tMin = timpSecTotal / (int) 60;
		            tSec = timpSecTotal % (int) 60;
		            
		            int proc = (procentGen * 100) / settings.nrIntrebari;
		            
		            procScor.setText(String.valueOf(proc +" %"));
		            minScor.setText(String.valueOf(tMin));
		            secScor.setText(String.valueOf(tSec));

		            
		            int newScore = (logical.publicScore + proc)/2;
		            int newTime = (timpSecTotal + logical.publicTime)/2;
		            
		            String sqlUpdateString = "UPDATE teste SET scor = '"+ newScore +"', timp = '" + newTime +"' WHERE _id = '"+ id1 +"'";
		            
		            
		            DBConnect dbUpdate = new DBConnect(getApplicationContext(),
							"feastAndroid1.sqlite3");

					dbUpdate.execNonQuery(sqlUpdateString);
					
					dbUpdate.close();
					
					toNext.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							startActivity(new Intent("com.example.feasttesttraining.LOGICAL"));
						}
					});
				}

			}
		});
		b3Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same scoring as the first button. On a wrong pick the green mark searches
				// buttons 1 and 2, and falls back to 4.
				if (r3.equals("1")) // raspuns corect
				{
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN); // set text color

					CorrectTextView.setText("Correct answer!");

					b3Button.setBackgroundColor(Color.GREEN);

				}

				else // raspuns gresit
				{
					CorrectTextView.setTextColor(Color.RED);

					CorrectTextView.setText("Wrong answer!");

					b3Button.setBackgroundColor(Color.RED);

					if (r1.equals("1")){
						b1Button.setBackgroundColor(Color.GREEN);
					}
					else if (r2.equals("1"))
					{
						b2Button.setBackgroundColor(Color.GREEN);
					}
					else 
						b4Button.setBackgroundColor(Color.GREEN);

				}

				correctLayout.setVisibility(View.VISIBLE);

				b1Button.setEnabled(false);
				b2Button.setEnabled(false);
				b3Button.setEnabled(false);
				b4Button.setEnabled(false);

				// Same end-of-run steps as the first button, run only on an answer to the last
				// question.
				if (intFlotant == settings.nrIntrebari) {

					toNext.setText("Finish");

					scorLayout.setVisibility(View.VISIBLE);

					myChronometer.stop();

		            long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
		            timpSecTotal = (int) elapsedMillis / 1000;
		            tMin = timpSecTotal / (int) 60;
		            tSec = timpSecTotal % (int) 60;
		            
		            int proc = (procentGen * 100) / settings.nrIntrebari;
		            
		            procScor.setText(String.valueOf(proc +" %"));
		            minScor.setText(String.valueOf(tMin));
		            secScor.setText(String.valueOf(tSec));

		            
		            int newScore = (logical.publicScore + proc)/2;
		            int newTime = (timpSecTotal + logical.publicTime)/2;
		            
		            String sqlUpdateString = "UPDATE teste SET scor = '"+ newScore +"', timp = '" + newTime +"' WHERE _id = '"+ id1 +"'";
		            
		            
		            DBConnect dbUpdate = new DBConnect(getApplicationContext(),
							"feastAndroid1.sqlite3");

					dbUpdate.execNonQuery(sqlUpdateString);
					
					dbUpdate.close();
					toNext.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							startActivity(new Intent("com.example.feasttesttraining.LOGICAL"));
						}
					});
				}


			}
		});

		b4Button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same scoring as the first button. On a wrong pick the green mark searches
				// buttons 2 and 3, and falls back to 1.
				if (r4.equals("1")) // raspuns corect
				{
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN); // set text color

					CorrectTextView.setText("Correct answer!");

					b4Button.setBackgroundColor(Color.GREEN);

				}

				else // raspuns gresit
				{
					CorrectTextView.setTextColor(Color.RED);

					CorrectTextView.setText("Wrong answer!");

					b4Button.setBackgroundColor(Color.RED);

					if (r2.equals("1")){
						b2Button.setBackgroundColor(Color.GREEN);
					}
					else if (r3.equals("1"))
					{
						b3Button.setBackgroundColor(Color.GREEN);
					}
					else 
						b1Button.setBackgroundColor(Color.GREEN);

				}

				correctLayout.setVisibility(View.VISIBLE);

				b1Button.setEnabled(false);
				b2Button.setEnabled(false);
				b3Button.setEnabled(false);
				b4Button.setEnabled(false);

				// Same end-of-run steps as the first button, run only on an answer to the last
				// question.
				if (intFlotant == settings.nrIntrebari) {

					toNext.setText("Finish");

					scorLayout.setVisibility(View.VISIBLE);

					myChronometer.stop();

		            long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
		            timpSecTotal = (int) elapsedMillis / 1000;
		            tMin = timpSecTotal / (int) 60;
		            tSec = timpSecTotal % (int) 60;
		            
		            int proc = (procentGen * 100) / settings.nrIntrebari;
		            
		            procScor.setText(String.valueOf(proc +" %"));
		            minScor.setText(String.valueOf(tMin));
		            secScor.setText(String.valueOf(tSec));

		            
		            int newScore = (logical.publicScore + proc)/2;
		            int newTime = (timpSecTotal + logical.publicTime)/2;
		            
		            String sqlUpdateString = "UPDATE teste SET scor = '"+ newScore +"', timp = '" + newTime +"' WHERE _id = '"+ id1 +"'";
		            
		            
		            DBConnect dbUpdate = new DBConnect(getApplicationContext(),
							"feastAndroid1.sqlite3");

					dbUpdate.execNonQuery(sqlUpdateString);
					
					dbUpdate.close();
					// Finish opens the summary screen, which reads the teste row when it is
					// created.
					toNext.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							startActivity(new Intent("com.example.feasttesttraining.LOGICAL"));
						}
					});
				}

			}
		});
	}

}
