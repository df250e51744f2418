/*
 * Runs a timed multiple-choice quiz. onCreate loads the question rows for test id1 from the SQLite
 * database and shuffles their order, then shows the first question with its picture and its
 * answers in shuffled order. Next moves along the shuffled list and reloads the answer rows for
 * each question. Each of the four answer buttons marks its choice green or red, shows the right
 * answer and the answer image, and locks all buttons; the listeners share state through the
 * fields. On the answer to the last numbered question, the handler shows the score and time,
 * writes averaged values to the teste row and rewires Next.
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

public class coordinate_test extends Activity{
	
	private static final String TAG=null;
	/**
	 * Static, so these keep their values from an earlier run of this screen and are reset in
	 * onCreate. intFlotant is the 1-based number of the question on screen, and procentGen counts
	 * correct answers.
	 */
	public static int intFlotant=0,nrIntrebare,j,procentGen=0,timpSecTotal=0,tSec=0,tMin=0;
	/**
	 * r1 to r4 hold the raspunsCorect text of the answer placed on buttons 1 to 4; the handlers
	 * treat the value "1" as the right answer.
	 */
	String r1,r2,r3,r4,r5,r6;
	/**
	 * Answer image of the current question, rebuilt each time a question is loaded and shown by
	 * whichever answer button is pressed.
	 */
	private static BitmapDrawable imagine_raspuns;
	/**
	 * Test id used both to select the question rows and to pick which teste row receives the final
	 * score.
	 */
	public static int id1;

	@Override
	public void onBackPressed() {
		return;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coordinate_test);
		
		// Resets are needed because the static counters would otherwise carry over the previous
		// run's progress, score and time.
		id1=6;
		intFlotant=0;
		procentGen=0;
		timpSecTotal=0;
		tSec=0;
		tMin=0;
		
		// Any count other than 40 or 60 becomes 20. The end check and the percentage division then
		// always see 20, 40 or 60, never zero.
		if(settings.nrIntrebari!=40 && settings.nrIntrebari!=60)
        	settings.nrIntrebari=20;
		
		Button toExit=(Button) findViewById(R.id.button_exit);
		final ImageView imagineIntrebareImageView=(ImageView) findViewById(R.id.imagine_intrebare);
		final TextView CorrectTextView=(TextView) findViewById(R.id.correct);
		final LinearLayout correctLayout=(LinearLayout) findViewById(R.id.linear_correct);
		final LinearLayout scorLayout=(LinearLayout) findViewById(R.id.linear_scor);
		final Button toNext=(Button) findViewById(R.id.button_next);
		toNext.setText("Next Question");
		final TextView contor=(TextView) findViewById(R.id.numar_intrebare_gen);
		final TextView textIntrebare=(TextView) findViewById(R.id.text_intrebare);
		final TextView procScor=(TextView) findViewById(R.id.textProcent);
		final TextView minScor=(TextView) findViewById(R.id.textMin);
		final TextView secScor=(TextView) findViewById(R.id.textSec);
		final Button b1ImageButton=(Button) findViewById(R.id.button_image_answer1);
		final Button b2ImageButton=(Button) findViewById(R.id.button_image_answer2);
		final Button b3ImageButton=(Button) findViewById(R.id.button_image_answer3);
		final Button b4ImageButton=(Button) findViewById(R.id.button_image_answer4);
		b1ImageButton.setBackgroundResource(R.drawable.cst_button_normal);
		b2ImageButton.setBackgroundResource(R.drawable.cst_button_normal);
		b3ImageButton.setBackgroundResource(R.drawable.cst_button_normal);
		b4ImageButton.setBackgroundResource(R.drawable.cst_button_normal);
		scorLayout.setVisibility(LinearLayout.GONE);
		correctLayout.setVisibility(LinearLayout.GONE);
		imagineIntrebareImageView.setImageDrawable(null);
		
		// The chronometer is never added to the layout. Only its base, which the constructor sets
		// to the current elapsedRealtime, is read later to measure how long the quiz took.
		final Chronometer myChronometer = new Chronometer(coordinate_test.this);
		myChronometer.start();
		
		toExit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Exit opens the COORDINATE action without calling finish().
				Intent tutorialIntent = new Intent("com.example.feasttesttraining.COORDINATE");
				startActivity(tutorialIntent);
			}
		});
		
		DBConnect dbConnect = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
		// Fetches every question of test id1. The array is sized to the row count and filled in
		// cursor order, so nrIntrebare ends equal to that count.
		String sql="SELECT _id, imagineIntrebare, text, imagineRaspuns FROM intrebari WHERE idTeste = '"+id1+"'";
		Cursor cursor=dbConnect.execCursorQuery(sql);
		final QuestionList[] gen=new QuestionList[cursor.getCount()];
		if (cursor!=null) {
			nrIntrebare=0;
			if(cursor.getCount()>0)
				while(cursor.moveToNext()) {
					gen[nrIntrebare] = new QuestionList();
					gen[nrIntrebare].questionId=cursor.getString(0);
					gen[nrIntrebare].questionFoto=cursor.getBlob(1);
					gen[nrIntrebare].questionText=cursor.getString(2);
					gen[nrIntrebare].answerFoto=cursor.getBlob(3);
					nrIntrebare++;
				}
		}
		// The count is read before closing so that the index list below can still be built after
		// the cursor and connection are released.
		int cursorC=cursor.getCount();
		cursor.close();
		dbConnect.close();
		
		// numbers is a shuffled permutation of 0 to count-1, and question k reads
		// numbers.get(k-1). A run of 20 over, say, 50 rows uses the first 20 shuffled indexes and
		// shows no row twice.
		final ArrayList<Integer> numbers = new ArrayList<Integer>();
        for (int i = 0; i < cursorC; i++) {
            numbers.add(i);
        }
        Collections.shuffle(numbers);
        
        // The counter goes from 0 to 1 here, so the first question reads "1/20" when 20 is chosen.
        intFlotant++;
        contor.setText(intFlotant+"/"+settings.nrIntrebari);
				
		// The first question takes slot 0 of the shuffled list; Next takes later slots.
		byte[] blobQ=gen[numbers.get(0)].questionFoto;
		byte[] blobA=gen[numbers.get(0)].answerFoto;
		
		textIntrebare.setText(gen[numbers.get(0)].questionText);
		
		if(blobQ!=null) {
			ByteArrayInputStream imageStream = new ByteArrayInputStream(blobQ);
			Bitmap imagine_intrebare = BitmapFactory.decodeStream(imageStream);
			// The picture is set as the background so that the answer image can later be drawn
			// over it as the foreground.
			imagineIntrebareImageView.setBackgroundDrawable(null);
			imagineIntrebareImageView.setBackgroundDrawable(new BitmapDrawable(getResources(), imagine_intrebare));
		}
		// imagine_raspuns is shown only after an answer. When the row has no answer image, none
		// is shown.
		imagine_raspuns=null;
		if(blobA!=null) {
			ByteArrayInputStream imageStream = new ByteArrayInputStream(blobA);
			Bitmap img = BitmapFactory.decodeStream(imageStream);
			imagine_raspuns=new BitmapDrawable(getResources(), img);
		}
		
		// Loads the answers of the chosen question by its _id, using a second connection to the
		// same database file.
		String sqlA="SELECT _id, text, raspunsCorect FROM raspunsuri WHERE idIntrebari = '"+gen[numbers.get(0)].questionId+"'";
		DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
		Cursor cursorA=dbConnect1.execCursorQuery(sqlA);
		int GetCursorA = cursorA.getCount();
		final AnswerList[] genA=new AnswerList[cursorA.getCount()];
		if (cursorA!=null) {
			j=0;
			if(cursorA.getCount()>0)
				while(cursorA.moveToNext()) {
					genA[j] = new AnswerList();
					genA[j].answerId=cursorA.getString(0);
					genA[j].answerText=cursorA.getString(1);
					genA[j].rightString=cursorA.getString(2);
					j++;
				}
		}
		cursorA.close();
		dbConnect1.close();
		// Shuffling the answer indexes puts the right answer on a random button. Buttons 1 to 4
		// take shuffled slots 0 to 3, so four answer rows per question are expected.
		ArrayList<Integer> numbersA = new ArrayList<Integer>();
        for (int i = 0; i < GetCursorA; i++) {
            numbersA.add(i);
        }
        Collections.shuffle(numbersA);
		String raspuns=genA[numbersA.get(0)].answerText;
        // When an answer's text is null, its button keeps its old text and its r field keeps its
        // old flag.
        if(raspuns!=null) {
        	b1ImageButton.setText(raspuns);
        	r1=genA[numbersA.get(0)].rightString;
        }
        raspuns=genA[numbersA.get(1)].answerText;
        if(raspuns!=null) {
        	b2ImageButton.setText(raspuns);
        	r2=genA[numbersA.get(1)].rightString;
        }
        raspuns=genA[numbersA.get(2)].answerText;
        if(raspuns!=null) {
        	b3ImageButton.setText(raspuns);
        	r3=genA[numbersA.get(2)].rightString;
        }
        raspuns=genA[numbersA.get(3)].answerText;
        if(raspuns!=null) {
        	b4ImageButton.setText(raspuns);
        	r4=genA[numbersA.get(3)].rightString;
        }
		
		
		toNext.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The last question ends only through its answer, so Next waits for one.
				if(intFlotant==settings.nrIntrebari) return;
				// Clears the feedback, locks and colours left by the answer to the previous
				// question.
				correctLayout.setVisibility(LinearLayout.GONE);
				// Removes the answer image from the foreground; the background is handled
				// separately below.
				imagineIntrebareImageView.setImageDrawable(null);
				
				b1ImageButton.setEnabled(true);
                b2ImageButton.setEnabled(true);
                b3ImageButton.setEnabled(true);
                b4ImageButton.setEnabled(true);
                
                b1ImageButton.setBackgroundResource(R.drawable.cst_button_normal);
        		b2ImageButton.setBackgroundResource(R.drawable.cst_button_normal);
        		b3ImageButton.setBackgroundResource(R.drawable.cst_button_normal);
        		b4ImageButton.setBackgroundResource(R.drawable.cst_button_normal);
				
				// intFlotant still holds the number of the question just answered, so as an index
				// it names the next slot: after question 1 it reads numbers.get(1).
				byte[] blobQ=gen[numbers.get(intFlotant)].questionFoto;
				byte[] blobA=gen[numbers.get(intFlotant)].answerFoto;
				
				textIntrebare.setText(gen[numbers.get(intFlotant)].questionText);
				
				// Cleared even when the new row has no picture, so the previous question's picture
				// is not left behind.
				imagineIntrebareImageView.setBackgroundDrawable(null);
				if(blobQ!=null) {
					ByteArrayInputStream imageStream = new ByteArrayInputStream(blobQ);
					Bitmap imagine_intrebare = BitmapFactory.decodeStream(imageStream);
					imagineIntrebareImageView.setBackgroundDrawable(new BitmapDrawable(getResources(), imagine_intrebare));
				}
				imagine_raspuns=null;
				if(blobA!=null) {
					ByteArrayInputStream imageStream = new ByteArrayInputStream(blobA);
					Bitmap img = BitmapFactory.decodeStream(imageStream);
					imagine_raspuns=new BitmapDrawable(getResources(), img);
				}
				
				// Same answer load and shuffle as in onCreate, repeated for the question now
				// shown.
				String sqlA="SELECT _id, text, raspunsCorect FROM raspunsuri WHERE idIntrebari = '"+gen[numbers.get(intFlotant)].questionId+"'";
				DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
				Cursor cursorA=dbConnect1.execCursorQuery(sqlA);
				int GetCursorA = cursorA.getCount();
				final AnswerList[] genA=new AnswerList[cursorA.getCount()];
				if (cursorA!=null) {
					j=0;
					if(cursorA.getCount()>0)
						while(cursorA.moveToNext()) {
							genA[j] = new AnswerList();
							genA[j].answerId=cursorA.getString(0);
							genA[j].answerText=cursorA.getString(1);
							genA[j].rightString=cursorA.getString(2);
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
		        String raspuns=genA[numbersA.get(0)].answerText;
		        if(raspuns!=null) {
		        	b1ImageButton.setText(raspuns);
		        	r1=genA[numbersA.get(0)].rightString;
		        }
		        raspuns=genA[numbersA.get(1)].answerText;
		        if(raspuns!=null) {
		        	b2ImageButton.setText(raspuns);
		        	r2=genA[numbersA.get(1)].rightString;
		        }
		        raspuns=genA[numbersA.get(2)].answerText;
		        if(raspuns!=null) {
		        	b3ImageButton.setText(raspuns);
		        	r3=genA[numbersA.get(2)].rightString;
		        }
		        raspuns=genA[numbersA.get(3)].answerText;
		        if(raspuns!=null) {
		        	b4ImageButton.setText(raspuns);
		        	r4=genA[numbersA.get(3)].rightString;
		        }
				
				// Incremented only after loading, so the index above and the displayed number stay
				// one apart.
				intFlotant++;
		        contor.setText(intFlotant+"/"+settings.nrIntrebari);
			}
		});
		
		// Button 1 handler; the other three follow the same steps with their own flag.
		b1ImageButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				
				// Shows the answer image over the question picture. A null drawable shows nothing.
				imagineIntrebareImageView.setImageDrawable(imagine_raspuns);
				// Only a flag of exactly "1" counts as right, and each correct answer adds one to
				// procentGen for the final percentage.
				if(r1.equals("1")) {
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b1ImageButton.setBackgroundResource(R.drawable.cst_button_correct);
				}
				else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b1ImageButton.setBackgroundResource(R.drawable.cst_button_wrong);
					// On a wrong choice the first other button whose flag is "1" turns green. If
					// neither r2 nor r3 is "1", button 4 is taken to be right.
					if(r2.equals("1"))
						b2ImageButton.setBackgroundResource(R.drawable.cst_button_correct);
					else if(r3.equals("1"))
						b3ImageButton.setBackgroundResource(R.drawable.cst_button_correct);
					else
						b4ImageButton.setBackgroundResource(R.drawable.cst_button_correct);
				}
				correctLayout.setVisibility(LinearLayout.VISIBLE);
				
				// Locking all four buttons lets each question score at most once; Next unlocks
				// them.
				b1ImageButton.setEnabled(false);
                b2ImageButton.setEnabled(false);
                b3ImageButton.setEnabled(false);
                b4ImageButton.setEnabled(false);
				
				// Reached only when the answered question's number equals the chosen total, which
				// is the last one shown.
				if(intFlotant==settings.nrIntrebari) {
					toNext.setText("Finish");
					scorLayout.setVisibility(LinearLayout.VISIBLE);
					myChronometer.stop();
					// Time since the chronometer was created in onCreate. The cast binds before
					// the division, so 125000 ms gives 125 s, which splits into 2 min and 5 s.
					long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
					timpSecTotal=(int)elapsedMillis/1000;
				    tMin=timpSecTotal/60;
				    tSec=timpSecTotal%60;
					// Integer percentage, rounded down: 13 right out of 20 gives 1300/20 = 65, and
					// 13 out of 60 gives 21.
					int proc=(procentGen*100/settings.nrIntrebari);
					procScor.setText(String.valueOf(proc + " %"));
					minScor.setText(String.valueOf(tMin));
					secScor.setText(String.valueOf(tSec));
					
					// The stored score and time become the mean of the values held in coordinate
					// and this run's values. An old score of 80 and a new 65 store 72 after
					// integer division.
					int newScore=(coordinate.publicScore+proc)/2;
					int newTime=(timpSecTotal+coordinate.publicTime)/2;
					
					String sqlUpdateString="UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
					
					DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
					dbConnect1.execNonQuery(sqlUpdateString);
					dbConnect1.close();
					
					// Replacing Next's listener bypasses its early return for the last question,
					// so Finish now opens the COORDINATE action.
					toNext.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							Intent tutorialIntent = new Intent("com.example.feasttesttraining.COORDINATE");
							startActivity(tutorialIntent);
						}
					});
				}
			}
		});
		
		// Button 2 handler. On a wrong choice it checks r1, then r3, and otherwise marks button 4.
		b2ImageButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				
				imagineIntrebareImageView.setImageDrawable(imagine_raspuns);
				if(r2.equals("1")) {
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b2ImageButton.setBackgroundResource(R.drawable.cst_button_correct);
				}
				else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b2ImageButton.setBackgroundResource(R.drawable.cst_button_wrong);
					if(r1.equals("1"))
						b1ImageButton.setBackgroundResource(R.drawable.cst_button_correct);
					else if(r3.equals("1"))
						b3ImageButton.setBackgroundResource(R.drawable.cst_button_correct);
					else
						b4ImageButton.setBackgroundResource(R.drawable.cst_button_correct);
				}
				correctLayout.setVisibility(LinearLayout.VISIBLE);
				
				b1ImageButton.setEnabled(false);
                b2ImageButton.setEnabled(false);
                b3ImageButton.setEnabled(false);
                b4ImageButton.setEnabled(false);
				
				if(intFlotant==settings.nrIntrebari) {
					toNext.setText("Finish");
					scorLayout.setVisibility(LinearLayout.VISIBLE);
					myChronometer.stop();
					long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
					// Same time split as in button 1; 59999 ms gives 59 s, which shows as 0 min
					// and 59 s.
					timpSecTotal=(int)elapsedMillis/1000;
				    tMin=timpSecTotal/60;
				    tSec=timpSecTotal%60;
					int proc=(procentGen*100/settings.nrIntrebari);
					procScor.setText(String.valueOf(proc + " %"));
					minScor.setText(String.valueOf(tMin));
					secScor.setText(String.valueOf(tSec));
					
					int newScore=(coordinate.publicScore+proc)/2;
					// Time averaging mirrors the score: an old 300 s and a new 125 s store 212.
					int newTime=(timpSecTotal+coordinate.publicTime)/2;
					
					String sqlUpdateString="UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
					
					DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
					dbConnect1.execNonQuery(sqlUpdateString);
					dbConnect1.close();
					
					toNext.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							Intent tutorialIntent = new Intent("com.example.feasttesttraining.COORDINATE");
							startActivity(tutorialIntent);
						}
					});
				}
			}
		});
		
		// Button 3 handler. On a wrong choice it checks r1, then r2, and otherwise marks button 4.
		b3ImageButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				
				imagineIntrebareImageView.setImageDrawable(imagine_raspuns);
				if(r3.equals("1")) {
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b3ImageButton.setBackgroundResource(R.drawable.cst_button_correct);
				}
				else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b3ImageButton.setBackgroundResource(R.drawable.cst_button_wrong);
					if(r1.equals("1"))
						b1ImageButton.setBackgroundResource(R.drawable.cst_button_correct);
					else if(r2.equals("1"))
						b2ImageButton.setBackgroundResource(R.drawable.cst_button_correct);
					else
						b4ImageButton.setBackgroundResource(R.drawable.cst_button_correct);
				}
				correctLayout.setVisibility(LinearLayout.VISIBLE);
				
				b1ImageButton.setEnabled(false);
                b2ImageButton.setEnabled(false);
                b3ImageButton.setEnabled(false);
                b4ImageButton.setEnabled(false);
				
				if(intFlotant==settings.nrIntrebari) {
					toNext.setText("Finish");
					scorLayout.setVisibility(LinearLayout.VISIBLE);
					myChronometer.stop();
					long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
					timpSecTotal=(int)elapsedMillis/1000;
				    tMin=timpSecTotal/60;
				    tSec=timpSecTotal%60;
					// With 60 questions and all 60 right the percentage is 100; with none right it
					// is 0.
					int proc=(procentGen*100/settings.nrIntrebari);
					procScor.setText(String.valueOf(proc + " %"));
					minScor.setText(String.valueOf(tMin));
					secScor.setText(String.valueOf(tSec));
					
					int newScore=(coordinate.publicScore+proc)/2;
					int newTime=(timpSecTotal+coordinate.publicTime)/2;
					
					String sqlUpdateString="UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
					
					DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
					dbConnect1.execNonQuery(sqlUpdateString);
					dbConnect1.close();
					
					toNext.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							Intent tutorialIntent = new Intent("com.example.feasttesttraining.COORDINATE");
							startActivity(tutorialIntent);
						}
					});
				}
			}
		});
		
		// Button 4 handler. On a wrong choice it checks r2, then r3, and otherwise marks button 1.
		b4ImageButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				
				imagineIntrebareImageView.setImageDrawable(imagine_raspuns);
				if(r4.equals("1")) {
					procentGen++;
					CorrectTextView.setTextColor(Color.GREEN);
					CorrectTextView.setText("Correct answer!");
					b4ImageButton.setBackgroundResource(R.drawable.cst_button_correct);
				}
				else {
					CorrectTextView.setTextColor(Color.RED);
					CorrectTextView.setText("Wrong answer!");
					b4ImageButton.setBackgroundResource(R.drawable.cst_button_wrong);
					// Checks run in the order 2, 3, then falling back to 1, since button 4 itself
					// is excluded.
					if(r2.equals("1"))
						b2ImageButton.setBackgroundResource(R.drawable.cst_button_correct);
					else if(r3.equals("1"))
						b3ImageButton.setBackgroundResource(R.drawable.cst_button_correct);
					else
						b1ImageButton.setBackgroundResource(R.drawable.cst_button_correct);
				}
				correctLayout.setVisibility(LinearLayout.VISIBLE);
				
				b1ImageButton.setEnabled(false);
                b2ImageButton.setEnabled(false);
                b3ImageButton.setEnabled(false);
                b4ImageButton.setEnabled(false);
				
				// This is the same last-question test as in the other handlers, so whichever
				// button answers the final question ends the quiz.
				if(intFlotant==settings.nrIntrebari) {
					toNext.setText("Finish");
					scorLayout.setVisibility(LinearLayout.VISIBLE);
					myChronometer.stop();
					long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
					timpSecTotal=(int)elapsedMillis/1000;
				    tMin=timpSecTotal/60;
				    tSec=timpSecTotal%60;
					int proc=(procentGen*100/settings.nrIntrebari);
					procScor.setText(String.valueOf(proc + " %"));
					minScor.setText(String.valueOf(tMin));
					secScor.setText(String.valueOf(tSec));
					
					int newScore=(coordinate.publicScore+proc)/2;
					int newTime=(timpSecTotal+coordinate.publicTime)/2;
					
					// The update targets the teste row whose _id is id1, the same test whose
					// questions were loaded.
					String sqlUpdateString="UPDATE teste SET scor = '"+newScore+"', timp = '"+newTime+"' WHERE _id = '"+id1+"'";
					
					DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
					dbConnect1.execNonQuery(sqlUpdateString);
					dbConnect1.close();
					
					toNext.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							Intent tutorialIntent = new Intent("com.example.feasttesttraining.COORDINATE");
							startActivity(tutorialIntent);
						}
					});
				}
			}
		});

	}

}
