/*
 * Runs one quiz of settings.nrIntrebari questions for test 12 and saves a running average of score
 * and time. onCreate loads every question of the test into gen and shuffles an index list. It then
 * shows the first question, with its answers shuffled over four buttons. Next loads the following
 * question in shuffled order. Each answer button scores the pick, highlights the right answer and
 * locks all four buttons. After the last question is answered, the answer listener computes the
 * percentage and elapsed time. It averages them with arithmetic.publicScore and publicTime, writes
 * them to teste and rebinds Next to return to the arithmetic screen.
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

public class arithmetic_test extends Activity {
	/**
	 * Number of questions shown so far, starting at 1 once the first appears. It also indexes
	 * numbers: after k questions, numbers.get(k) is the next unshown one.
	 */
	public static int intFlotant;
	/**
	 * Count of correct answers in this run; the final percentage is procentGen * 100 /
	 * settings.nrIntrebari.
	 */
	public static int procentGen;
	/**
	 * Whole seconds elapsed at the end of the quiz, which are split into tMin and tSec.
	 */
	public static int timpSecTotal;
	/**
	 * Test id used both to select the questions and to update the teste row that arithmetic reads.
	 */
	public static int id1;
	public static int tSec;
	public static int tMin;
	/**
	 * Write index into gen while question rows are read.
	 */
	public static int nrIntrebare;
	/**
	 * Write index into genA while the answers of one question are read.
	 */
	public static int j;
	
	private static final String TAG = null;
	
	/**
	 * Empty override so the back key does nothing during the quiz; only Exit or Finish leave it.
	 */
	@Override
	public void onBackPressed() {}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.arithmetic_test);
		
		// Static fields outlive a single run of this Activity, so each start resets them before
		// any listener reads them.
		id1 = 12;
		intFlotant = 0;
		procentGen = 0;
		timpSecTotal = 0;
		tSec = 0; tMin = 0;
		// Any count other than 40 or 60 becomes 20; this count ends the quiz and is the divisor of
		// the percentage.
		if(settings.nrIntrebari != 40 && settings.nrIntrebari != 60)
			settings.nrIntrebari = 20;
		
		
		Button toExit = (Button)findViewById(R.id.button_exit);
		
		final TextView CorrectTextView = (TextView)findViewById(R.id.correct);
		final LinearLayout correctLayout = (LinearLayout)findViewById(R.id.linear_correct);
		final LinearLayout scorLayout = (LinearLayout)findViewById(R.id.linear_scor);
		
		final Button toNext = (Button)findViewById(R.id.button_next);
		toNext.setText("Next Question");
		
		final TextView contor = (TextView)findViewById(R.id.numar_intrebare_gen);
		final TextView procScor = (TextView)findViewById(R.id.textProcent);
		final TextView minScor = (TextView)findViewById(R.id.textMin);
		final TextView secScor = (TextView)findViewById(R.id.textSec);
				
		final TextView textArithmetic = (TextView)findViewById(R.id.text_arithmetic);
		
		final Button b1Button = (Button)findViewById(R.id.button_answer1);		
		final Button b2Button = (Button)findViewById(R.id.button_answer2);
		final Button b3Button = (Button)findViewById(R.id.button_answer3);
		final Button b4Button = (Button)findViewById(R.id.button_answer4);
		
		// Feedback stays hidden until an answer is picked, and the score panel stays hidden until
		// the last answer.
		scorLayout.setVisibility(View.GONE);
		correctLayout.setVisibility(View.GONE);
		
		// The Chronometer is built in code, not taken from the layout. Its base is the moment of
		// construction, which the final step subtracts from the current time.
		final Chronometer myChronometer = new Chronometer(this);              

        myChronometer.start();
        
		
		
		// Exit goes back to the arithmetic screen by intent action and writes nothing to the
		// database.
		toExit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				startActivity(new Intent("com.example.feasttesttraining.ARITHMETIC"));
				
			}
		});
		

		
		final String DATABASE_NAME = "feastAndroid1.sqlite3";
		DBConnect dbConnect = new DBConnect(getApplicationContext(), DATABASE_NAME);
		// Loads every question of test id1; gen is sized to the row count, so each row gets one
		// slot.
		String sql = "SELECT _id, text FROM intrebari WHERE idTeste = '" + id1 + "'";
        Cursor cursor = dbConnect.execCursorQuery(sql);
        int cursorC = cursor.getCount();
        final QuestionList[] gen = new QuestionList[cursor.getCount()];
        
		if (cursor != null) {
			nrIntrebare = 0;
			if(cursor.getCount() > 0) {
				while(cursor.moveToNext()) {
					gen[nrIntrebare] = new QuestionList();
					gen[nrIntrebare].questionId = cursor.getString(0);		gen[nrIntrebare].questionText = cursor.getString(1);
					nrIntrebare++;
				}
			}
		}
		
		cursorC = cursor.getCount();
		cursor.close();
		dbConnect.close();
		// numbers holds 0 to cursorC-1 in random order, so questions come without repeats.
		// Example: 3 rows may give [2,0,1], so gen[2] is shown first. The table needs at least
		// settings.nrIntrebari questions, since indexes up to that count minus one are read.
		final ArrayList<Integer> numbers = new ArrayList<Integer>();
		for(int i = 0; i < cursorC; i++)
			numbers.add(i);
		Collections.shuffle(numbers);
		
		// The counter becomes 1 for the first question and shows as, for example, "1/20".
		intFlotant++;
		contor.setText(String.valueOf(intFlotant) +"/" + settings.nrIntrebari); 
		textArithmetic.setText(gen[numbers.get(0)].questionText);
		
		// Answers of the shown question; raspunsCorect marks the right one with the string "1",
		// which the answer listeners compare against.
		String sqlA = "SELECT _id, text, raspunsCorect FROM raspunsuri WHERE idIntrebari = '"+ gen[numbers.get(0)].questionId + "'";
		DBConnect dbConnect1 = new DBConnect(getApplicationContext(), DATABASE_NAME);
        Cursor cursorA = dbConnect1.execCursorQuery(sqlA);
        int GetCursorA = cursorA.getCount();
        final AnswerList[] genA = new AnswerList[cursorA.getCount()];
        
		if (cursorA != null) {
			j = 0;
			if(cursorA.getCount() > 0) {
				while(cursorA.moveToNext()) {
					genA[j] = new AnswerList();
					genA[j].answerId = cursorA.getString(0);		genA[j].answerText = cursorA.getString(1);	genA[j].rightString = cursorA.getString(2);
					j++;
				}
			}
		}
		dbConnect1.close();
		// numbersA shuffles answer indices so the right answer lands on a random button.
		final ArrayList<Integer> numbersA = new ArrayList<Integer>();
		
		for(int i = 0; i < GetCursorA; i++)
			numbersA.add(i);
		cursorA.close();
		Collections.shuffle(numbersA);
		
		// Buttons 1 to 4 take shuffled answers 0 to 3, so the question needs at least four answer
		// rows. Each rightAnswerN keeps the raspunsCorect of the answer on its button. A null text
		// leaves that button's text and rightAnswerN unchanged.
		int answerPosition = 0;
		String raspuns = genA[numbersA.get(answerPosition)].answerText;
		if(raspuns!=null) { b1Button.setText(raspuns); rightAnswer1 = genA[numbersA.get(answerPosition)].rightString;}
		answerPosition++;
		
		raspuns = genA[numbersA.get(answerPosition)].answerText;
		if(raspuns!=null) { b2Button.setText(raspuns); rightAnswer2 = genA[numbersA.get(answerPosition)].rightString;}
		answerPosition++;
		
		raspuns = genA[numbersA.get(answerPosition)].answerText;
		if(raspuns!=null) { b3Button.setText(raspuns); rightAnswer3 = genA[numbersA.get(answerPosition)].rightString;}
		answerPosition++;
		
		raspuns = genA[numbersA.get(answerPosition)].answerText;
		if(raspuns!=null) { b4Button.setText(raspuns); rightAnswer4 = genA[numbersA.get(answerPosition)].rightString;}		
			
		// Next hides the feedback, unlocks and clears the buttons, then loads the answers of
		// gen[numbers.get(intFlotant)]. intFlotant is read before it is incremented, so this is
		// the next unshown question.
		toNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The last question ends only through its answer, so Next waits for one.
				if (intFlotant == settings.nrIntrebari) return;
				correctLayout.setVisibility(View.GONE);
				
				b1Button.setEnabled(true);
				b2Button.setEnabled(true);
				b3Button.setEnabled(true);
				b4Button.setEnabled(true);
				
				b1Button.setBackgroundColor(Color.TRANSPARENT);
				b2Button.setBackgroundColor(Color.TRANSPARENT);
				b3Button.setBackgroundColor(Color.TRANSPARENT);
				b4Button.setBackgroundColor(Color.TRANSPARENT);
				
				// Example: after question 1, intFlotant is 1, so numbers.get(1) picks the second
				// shuffled question.
				textArithmetic.setText(gen[numbers.get(intFlotant)].questionText);
				
				String sqlA = "SELECT _id, text, raspunsCorect FROM raspunsuri WHERE idIntrebari = '"+ gen[numbers.get(intFlotant)].questionId + "'";
				DBConnect dbConnect1 = new DBConnect(getApplicationContext(), DATABASE_NAME);
		        Cursor cursorA = dbConnect1.execCursorQuery(sqlA);
		        int GetCursorA = cursorA.getCount();
		        // These local genA and numbersA shadow the outer ones; only the rightAnswerN
		        // fields carry the result to the answer listeners.
		        AnswerList[] genA = new AnswerList[cursorA.getCount()];
		        
				if (cursorA != null) {
					j = 0;
					if(cursorA.getCount() > 0) {
						while(cursorA.moveToNext()) {
							genA[j] = new AnswerList();
							genA[j].answerId = cursorA.getString(0);		genA[j].answerText = cursorA.getString(1);	genA[j].rightString = cursorA.getString(2);
							j++;
						}
					}
				}
				dbConnect1.close();
				ArrayList<Integer> numbersA = new ArrayList<Integer>();
				
				for(int i = 0; i < GetCursorA; i++)
					numbersA.add(i);
				cursorA.close();
				Collections.shuffle(numbersA);
				
				int answerPosition = 0;
				String raspuns = genA[numbersA.get(answerPosition)].answerText;
				if(raspuns!=null) { b1Button.setText(raspuns); rightAnswer1 = genA[numbersA.get(answerPosition)].rightString;}
				answerPosition++;
				
				raspuns = genA[numbersA.get(answerPosition)].answerText;
				if(raspuns!=null) { b2Button.setText(raspuns); rightAnswer2 = genA[numbersA.get(answerPosition)].rightString;}
				answerPosition++;
				
				raspuns = genA[numbersA.get(answerPosition)].answerText;
				if(raspuns!=null) { b3Button.setText(raspuns); rightAnswer3 = genA[numbersA.get(answerPosition)].rightString;}
				answerPosition++;
				
				raspuns = genA[numbersA.get(answerPosition)].answerText;
				if(raspuns!=null) { b4Button.setText(raspuns); rightAnswer4 = genA[numbersA.get(answerPosition)].rightString;}
				
				// The increment comes after loading, so the counter matches the question now on
				// screen.
				intFlotant++;
				contor.setText(String.valueOf(intFlotant) +"/" + settings.nrIntrebari); 
			}
		});
		
		// All four answer listeners share this flow; this one checks rightAnswer1. A "1" adds a
		// point and turns the button green. Otherwise the button turns red, and the first other
		// button whose value is "1" turns green: button 2, then 3, else button 4.
		b1Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(rightAnswer1.equals("1")) {procentGen++;	CorrectTextView.setTextColor(Color.GREEN);	CorrectTextView.setText("Correct answer!"); b1Button.setBackgroundColor(Color.GREEN);}
				else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b1Button.setBackgroundColor(Color.RED);
					if(rightAnswer2.equals("1")) b2Button.setBackgroundColor(Color.GREEN);
					else
					if(rightAnswer3.equals("1")) b3Button.setBackgroundColor(Color.GREEN);
					else
						b4Button.setBackgroundColor(Color.GREEN);
				}
				
				correctLayout.setVisibility(View.VISIBLE);
				
				// Locking the buttons stops a second click from counting procentGen again for the
				// same question; Next unlocks them.
				b1Button.setEnabled(false);
				b2Button.setEnabled(false);
				b3Button.setEnabled(false);
				b4Button.setEnabled(false);
				
				// This is true only after the last question's answer, because Next stops advancing
				// once intFlotant equals settings.nrIntrebari.
				if(intFlotant == settings.nrIntrebari) {
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
					myChronometer.stop();
					long base=myChronometer.getBase();
					// Milliseconds since the chronometer's base, cut to whole seconds. Example:
					// 125400 ms gives 125 s, shown as 2 and 5.
					long elapsed=SystemClock.elapsedRealtime()-base;
					timpSecTotal=(int)elapsed/1000;
					tMin=timpSecTotal/60;
					tSec=timpSecTotal%60;
					// Integer division truncates: 13 correct of 20 gives 65, and 13 of 40 gives
					// 32.
					int proc = procentGen * 100 / settings.nrIntrebari;
					procScor.setText(String.valueOf(proc+" %"));
					minScor.setText(String.valueOf(tMin));
					secScor.setText(String.valueOf(tSec));
					
					// The stored score is the truncated mean of this run and the value arithmetic
					// loaded; 65 and 80 give 72. If arithmetic loaded no row, publicScore is 0 and
					// half of this run's score is stored.
					proc = (proc + arithmetic.publicScore)/2;
					
					// Time is averaged the same way: 125 s and 100 s give 112 s.
					int newTime = (timpSecTotal + arithmetic.publicTime)/2;
					// Writes the averaged pair to row id1, which arithmetic shows the next time it
					// is created.
					String sqlUpdateString = "UPDATE teste SET scor = '"+ proc + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
					DBConnect dbConnect1 = new DBConnect(getApplicationContext(), DATABASE_NAME);
					dbConnect1.execNonQuery(sqlUpdateString);
					dbConnect1.close();	
					
					
					// Replaces the Next listener, so Finish now returns to the arithmetic screen
					// instead of loading another question.
					toNext.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(new Intent("com.example.feasttesttraining.ARITHMETIC"));
						}
					});
				}
			}
		});
		
		// Same flow checking rightAnswer2; when the answer is wrong, buttons 1, 3, then 4 are
		// tried for the green highlight.
		b2Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(rightAnswer2.equals("1")) {procentGen++;	CorrectTextView.setTextColor(Color.GREEN);	CorrectTextView.setText("Correct answer!"); b2Button.setBackgroundColor(Color.GREEN);}
				else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b2Button.setBackgroundColor(Color.RED);
					if(rightAnswer1.equals("1")) b1Button.setBackgroundColor(Color.GREEN);
					else
					if(rightAnswer3.equals("1")) b3Button.setBackgroundColor(Color.GREEN);
					else
						b4Button.setBackgroundColor(Color.GREEN);
				}
				
				correctLayout.setVisibility(View.VISIBLE);
				
				b1Button.setEnabled(false);
				b2Button.setEnabled(false);
				b3Button.setEnabled(false);
				b4Button.setEnabled(false);
				
				if(intFlotant == settings.nrIntrebari) {
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
					myChronometer.stop();
					long base=myChronometer.getBase();
					long elapsed=SystemClock.elapsedRealtime()-base;
					timpSecTotal=(int)elapsed/1000;
					tMin=timpSecTotal/60;
					tSec=timpSecTotal%60;
					int proc = procentGen * 100 / settings.nrIntrebari;
					procScor.setText(String.valueOf(proc+" %"));
					minScor.setText(String.valueOf(tMin));
					secScor.setText(String.valueOf(tSec));
					
					proc = (proc + arithmetic.publicScore)/2;
					
					int newTime = (timpSecTotal + arithmetic.publicTime)/2;
					String sqlUpdateString = "UPDATE teste SET scor = '"+ proc + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
					DBConnect dbConnect1 = new DBConnect(getApplicationContext(), DATABASE_NAME);
					dbConnect1.execNonQuery(sqlUpdateString);
					dbConnect1.close();	
					
					toNext.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(new Intent("com.example.feasttesttraining.ARITHMETIC"));
						}
					});
				}
			}
		});
		
		// Same flow checking rightAnswer3; when the answer is wrong, buttons 1, 2, then 4 are
		// tried for the green highlight.
		b3Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(rightAnswer3.equals("1")) {procentGen++;	CorrectTextView.setTextColor(Color.GREEN);	CorrectTextView.setText("Correct answer!"); b3Button.setBackgroundColor(Color.GREEN);}
				else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b3Button.setBackgroundColor(Color.RED);
					if(rightAnswer1.equals("1")) b1Button.setBackgroundColor(Color.GREEN);
					else
					if(rightAnswer2.equals("1")) b2Button.setBackgroundColor(Color.GREEN);
					else
						b4Button.setBackgroundColor(Color.GREEN);
				}
				
				correctLayout.setVisibility(View.VISIBLE);
				
				b1Button.setEnabled(false);
				b2Button.setEnabled(false);
				b3Button.setEnabled(false);
				b4Button.setEnabled(false);
				
				if(intFlotant == settings.nrIntrebari) {
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
					myChronometer.stop();
					long base=myChronometer.getBase();
					long elapsed=SystemClock.elapsedRealtime()-base;
					timpSecTotal=(int)elapsed/1000;
					tMin=timpSecTotal/60;
					tSec=timpSecTotal%60;
					int proc = procentGen * 100 / settings.nrIntrebari;
					procScor.setText(String.valueOf(proc+" %"));
					minScor.setText(String.valueOf(tMin));
					secScor.setText(String.valueOf(tSec));
					
					proc = (proc + arithmetic.publicScore)/2;
					
					int newTime = (timpSecTotal + arithmetic.publicTime)/2;
					String sqlUpdateString = "UPDATE teste SET scor = '"+ proc + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
					DBConnect dbConnect1 = new DBConnect(getApplicationContext(), DATABASE_NAME);
					dbConnect1.execNonQuery(sqlUpdateString);
					dbConnect1.close();	
					
					toNext.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(new Intent("com.example.feasttesttraining.ARITHMETIC"));
						}
					});
				}
			}
		});
		
		// Same flow checking rightAnswer4; when the answer is wrong, buttons 2, 3, then 1 are
		// tried for the green highlight.
		b4Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(rightAnswer4.equals("1")) {procentGen++;	CorrectTextView.setTextColor(Color.GREEN);	CorrectTextView.setText("Correct answer!"); b4Button.setBackgroundColor(Color.GREEN);}
				else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b4Button.setBackgroundColor(Color.RED);
					if(rightAnswer2.equals("1")) b2Button.setBackgroundColor(Color.GREEN);
					else
					if(rightAnswer3.equals("1")) b3Button.setBackgroundColor(Color.GREEN);
					else
						b1Button.setBackgroundColor(Color.GREEN);
				}
				
				correctLayout.setVisibility(View.VISIBLE);
				
				b1Button.setEnabled(false);
				b2Button.setEnabled(false);
				b3Button.setEnabled(false);
				b4Button.setEnabled(false);
				
				if(intFlotant == settings.nrIntrebari) {
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
					myChronometer.stop();
					long base=myChronometer.getBase();
					long elapsed=SystemClock.elapsedRealtime()-base;
					timpSecTotal=(int)elapsed/1000;
					tMin=timpSecTotal/60;
					tSec=timpSecTotal%60;
					int proc = procentGen * 100 / settings.nrIntrebari;
					procScor.setText(String.valueOf(proc+" %"));
					minScor.setText(String.valueOf(tMin));
					secScor.setText(String.valueOf(tSec));
					
					proc = (proc + arithmetic.publicScore)/2;
					
					int newTime = (timpSecTotal + arithmetic.publicTime)/2;
					String sqlUpdateString = "UPDATE teste SET scor = '"+ proc + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
					DBConnect dbConnect1 = new DBConnect(getApplicationContext(), DATABASE_NAME);
					dbConnect1.execNonQuery(sqlUpdateString);
					dbConnect1.close();	
					
					toNext.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(new Intent("com.example.feasttesttraining.ARITHMETIC"));
						}
					});
				}
			}
		});
	}
	/**
	 * The first four hold the raspunsCorect values of the answers on buttons 1 to 4. They are set
	 * whenever a question loads and compared with "1" by the answer listeners.
	 */
	String rightAnswer1, rightAnswer2, rightAnswer3, rightAnswer4, rightAnswer5, rightAnswer6;
}
