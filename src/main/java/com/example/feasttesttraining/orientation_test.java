/*
 * Runs a 36-question quiz screen. onCreate loads the rows of test id1 from a local SQLite file
 * through DBConnect, shuffles their order, shows the first question's text and image, and wires a
 * Next button plus 36 answer buttons. An answer compares the question's stored explicatieRaspuns
 * string with the pressed button's label, colours that button, counts a hit in procentGen and
 * locks every answer button until Next shows the following question. The static counter intFlotant
 * links the two kinds of listener: Next reads the shuffled index at its current value and then
 * increments it, and once it reads 36 an answer also closes the run. Closing the run stops the
 * timer, shows the percentage and the time, averages them with values from the orientation class,
 * writes them to the teste table and turns Next into a button that leaves the screen.
 */
package com.example.feasttesttraining;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.feasttesttraining.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;

public class orientation_test extends Activity{
	
	/**
	 * Holds the explicatieRaspuns value of the question on screen; every answer handler compares
	 * its button's label against it, and onCreate and the Next listener overwrite it whenever they
	 * show a question.
	 */
	String explicatie;
	/**
	 * Run-wide counters shared by all listeners: intFlotant is the number of questions shown so
	 * far (1 to 36), procentGen counts correct answers, and timpSecTotal, tMin and tSec receive
	 * the elapsed time at the end. They are static, so they outlive one instance, which is why
	 * onCreate zeroes them before use.
	 */
	public static int intFlotant, procentGen, timpSecTotal, tSec, tMin;
	/**
	 * nrIntrebare is the fill index while onCreate copies cursor rows into the question array;
	 * after the loop it equals the row count.
	 */
	public static int j, nrIntrebare;
	/**
	 * Test number used twice: as the idTeste filter when loading questions and as the _id of the
	 * teste row that the finish step updates.
	 */
	public static int id1;
	private static Drawable imagine_raspuns;
	
	/**
	 * Overrides Back without calling super, so the key does nothing on this screen; the user
	 * leaves only through the exit button or the Finish button.
	 */
	@Override
	public void onBackPressed() {
	    return;
	}
		
	private static final String TAG = null;

	/**
	 * Builds the whole quiz in one pass: resets the static counters, looks up the views, loads and
	 * shuffles the questions, shows the first one and registers the exit, Next and 36 answer
	 * listeners. Everything after that happens inside those listeners, which share the captured
	 * views, the gen array and the shuffled index list.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orientation_test);
        
        //Id-ul testului
        id1 = 9;
        
        // Both score counters restart at zero on every creation; without this a second run would
        // continue from the totals the previous run left in the static fields.
        intFlotant = 0;
        procentGen = 0;
        
        // The time fields start at zero and only receive values in the finish step of an answer
        // handler.
        timpSecTotal=0;
        tSec = 0;
        tMin = 0;
        
        //definitii variabile controlere
        Button toExit = (Button) findViewById (R.id.button_exit);
        // Declared final so the anonymous listeners can reach it; the same holds for the other
        // views and buttons the handlers use.
        final ImageView imagineIntrebareImageView= (ImageView) findViewById (R.id.imagine_intrebare);        
        final TextView CorrectTextView = (TextView) findViewById (R.id.correct);  
        final LinearLayout correctLayout = (LinearLayout) findViewById(R.id.linear_correct);
        final LinearLayout scorLayout = (LinearLayout) findViewById(R.id.linear_scor);
        // Next starts with this label; the finish step relabels it to Finish and swaps its
        // listener.
        final Button toNext = (Button)findViewById(R.id.button_next);        
        toNext.setText("Next Question");        
        // Shows progress as intFlotant/36 and is rewritten each time a question is shown.
        final TextView contor = (TextView) findViewById (R.id.numar_intrebare_gen);
        TextView textIntrebare = (TextView) findViewById (R.id.text_intrebare);        
        TextView procScor = (TextView) findViewById (R.id.textProcent);
        TextView minScor = (TextView) findViewById (R.id.textMin);
        TextView secScor = (TextView) findViewById (R.id.textSec);
        
        // The 36 answer buttons take their labels from the layout; a button counts as correct when
        // its label equals the current question's explicatieRaspuns string.
        final Button b0ImageButton= (Button)findViewById(R.id.button_image_answer0);
        final Button b1ImageButton= (Button)findViewById(R.id.button_image_answer1);
        final Button b2ImageButton= (Button)findViewById(R.id.button_image_answer2);
        final Button b3ImageButton= (Button)findViewById(R.id.button_image_answer3);
        final Button b4ImageButton= (Button)findViewById(R.id.button_image_answer4);
        final Button b5ImageButton= (Button)findViewById(R.id.button_image_answer5);
        final Button b6ImageButton= (Button)findViewById(R.id.button_image_answer6);
        final Button b7ImageButton= (Button)findViewById(R.id.button_image_answer7);
        final Button b8ImageButton= (Button)findViewById(R.id.button_image_answer8);
        final Button b9ImageButton= (Button)findViewById(R.id.button_image_answer9);
        final Button b10ImageButton= (Button)findViewById(R.id.button_image_answer10);
        final Button b11ImageButton= (Button)findViewById(R.id.button_image_answer11);
        final Button b12ImageButton= (Button)findViewById(R.id.button_image_answer12);
        final Button b13ImageButton= (Button)findViewById(R.id.button_image_answer13);
        final Button b14ImageButton= (Button)findViewById(R.id.button_image_answer14);
        final Button b15ImageButton= (Button)findViewById(R.id.button_image_answer15);
        final Button b16ImageButton= (Button)findViewById(R.id.button_image_answer16);
        final Button b17ImageButton= (Button)findViewById(R.id.button_image_answer17);
        final Button b18ImageButton= (Button)findViewById(R.id.button_image_answer18);
        final Button b19ImageButton= (Button)findViewById(R.id.button_image_answer19);
        final Button b20ImageButton= (Button)findViewById(R.id.button_image_answer20);
        final Button b21ImageButton= (Button)findViewById(R.id.button_image_answer21);
        final Button b22ImageButton= (Button)findViewById(R.id.button_image_answer22);
        final Button b23ImageButton= (Button)findViewById(R.id.button_image_answer23);
        final Button b24ImageButton= (Button)findViewById(R.id.button_image_answer24);
        final Button b25ImageButton= (Button)findViewById(R.id.button_image_answer25);
        final Button b26ImageButton= (Button)findViewById(R.id.button_image_answer26);
        final Button b27ImageButton= (Button)findViewById(R.id.button_image_answer27);
        final Button b28ImageButton= (Button)findViewById(R.id.button_image_answer28);
        final Button b29ImageButton= (Button)findViewById(R.id.button_image_answer29);
        final Button b30ImageButton= (Button)findViewById(R.id.button_image_answer30);
        final Button b31ImageButton= (Button)findViewById(R.id.button_image_answer31);
        final Button b32ImageButton= (Button)findViewById(R.id.button_image_answer32);
        final Button b33ImageButton= (Button)findViewById(R.id.button_image_answer33);
        final Button b34ImageButton= (Button)findViewById(R.id.button_image_answer34);
        final Button b35ImageButton= (Button)findViewById(R.id.button_image_answer35);
        // Every answer button starts on the neutral background; an answer switches one of them to
        // the correct or wrong drawable, and Next switches all of them back.
        b0ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b1ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b2ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
        b3ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b4ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b5ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
        b6ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b7ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b8ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
        b9ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b10ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b11ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
        b12ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b13ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b14ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
        b15ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b16ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b17ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
        b18ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b19ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b20ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
        b21ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b22ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b23ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
        b24ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b25ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b26ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
        b27ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b28ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b29ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
        b30ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b31ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b32ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
        b33ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b34ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
        b35ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
        // The score panel and the correct or wrong panel stay hidden and take no space until an
        // answer or the end of the run shows them.
        scorLayout.setVisibility(View.GONE);
        correctLayout.setVisibility(View.GONE);
        
        // The question image starts with a transparent background; answering puts the compass
        // drawable behind it, and Next clears it again.
        imagineIntrebareImageView.setBackgroundColor(Color.TRANSPARENT);
        // The Chronometer is created in code and never added to the layout, so it serves only as a
        // clock: the finish step subtracts its base from SystemClock.elapsedRealtime() to get the
        // run length.
        Chronometer myChronometer = new Chronometer(this); 

        // Start the Chronometer 
        myChronometer.start(); 
       
    	// The exit button starts the activity registered for the ORIENTATION action; this activity
    	// is not finished here, so it stays on the back stack beneath the new one.
    	toExit.setOnClickListener(new View.OnClickListener() {
			
			//Ce face butonul
		    public void onClick(View v) {
		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
		    }
		  });
    	
    	// Opens the question database by file name; the cursor must be read completely before the
    	// close calls below, which is why the rows are copied into gen first.
    	DBConnect dbConnect = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
        // Selects every question of test id1, which is 9, with the id concatenated as a quoted
        // literal. Columns arrive as 0 _id, 1 image blob, 2 question text, 3 the answer string.
        String selectString = "SELECT _id, imagineIntrebare, text, explicatieRaspuns FROM intrebari WHERE idTeste = '" + id1 + "'";
        Cursor c = dbConnect.execCursorQuery(selectString);
        QuestionList[] gen;
        // The array is sized to the row count, so each row gets one slot; with 40 rows, indices 0
        // to 39 are filled and nrIntrebare ends at 40.
        gen = new QuestionList[c.getCount()];
        if (c != null){
            nrIntrebare = 0;
            if (c.getCount() > 0){
                // moveToNext starts before the first row, so the loop visits each row once in
                // query order.
                while (c.moveToNext()){
                	gen[nrIntrebare] = new QuestionList();
                	gen[nrIntrebare].questionId=c.getString(0);
                	// The image column is copied as a byte array; a null value means the question
                	// has no picture.
                	gen[nrIntrebare].questionFoto=c.getBlob(1);
                	gen[nrIntrebare].questionText=c.getString(2);
                	// The fourth column is the string the answer handlers compare button labels
                	// against; it has to be non-null, because the handlers call equals on it.
                	gen[nrIntrebare].questionExplain=c.getString(3);
                	nrIntrebare++;
                }
            }
        }
        
        // The count is saved before closing, because the index list below is built from it after
        // the cursor is gone.
        int cursorC = c.getCount();
        c.close();
        dbConnect.close();
        
        // Builds the list 0..cursorC-1 and shuffles it, so numbers.get(k) is the gen index shown
        // as question k+1. With 40 rows only the first 36 shuffled indices are used, which gives a
        // random subset; the test needs at least 36 rows, because Next reads up to
        // numbers.get(35).
        ArrayList<Integer> numbers = new ArrayList<Integer>();
        for(int i=0; i<cursorC; i++){
            numbers.add(i);
        }
        Collections.shuffle(numbers);
        
        // intFlotant becomes 1 because the first question is shown now; from here on it equals the
        // number of questions shown.
        intFlotant++;
        
        // The total is fixed at 36 whatever the row count, so the counter reads 1/36 at the start.
        contor.setText(intFlotant + "/" + 36);
        
        // The first question uses shuffled position 0; with no rows at all, numbers.get(0) throws
        // IndexOutOfBoundsException and the screen never finishes opening.
        byte [] blobQ = gen[numbers.get(0)].questionFoto;
        textIntrebare.setText(gen[numbers.get(0)].questionText);
        
        // explicatie must be set before any answer button can be pressed; this fills it for the
        // first question.
        explicatie=gen[numbers.get(0)].questionExplain;
        // Only a non-null blob is decoded; otherwise the ImageView keeps whatever the layout gave
        // it.
        if (blobQ!=null){            	
        	Bitmap imagine_intrebare = BitmapFactory.decodeStream(new ByteArrayInputStream(blobQ));            		
        	imagineIntrebareImageView.setImageDrawable(new BitmapDrawable(getResources(), imagine_intrebare));
        }

    	//Evenimente butoane
        toNext.setOnClickListener(new View.OnClickListener() {

                // Shows the question at shuffled position intFlotant, then increments the counter.
                // Trace: after onCreate intFlotant is 1, so the first press shows numbers.get(1)
                // and sets it to 2; the press that shows numbers.get(35) sets it to 36, which arms
                // the finish step in the answer handlers.
                public void onClick(View v) {
                	// The last question ends only through its answer, so Next waits for one.
                	if(intFlotant==36) return;
                	// Hides the verdict left by the previous answer.
                	correctLayout.setVisibility(View.GONE);
                	imagineIntrebareImageView.setBackgroundColor(Color.TRANSPARENT);
                	// Re-enables all 36 answer buttons and so undoes the lock each answer applies;
                	// this listener is the only code that turns them back on.
                	b0ImageButton.setEnabled(true);b1ImageButton.setEnabled(true);b2ImageButton.setEnabled(true);b3ImageButton.setEnabled(true);b4ImageButton.setEnabled(true);
                	b5ImageButton.setEnabled(true);b6ImageButton.setEnabled(true);b7ImageButton.setEnabled(true);b8ImageButton.setEnabled(true);b9ImageButton.setEnabled(true);
                	b10ImageButton.setEnabled(true);b11ImageButton.setEnabled(true);b12ImageButton.setEnabled(true);b13ImageButton.setEnabled(true);b14ImageButton.setEnabled(true);
                	b15ImageButton.setEnabled(true);b16ImageButton.setEnabled(true);b17ImageButton.setEnabled(true);b18ImageButton.setEnabled(true);b19ImageButton.setEnabled(true);
                	b20ImageButton.setEnabled(true);b21ImageButton.setEnabled(true);b22ImageButton.setEnabled(true);b23ImageButton.setEnabled(true);b24ImageButton.setEnabled(true);
                	b25ImageButton.setEnabled(true);b26ImageButton.setEnabled(true);b27ImageButton.setEnabled(true);b28ImageButton.setEnabled(true);b29ImageButton.setEnabled(true);
                	b30ImageButton.setEnabled(true);b31ImageButton.setEnabled(true);b32ImageButton.setEnabled(true);b33ImageButton.setEnabled(true);b34ImageButton.setEnabled(true);
                	b35ImageButton.setEnabled(true);
                	// Returns every button to the neutral background so the colour from the last
                	// answer does not carry over to the new question.
                	b0ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b1ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b2ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b3ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b4ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
					b5ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b6ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b7ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
					b8ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b9ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b10ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
					b11ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b12ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b13ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
					b14ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b15ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b16ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
					b17ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b18ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b19ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
					b20ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b21ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b22ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
					b23ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b24ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b25ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
					b26ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b27ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b28ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
					b29ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b30ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b31ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
					b32ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b33ImageButton.setBackgroundResource(R.drawable.button_normal_ois);  
					b34ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
					b35ImageButton.setBackgroundResource(R.drawable.button_normal_ois);
					
					// Reads the question at the current counter before incrementing, so shuffled
					// position intFlotant is shown as question intFlotant+1.
					byte [] blobQ = gen[numbers.get(intFlotant)].questionFoto;   
	        		textIntrebare.setText(gen[numbers.get(intFlotant)].questionText);
	        		explicatie=gen[numbers.get(intFlotant)].questionExplain;
	        		// With a null blob the ImageView stays empty.
	        		imagineIntrebareImageView.setImageDrawable(null);
	        		if (blobQ!=null){            	
	                	ByteArrayInputStream imageStream = new ByteArrayInputStream(blobQ);
	                	Bitmap imagine_intrebare = BitmapFactory.decodeStream(imageStream);
	                	imagineIntrebareImageView.setImageDrawable(new BitmapDrawable(getResources(), imagine_intrebare));}
	                // Incremented after showing, which keeps intFlotant equal to the shown count;
	                // the counter text then reads, for example, 2/36.
	                intFlotant++;
	                contor.setText(intFlotant + "/"+36);
	                
                }
            });
        
        // Answer button 1. All 36 handlers run the same steps for their own button: mark the
        // image, judge the label, show the verdict, lock every button, and on the 36th question
        // close the run. A change to one handler has to be repeated in the other 35 to keep the
        // buttons alike.
        b1ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		// The compass drawable goes behind the question image as soon as any answer is
        		// given; Next resets it to transparent.
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// The pressed label must equal the stored string exactly, since String.equals
				// compares case and spaces too; a label "North" does not match a stored "north".
				if (explicatie.equals(b1ImageButton.getText()))
				{
				// procentGen grows by one per correct answer and is never decremented, so a wrong
				// answer simply adds nothing.
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b1ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b1ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				// This shows the correct or wrong message.
				correctLayout.setVisibility(View.VISIBLE);
				// Locks all 36 buttons after one answer, so a question can score at most once;
				// further clicks have no effect until Next re-enables them.
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// intFlotant reaches 36 only after Next has shown the 36th question, so this
				// branch runs on the answer to the last question.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Stopping the chronometer leaves its base unchanged, so this difference still
                	// measures from the base to now, in milliseconds.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	// Integer division drops the milliseconds: 754,321 ms gives 754 s, which the
                	// next two lines split into 12 min and 34 s.
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// The percentage is truncated, not rounded: 27 correct gives 2700/36 = 75, and
                	// 20 correct gives 2000/36 = 55 rather than 56.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// The stored score becomes the truncated mean of the orientation class's
                	// publicScore and this run's percentage: 60 and 75 give 135/2 = 67.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	// Writes both averages into the teste row whose _id is id1, the same number
                	// that selected this test's questions.
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // Replaces the Next listener and with it the guard for 36; Finish now starts
                    // the ORIENTATION action. Only the old listener re-enabled the answer buttons,
                    // so they stay locked and this branch runs once per screen.
                    toNext.setOnClickListener(new View.OnClickListener() {
            			
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 0; it is registered after button 1, but registration order makes no
        // difference, as each listener acts only on clicks of its own button.
        b0ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// Compares the current question's answer string with this button's label; with a
				// stored "East", only a button labelled East takes the correct branch.
				if (explicatie.equals(b0ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    // Only the pressed button changes colour; after a wrong pick, the button holding
			    // the right label keeps the neutral background.
			    b0ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b0ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Questions 1 to 35 stop after the lock; only when the counter already reads 36
				// does the answer also close the run.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	// Example: 95,400 ms becomes 95 s, so tMin is 1 and tSec is 35.
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// All 36 correct gives 3600/36 = 100 and none correct gives 0, so proc stays
                	// within 0 to 100.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	int newScore = (orientation.publicScore + proc)/2;
                	// This run's whole seconds are added to orientation.publicTime and halved with
                	// truncation: 95 and 120 give 215/2 = 107.
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // After this swap, pressing Finish leaves for the ORIENTATION screen instead
                    // of loading another question.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 2; the button it colours and compares is b2ImageButton, the rest matches
        // the other handlers.
        b2ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// A stored string with a trailing space would not equal a label without one; the
				// match depends on the two texts being identical.
				if (explicatie.equals(b2ImageButton.getText()))
				{
				// A hit raises the shared counter that the finish step turns into a percentage.
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b2ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b2ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				// The lock happens before the finish check, so even the last answer leaves every
				// button disabled.
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// The check reads the static counter set by Next and tests for equality, so the
				// run has to advance one question at a time to reach it.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: 600,999 ms gives 600 s after the division below, which splits into
                	// 10 min and 0 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 33 correct gives 3300/36 = 91, as the 0.67 remainder is dropped.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// Averaging 91 with a previous publicScore of 80 gives 171/2 = 85.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	// The numbers go into the UPDATE as quoted text; id1 is 9, so the row with _id
                	// 9 changes.
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 3, judged against the explicatie that onCreate or the Next listener stored
        // last.
        b3ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				if (explicatie.equals(b3ImageButton.getText()))
				{
				// A question skipped with Next before answering never reaches this line, so it
				// counts the same as a wrong answer in the final percentage.
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b3ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b3ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				// Makes the verdict panel visible; Next hides it again before the following
				// question.
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// The counter cannot exceed 36 here, since Next returns early at 36 and the later
				// Finish listener no longer increments it.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// elapsedRealtime counts milliseconds including deep sleep, so time spent with
                	// the screen off still counts toward the run.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 30 correct gives 3000/36 = 83.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// A previous score of 83 averaged with this run's 83 stays 83, so a steady
                	// result leaves the stored score unchanged.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    // The write connection is opened just for this one statement and closed right
                    // after it.
                    dbcWrite.close();
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 4; its listener holds references to all 36 buttons and to the verdict and
        // score views captured from onCreate.
        b4ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// The label is whatever text the layout assigned to this button; changing it in
				// the layout changes which questions this button answers correctly.
				if (explicatie.equals(b4ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    // Marks the chosen button with the correct drawable, which stays until Next resets
			    // all backgrounds.
			    b4ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b4ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Equality with 36 is the only end test and the row count does not enter it, so
				// the run always ends after 36 shown questions.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	// The cast to int keeps the value exact up to 2^31 - 1 ms, about 24.8 days of
                	// elapsed time.
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	// tMin is whole minutes: 3,725 s gives 62 min, and the next line gives 3,725 %
                	// 60 = 5 s.
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 18 correct gives 1800/36 = 50 exactly.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// Halving (publicScore + proc) rounds down: 50 and 51 give 101/2 = 50.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // Registering a new listener discards the previous one, since a View keeps a
                    // single click listener.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 5; like every answer handler it leaves the question on screen and waits
        // for Next.
        b5ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// Example: a stored "South-West" against the label "South-West" is correct;
				// against "South West" it is wrong.
				if (explicatie.equals(b5ImageButton.getText()))
				{
				// The count never resets during a run; only a fresh onCreate sets it back to 0.
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b5ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b5ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				// The verdict panel appears after its text and colour are set, so it shows this
				// answer's result.
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Below 36 the handler ends here and the run continues through Next.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: a run of 59,999 ms gives 59 s, so the screen shows 0 min and 59 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 35 correct gives 3500/36 = 97; one wrong answer costs three points after
                	// truncation.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// publicScore 97 and proc 97 give 194/2 = 97.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // The Finish listener starts the ORIENTATION action each time it is pressed;
                    // the old Next code that would load a 37th question can no longer run.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 6; the verdict text, its colour and the button background all follow from
        // the one equals test below.
        b6ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// explicatie is refreshed by Next for every question, so this compares against the
				// question currently shown.
				if (explicatie.equals(b6ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b6ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    // Red text plus the wrong drawable on the pressed button mark a miss; the score
			    // stays as it was.
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b6ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				// The 36 calls run in button order 0 to 35; the order does not matter, since
				// nothing reacts until the handler returns.
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// The finish block below runs on the UI thread, including the database write.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// The time is measured from the chronometer base, so it includes time spent
                	// reading verdicts and moving to the next question, not just answering.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 12 correct gives 1200/36 = 33.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// A previous score of 70 with this run's 33 gives 103/2 = 51.
                	int newScore = (orientation.publicScore + proc)/2;
                	// Seconds from this run, for example 300, plus a stored 500 give 800/2 = 400.
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 7, same steps as its neighbours.
        b7ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// This one comparison decides all three visible effects: the verdict text, its
				// colour and the button's background.
				if (explicatie.equals(b7ImageButton.getText()))
				{
				// Correct answers are counted only here in the answer handlers; Next never changes
				// procentGen.
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b7ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b7ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				// Shown for both outcomes; only its text and colour differ.
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// The relabel to Finish tells the user that the next press leaves the test.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: base 1,000,000 and now 1,480,500 give 480,500 ms, so 480 s, which
                	// splits into 8 min and 0 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 24 correct gives 2400/36 = 66.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 66 with a previous 90 gives 156/2 = 78.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // From here the Next button no longer hides the verdict or re-enables answers;
                    // it only navigates.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 8; whether the pick is right depends only on its label text, not on its
        // position in the grid.
        b8ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// Example: for a stored "North", pressing a button labelled "North" scores and
				// pressing any other label scores nothing.
				if (explicatie.equals(b8ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b8ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b8ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				// The panel stays visible until Next runs; after the run is closed it is never
				// hidden again.
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Counter values 1 to 35 skip this block entirely.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	// Example: 1,354 s gives 22 min, and 1,354 % 60 = 34 s.
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 9 correct gives 900/36 = 25.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 25 and 35 average to 60/2 = 30.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	// Uses the same database file name as the read in onCreate, so the write lands
                	// in the database the questions came from.
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 9; after it runs, all answer buttons are disabled whatever the outcome.
        b9ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// The comparison is made once per click; the answer string does not change until
				// Next runs.
				if (explicatie.equals(b9ImageButton.getText()))
				{
				// Example: 28 hits over the run leave procentGen at 28 when the finish step reads
				// it.
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b9ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b9ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				// The lock makes the choice final: once a button is pressed, the answer to this
				// question cannot be changed.
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Only the answer to the question shown when intFlotant became 36 reaches this
				// block.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	// Converts milliseconds to whole seconds, so 1,999 ms becomes 1 s.
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 28 correct gives 2800/36 = 77.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 77 and 80 give 157/2 = 78.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // The Finish listener ignores intFlotant, so it works no matter how many
                    // answers were right.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        // Answer button 10, the first of the two-digit buttons; its code matches that of buttons 0
        // to 9.
        b10ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// A correct pick depends only on the label; the button number plays no part in
				// scoring.
				if (explicatie.equals(b10ImageButton.getText()))
				{
				// Points are added one at a time, so the most procentGen can hold at the end is
				// 36.
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b10ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b10ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				// Disabling every button also blocks clicks on the ones not pressed, so the whole
				// grid shows the question is answered.
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Reached at most once per screen: afterwards the buttons are never re-enabled.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// SystemClock.elapsedRealtime() and the chronometer base share one timebase,
                	// so their difference is a duration in milliseconds.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 21 correct gives 2100/36 = 58.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 58 averaged with a stored 0 gives 29, so a run after a stored 0 counts for
                	// half.
                	int newScore = (orientation.publicScore + proc)/2;
                	// Example: 1,200 s and a stored 0 give 600.
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 11; like the others it only accepts clicks between a question appearing
        // and that question being answered.
        b11ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// Example: a stored "West" against the label "west" fails, because the comparison
				// is case-sensitive.
				if (explicatie.equals(b11ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b11ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    // The wrong drawable stays on this button until Next resets all 36 backgrounds.
			    b11ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// The test comes after the lock, so the last question's buttons stay disabled
				// while the score is shown.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Measured at the moment of the last answer, so time spent afterwards on the
                	// score view is not counted.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 15 correct gives 1500/36 = 41.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 41 and 41 stay 41; an unchanged result leaves the stored score as it was.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	// Both numbers go into one UPDATE, so the row's score and time change
                	// together.
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 12; nothing in it depends on which question is showing except the finish
        // test.
        b12ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// Every button whose label equals the stored string is correct; if two buttons
				// share that label, either one scores.
				if (explicatie.equals(b12ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b12ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b12ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				// All 36 are locked, including this one, so clicking again cannot change the
				// verdict.
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Counter 36 means Next has already shown the last question, and Next's early
				// return keeps a 37th from loading.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	// Example: 2,345,678 ms gives 2,345 s, then 39 min and 5 s.
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 6 correct gives 600/36 = 16.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 16 and 100 give 116/2 = 58.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // The new listener has no guard, so one press is enough to leave.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });

        // Answer button 13; it shares the captured views with the others, so its changes show on
        // the same verdict and score panels.
        b13ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// A match takes the green branch; any other label takes the red branch.
				if (explicatie.equals(b13ImageButton.getText()))
				{
				// Each question can add at most one, since all buttons are locked right after this
				// click.
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b13ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b13ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				if(intFlotant==36){
					// The relabel comes before the database work; the user sees all these changes
					// once the handler returns and the screen redraws.
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: 150,000 ms gives 150 s, which is 2 min 30 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 3 correct gives 300/36 = 8.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 8 and 50 give 58/2 = 29.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	// id1 is set to 9 in onCreate and not changed elsewhere in this class, so
                	// every finish updates the same row.
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 14, registered in number order after button 13.
        b14ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// The same exact-text test: the explicatieRaspuns string against this button's
				// label.
				if (explicatie.equals(b14ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b14ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    // A miss leaves procentGen as it was and marks only this button.
			    b14ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Reaching this block takes 35 presses of Next after onCreate, each raising the
				// counter by one from 1.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// This difference is the run length up to this last click.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 10 correct gives 1000/36 = 27.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 27 with a stored 27 stays 27.
                	int newScore = (orientation.publicScore + proc)/2;
                	// Example: 400 s this run and 401 stored give 801/2 = 400.
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 15; its handler differs from button 14's only in the button it refers to.
        b15ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// Example: with a stored "NE", a button labelled "NE" scores, but one labelled "N
				// E" does not.
				if (explicatie.equals(b15ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b15ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b15ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				// From here until Next runs, no answer button accepts clicks.
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Below 36 the handler's work is done and the verdict stays on screen.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	// Example: 3,599,999 ms gives 3,599 s, which is 59 min 59 s.
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 31 correct gives 3100/36 = 86.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 86 and 90 give 176/2 = 88.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // This replacement is identical in all 36 handlers, so whichever button
                    // answers last installs the same Finish behaviour.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 16; it reads explicatie at click time, so it always judges against the
        // latest question.
        b16ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				if (explicatie.equals(b16ImageButton.getText()))
				{
				// Example: after 16 correct answers, this line brings procentGen to 17.
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b16ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b16ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				// The verdict text was already set in the branch above, so the panel appears
				// complete.
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// onCreate resets the counter to 0 and then 1, so a new screen starts far from
				// this branch.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: 420,000 ms gives 420 s, which is 7 min 0 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 26 correct gives 2600/36 = 72.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 72 and 64 give 136/2 = 68.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	// The WHERE clause limits the change to the teste row whose _id is 9.
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 17; like its peers it runs entirely on the main thread, database write
        // included.
        b17ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// One test decides the outcome; there is no partial credit.
				if (explicatie.equals(b17ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b17ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    // The pressed button is marked wrong and the right label is not revealed.
			    b17ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Only the last question's answer passes this test.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: 61,000 ms gives 61 s, shown as 1 min 1 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 34 correct gives 3400/36 = 94.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 94 and 95 give 189/2 = 94.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // After this, no listener in this class updates the counter or the score
                    // fields.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 18, the same judging, locking and finishing as every other answer button.
        b18ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// Example: a stored "South" against the label "South" enters the correct branch
				// and adds one to procentGen.
				if (explicatie.equals(b18ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b18ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b18ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				// The lock fixes the verdict for this question.
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Counter 36 marks the last shown question, whichever gen row it came from.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// The base is never set in this class, so it keeps the Chronometer's default.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 4 correct gives 400/36 = 11.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 11 and 20 give 31/2 = 15.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // Swapping the listener is the last step, after the score is written.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 19; its code matches the other answer handlers apart from the button it
        // uses.
        b19ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// The label and the stored string must match character for character.
				if (explicatie.equals(b19ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b19ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    // Only the pressed button gets the wrong drawable.
			    b19ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Closes the run when the counter Next last set is 36.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	// Example: 5,000 ms gives 5 s, which is 0 min 5 s.
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 1 correct gives 100/36 = 2.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 2 and 40 give 42/2 = 21.
                	int newScore = (orientation.publicScore + proc)/2;
                	// Example: 5 s this run and 95 stored give 100/2 = 50.
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 20; the handlers for buttons 20 to 35 match those for 0 to 19.
        b20ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// Example: the label "East" with a stored "East" scores; with a stored "West" it
				// misses.
				if (explicatie.equals(b20ImageButton.getText()))
				{
				// Apart from onCreate's reset, the answer handlers are the only writers of
				// procentGen.
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b20ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b20ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				// Locking every button is what limits each question to one answer.
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Reached once per screen, on the last answer.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	// Example: 10,999 ms gives 10 s.
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 36 correct gives 3600/36 = 100.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 100 and 100 give 100; the stored score stays within 0 to 100 while both
                	// inputs do.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	// The update writes the averages, not this run's raw values.
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 21, judged against explicatie as onCreate or Next last set it.
        b21ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// The comparison uses the question's explicatieRaspuns value, not the question
				// text shown above the buttons.
				if (explicatie.equals(b21ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b21ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    // A miss gives this button the wrong drawable.
			    b21ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// This branch closes the run.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// The difference is the time up to this click, in milliseconds since the
                	// chronometer base.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	// Example: 1,234,567 ms gives 1,234 s, then 20 min and 34 s.
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 22 correct gives 2200/36 = 61.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 61 and 71 give 132/2 = 66.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // The replacement Finish listener uses nothing from the run; it only starts
                    // the ORIENTATION action.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 22; its click adds a point or not, then locks the grid.
        b22ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// A match counts even if the layout gives this label to more than one button.
				if (explicatie.equals(b22ImageButton.getText()))
				{
				// Counts the hit toward the percentage computed at the end.
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b22ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b22ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				// Locks the grid until Next.
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// When true, the remaining steps close the run.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: 2,700,000 ms gives 2,700 s, which is 45 min 0 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 13 correct gives 1300/36 = 36.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 36 and 44 give 80/2 = 40.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	// One statement sets both columns of row id1.
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 23; like the others it judges, shows the verdict and locks.
        b23ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// The same exact comparison as every answer button.
				if (explicatie.equals(b23ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b23ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    // Marks this pick wrong without touching the score.
			    b23ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// The test that turns this answer into the end of the run.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: 90,500 ms gives 90 s, which is 1 min 30 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 14 correct gives 1400/36 = 38.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 38 and 38 give 38.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // From now on Next leaves the screen.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 24; it reads the stored answer string at the moment of the click.
        b24ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// Example: a stored "North-West" and the label "North-West" give a correct answer.
				if (explicatie.equals(b24ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b24ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b24ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				// The verdict panel appears for this answer.
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Below 36 nothing more happens until Next.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: 299,999 ms gives 299 s, which is 4 min 59 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 19 correct gives 1900/36 = 52.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 52 and 48 give 100/2 = 50.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	// Row id1 of teste receives the new score and time.
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 25, with the same flow as the other answer buttons.
        b25ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// The stored answer string, not the question text, decides the outcome.
				if (explicatie.equals(b25ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b25ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    // The wrong drawable stays until Next.
			    b25ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Counter at 36: this answer ends the run.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: 45,250 ms gives 45 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 7 correct gives 700/36 = 19.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 19 and 30 give 49/2 = 24.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // Finish now only navigates away.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 26, judged like the others.
        b26ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// Example: a stored "SE" with the label "SE" is correct; with "S E" it is wrong.
				if (explicatie.equals(b26ImageButton.getText()))
				{
				// One point for the hit.
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b26ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b26ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				// No button responds after this until Next re-enables them, and after the last
				// question none responds again.
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// The branch that closes the run.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: 7,260,000 ms gives 7,260 s, which is 121 min 0 s; minutes are not
                	// capped at 59.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 29 correct gives 2900/36 = 80.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 80 and 81 give 161/2 = 80.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	// The score and time columns receive quoted numbers.
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 27, with the same code as its neighbours.
        b27ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// The same comparison as for the other buttons.
				if (explicatie.equals(b27ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b27ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    // The miss is marked on this button.
			    b27ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Only the last question's answer reaches this block.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: 30,000 ms gives 30 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 11 correct gives 1100/36 = 30.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 30 and 31 give 61/2 = 30.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // Installs the Finish listener that leaves the screen.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 28, the same steps as the rest.
        b28ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// Example: a stored "N" and the label "N" give a correct answer.
				if (explicatie.equals(b28ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b28ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    b28ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				// Locks every answer button.
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// The end test.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: 600,000 ms gives 600 s, which is 10 min 0 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 16 correct gives 1600/36 = 44.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 44 and 56 give 100/2 = 50.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	// Writes the averages into row 9 of teste.
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 29; it judges, locks and may close the run like the others.
        b29ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// The comparison is exact and case-sensitive, as for every button.
				if (explicatie.equals(b29ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b29ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    // A wrong pick marks only this button.
			    b29ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// True only once the counter reads 36.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: 3,000,000 ms gives 3,000 s, which is 50 min 0 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 25 correct gives 2500/36 = 69.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 69 and 75 give 144/2 = 72.
                	int newScore = (orientation.publicScore + proc)/2;
                	// Example: 3,000 s this run and 1,000 stored give 4,000/2 = 2,000.
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // The swap makes the next press of Finish navigate away.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 30, same handler code as its neighbours.
        b30ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// Example: a stored "North" and the label "NORTH" do not match.
				if (explicatie.equals(b30ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b30ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    // The wrong drawable goes on this button only.
			    b30ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Closes the run on the last question.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: 1,800,500 ms gives 1,800 s, which is 30 min 0 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 5 correct gives 500/36 = 13.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 13 and 27 give 40/2 = 20.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	// Writes the averaged score and time into the row the questions belong to.
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 31, with the same steps as the others.
        b31ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// The one test that picks the correct or wrong branch.
				if (explicatie.equals(b31ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b31ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    // A miss is shown on this button.
			    b31ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Only the answer to question 36 passes.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: 725,000 ms gives 725 s, which is 12 min 5 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 17 correct gives 1700/36 = 47.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 47 and 53 give 100/2 = 50.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // Next becomes a plain navigation button.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 32, judged and locked like the others.
        b32ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// Example: a stored "East" and the label "East" give a correct answer.
				if (explicatie.equals(b32ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b32ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    // The pressed button shows the wrong drawable.
			    b32ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// The condition that ends the run.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: 1,000 ms gives 1 s, which is 0 min 1 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 8 correct gives 800/36 = 22.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 22 and 40 give 62/2 = 31.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // The Finish listener replaces Next's question-loading code.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 33, identical to its neighbours apart from the button used.
        b33ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// Exact match of the stored answer and this label.
				if (explicatie.equals(b33ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b33ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    // A miss is marked on this button.
			    b33ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Counter 36 closes the run.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: 2,161,000 ms gives 2,161 s, which is 36 min 1 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 23 correct gives 2300/36 = 63.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 63 and 99 give 162/2 = 81.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // Next now leaves for the ORIENTATION screen.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 34, the same steps as every other answer button.
        b34ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// Example: a stored "West" and the label "West" give a correct answer.
				if (explicatie.equals(b34ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b34ImageButton.setBackgroundResource(R.drawable.button_correct_ois);        	
				}
				else
				{
			    CorrectTextView.setTextColor(Color.RED);
			    CorrectTextView.setText("Wrong answer!");
			    // The wrong drawable marks this pick.
			    b34ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Reached once, on the last answer.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: 59,000 ms gives 59 s, which is 0 min 59 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 32 correct gives 3200/36 = 88.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 88 and 92 give 180/2 = 90.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // The final listener takes over Next.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
        }
        });
        
        // Answer button 35, the last of the 36 handlers, with the same code as the others.
        b35ImageButton.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		imagineIntrebareImageView.setBackgroundResource(R.drawable.compass);
				// Example: a stored "South-East" and the label "South-East" give a correct answer.
				if (explicatie.equals(b35ImageButton.getText()))
				{
				procentGen++;		
			    CorrectTextView.setTextColor(Color.GREEN);
			    CorrectTextView.setText("Correct answer!");
			    b35ImageButton.setBackgroundResource(R.drawable.button_correct_ois);	        	
				}
				else
				{
				CorrectTextView.setTextColor(Color.RED);
				CorrectTextView.setText("Wrong answer!");
				// The wrong drawable marks this pick.
				b35ImageButton.setBackgroundResource(R.drawable.button_wrong_ois);
				}
				correctLayout.setVisibility(View.VISIBLE);
				b0ImageButton.setEnabled(false);b1ImageButton.setEnabled(false);b2ImageButton.setEnabled(false);b3ImageButton.setEnabled(false);b4ImageButton.setEnabled(false);
				b5ImageButton.setEnabled(false);b6ImageButton.setEnabled(false);b7ImageButton.setEnabled(false);b8ImageButton.setEnabled(false);b9ImageButton.setEnabled(false);
				b10ImageButton.setEnabled(false);b11ImageButton.setEnabled(false);b12ImageButton.setEnabled(false);b13ImageButton.setEnabled(false);b14ImageButton.setEnabled(false);
				b15ImageButton.setEnabled(false);b16ImageButton.setEnabled(false);b17ImageButton.setEnabled(false);b18ImageButton.setEnabled(false);b19ImageButton.setEnabled(false);
				b20ImageButton.setEnabled(false);b21ImageButton.setEnabled(false);b22ImageButton.setEnabled(false);b23ImageButton.setEnabled(false);b24ImageButton.setEnabled(false);
				b25ImageButton.setEnabled(false);b26ImageButton.setEnabled(false);b27ImageButton.setEnabled(false);b28ImageButton.setEnabled(false);b29ImageButton.setEnabled(false);
				b30ImageButton.setEnabled(false);b31ImageButton.setEnabled(false);b32ImageButton.setEnabled(false);b33ImageButton.setEnabled(false);b34ImageButton.setEnabled(false);
				b35ImageButton.setEnabled(false);
				// Counter 36 closes the run.
				if(intFlotant==36){
					toNext.setText("Finish");
					scorLayout.setVisibility(View.VISIBLE);
                	myChronometer.stop();
                	
                	// Example: 4,321,000 ms gives 4,321 s, which is 72 min 1 s.
                	long time = SystemClock.elapsedRealtime() - myChronometer.getBase();
                	timpSecTotal = (int) time;
                	timpSecTotal=timpSecTotal/1000;
                	tMin = timpSecTotal/60;
                	tSec=timpSecTotal%60;
                	
                	// 2 correct gives 200/36 = 5.
                	int proc = procentGen*100/36;
                	
                	procScor.setText(String.valueOf(proc + " %"));
                	minScor.setText(String.valueOf(tMin));
                	secScor.setText(String.valueOf(tSec));
                	
                	// 5 and 15 give 20/2 = 10.
                	int newScore = (orientation.publicScore + proc)/2;
                	int newTime = (timpSecTotal + orientation.publicTime)/2;
                	
                	// Writes the averaged score and time for row id1.
                	String sqlUpdateString = "UPDATE teste SET scor = '" + newScore + "', timp = '" + newTime + "' WHERE _id = '" + id1 + "'";
                    DBConnect dbcWrite = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    dbcWrite.execNonQuery(sqlUpdateString);
                    dbcWrite.close();
                    // The last handler installs the same Finish listener as the others.
                    toNext.setOnClickListener(new View.OnClickListener() {
                		
            			//Ce face butonul
            		    public void onClick(View v) {
            		      // Starts whichever activity answers the ORIENTATION action; this
            		      // activity is not finished here.
            		      startActivity(new Intent("com.example.feasttesttraining.ORIENTATION"));
            		    }});
					}
			}
		});
        
	}
	}
