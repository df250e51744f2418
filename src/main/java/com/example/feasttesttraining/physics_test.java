/*
 * Runs a timed multiple-choice quiz for test 13: onCreate loads that test's questions from the
 * SQLite file, shuffles their order, and for each question shown loads and shuffles its answers
 * into four buttons, with each answer's flag kept in r1 to r4. An answer click colours the
 * buttons, counts a correct pick and locks the buttons until Next loads the following question.
 * All listeners share the static counters, which are reset in onCreate. After the last question is
 * answered, the score and time are averaged with physics' values, written to the teste table, and
 * Next becomes Finish.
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

public class physics_test extends Activity{
	/**
	 * Counts correct answers, not a percentage; the percentage is computed from it only when the
	 * last question is answered.
	 */
	public static int procentGen=0;// procentajul a cate la suta sunt corecte din raspunsul tau
	public static int timpSecTotal=0;
	public static int tSec=0;// secundele timpului
	public static int tMin=0;// minutele timpului
	/**
	 * Counts the questions shown so far, so it is also the index into numbers of the next question
	 * to show.
	 */
	public static int intFlotant=0; // intr-o setare de articole 20/40/60 valoare intFlotant va pune valoarea articolelor de interes 
	private static final String TAG=null;
	public static int nrIntrebare;
	public static int j;
	public static int id1=0;// id-ul testului pe care il dam
	String r1;
	String r2;
	String r3;
	String r4;
	String r5;
	String r6;

	/**
	 * Back is ignored, so the quiz can only be left through the exit button or Finish, which both
	 * start the PHYSICS action.
	 */
	@Override
	public void onBackPressed() {
		// Do Nothing
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.physics_test);	
		//======================Initializare valori =====================================	
		
		id1=13;// id_ul este stiut sin principiu
		// These statics outlive the activity, so each launch must reset them here or a new quiz
		// would continue the previous counts and time.
		intFlotant=0;// valoare preia nr pe care il atribuim pentru intrebare
		procentGen=0;// procentajul a cate la suti sunt corecte din raspunsul tau
		timpSecTotal=0;// nr total de secunde pe care le-a folosit userul pentru teste
		tSec=0;// secundele timpului
		tMin=0;// minutele timpului
		
		// Any question count other than 40 or 60 falls back to 20, so the finish checks always
		// compare against one of those three values.
		if(settings.nrIntrebari!=40 && settings.nrIntrebari!=60) // verificarea valorii
			{
				settings.nrIntrebari=20;	
			}

		//==============Parasire====================
		final Button toExit=(Button) findViewById(R.id.button_exit);
		//==============Scor=========================
		 final TextView CorrectTextView=(TextView) findViewById(R.id.correct);
		 final LinearLayout correctLayout=(LinearLayout) findViewById(R.id.linear_correct);
		 final LinearLayout scorLayout=(LinearLayout) findViewById(R.id.linear_scor);
		//=========Going to next question============
		final Button toNext=(Button) findViewById(R.id.button_next);
		toNext.setText("Next Question");	
		final TextView contor =(TextView) findViewById(R.id.numar_intrebare_gen);
		final TextView procScor=(TextView) findViewById(R.id.textProcent);
		final TextView minScor=(TextView) findViewById(R.id.textMin);
		final TextView secScor=(TextView) findViewById(R.id.textSec);
		final TextView textPhysics=(TextView) findViewById(R.id.text_physics);
		final Button b1Button=(Button) findViewById(R.id.button_answer1);
		final Button b2Button=(Button) findViewById(R.id.button_answer2);
		final Button b3Button=(Button) findViewById(R.id.button_answer3);
		final Button b4Button=(Button) findViewById(R.id.button_answer4);
		// The result and feedback rows stay hidden until an answer or the last question makes them
		// visible.
		scorLayout.setVisibility(LinearLayout.GONE);
		correctLayout.setVisibility(LinearLayout.GONE);		
		//==============Timp=========================
		final Chronometer myChronometer = new Chronometer(this);		
		myChronometer.start();
		
		//===================parasire=========================================
		toExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent("com.example.feasttesttraining.PHYSICS"));
			}		
		});
		
		
		
		
		// Loads every question of test 13; each row becomes one QuestionList holding its id for
		// the answer query and its text for display.
		DBConnect dbConnect = new DBConnect(getApplicationContext(),"feastAndroid1.sqlite3");// creari obiect  
		String sql ="SELECT _id, text FROM intrebari WHERE idTeste = '"+id1+"'";// se face sql string for questions
		Cursor cursor = dbConnect.execCursorQuery(sql);
				final QuestionList[]gen=new QuestionList[cursor.getCount()];
				
				if(cursor!=null)
				{
					nrIntrebare=0;
										
					if(cursor.getCount()>0)
					{	
						while(cursor.moveToNext()) 
						{
							gen[nrIntrebare]=new QuestionList();
							gen[nrIntrebare].questionId=cursor.getString(0);
							gen[nrIntrebare].questionText=cursor.getString(1);
							nrIntrebare++;
						}						
					}
				}
				int cursorC=cursor.getCount();
				cursor.close();
				dbConnect.close();
				
				//=====================for shuffling===============================
				final ArrayList<Integer> numbers=new ArrayList<Integer>();
				// numbers holds the indices 0 to count-1 in random order, so the quiz walks
				// through the questions in that order without repeating one; the test must store
				// at least settings.nrIntrebari questions for every lookup to find an entry.
				for(int i=0;i<cursorC;i++)
				{numbers.add(i);}
				Collections.shuffle(numbers);// make shuffle
				// After this the counter reads 1, matching the first question shown from
				// numbers.get(0).
				intFlotant++;// start from 1
				contor.setText(intFlotant+"/"+settings.nrIntrebari);
				textPhysics.setText(gen[numbers.get(0)].questionText);
				// The answers of the shown question are matched on its question id; raspunsCorect
				// becomes each answer's rightString, where "1" marks the correct one.
				String sqlA ="SELECT _id, text, raspunsCorect FROM raspunsuri WHERE idIntrebari = '"+gen[numbers.get(0)].questionId+"'";
				DBConnect dbConnect1 = new DBConnect(getApplicationContext(),"feastAndroid1.sqlite3");// creare obiect
				Cursor cursorA = dbConnect1.execCursorQuery(sqlA);
						int GetCursorA=cursorA.getCount();		
						
						AnswerList[]genA=new AnswerList[cursorA.getCount()];
						
						if(cursorA!=null)
						{
							j=0;
												
							if(cursorA.getCount()>0)
							{	
								while(cursorA.moveToNext()) 
								{
									genA[j]=new AnswerList();
									genA[j].answerId=cursorA.getString(0);
									genA[j].answerText=cursorA.getString(1);
									genA[j].rightString=cursorA.getString(2);
									j++;
								}
							
							}
					
						}
						cursorA.close();
						dbConnect1.close();													
						
						//=====================for shuffling===============================
												
						ArrayList<Integer> numbersA=new ArrayList<Integer>();
						// Shuffling the answer indices puts the correct answer on a random button;
						// each question needs at least four answer rows, because exactly four are
						// read.
						for(int i=0;i<GetCursorA;i++)
						{numbersA.add(i);}
						Collections.shuffle(numbersA);// make shuffle
						
							int answerIndex=0;
							// If an answer's text is null, its button keeps its old text and its r
							// value is not set.
							String raspuns=genA[numbersA.get(answerIndex)].answerText;
							if(raspuns!=null)
							{b1Button.setText(raspuns); r1=genA[numbersA.get(answerIndex)].rightString;
							}
							answerIndex++;
							raspuns=genA[numbersA.get(answerIndex)].answerText;
							if(raspuns!=null)
							{b2Button.setText(raspuns); r2=genA[numbersA.get(answerIndex)].rightString;
							}
							
							answerIndex++;
							raspuns=genA[numbersA.get(answerIndex)].answerText;
							if(raspuns!=null)
							{b3Button.setText(raspuns); r3=genA[numbersA.get(answerIndex)].rightString;
							}
							answerIndex++;
							raspuns=genA[numbersA.get(answerIndex)].answerText;
							if(raspuns!=null)
							{b4Button.setText(raspuns); r4=genA[numbersA.get(answerIndex)].rightString;
							}
		
		toNext.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
					// The last question ends only through its answer, so Next waits for one.
					if(intFlotant==settings.nrIntrebari) return;
					// Clears the previous question's feedback, colours and disabled state before
					// the next question is loaded.
					correctLayout.setVisibility(LinearLayout.GONE);
					b1Button.setEnabled(true);
					b2Button.setEnabled(true);
					b3Button.setEnabled(true);
					b4Button.setEnabled(true);
					
					b1Button.setBackgroundColor(Color.TRANSPARENT);
					b2Button.setBackgroundColor(Color.TRANSPARENT);
					b3Button.setBackgroundColor(Color.TRANSPARENT);
					b4Button.setBackgroundColor(Color.TRANSPARENT);
					// intFlotant still holds the number already shown, so it indexes the next
					// question: after question 1 it is 1 and selects numbers.get(1).
					textPhysics.setText(gen[numbers.get(intFlotant)].questionText);
					String sqlA ="SELECT _id, text, raspunsCorect FROM raspunsuri WHERE idIntrebari = '"+gen[numbers.get(intFlotant)].questionId+"'";
					DBConnect dbConnect1 = new DBConnect(getApplicationContext(),"feastAndroid1.sqlite3");// creari obiect
					Cursor cursorA = dbConnect1.execCursorQuery(sqlA);
							int GetCursorA=cursorA.getCount();		
							
							AnswerList[]genA=new AnswerList[cursorA.getCount()];
							
							if(cursorA!=null)
							{
								j=0;
													
								if(cursorA.getCount()>0)
								{	
									while(cursorA.moveToNext()) 
									{
										genA[j]=new AnswerList();
										genA[j].answerId=cursorA.getString(0);
										genA[j].answerText=cursorA.getString(1);
										genA[j].rightString=cursorA.getString(2);
										j++;
									}
								
								}
							}
						cursorA.close();
						dbConnect1.close();													
							
							//=====================for shuffling===============================
													
							ArrayList<Integer> numbersA=new ArrayList<Integer>();
							// Same answer loading and shuffling as for the first question,
							// repeated for each new question.
							for(int i=0;i<GetCursorA;i++)
							{numbersA.add(i);}
							Collections.shuffle(numbersA);// make shuffle
							
								int answerIndex=0;
								String raspuns=genA[numbersA.get(answerIndex)].answerText;
								if(raspuns!=null)
								{
								b1Button.setText(raspuns); r1=genA[numbersA.get(answerIndex)].rightString;
								}
								answerIndex++;
								raspuns=genA[numbersA.get(answerIndex)].answerText;
								if(raspuns!=null)
								{
								b2Button.setText(raspuns); r2=genA[numbersA.get(answerIndex)].rightString;
								}
								
								answerIndex++;
								raspuns=genA[numbersA.get(answerIndex)].answerText;
								if(raspuns!=null)
								{
								b3Button.setText(raspuns); r3=genA[numbersA.get(answerIndex)].rightString;
								}
								answerIndex++;
								raspuns=genA[numbersA.get(answerIndex)].answerText;
								if(raspuns!=null)
								{
								b4Button.setText(raspuns); r4=genA[numbersA.get(answerIndex)].rightString;
								}		
							// Incremented only after the question is loaded, so the counter text
							// shows the position of the question now on screen, such as 2/20.
							intFlotant++;										
							contor.setText(intFlotant+"/"+settings.nrIntrebari);	
				}//end b.on click
		});
		b1Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The flags r1 to r4 belong to the current question, because Next and onCreate set
				// them when filling the buttons.
				if(r1.equals("1"))
				{
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b1Button.setBackgroundColor(Color.GREEN);
				}
				else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b1Button.setBackgroundColor(Color.RED);
					// On a wrong pick, the correct button is searched among the other three in
					// order, and the last one is coloured green when neither earlier flag is "1".
					if(r2.equals("1")) b2Button.setBackgroundColor(Color.GREEN);
					else
						if(r3.equals("1")) b3Button.setBackgroundColor(Color.GREEN);
					else b4Button.setBackgroundColor(Color.GREEN);
				}
				correctLayout.setVisibility(LinearLayout.VISIBLE);
				// Locking all four buttons allows only one answer per question, so procentGen can
				// grow by at most one each time.
				b1Button.setEnabled(false);
				b2Button.setEnabled(false);
				b3Button.setEnabled(false);
				b4Button.setEnabled(false);
				
				
				
				// Only the answer to the final question ends the quiz, since intFlotant equals the
				// chosen count only after that question has been shown.
				if(intFlotant==settings.nrIntrebari) 
				{	toNext.setText("Finish");						
					scorLayout.setVisibility(LinearLayout.VISIBLE);
					
					myChronometer.stop();// stop the timer
					// Elapsed time is measured from the chronometer's base; for example 125400 ms
					// gives 125 seconds, shown as 2 minutes and 5 seconds.
					long elapsedMillis=SystemClock.elapsedRealtime()-myChronometer.getBase();
					
					timpSecTotal=(int)elapsedMillis/1000;
					tMin= timpSecTotal/60;
					tSec= timpSecTotal%60;
					
					//---------------set procentage result--------------
					int proc=procentGen*100/settings.nrIntrebari;
					procScor.setText(String.valueOf(proc+" %"));
					minScor.setText(String.valueOf(tMin));
					secScor.setText(String.valueOf(tSec));
					
					// The stored score and time become the integer mean of physics' values and
					// this run; for example 80 and 65 store 72.
					int newScore= ( physics.publicScore + proc )/2;
					int newTime= (timpSecTotal + physics.publicTime)/2;
					String sqlUpdateString="UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
					DBConnect dbConnect = new DBConnect(getApplicationContext(),"feastAndroid1.sqlite3");
					dbConnect.execNonQuery(sqlUpdateString);
					dbConnect.close();
					
					
			
					// Replacing the Next listener turns the Finish button into the way back to the
					// PHYSICS screen; the guard in the old listener no longer applies.
					toNext.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(new Intent("com.example.feasttesttraining.PHYSICS"));
						}//end of onclick overriding	
			
					});					
				}//end if final intrebari
				
			}
		});

		b2Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(r2.equals("1"))
				{
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b2Button.setBackgroundColor(Color.GREEN);
				}
				else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b2Button.setBackgroundColor(Color.RED);
					if(r1.equals("1")) b1Button.setBackgroundColor(Color.GREEN);
					else
						if(r3.equals("1")) b3Button.setBackgroundColor(Color.GREEN);
					else b4Button.setBackgroundColor(Color.GREEN);
				}
				correctLayout.setVisibility(LinearLayout.VISIBLE);
				b1Button.setEnabled(false);
				b2Button.setEnabled(false);
				b3Button.setEnabled(false);
				b4Button.setEnabled(false);
				
				// Same finishing steps as the first answer button: show the results, stop the
				// timer, store the averaged score and time, and rewire Next.
				if(intFlotant==settings.nrIntrebari){	
					toNext.setText("Finish");
					
					scorLayout.setVisibility(LinearLayout.VISIBLE);
					
					myChronometer.stop();// stop the timer
					long elapsedMillis=SystemClock.elapsedRealtime()-myChronometer.getBase();
					
					timpSecTotal=(int)elapsedMillis/1000;
					tMin= timpSecTotal/60;
					tSec= timpSecTotal%60;
					
					//---------------set procentage result--------------
					int proc=procentGen*100/settings.nrIntrebari;
					procScor.setText(String.valueOf(proc+" %"));
					minScor.setText(String.valueOf(tMin));
					secScor.setText(String.valueOf(tSec));
					int newScore= ( physics.publicScore + proc )/2;
					int newTime= (timpSecTotal + physics.publicTime)/2;
					
					String sqlUpdateString="UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
					DBConnect dbConnect = new DBConnect(getApplicationContext(),"feastAndroid1.sqlite3");
					dbConnect.execNonQuery(sqlUpdateString);
					dbConnect.close();
					
					toNext.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(new Intent("com.example.feasttesttraining.PHYSICS"));
						}//end of onclick overriding	
			
					});
					
				}
			}
		});
		b3Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(r3.equals("1"))
				{
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b3Button.setBackgroundColor(Color.GREEN);
				}
				else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b3Button.setBackgroundColor(Color.RED);
					if(r1.equals("1")) b1Button.setBackgroundColor(Color.GREEN);
					else
						if(r2.equals("1")) b2Button.setBackgroundColor(Color.GREEN);
					else b4Button.setBackgroundColor(Color.GREEN);
				}
				correctLayout.setVisibility(LinearLayout.VISIBLE);
				b1Button.setEnabled(false);
				b2Button.setEnabled(false);
				b3Button.setEnabled(false);
				b4Button.setEnabled(false);
				
				if(intFlotant==settings.nrIntrebari) 
				{	toNext.setText("Finish");
					
					scorLayout.setVisibility(LinearLayout.VISIBLE);
					
					myChronometer.stop();// stop the timer
					long elapsedMillis=SystemClock.elapsedRealtime()-myChronometer.getBase();
					
					timpSecTotal=(int)elapsedMillis/1000;
					tMin= timpSecTotal/60;
					tSec= timpSecTotal%60;
					
					//---------------set procentage result--------------
					int proc=procentGen*100/settings.nrIntrebari;
					procScor.setText(String.valueOf(proc+" %"));
					minScor.setText(String.valueOf(tMin));
					secScor.setText(String.valueOf(tSec));	
					
					int newScore= ( physics.publicScore + proc )/2;
					int newTime= (timpSecTotal + physics.publicTime)/2;
					
					String sqlUpdateString="UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
					DBConnect dbConnect = new DBConnect(getApplicationContext(),"feastAndroid1.sqlite3");
					dbConnect.execNonQuery(sqlUpdateString);
					dbConnect.close();
				
					toNext.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(new Intent("com.example.feasttesttraining.PHYSICS"));
						}//end of onclick overriding	
			
					});
					
				}
			}
		});
		b4Button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(r4.equals("1"))
				{
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b4Button.setBackgroundColor(Color.GREEN);
				}
				else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b4Button.setBackgroundColor(Color.RED);
					// For the fourth button the fallback order is second, third, then first.
					if(r2.equals("1")) b2Button.setBackgroundColor(Color.GREEN);
					else
						if(r3.equals("1")) b3Button.setBackgroundColor(Color.GREEN);
					else b1Button.setBackgroundColor(Color.GREEN);
				}
				correctLayout.setVisibility(LinearLayout.VISIBLE);
				b1Button.setEnabled(false);
				b2Button.setEnabled(false);
				b3Button.setEnabled(false);
				b4Button.setEnabled(false);
				
				if(intFlotant==settings.nrIntrebari){	
					toNext.setText("Finish");
					
					scorLayout.setVisibility(LinearLayout.VISIBLE);
					
					myChronometer.stop();// stop the timer
					long elapsedMillis=SystemClock.elapsedRealtime()-myChronometer.getBase();
					
					timpSecTotal=(int)elapsedMillis/1000;
					tMin= timpSecTotal/60;
					tSec= timpSecTotal%60;
					
					//---------------set procentage result--------------
					int proc=procentGen*100/settings.nrIntrebari;
					procScor.setText(String.valueOf(proc+" %"));
					minScor.setText(String.valueOf(tMin));
					secScor.setText(String.valueOf(tSec));
					int newScore= ( physics.publicScore + proc )/2;
					int newTime= (timpSecTotal + physics.publicTime)/2;
					
					String sqlUpdateString="UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
					DBConnect dbConnect = new DBConnect(getApplicationContext(),"feastAndroid1.sqlite3");
					dbConnect.execNonQuery(sqlUpdateString);
					dbConnect.close();
					
					toNext.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(new Intent("com.example.feasttesttraining.PHYSICS"));
						}//end of onclick overriding	
			
					});
					
				}
			}
		});
		
	}	
}
