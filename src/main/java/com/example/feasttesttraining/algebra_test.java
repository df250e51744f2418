/*
 * Runs a timed multiple-choice quiz for test id 10. It loads every question of that test, shuffles
 * their order and shows them one at a time, with each question's answers shuffled over four
 * buttons. An answer button marks the choice right or wrong, counts correct answers in procentGen
 * and locks all four buttons; Next loads the following question. Once the answer to question
 * number settings.nrIntrebari is given, the screen shows the percentage and elapsed time and
 * writes back their averages with the values algebra loaded into its static fields. The handlers
 * share state through static counters and the r1..r4 flags, which record which button holds the
 * right answer.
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

public class algebra_test extends Activity {

	/**
	 * Test id used both to load the questions and in the final UPDATE of the teste row.
	 */
	public static int id1;
	/**
	 * Write index used while filling the answer array for the current question.
	 */
	public static int j;
	private static final String TAG = null;
	/**
	 * r1..r4 hold the raspunsCorect value of the answer on buttons 1..4; the string "1" marks the
	 * right one.
	 */
	String r1, r2, r3, r4, r5, r6;
	/**
	 * procentGen counts correct answers, intFlotant is the 1-based number of the question on
	 * screen, and nrIntrebare counts the loaded questions.
	 */
	public static int procentGen, intFlotant, nrIntrebare;
	public static int timpSecTotal, tMin, tSec;

	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.algebra_test);

		// The static fields outlive the activity, so every new run resets them here; otherwise a
		// second run would start with the previous run's counts and time.
		id1 = 10;
		intFlotant = 0;
		procentGen = 0;
		timpSecTotal = 0;
		tSec = 0;
		tMin = 0;
		
		// Any question count other than 40 or 60 is written back into settings as 20, so from here
		// on the count is 20, 40 or 60.
		if ((settings.nrIntrebari!=40)&&(settings.nrIntrebari!=60)){
			settings.nrIntrebari=20;
		}

		Button toExit = (Button) findViewById(R.id.button_exit);
		final TextView CorrectTextView = (TextView) findViewById(R.id.correct);
		final LinearLayout correctLayout = (LinearLayout) findViewById(R.id.linear_correct);
		final LinearLayout scorLayout = (LinearLayout) findViewById(R.id.linear_scor);
		final Button toNext = (Button) findViewById(R.id.button_next);
		// Reset on each run because the final answer changes this text to Finish.
		toNext.setText("Next Question");
		final TextView contor = (TextView) findViewById(R.id.numar_intrebare_gen);
		final TextView procScor = (TextView) findViewById(R.id.textProcent);
		final TextView minScor = (TextView) findViewById(R.id.textMin);
		final TextView secScor = (TextView) findViewById(R.id.textSec);
		final TextView textAlgebra = (TextView) findViewById(R.id.text_algebra);

		final Button b1Button = (Button) findViewById(R.id.button_answer1);
		final Button b2Button = (Button) findViewById(R.id.button_answer2);
		final Button b3Button = (Button) findViewById(R.id.button_answer3);
		final Button b4Button = (Button) findViewById(R.id.button_answer4);

		// Feedback and score stay hidden until an answer is given and the last question is
		// answered, respectively.
		scorLayout.setVisibility(View.GONE);
		correctLayout.setVisibility(View.GONE);

		// start chronometer
		final Chronometer myChronometer = new Chronometer(this);
		myChronometer.start();

		// declare the button to exit

		toExit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				startActivity(new Intent("com.example.feasttesttraining.ALGEBRA"));
			}
		});

		DBConnect dbConnect = new DBConnect(getApplicationContext(),
				"feastAndroid1.sqlite3");

		String sql = "SELECT _id, text FROM intrebari " + "WHERE idTeste = "
				+ "'" + id1 + "'";

		Cursor cursor = dbConnect.execCursorQuery(sql);
		int cursorC = cursor.getCount();
		// The array gets one slot per returned row; only the id and text of each QuestionList are
		// filled.
		QuestionList[] gen = new QuestionList[cursor.getCount()];

		if (cursor != null) {
			nrIntrebare = 0;
			if (cursor.getCount() > 0)
				while (cursor.moveToNext()) {
					gen[nrIntrebare] = new QuestionList();
					gen[nrIntrebare].questionId = cursor.getString(0);
					gen[nrIntrebare].questionText = cursor.getString(1);
					nrIntrebare++;
				}
		}

		cursorC = cursor.getCount();
		cursor.close();
		dbConnect.close();

		// randomizare intrebare
		ArrayList<Integer> numbers = new ArrayList<Integer>();
		for (int i = 0; i < cursorC; i++) {
			numbers.add(i);
		}

		Collections.shuffle(numbers);

		// intFlotant becomes 1 for the first question, so the counter reads, for example, 1/20.
		intFlotant = intFlotant + 1;
		contor.setText("" + intFlotant + "/" + settings.nrIntrebari);

		textAlgebra.setText(gen[numbers.get(0)].questionText);

		String sqlA = "SELECT _id, text, raspunsCorect FROM raspunsuri WHERE idIntrebari = '"
				+ gen[numbers.get(0)].questionId + "'";

		DBConnect dbConnect1 = new DBConnect(getApplicationContext(),
				"feastAndroid1.sqlite3");
		Cursor cursorA = dbConnect1.execCursorQuery(sqlA);
		int GetCursorA = cursorA.getCount();
		AnswerList[] genA = new AnswerList[cursorA.getCount()];

		if (cursorA != null) {
			j = 0;
			if (cursorA.getCount() > 0)
				while (cursorA.moveToNext()) {
					genA[j] = new AnswerList();
					genA[j].answerId = cursorA.getString(0);
					genA[j].answerText = cursorA.getString(1);
					genA[j].rightString = cursorA.getString(2);
					j++;
				}
		}

		cursorA.close();
		dbConnect1.close();
		// Only the first four shuffled indexes are used, so each question needs at least four
		// answers, or numbersA.get throws; any further answers are not shown.
		ArrayList<Integer> numbersA = new ArrayList<Integer>();

		for (int i = 0; i < GetCursorA; i++) {
			numbersA.add(i);
		}

		Collections.shuffle(numbersA);

		int answerIndex = 0;
		String raspuns = genA[numbersA.get(answerIndex)].answerText;
		// A null answer text leaves that button's earlier text and flag as they were.
		if (raspuns != null) {
			b1Button.setText(raspuns);
			r1 = genA[numbersA.get(answerIndex)].rightString;
		}

		answerIndex++;
		raspuns = genA[numbersA.get(answerIndex)].answerText;
		if (raspuns != null) {
			b2Button.setText(raspuns);
			r2 = genA[numbersA.get(answerIndex)].rightString;
		}

		answerIndex++;
		raspuns = genA[numbersA.get(answerIndex)].answerText;
		if (raspuns != null) {
			b3Button.setText(raspuns);
			r3 = genA[numbersA.get(answerIndex)].rightString;
		}

		answerIndex++;
		raspuns = genA[numbersA.get(answerIndex)].answerText;
		if (raspuns != null) {
			b4Button.setText(raspuns);
			r4 = genA[numbersA.get(answerIndex)].rightString;
		}

		// NEXT button
		toNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The last question ends only through its answer, so Next waits for one.
				if (intFlotant == settings.nrIntrebari) return;

				// Clears the feedback and colours left by the previous answer and unlocks the
				// buttons for the new question.
				correctLayout.setVisibility(View.GONE);
				b1Button.setEnabled(true);
				b2Button.setEnabled(true);
				b3Button.setEnabled(true);
				b4Button.setEnabled(true);
				b1Button.setBackgroundColor(Color.TRANSPARENT);
				b2Button.setBackgroundColor(Color.TRANSPARENT);
				b3Button.setBackgroundColor(Color.TRANSPARENT);
				b4Button.setBackgroundColor(Color.TRANSPARENT);

				// intFlotant still holds the number of the question just shown, so as a 0-based
				// index it points to the next question; after question 1, numbers.get(1) selects
				// the second.
				textAlgebra
						.setText(gen[numbers.get(intFlotant)].questionText);

				String sqlA = "SELECT _id, text, raspunsCorect FROM raspunsuri WHERE idIntrebari = '"
						+ gen[numbers.get(intFlotant)].questionId + "'";
				
				DBConnect dbConnect1 = new DBConnect(getApplicationContext(),
						"feastAndroid1.sqlite3");
				Cursor cursorA = dbConnect1.execCursorQuery(sqlA);
				int GetCursorA = cursorA.getCount();
				AnswerList[] genA = new AnswerList[cursorA.getCount()];

				if (cursorA != null) {
					j = 0;
					if (cursorA.getCount() > 0)
						while (cursorA.moveToNext()) {
							genA[j] = new AnswerList();
							genA[j].answerId = cursorA.getString(0);
							genA[j].answerText = cursorA.getString(1);
							genA[j].rightString = cursorA.getString(2);
							j++;
						}
				}
				cursorA.close();
				dbConnect1.close();
				ArrayList<Integer> numbersA = new ArrayList<Integer>();

				for (int i = 0; i < GetCursorA; i++) {
					numbersA.add(i);
				}

				Collections.shuffle(numbersA);
				int answerIndex = 0;
				String raspuns = genA[numbersA.get(answerIndex)].answerText;
				if (raspuns != null) {
					b1Button.setText(raspuns);
					r1 = genA[numbersA.get(answerIndex)].rightString;
				}

				answerIndex++;
				raspuns = genA[numbersA.get(answerIndex)].answerText;
				if (raspuns != null) {
					b2Button.setText(raspuns);
					r2 = genA[numbersA.get(answerIndex)].rightString;
				}
				answerIndex++;
				raspuns = genA[numbersA.get(answerIndex)].answerText;
				if (raspuns != null) {
					b3Button.setText(raspuns);
					r3 = genA[numbersA.get(answerIndex)].rightString;
				}
				answerIndex++;
				raspuns = genA[numbersA.get(answerIndex)].answerText;
				if (raspuns != null) {
					b4Button.setText(raspuns);
					r4 = genA[numbersA.get(answerIndex)].rightString;
				}

				// Incremented only after loading, which keeps the offset above. Next does not
				// check that the current question was answered, so a skipped question simply does
				// not add to procentGen.
				intFlotant++;
				contor.setText("" + intFlotant + "/" + settings.nrIntrebari);

			}
		});

		// Each answer handler checks its own flag against "1". When the answer is wrong, it looks
		// for the right button in a fixed order, and the last button in that order turns green by
		// default; for example, if button 1 is wrong and r2 and r3 are both not "1", button 4
		// turns green.
		b1Button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (r1.equals("1")) {
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b1Button.setBackgroundColor(Color.GREEN);
				} else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b1Button.setBackgroundColor(Color.RED);
					if (r2.equals("1")) {
						b2Button.setBackgroundColor(Color.GREEN);
					} else if (r3.equals("1")) {
						b3Button.setBackgroundColor(Color.GREEN);
					} else {
						b4Button.setBackgroundColor(Color.GREEN);
					}
				}
				correctLayout.setVisibility(View.VISIBLE);
				// Locking all four buttons stops a second press on the same question from counting
				// again.
				b1Button.setEnabled(false);
				b2Button.setEnabled(false);
				b3Button.setEnabled(false);
				b4Button.setEnabled(false);
				// Only an answer given while the last question is on screen finishes the test.
				if (intFlotant == settings.nrIntrebari) {
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
					myChronometer.stop();
					// The cast applies before the division, so milliseconds are truncated to whole
					// seconds; for example, 95400 ms gives 95 s, shown as 1 min 35 s.
					long elapsedMillis = (SystemClock.elapsedRealtime() - myChronometer
							.getBase());
					timpSecTotal = (int) elapsedMillis / 1000;
					tMin = timpSecTotal / 60;
					tSec = timpSecTotal % 60;

					// Integer percentage of correct answers, truncated; for example, 15 correct
					// out of 20 gives 1500 / 20 = 75.
					int proc = (procentGen * 100) / settings.nrIntrebari;
					procScor.setText("" + proc + " %");
					minScor.setText("" + tMin);
					secScor.setText("" + tSec);
					
					// The new stored values are the average of the old and new results, truncated;
					// for example, a stored 60 and a new 75 give 67, and the time is averaged the
					// same way.
					int newScore=(algebra.publicScore + proc)/2;
					int newTime=(timpSecTotal + algebra.publicTime)/2;
					String sqlUpdateString = "UPDATE teste SET scor = '"
							+ newScore + "', timp = '"
							+ newTime + "' WHERE _id = "
							+ "'" + id1 + "'";

					// The averaged score and time are written as quoted values into the teste row
					// with _id id1.
					DBConnect dbConnect1 = new DBConnect(
							getApplicationContext(), "feastAndroid1.sqlite3");

					dbConnect1.execNonQuery(sqlUpdateString);
					dbConnect1.close();

					// finiseaza la apasare
					toNext.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							startActivity(new Intent("com.example.feasttesttraining.ALGEBRA"));
						}
					});

				}
			}
		});

		// Same flow as button 1, using r2; when the answer is wrong it checks r1, then r3, and
		// otherwise marks button 4.
		b2Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (r2.equals("1")) {
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b2Button.setBackgroundColor(Color.GREEN);
				} else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b2Button.setBackgroundColor(Color.RED);
					if (r1.equals("1")) {
						b1Button.setBackgroundColor(Color.GREEN);
					} else if (r3.equals("1")) {
						b3Button.setBackgroundColor(Color.GREEN);
					} else {
						b4Button.setBackgroundColor(Color.GREEN);
					}
				}
				correctLayout.setVisibility(View.VISIBLE);
				b1Button.setEnabled(false);
				b2Button.setEnabled(false);
				b3Button.setEnabled(false);
				b4Button.setEnabled(false);
				if (intFlotant == settings.nrIntrebari) {
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
					myChronometer.stop();
					long elapsedMillis = (SystemClock.elapsedRealtime() - myChronometer
							.getBase());
					timpSecTotal = (int) elapsedMillis / 1000;
					tMin = timpSecTotal / 60;
					tSec = timpSecTotal % 60;

					int proc = (procentGen * 100) / settings.nrIntrebari;
					procScor.setText("" + proc + " %");
					minScor.setText("" + tMin);
					secScor.setText("" + tSec);
					
					int newScore=(algebra.publicScore + proc)/2;
					int newTime=(timpSecTotal + algebra.publicTime)/2;
					String sqlUpdateString = "UPDATE teste SET scor = '"
							+ newScore + "', timp = '"
							+ newTime + "' WHERE _id = "
							+ "'" + id1 + "'";

					DBConnect dbConnect1 = new DBConnect(
							getApplicationContext(), "feastAndroid1.sqlite3");

					dbConnect1.execNonQuery(sqlUpdateString);
					dbConnect1.close();

					// finiseaza la apasare
					toNext.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							startActivity(new Intent("com.example.feasttesttraining.ALGEBRA"));
						}
					});

				}
			}
		});

		// Same flow as button 1, using r3; when the answer is wrong it checks r1, then r2, and
		// otherwise marks button 4.
		b3Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (r3.equals("1")) {
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b3Button.setBackgroundColor(Color.GREEN);
				} else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b3Button.setBackgroundColor(Color.RED);
					if (r1.equals("1")) {
						b1Button.setBackgroundColor(Color.GREEN);
					} else if (r2.equals("1")) {
						b2Button.setBackgroundColor(Color.GREEN);
					} else {
						b4Button.setBackgroundColor(Color.GREEN);
					}
				}
				correctLayout.setVisibility(View.VISIBLE);
				b1Button.setEnabled(false);
				b2Button.setEnabled(false);
				b3Button.setEnabled(false);
				b4Button.setEnabled(false);
				if (intFlotant == settings.nrIntrebari) {
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
					myChronometer.stop();
					long elapsedMillis = (SystemClock.elapsedRealtime() - myChronometer
							.getBase());
					timpSecTotal = (int) elapsedMillis / 1000;
					tMin = timpSecTotal / 60;
					tSec = timpSecTotal % 60;

					int proc = (procentGen * 100) / settings.nrIntrebari;
					procScor.setText("" + proc + " %");
					minScor.setText("" + tMin);
					secScor.setText("" + tSec);
					
					int newScore=(algebra.publicScore + proc)/2;
					int newTime=(timpSecTotal + algebra.publicTime)/2;
					String sqlUpdateString = "UPDATE teste SET scor = '"
							+ newScore + "', timp = '"
							+ newTime + "' WHERE _id = "
							+ "'" + id1 + "'";

					DBConnect dbConnect1 = new DBConnect(
							getApplicationContext(), "feastAndroid1.sqlite3");

					dbConnect1.execNonQuery(sqlUpdateString);
					dbConnect1.close();

					// finiseaza la apasare
					toNext.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							startActivity(new Intent("com.example.feasttesttraining.ALGEBRA"));
						}
					});

				}
			}
		});

		// Same flow as button 1, using r4; when the answer is wrong it checks r2, then r3, and
		// otherwise marks button 1.
		b4Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (r4.equals("1")) {
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b4Button.setBackgroundColor(Color.GREEN);
				} else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b4Button.setBackgroundColor(Color.RED);
					if (r2.equals("1")) {
						b2Button.setBackgroundColor(Color.GREEN);
					} else if (r3.equals("1")) {
						b3Button.setBackgroundColor(Color.GREEN);
					} else {
						b1Button.setBackgroundColor(Color.GREEN);
					}
				}
				correctLayout.setVisibility(View.VISIBLE);
				b1Button.setEnabled(false);
				b2Button.setEnabled(false);
				b3Button.setEnabled(false);
				b4Button.setEnabled(false);
				if (intFlotant == settings.nrIntrebari) {
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
					myChronometer.stop();
					long elapsedMillis = (SystemClock.elapsedRealtime() - myChronometer
							.getBase());
					timpSecTotal = (int) elapsedMillis / 1000;
					tMin = timpSecTotal / 60;
					tSec = timpSecTotal % 60;

					int proc = (procentGen * 100) / settings.nrIntrebari;
					procScor.setText("" + proc + " %");
					minScor.setText("" + tMin);
					secScor.setText("" + tSec);
					
					int newScore=(algebra.publicScore + proc)/2;
					int newTime=(timpSecTotal + algebra.publicTime)/2;
					String sqlUpdateString = "UPDATE teste SET scor = '"
							+ newScore + "', timp = '"
							+ newTime + "' WHERE _id = "
							+ "'" + id1 + "'";

					DBConnect dbConnect1 = new DBConnect(
							getApplicationContext(), "feastAndroid1.sqlite3");

					dbConnect1.execNonQuery(sqlUpdateString);
					dbConnect1.close();

					// finiseaza la apasare
					toNext.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							startActivity(new Intent("com.example.feasttesttraining.ALGEBRA"));
						}
					});

				}
			}
		});


	}
}
