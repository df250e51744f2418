/*
 * Runs one quiz session for test 5. It loads every question of the test, shuffles their order and
 * reads each one aloud with text-to-speech. For each question it also loads the answers, shuffles
 * them and shows four on buttons, keeping each button's correctness flag in r1 to r4. An answer
 * click marks right or wrong and locks the buttons. On the last question it computes the
 * percentage and the elapsed time, averages them with big's static values, writes them to the
 * teste row and makes Next return to that screen.
 */
package com.example.feasttesttraining;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.feasttesttraining.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class big_test extends Activity implements TextToSpeech.OnInitListener {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.big_test);
		// Same teste row id as big uses, so the update at the end lands on the row that screen
		// displays.
		id1 = 5;
		// The counters are static and would survive from an earlier session, so each new session
		// resets them here.
		intFlotant = 0;
		// The engine starts asynchronously. onInit speaks the current question once it is ready.
		tts = new TextToSpeech(this, this);
		
		procentGen = 0;
		timpSecTotal = 0;
		tSec = 0;
		tMin = 0;
		
		// Any question count other than 40 or 60, including the default 0, becomes 20.
		if((settings.nrIntrebari!=40)&&(settings.nrIntrebari!=60)) {
			settings.nrIntrebari = 20;
		}
		
		final Button toExit = (Button) findViewById(R.id.button_exit);
		final TextView CorrectTextView = (TextView) findViewById(R.id.correct);
		final LinearLayout correctLayout = (LinearLayout) findViewById(R.id.linear_correct);
		final LinearLayout scorLayout = (LinearLayout) findViewById(R.id.linear_scor);
		final Button toNext = (Button) findViewById(R.id.button_next);
		toNext.setText("Next Question");
		final TextView contor = (TextView) findViewById(R.id.numar_intrebare_gen);
		final TextView procScor = (TextView) findViewById(R.id.textProcent);
		final TextView minScor = (TextView) findViewById(R.id.textMin);
		final TextView secScor = (TextView) findViewById(R.id.textSec);
		final Button b1Button = (Button) findViewById(R.id.button_answer1);
		final Button b2Button = (Button) findViewById(R.id.button_answer2);
		final Button b3Button = (Button) findViewById(R.id.button_answer3);
		final Button b4Button = (Button) findViewById(R.id.button_answer4);
		
		scorLayout.setVisibility(View.GONE);
		correctLayout.setVisibility(View.GONE);
		
		// This chronometer is never added to the layout; it only supplies a base time. Its base is
		// taken at construction, so elapsed time counts from about here.
		final Chronometer myChronometer = new Chronometer(this);
		
		myChronometer.start();
		
		toExit.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				// The activity finishes first, so the quiz does not stay on the back stack under
				// the results screen.
				finish();
				startActivity(new Intent("com.example.feasttesttraining.BIG"));
			}
		});
		DBConnect dbConnect = new DBConnect(getApplicationContext(),"feastAndroid1.sqlite3");
    	String sql = "SELECT _id, text FROM intrebari WHERE idTeste = '"+
    			id1+"'";
    	Cursor cursor = dbConnect.execCursorQuery(sql);
    	// The array is sized from the row count, so each question row gets one slot.
    	final QuestionList gen[] = new QuestionList[cursor.getCount()];
    	if(cursor!=null)
		{
			nrIntrebare = 0;
			if((cursor.getCount() > 0))
			{
				while(cursor.moveToNext())
				{
					gen[nrIntrebare] = new QuestionList();
					gen[nrIntrebare].questionId = cursor.getString(0);
					gen[nrIntrebare].questionText = cursor.getString(1);
					nrIntrebare++;
				}
			}
		}
		final int cursorC = cursor.getCount();
	    cursor.close();
	    dbConnect.close();
	    
	    // This is a shuffled permutation of question indexes, and numbers.get(k) is the (k+1)-th
	    // question asked. The test must have at least nrIntrebari questions, or a later get runs
	    // past the end.
	    final ArrayList<Integer> numbers = new ArrayList<Integer>();
		for(int i = 0; i<cursorC; i++) {
			numbers.add(i);
		}
		Collections.shuffle(numbers);
		
		// intFlotant is the 1-based count of questions shown, so the first question displays as
		// 1/20.
		intFlotant++;
		contor.setText(intFlotant+"/"+settings.nrIntrebari);
		textAuditory = gen[numbers.get(0)].questionText;
		speakOut();
		
		
	    // Answers for the first question are loaded here. Later questions load theirs in the Next
	    // listener.
	    String sqlA = "SELECT _id, text, raspunsCorect FROM raspunsuri WHERE idIntrebari = '"+
			gen[numbers.get(0)].questionId+"'";
		DBConnect dbConnect1 = new DBConnect(getApplicationContext(),"feastAndroid1.sqlite3");
		Cursor cursorA = dbConnect1.execCursorQuery(sqlA);
		int GetCursorA = cursorA.getCount();
		// Rows are fetched in table order; only the shuffled index list below decides which answer
		// lands on which button.
		final AnswerList genA[] = new AnswerList[cursorA.getCount()];
		if(cursorA!=null)
		{
			j = 0;
			if((cursorA.getCount() > 0))
			{
				while(cursorA.moveToNext())
				{
					genA[j] = new AnswerList();
					genA[j].answerId = cursorA.getString(0);
					genA[j].answerText = cursorA.getString(1);
					genA[j].rightString = cursorA.getString(2);
					j++;
				}
			}
		}
		cursorA.close();
		dbConnect1.close();
		
		// Answer indexes are shuffled so the correct answer's button changes. Only the first four
		// are shown, and a question with fewer than four answers runs past the list.
		ArrayList<Integer> numbersA = new ArrayList<Integer>();
		for(int i = 0; i < GetCursorA; i++) {
			numbersA.add(i);
		}
		Collections.shuffle(numbersA);
		
		int i = 0;
		String raspuns = genA[numbersA.get(i)].answerText;
		// A null text leaves the button's earlier text and its r flag unchanged.
		if(raspuns!=null) {
			b1Button.setText(raspuns);
			r1 = genA[numbersA.get(i)].rightString;
		}
		i++;
		raspuns = genA[numbersA.get(i)].answerText;
		if(raspuns!=null) {
			b2Button.setText(raspuns);
			r2 = genA[numbersA.get(i)].rightString;
		}
		i++;
		raspuns = genA[numbersA.get(i)].answerText;
		if(raspuns!=null) {
			b3Button.setText(raspuns);
			r3 = genA[numbersA.get(i)].rightString;
		}
		i++;
		raspuns = genA[numbersA.get(i)].answerText;
		if(raspuns!=null) {
			b4Button.setText(raspuns);
			r4 = genA[numbersA.get(i)].rightString;
		}
		
	    toNext.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				// The last question ends only through its answer, so Next waits for one.
				if (intFlotant == settings.nrIntrebari) return;
				// This resets the previous question's feedback and re-enables the answer buttons
				// that the click handlers disabled.
				correctLayout.setVisibility(View.GONE);
				b1Button.setEnabled(true);
				b2Button.setEnabled(true);
				b3Button.setEnabled(true);
				b4Button.setEnabled(true);
				// A transparent background removes the green or red marking.
				b1Button.setBackgroundColor(Color.TRANSPARENT);
		    	b2Button.setBackgroundColor(Color.TRANSPARENT);
		    	b3Button.setBackgroundColor(Color.TRANSPARENT);
		    	b4Button.setBackgroundColor(Color.TRANSPARENT);
		    	// Because intFlotant is the 1-based count already shown, it indexes the next
		    	// question: after the first question, intFlotant is 1 and numbers.get(1) is the
		    	// second.
		    	textAuditory = gen[numbers.get(intFlotant)].questionText;
		    	speakOut();
		    	
			    String sqlA = "SELECT _id, text, raspunsCorect FROM raspunsuri WHERE idIntrebari = '"+
					gen[numbers.get(intFlotant)].questionId+"'";
				DBConnect dbConnect1 = new DBConnect(getApplicationContext(),"feastAndroid1.sqlite3");
				Cursor cursorA = dbConnect1.execCursorQuery(sqlA);
				int GetCursorA = cursorA.getCount();
				// This is a fresh local array for this question, separate from the one built in
				// onCreate.
				AnswerList genA[] = new AnswerList[cursorA.getCount()];
				if(cursorA!=null)
				{
					j = 0;
					if((cursorA.getCount() > 0))
					{
						while(cursorA.moveToNext())
						{
							genA[j] = new AnswerList();
							genA[j].answerId = cursorA.getString(0);
							genA[j].answerText = cursorA.getString(1);
							genA[j].rightString = cursorA.getString(2);
							j++;
						}
					}
				}
				cursorA.close();
				dbConnect1.close();
				
				ArrayList<Integer> numbersA = new ArrayList<Integer>();
				for(int i = 0; i < GetCursorA; i++) {
					numbersA.add(i);
				}
				Collections.shuffle(numbersA);
				
				int i = 0;
				String raspuns = genA[numbersA.get(i)].answerText;
				if(raspuns!=null) {
					b1Button.setText(raspuns);
					r1 = genA[numbersA.get(i)].rightString;
				}
				i++;
				raspuns = genA[numbersA.get(i)].answerText;
				if(raspuns!=null) {
					b2Button.setText(raspuns);
					r2 = genA[numbersA.get(i)].rightString;
				}
				i++;
				raspuns = genA[numbersA.get(i)].answerText;
				if(raspuns!=null) {
					b3Button.setText(raspuns);
					r3 = genA[numbersA.get(i)].rightString;
				}
				i++;
				raspuns = genA[numbersA.get(i)].answerText;
				if(raspuns!=null) {
					b4Button.setText(raspuns);
					r4 = genA[numbersA.get(i)].rightString;
				}
				// The counter advances only after the next question is loaded, so the comparison
				// with nrIntrebari stays true while the last question is on screen. A question
				// passed over with Next and no answer still counts toward the total.
				intFlotant++;
				contor.setText(intFlotant+"/"+settings.nrIntrebari);
			}
		});
	    
	    b1Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				// An r flag of "1" marks the correct answer. procentGen counts correct answers
				// across the session.
				if(r1.equals("1")) {
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b1Button.setBackgroundColor(Color.GREEN);
				} else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b1Button.setBackgroundColor(Color.RED);
					// When the answer is wrong, the first flagged button among the others turns
					// green, with b4 as the fallback.
					if(r2.equals("1")) {
						b2Button.setBackgroundColor(Color.GREEN);
					} else if(r3.equals("1")) {
						b3Button.setBackgroundColor(Color.GREEN);
					} else {
						b4Button.setBackgroundColor(Color.GREEN);
					}
				}
				
				correctLayout.setVisibility(View.VISIBLE);
				// Disabling all four buttons limits each question to one answer, so procentGen
				// rises at most once per question.
				b1Button.setEnabled(false);
				b2Button.setEnabled(false);
				b3Button.setEnabled(false);
				b4Button.setEnabled(false);
				
				// True only while the last question is shown, since intFlotant equals the count of
				// questions shown.
				if(intFlotant == settings.nrIntrebari) {
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
					myChronometer.stop();
					long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
					
					// The cast binds before the division. For example, 754321 ms gives 754 s,
					// which shows as 12 minutes and 34 seconds.
					timpSecTotal = (int) elapsedMillis/1000;
					tMin = timpSecTotal/60;
					tSec = timpSecTotal%60;
					// The percentage uses integer division: 15 correct out of 20 gives 75.
					int proc = (procentGen*100)/settings.nrIntrebari;
					procScor.setText(String.valueOf(proc+" %"));
					minScor.setText(String.valueOf(tMin));
					secScor.setText(String.valueOf(tSec));
					
				    int newScore;
				    int newTime;
					// The new result is averaged with the stored one and truncated. A stored 60
					// and a new 75 give 67, and times of 300 and 400 s give 350.
					newScore = (big.publicScore+proc)/2;
					newTime = (timpSecTotal + big.publicTime)/2;
			
					String sqlUpdateString = "UPDATE teste SET scor = '"+
					newScore+"', timp = '"+ 
					newTime+"' WHERE _id = '"+
					id1+"'";
						   
					// A fresh connection is opened for this write and closed right after.
					DBConnect dbConnect1 = new DBConnect(getApplicationContext(),"feastAndroid1.sqlite3");
	 					dbConnect1.execNonQuery(sqlUpdateString);
					dbConnect1.close();
					
					// The old Next listener would return early at this point, so it is replaced
					// with one that opens the results screen.
					toNext.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View view) {
							startActivity(new Intent("com.example.feasttesttraining.BIG"));
						}
					});
				}
			}
		});
	    // Same steps as b1's handler, with this button's flag checked first.
	    b2Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(r2.equals("1")) {
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b2Button.setBackgroundColor(Color.GREEN);
				} else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b2Button.setBackgroundColor(Color.RED);
					// Among the other buttons, b1 is checked before b3, and b4 is the fallback.
					if(r1.equals("1")) {
						b1Button.setBackgroundColor(Color.GREEN);
					} else if(r3.equals("1")) {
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
				
				if(intFlotant == settings.nrIntrebari) {
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
					myChronometer.stop();
					long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
					
					timpSecTotal = (int) elapsedMillis/1000;
					tMin = timpSecTotal/60;
					tSec = timpSecTotal%60;
					int proc = (procentGen*100)/settings.nrIntrebari;
					procScor.setText(String.valueOf(proc+" %"));
					minScor.setText(String.valueOf(tMin));
					secScor.setText(String.valueOf(tSec));
					
					int newScore;
					int newTime;
					newScore = (big.publicScore+proc)/2;
					newTime = (timpSecTotal + big.publicTime)/2;
					
					String sqlUpdateString = "UPDATE teste SET scor = '"+
					newScore+"', timp = '"+ 
					newTime+"' WHERE _id = '"+
					id1+"'";
						   
					DBConnect dbConnect1 = new DBConnect(getApplicationContext(),"feastAndroid1.sqlite3");
	 					dbConnect1.execNonQuery(sqlUpdateString);
					dbConnect1.close();
					
					toNext.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View view) {
							startActivity(new Intent("com.example.feasttesttraining.BIG"));
						}
					});
				}
			}
		});
	    // Same steps as b1's handler, with r3 as this button's flag.
	    b3Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(r3.equals("1")) {
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b3Button.setBackgroundColor(Color.GREEN);
				} else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b3Button.setBackgroundColor(Color.RED);
					if(r1.equals("1")) {
						b1Button.setBackgroundColor(Color.GREEN);
					} else if(r2.equals("1")) {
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
				
				if(intFlotant == settings.nrIntrebari) {
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
					myChronometer.stop();
					long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
					
					timpSecTotal = (int) elapsedMillis/1000;
					tMin = timpSecTotal/60;
					tSec = timpSecTotal%60;
					int proc = (procentGen*100)/settings.nrIntrebari;
					procScor.setText(String.valueOf(proc+" %"));
					minScor.setText(String.valueOf(tMin));
					secScor.setText(String.valueOf(tSec));
					
					int newScore;
					int newTime;
					newScore = (big.publicScore+proc)/2;
					newTime = (timpSecTotal + big.publicTime)/2;
					
					String sqlUpdateString = "UPDATE teste SET scor = '"+
					newScore+"', timp = '"+ 
					newTime+"' WHERE _id = '"+
					id1+"'";
						   
					DBConnect dbConnect1 = new DBConnect(getApplicationContext(),"feastAndroid1.sqlite3");
	 					dbConnect1.execNonQuery(sqlUpdateString);
					dbConnect1.close();
					
					toNext.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View view) {
							startActivity(new Intent("com.example.feasttesttraining.BIG"));
						}
					});
				}
			}
		});
	    // Same steps as b1's handler, but when wrong it checks b2 and b3 before falling back to
	    // b1.
	    b4Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(r4.equals("1")) {
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b4Button.setBackgroundColor(Color.GREEN);
				} else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b4Button.setBackgroundColor(Color.RED);
					if(r2.equals("1")) {
						b2Button.setBackgroundColor(Color.GREEN);
					} else if(r3.equals("1")) {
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
				
				if(intFlotant == settings.nrIntrebari) {
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
					myChronometer.stop();
					long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
					
					timpSecTotal = (int) elapsedMillis/1000;
					tMin = timpSecTotal/60;
					tSec = timpSecTotal%60;
					int proc = (procentGen*100)/settings.nrIntrebari;
					procScor.setText(String.valueOf(proc+" %"));
					minScor.setText(String.valueOf(tMin));
					secScor.setText(String.valueOf(tSec));
					
					int newScore;
					int newTime;
					newScore = (big.publicScore+proc)/2;
					newTime = (timpSecTotal + big.publicTime)/2;
					
					String sqlUpdateString = "UPDATE teste SET scor = '"+
					newScore+"', timp = '"+ 
					newTime+"' WHERE _id = '"+
					id1+"'";
						   
					DBConnect dbConnect1 = new DBConnect(getApplicationContext(),"feastAndroid1.sqlite3");
	 					dbConnect1.execNonQuery(sqlUpdateString);
					dbConnect1.close();
					
					toNext.setOnClickListener(new View.OnClickListener(){
						@Override
						public void onClick(View view) {
							startActivity(new Intent("com.example.feasttesttraining.BIG"));
						}
					});
				}
			}
		});
	}
	
	/**
	 * Stopping and then shutting down releases the speech engine when the activity goes away.
	 */
	public void onDestroy() {
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			// The language is set only after a successful start; on failure or a missing language
			// the question is only logged, not spoken.
			int result = tts.setLanguage(Locale.ENGLISH);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "This Language is not supported");
			} else {
				speakOut();
			}
		} else {
			Log.e("TTS", "Initilization Failed!");
		}
	}
	
	/**
	 * QUEUE_FLUSH drops anything still being spoken, so moving to the next question cuts off the
	 * previous one.
	 */
	private void speakOut() {
		tts.speak(textAuditory, TextToSpeech.QUEUE_FLUSH, null);
	}
	
	/**
	 * An empty body disables back, so the session ends only through Exit or Finish.
	 */
	@Override
	public void onBackPressed() {	
	}
	/**
	 * The current question text, which speakOut reads and both onCreate and Next set.
	 */
	String textAuditory;
	private TextToSpeech tts;
	private static final String TAG = null;
	/**
	 * Number of question rows loaded in onCreate.
	 */
	public static int nrIntrebare;
	/**
	 * Fill index used while answer rows are copied into an array.
	 */
	public static int j;
	/**
	 * Number of correct answers in the current session.
	 */
	public static int procentGen;
	/**
	 * Elapsed seconds of the finished session. tSec and tMin are its split for display.
	 */
	public static int timpSecTotal;
	public static int tSec;
	public static int tMin;
	public static int intFlotant;
	public static int id1;
	/**
	 * r1 to r4 hold the correctness flag of the answer on b1 to b4 for the current question.
	 */
	String r1;String r2;String r3;String r4;String r5;String r6;
}
