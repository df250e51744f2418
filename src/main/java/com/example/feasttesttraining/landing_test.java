/*
 * Runs a timed 20-question multiple-choice test for test id 8 from a local SQLite database, then
 * stores an averaged score and time. onCreate loads every question row of the test, shuffles their
 * order, and shows the first question with its shuffled answers on four buttons. The Next listener
 * repeats that loading for each following question and advances the shared counter intFlotant.
 * Each answer button grades its choice against the flags kept in rightAnswer1–4 and locks the
 * buttons until Next. Once intFlotant is 20, it shows the percentage and elapsed time, writes them
 * to the teste row and turns Next into a return to the landing screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.feasttesttraining.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The listeners in onCreate share state through these fields rather than through parameters, so
 * the order of clicks decides what each one reads.
 */
public class landing_test extends Activity {
	private static final String TAG = null;
	/**
	 * Each holds the raspunsCorect value of the answer currently on the matching button; the
	 * graders treat the string "1" as the correct answer.
	 */
	String rightAnswer1;
	String rightAnswer2;
	String rightAnswer3;
	String rightAnswer4;
	String rightAnswer5;
	String rightAnswer6;
	/**
	 * Decoded answer picture for the question on screen, or null when its row has none; it is set
	 * before answers are clickable and read by whichever answer button is pressed.
	 */
	private static BitmapDrawable imagine_raspuns;
	/**
	 * Test id used both to select the questions and to pick the teste row that receives the final
	 * score.
	 */
	public static int id1;
	/**
	 * intFlotant counts the questions shown so far and is also the shuffled index of the next one;
	 * procentGen counts correct answers. These are static, so they outlive the activity instance
	 * and must be reset at each start.
	 */
	public static int intFlotant, j, nrIntrebare, procentGen,timpSecTotal,tMin,tSec;

	//Disabling back button during test
	@Override
	public void onBackPressed() {
	}

	/**
	 * Builds the whole test in one pass: it finds the views, loads and shuffles the questions,
	 * shows question 1 and wires every listener before returning.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.landing_test);

		//Set the test id
		id1 = 8;
		
		// Resetting here matters because static values from an earlier run would otherwise carry
		// into the counter and the score.
		intFlotant=0;
		procentGen=0;
		timpSecTotal=0; tSec=0; tMin=0;
		
		// Find button Exit
		Button toExit = (Button) findViewById(R.id.button_exit);

		// Find ImageView
		final ImageView imagineIntrebareImageView = (ImageView) findViewById(R.id.imagine_intrebare);
		
		// Find TextView for correct,incorrect
		final TextView CorrectTextView = (TextView) findViewById(R.id.correct);
		final LinearLayout correctLayout = (LinearLayout) findViewById(R.id.linear_correct);
		final LinearLayout scorLayout = (LinearLayout) findViewById(R.id.linear_scor);
		
		// Find button Next Question
		final Button toNext = (Button) findViewById(R.id.button_next);
		toNext.setText("Next Question");
		
		final TextView contor = (TextView) findViewById(R.id.numar_intrebare_gen);
		final TextView textIntrebare = (TextView) findViewById(R.id.text_intrebare);
		final TextView procScor = (TextView) findViewById(R.id.textProcent);
		final TextView minScor = (TextView) findViewById(R.id.textMin);
		final TextView secScor = (TextView) findViewById(R.id.textSec);
		
		// Find 4 buttons for answers
		final Button b1ImageButton = (Button) findViewById(R.id.button_image_answer1);
		final Button b2ImageButton = (Button) findViewById(R.id.button_image_answer2);
		final Button b3ImageButton = (Button) findViewById(R.id.button_image_answer3);
		final Button b4ImageButton = (Button) findViewById(R.id.button_image_answer4);
		// Transparent backgrounds are the neutral state; grading paints them green or red, and
		// Next sets them back to this.
		b1ImageButton.setBackgroundColor(Color.TRANSPARENT);
		b2ImageButton.setBackgroundColor(Color.TRANSPARENT);
		b3ImageButton.setBackgroundColor(Color.TRANSPARENT);
		b4ImageButton.setBackgroundColor(Color.TRANSPARENT);

		// Hide the scor and correct LinearLayouts
		scorLayout.setVisibility(LinearLayout.GONE);
		correctLayout.setVisibility(LinearLayout.GONE);
		// Set to blank image
		imagineIntrebareImageView.setImageDrawable(null); 
        
        // The chronometer is built in code and never added to the layout; it serves only as a
        // start time, read through getBase() when the last answer is graded.
        final Chronometer myChronometer = new Chronometer(this);
        myChronometer.start();
        
        // Starts the landing screen through its action string; this activity is not finished here.
        toExit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent("com.example.feasttesttraining.LANDING"));
			}
		});
		
		DBConnect dbConnect = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
		// Selects every question row of test id1; the four columns are read by position 0–3 in the
		// loop below.
		final String sql = "SELECT _id, imagineIntrebare, text, imagineRaspuns FROM intrebari WHERE idTeste = '" + id1 + "'";
		Cursor cursor=null;	
		cursor = dbConnect.execCursorQuery(sql);
    	// The array is sized to the row count, and rows fill it in cursor order, so nrIntrebare
    	// ends equal to that count.
    	final QuestionList[] gen = new QuestionList[cursor.getCount()];
    	if(cursor != null){
    	nrIntrebare=0;
    	if(cursor.getCount()>0){
    		while(cursor.moveToNext()) {
    			gen[nrIntrebare] = new QuestionList();
    			gen[nrIntrebare].questionId= cursor.getString(0);
    			gen[nrIntrebare].questionFoto = cursor.getBlob(1);
    			gen[nrIntrebare].questionText = cursor.getString(2);
    			gen[nrIntrebare].answerFoto = cursor.getBlob(3);
    			nrIntrebare++;
    			
    		}
    	}
    	}
    	final int cursorC=cursor.getCount();	
    	cursor.close();
    	dbConnect.close();
    	
    	// The list holds the indices 0..count-1 in shuffled order, so each run asks the questions
    	// in a different order without repeats. Indices 0–19 are used, so the test needs at least
    	// 20 question rows.
    	final ArrayList<Integer> numbers = new ArrayList<Integer>();
        for (int i=0; i<cursorC; i++){
            numbers.add(i);
        }
        Collections.shuffle(numbers);
        // After this, intFlotant is 1: one question is on screen, and index 1 of numbers is the
        // next to load.
        intFlotant++;
		contor.setText(intFlotant + "/" + 20);
		
				// The first question always comes from shuffled position 0.
				byte[] blobQ = gen[numbers.get(0)].questionFoto;
				byte[] blobA = gen[numbers.get(0)].answerFoto;
				textIntrebare.setText(gen[numbers.get(0)].questionText);
				// Without a question blob, the ImageView background is left as set in the layout.
				if (blobQ != null) {
					ByteArrayInputStream imageStream = new ByteArrayInputStream(	blobQ);
					Bitmap imagine_intrebare = BitmapFactory.decodeStream(imageStream);
					imagineIntrebareImageView.setBackgroundDrawable(null);
					imagineIntrebareImageView.setBackgroundDrawable(new BitmapDrawable(getResources(), imagine_intrebare));			
				}
				// The answer picture is decoded now but shown only once an answer is picked. When
				// answerFoto is null, no answer picture is shown.
				imagine_raspuns = null;
				if (blobA != null) {
					ByteArrayInputStream imageStream = new ByteArrayInputStream(	blobA);
					Bitmap img = BitmapFactory.decodeStream(imageStream);
					imagine_raspuns = new BitmapDrawable(getResources(), img);			
				}
				
				// Loads the answers of the chosen question by its _id; columns 0–2 are the id, the
				// text and the correct flag.
				final String sqlA = "SELECT _id, text, raspunsCorect FROM raspunsuri WHERE idIntrebari = '" + gen[numbers.get(0)].questionId + "'";
				DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
				
			    Cursor cursorA=null;	
		    	cursorA = dbConnect1.execCursorQuery(sqlA);
            	// The row count is kept before the cursor is closed, because it later sizes the
            	// shuffle list.
            	int GetCursorA = cursorA.getCount();
			    	final AnswerList[] genA = new AnswerList[cursorA.getCount()];
			    	if(cursorA != null){
			    	j=0;
			    	if(cursorA.getCount()>0){
			    		while(cursorA.moveToNext()) {
			    			genA[j] = new AnswerList();
			    			genA[j].answerId= cursorA.getString(0);
			    			genA[j].answerText = cursorA.getString(1);
			    			genA[j].rightString = cursorA.getString(2);
			    			j++;
			    			
			    		}
			    	}
			    	}
			    	cursorA.close();
			    	dbConnect1.close();
			    	
			    	// The answer order is shuffled independently of the question order, so the
			    	// correct answer can land on any of the four buttons.
			    	final ArrayList<Integer> numbersA = new ArrayList<Integer>();
			        for (int i=0; i<GetCursorA; i++){
			            numbersA.add(i);
			        }
			        Collections.shuffle(numbersA);
			        int answerPos=0;
			        // Positions 0–3 of the shuffled list fill buttons 1–4, so a question needs at
			        // least four answer rows. When an answer text is null, that button and its
			        // rightAnswer flag keep what they held before.
			        String raspuns = genA[numbersA.get(answerPos)].answerText;
					if (raspuns != null) {	
						b1ImageButton.setText(raspuns);
						rightAnswer1 = genA[numbersA.get(answerPos)].rightString;
					}
			        answerPos++;
			        raspuns = genA[numbersA.get(answerPos)].answerText;
					if (raspuns != null) {	
						b2ImageButton.setText(raspuns);
						rightAnswer2 = genA[numbersA.get(answerPos)].rightString;
					}
				    answerPos++;
			        raspuns = genA[numbersA.get(answerPos)].answerText;
					if (raspuns != null) {	
						b3ImageButton.setText(raspuns);
						rightAnswer3 = genA[numbersA.get(answerPos)].rightString;
					}
					answerPos++;
			        raspuns = genA[numbersA.get(answerPos)].answerText;
					if (raspuns != null) {	
						b4ImageButton.setText(raspuns);
						rightAnswer4 = genA[numbersA.get(answerPos)].rightString;
					}
					
					// Loads the question at shuffled index intFlotant and then increments it.
					// Pressing Next before answering moves on without changing procentGen.
					toNext.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The last question ends only through its answer, so Next waits for one.
							if(intFlotant==20) return;
							
							// Undoes everything grading changed: it hides the verdict, clears the
							// answer picture from the foreground, and re-enables and uncolors the
							// buttons.
							correctLayout.setVisibility(LinearLayout.GONE);
							imagineIntrebareImageView.setImageDrawable(null);
							b1ImageButton.setEnabled(true);
							b2ImageButton.setEnabled(true);
							b3ImageButton.setEnabled(true);
							b4ImageButton.setEnabled(true);
							
							b1ImageButton.setBackgroundColor(Color.TRANSPARENT);
							b2ImageButton.setBackgroundColor(Color.TRANSPARENT);
							b3ImageButton.setBackgroundColor(Color.TRANSPARENT);
							b4ImageButton.setBackgroundColor(Color.TRANSPARENT);
									
							// intFlotant is read before it is incremented. For example, with 1
							// question shown it loads numbers.get(1), the second shuffled
							// question.
							byte[] blobQ = gen[numbers.get(intFlotant)].questionFoto;
							byte[] blobA = gen[numbers.get(intFlotant)].answerFoto;
							textIntrebare.setText(gen[numbers.get(intFlotant)].questionText);
							// Unlike the first question, the background is cleared before the null
							// check, so a question without a picture does not keep the previous
							// one.
							imagineIntrebareImageView.setBackgroundDrawable(null);
							if (blobQ != null) {
								ByteArrayInputStream imageStream = new ByteArrayInputStream(	blobQ);
								Bitmap imagine_intrebare = BitmapFactory.decodeStream(imageStream);
								imagineIntrebareImageView.setBackgroundDrawable(new BitmapDrawable(getResources(), imagine_intrebare));				
							}
							// Cleared first so that a question with no answer blob does not show
							// the previous question's answer picture.
							imagine_raspuns = null;
							if (blobA != null) {
								ByteArrayInputStream imageStream = new ByteArrayInputStream(	blobA);
								Bitmap img = BitmapFactory.decodeStream(imageStream);
								imagine_raspuns = new BitmapDrawable(getResources(), img);			
							}
							
							String sqlA = "SELECT _id, text, raspunsCorect FROM raspunsuri WHERE idIntrebari = '" + gen[numbers.get(intFlotant)].questionId + "'";
							DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
						    Cursor cursorA=null;	
					    	cursorA = dbConnect1.execCursorQuery(sqlA);
		                	int GetCursorA = cursorA.getCount();
						    	final AnswerList[] genA = new AnswerList[cursorA.getCount()];
						    	if(cursorA != null){
						    	j=0;
						    	if(cursorA.getCount()>0){
						    		while(cursorA.moveToNext()) {
						    			genA[j] = new AnswerList();
						    			genA[j].answerId= cursorA.getString(0);
						    			genA[j].answerText = cursorA.getString(1);
						    			genA[j].rightString = cursorA.getString(2);
						    			j++;
						    			
						    		}
						    	}
						    	}
						    	cursorA.close();
						    	dbConnect1.close();
						    	
						    	final ArrayList<Integer> numbersA = new ArrayList<Integer>();
						        for (int i=0; i<GetCursorA; i++){
						            numbersA.add(i);
						        }
						        Collections.shuffle(numbersA);
						        int answerPos=0;						       
						        String raspuns = genA[numbersA.get(answerPos)].answerText;
								if (raspuns != null) {	
									b1ImageButton.setText(raspuns);
									rightAnswer1 = genA[numbersA.get(answerPos)].rightString;
								}
						        answerPos++;
						        raspuns = genA[numbersA.get(answerPos)].answerText;
								if (raspuns != null) {	
									b2ImageButton.setText(raspuns);
									rightAnswer2 = genA[numbersA.get(answerPos)].rightString;
								}
							    answerPos++;
						        raspuns = genA[numbersA.get(answerPos)].answerText;
								if (raspuns != null) {	
									b3ImageButton.setText(raspuns);
									rightAnswer3 = genA[numbersA.get(answerPos)].rightString;
								}
								answerPos++;
						        raspuns = genA[numbersA.get(answerPos)].answerText;
								if (raspuns != null) {	
									b4ImageButton.setText(raspuns);
									rightAnswer4 = genA[numbersA.get(answerPos)].rightString;
								}
							// The counter now shows the question just loaded, e.g. "2/20"; at 20
							// the guard at the top of this listener stops further loading.
							intFlotant++;	
							contor.setText(intFlotant + "/" + 20);
							
						}
					});

			        
				// Set OnClickListner for button_image_answer1
				b1ImageButton.setOnClickListener(new OnClickListener() {
					// Grades button 1. The answer picture goes into the image (foreground) slot,
					// while the question picture stays in the background.
					public void onClick(View v) {
						imagineIntrebareImageView.setImageDrawable(imagine_raspuns);
						// A match adds one to procentGen; every other value, including "0", counts
						// as wrong.
						if	(rightAnswer1.equals("1")) {
							//the answer chosen is correct
								procentGen++;
								CorrectTextView.setTextColor(Color.GREEN);
								CorrectTextView.setText("Correct answer!");
								b1ImageButton.setBackgroundColor(Color.GREEN);
				        	} else {
				        		CorrectTextView.setTextColor(Color.RED);
				        		CorrectTextView.setText("Wrong answer!");
				        		// To reveal the right choice, it checks button 2, then button 3,
				        		// and otherwise marks button 4. This relies on exactly one answer
				        		// being flagged "1".
				        		b1ImageButton.setBackgroundColor(Color.RED);
				        		//Set correct answer:
				        		if (rightAnswer2.equals("1")) {
									b2ImageButton.setBackgroundColor(Color.GREEN);
								}else if (rightAnswer3.equals("1")) {
									b3ImageButton.setBackgroundColor(Color.GREEN);
								}else b4ImageButton.setBackgroundColor(Color.GREEN);		        		
				        	}
				        	correctLayout.setVisibility(LinearLayout.VISIBLE);
				        	// All four buttons are locked so a question can be graded only once;
				        	// Next re-enables them.
				        	b1ImageButton.setEnabled(false);
							b2ImageButton.setEnabled(false);
							b3ImageButton.setEnabled(false);
							b4ImageButton.setEnabled(false);
							// intFlotant equals 20 only while the twentieth question is on screen,
							// so this branch runs once, after its answer.
							if(intFlotant==20){
						        	toNext.setText("Finish");
						        	scorLayout.setVisibility(LinearLayout.VISIBLE);
						        	myChronometer.stop();
						        	// Elapsed time is now minus the chronometer base, in
						        	// milliseconds since boot.
						        	long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
						        	// For example, 754 321 ms gives 754 s, so tMin is 12 and tSec
						        	// is 34.
						        	timpSecTotal=(int)elapsedMillis/1000;
						        	tMin=timpSecTotal/60;
						        	tSec=timpSecTotal%60;
						        	// The score is the percentage of 20 in integer math. For
						        	// example, 17 correct gives 1700/20 = 85.
						        	int proc = (procentGen*100)/20;
						        	procScor.setText(proc + " %");
						        	minScor.setText(String.valueOf(tMin));
						        	secScor.setText(String.valueOf(tSec));
						        	
						        	//preprations to query the DB to save the new scor
						        	int newScore=(landing.publicScore + proc)/2; int newTime=(timpSecTotal+landing.publicTime)/2;
						        	// The stored values are integer means of the old values in
						        	// landing.publicScore and landing.publicTime and this run's
						        	// values. For example, an old score of 70 and a new one of 85
						        	// store 77.
						        	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '"+ newTime + "' WHERE _id = '"+id1+"'" ;
									DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
									dbConnect1.execNonQuery(sqlUpdateString);
						        	dbConnect1.close();
						        	
						        	// Replacing the Next listener drops its intFlotant==20 guard,
						        	// so Next now leaves the test instead of doing nothing.
						        	toNext.setOnClickListener(new OnClickListener() {
										public void onClick(View v) {
											startActivity(new Intent("com.example.feasttesttraining.LANDING"));
										}
									});
						        }
					}
				});
					        
					        // Set OnClickListner for button_image_answer2
							b2ImageButton.setOnClickListener(new OnClickListener() {
								// Same grading as button 1, for button 2.
								public void onClick(View v) {
									imagineIntrebareImageView.setImageDrawable(imagine_raspuns);
									// Only the string "1" counts as correct.
									if	(rightAnswer2.equals("1")) {
										//the answer chosen is correct
											procentGen++;
											CorrectTextView.setTextColor(Color.GREEN);
											CorrectTextView.setText("Correct answer!");
											b2ImageButton.setBackgroundColor(Color.GREEN);
							        	} else {
							        		CorrectTextView.setTextColor(Color.RED);
							        		CorrectTextView.setText("Wrong answer!");
							        		// The fallback checks button 1, then button 3, and
							        		// otherwise marks button 4 as the right answer.
							        		b2ImageButton.setBackgroundColor(Color.RED);
							        		//Set correct answer:
							        		if (rightAnswer1.equals("1")) {
												b1ImageButton.setBackgroundColor(Color.GREEN);
											}else if (rightAnswer3.equals("1")) {
												b3ImageButton.setBackgroundColor(Color.GREEN);
											}else b4ImageButton.setBackgroundColor(Color.GREEN);		        		
							        	}
							        	correctLayout.setVisibility(LinearLayout.VISIBLE);
							        	// Locks the buttons until Next, so a second tap cannot add
							        	// to procentGen again.
							        	b1ImageButton.setEnabled(false);
										b2ImageButton.setEnabled(false);
										b3ImageButton.setEnabled(false);
										b4ImageButton.setEnabled(false);
										// The final scoring runs only after the twentieth question
										// is answered, whichever button is pressed.
										if(intFlotant==20){
											toNext.setText("Finish");
											scorLayout.setVisibility(LinearLayout.VISIBLE);
									        myChronometer.stop();
									        long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
									        timpSecTotal=(int)elapsedMillis/1000;
									        tMin=timpSecTotal/60;
									        tSec=timpSecTotal%60;
									        int proc = (procentGen*100)/20;
									        procScor.setText(proc + " %");
									        minScor.setText(String.valueOf(tMin));
								        	secScor.setText(String.valueOf(tSec));
								        	
								        	//preprations to query the DB to save the new scor
											int newScore=(landing.publicScore + proc)/2; int newTime=(timpSecTotal+landing.publicTime)/2;
											// Writes the averaged score and time into the teste
											// row of id1.
											String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '"+ newTime + "' WHERE _id = '"+id1+"'" ;
											DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
											dbConnect1.execNonQuery(sqlUpdateString);
											dbConnect1.close();
								        	
								        	// From here on, Next opens the landing screen.
								        	toNext.setOnClickListener(new OnClickListener() {
												public void onClick(View v) {
													startActivity(new Intent("com.example.feasttesttraining.LANDING"));
												}
											});
										}
									}	
							});

					        // Set OnClickListner for b3
							b3ImageButton.setOnClickListener(new OnClickListener() {
								// Same grading as button 1, for button 3.
								public void onClick(View v) {
									imagineIntrebareImageView.setImageDrawable(imagine_raspuns);
									// A correct choice adds one to procentGen, which feeds the
									// percentage at the end.
									if (rightAnswer3.equals("1")) {
										//the answer chosen is correct
											procentGen++;
											CorrectTextView.setTextColor(Color.GREEN);
											CorrectTextView.setText("Correct answer!");
											b3ImageButton.setBackgroundColor(Color.GREEN);
							        	} else {
							        		CorrectTextView.setTextColor(Color.RED);
							        		CorrectTextView.setText("Wrong answer!");
							        		// The fallback checks button 1, then button 2, and
							        		// otherwise marks button 4.
							        		b3ImageButton.setBackgroundColor(Color.RED);
							        		//Set correct answer:
							        		if (rightAnswer1.equals("1")) {
												b1ImageButton.setBackgroundColor(Color.GREEN);
											}else if (rightAnswer2.equals("1")) {
												b2ImageButton.setBackgroundColor(Color.GREEN);
											}else b4ImageButton.setBackgroundColor(Color.GREEN);		        		
							        	}
							        	correctLayout.setVisibility(LinearLayout.VISIBLE);
							        	b1ImageButton.setEnabled(false);
										b2ImageButton.setEnabled(false);
										b3ImageButton.setEnabled(false);
										b4ImageButton.setEnabled(false);
										// Reached for the last question only; earlier answers just
										// show the verdict.
										if(intFlotant==20){
											toNext.setText("Finish");
											scorLayout.setVisibility(LinearLayout.VISIBLE);
									        myChronometer.stop();
									        long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
									        timpSecTotal=(int)elapsedMillis/1000;
									        tMin=timpSecTotal/60;
									        tSec=timpSecTotal%60;
									        int proc = (procentGen*100)/20;
									        procScor.setText(proc + " %");
									        minScor.setText(String.valueOf(tMin));
								        	secScor.setText(String.valueOf(tSec));
								        	
								        	//preprations to query the DB to save the new scor
											int newScore=(landing.publicScore + proc)/2; int newTime=(timpSecTotal+landing.publicTime)/2;
											// The stored time is, like the score, the integer mean
											// of the old and new seconds, e.g. 600 and 754 give
											// 677.
											String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '"+ newTime + "' WHERE _id = '"+id1+"'" ;
											DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
											dbConnect1.execNonQuery(sqlUpdateString);
											dbConnect1.close();
								        	
								        	// Rebinding Next here ends the test flow.
								        	toNext.setOnClickListener(new OnClickListener() {
												public void onClick(View v) {
													startActivity(new Intent("com.example.feasttesttraining.LANDING"));
												}
											});
										}
							        	
						        	
						        }
							});

					        // Set OnClickListner for b4
							b4ImageButton.setOnClickListener(new OnClickListener() {
								// Same grading as button 1, for button 4.
								public void onClick(View v) {
									imagineIntrebareImageView.setImageDrawable(imagine_raspuns);
									// Compares with this button's flag, kept from the most recent
									// answer load.
									if (rightAnswer4.equals("1")) {
										//the answer chosen is correct
											procentGen++;
											CorrectTextView.setTextColor(Color.GREEN);
											CorrectTextView.setText("Correct answer!");
											b4ImageButton.setBackgroundColor(Color.GREEN);
							        	} else {
							        		CorrectTextView.setTextColor(Color.RED);
							        		CorrectTextView.setText("Wrong answer!");
							        		// The fallback checks button 2, then button 3, and
							        		// otherwise marks button 1.
							        		b4ImageButton.setBackgroundColor(Color.RED);
							        		//Set correct answer:
							        		if (rightAnswer2.equals("1")) {
												b2ImageButton.setBackgroundColor(Color.GREEN);
											}else if (rightAnswer3.equals("1")) {
												b3ImageButton.setBackgroundColor(Color.GREEN);
											}else b1ImageButton.setBackgroundColor(Color.GREEN);		        		
							        	}
							        	correctLayout.setVisibility(LinearLayout.VISIBLE);
							        	b1ImageButton.setEnabled(false);
										b2ImageButton.setEnabled(false);
										b3ImageButton.setEnabled(false);
										b4ImageButton.setEnabled(false);
						        		// Only the twentieth answer computes the result and saves
						        		// it.
						        		if(intFlotant==20){
							        		
						        		toNext.setText("Finish");
						        		scorLayout.setVisibility(LinearLayout.VISIBLE);
							        	myChronometer.stop();
							        	long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
							        	timpSecTotal=(int)elapsedMillis/1000;
							        	tMin=timpSecTotal/60;
							        	tSec=timpSecTotal%60;
							        	int proc = (procentGen*100)/20;
							        	procScor.setText(proc + " %");
							        	minScor.setText(String.valueOf(tMin));
							        	secScor.setText(String.valueOf(tSec));
						        	
							        	//preprations to query the DB to save the new scor
										int newScore=(landing.publicScore + proc)/2; int newTime=(timpSecTotal+landing.publicTime)/2;
										// The values from the percentage and timing steps are
										// saved to the teste row of id1.
										String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '"+ newTime + "' WHERE _id = '"+id1+"'" ;
										DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
										dbConnect1.execNonQuery(sqlUpdateString);
										dbConnect1.close();
							        	
							        	// After saving, Next leaves for the landing screen.
							        	toNext.setOnClickListener(new OnClickListener() {
											public void onClick(View v) {
												startActivity(new Intent("com.example.feasttesttraining.LANDING"));
											}
										});
								        }
							}
								
							});
										
						}
	
	

}
