/*
 * Runs a spoken quiz for test 4. It loads that test's question rows and shuffles their order,
 * speaks each question's text through TextToSpeech and puts four shuffled answers on buttons. An
 * answer button marks the choice right or wrong and counts correct answers. Next loads the
 * following question. After the last question is answered, the elapsed time and percent are shown,
 * averaged with the values auditory stored in its static fields, and written back to teste; Next
 * then returns to auditory. Listeners share state through static fields and r1 to r4, so
 * auditory's onCreate must have run first.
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

public class auditory_test extends Activity implements TextToSpeech.OnInitListener {

    private static final String TAG = null;
    /**
     * r1 to r4 hold the rightString of the answer now on buttons 1 to 4; an answer counts as
     * correct only when that value equals "1".
     */
    String r1, r2, r3, r4, r5, r6;
    /**
     * Fill index for genA, reset to 0 before each answer query.
     */
    public static int j;
    /**
     * Fill index for gen; after loading it equals the number of question rows.
     */
    public static int nrIntrebare;
    /**
     * id1 selects both the questions read and the teste row updated. intFlotant counts the
     * questions shown so far and doubles as the index of the next entry in numbers.
     */
    public static int id1, intFlotant;
    /**
     * timpSecTotal is the whole test time in seconds; tMin and tSec are its minutes and remainder.
     */
    public static  int timpSecTotal, tSec, tMin;
    /**
     * Count of correct answers, turned into a percent only at the end.
     */
    public static int procentGen;
    /**
     * Text handed to the engine by speakOut; it must be set before each speakOut call.
     */
    String textAuditory;
    private TextToSpeech tts;

    /**
     * An empty override replaces the default finish, so back does nothing; the user leaves through
     * Exit or, at the end, Finish.
     */
    @Override
    public void onBackPressed()
    {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.auditory_test);

        // Static fields outlive an activity instance in the same process, so these resets stop a
        // second run from carrying over the previous run's counts.
        id1 = 4;
        intFlotant = 0;
        // The engine starts asynchronously and reports to onInit. By then textAuditory already
        // holds the first question, so onInit speaks it even if the earlier speakOut call came too
        // soon to be heard.
        tts = new TextToSpeech(this, this);
        ///nr de raspunsuri corecte
        procentGen = 0;
        timpSecTotal = 0;
        tSec = 0;
        tMin = 0;
        ////preluare nr total de intrebari
        if(settings.nrIntrebari != 40 && settings.nrIntrebari !=60)
        {
            settings.nrIntrebari=20;
        }
        Button toExit=(Button) this.findViewById(R.id.button_exit);
        final TextView CorrectTextView = (TextView)this.findViewById(R.id.correct);
        final LinearLayout correctLayout = (LinearLayout)this.findViewById(R.id.linear_correct);
        final LinearLayout scorLayout = (LinearLayout)this.findViewById(R.id.linear_scor);
        final Button toNext=(Button) this.findViewById(R.id.button_next);
        toNext.setText("Next Question");
        final TextView contor = (TextView)this.findViewById(R.id.numar_intrebare_gen);
        final TextView procScor = (TextView)this.findViewById(R.id.textProcent);
        final TextView minScor = (TextView)this.findViewById(R.id.textMin);
        final TextView secScor = (TextView)this.findViewById(R.id.textSec);
        final Button b1Button=(Button) this.findViewById(R.id.button_answer1);
        final Button b2Button=(Button) this.findViewById(R.id.button_answer2);
        final Button b3Button=(Button) this.findViewById(R.id.button_answer3);
        final Button b4Button=(Button) this.findViewById(R.id.button_answer4);

        // Both panels stay hidden until an answer is given and until the last question is
        // answered.
        scorLayout.setVisibility(View.GONE);
        correctLayout.setVisibility(View.GONE);
        ///start chronometru
        final Chronometer myChronometer = new Chronometer(this);
        myChronometer.start();

        // Exit leaves without saving anything to teste; the result is written only after the last
        // answer.
        toExit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                Intent intent=new Intent("com.example.feasttesttraining.AUDITORY");
                startActivity(intent);
            }
        });
            ///salvare intrebari in obiectul gen
            DBConnect dbConnect = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
            // Loads every question row for test id1, in query order.
            String sql = "SELECT _id, text FROM intrebari WHERE idTeste = '" + id1 + "'";
            Cursor cursor = dbConnect.execCursorQuery(sql);
            int GetCursor = cursor.getCount();
            // Sized to the row count, so each row fills the next slot and nrIntrebare ends at that
            // count.
            final QuestionList gen[] = new QuestionList[cursor.getCount()];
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
            // The count is kept before close because the cursor cannot be read after it.
            int cursorC = cursor.getCount();
            cursor.close();
            dbConnect.close();

            //creare question id shuffle pentru a ne asigura ca sunt intrebari diferite
            final ArrayList<Integer> numbers = new ArrayList<Integer>();
            // numbers holds 0 to cursorC-1 in shuffled order, so each question is asked at most
            // once; for 3 rows it might be [2, 0, 1]. Next reads indexes up to
            // settings.nrIntrebari-1, so the test needs at least that many question rows.
            for (int i = 0; i < cursorC; i++) {
                numbers.add(i);
            }
            Collections.shuffle(numbers);

            ///real time nr intreb
            // After the first question intFlotant is 1. The next button then reads
            // numbers.get(intFlotant), which is the next unused index.
            intFlotant++;
            // Shows for example "1/20" for the first question of a 20-question run.
            contor.setText(intFlotant+"/"+settings.nrIntrebari);

            textAuditory = gen[numbers.get(0)].questionText;
            speakOut();

            ///salvare raspunsuri in alt obiect
            String sqlA = "SELECT _id, text, raspunsCorect FROM raspunsuri WHERE idIntrebari = '" + gen[numbers.get(0)].questionId + "'";
            DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
            Cursor cursorA = dbConnect1.execCursorQuery(sqlA);
            int GetCursorA = cursorA.getCount();
            AnswerList genA[] = new AnswerList[cursorA.getCount()];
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


            // Shuffling the answer indexes changes which button gets the right answer each time.
            final ArrayList<Integer> numbersA = new ArrayList<Integer>();
            for (int i = 0; i < GetCursorA; i++) {
                numbersA.add(i);
            }
            Collections.shuffle(numbersA);

            //<editor-fold desc="Add text to the buttons">
            int answerIndex = 0;
            String raspuns = genA[numbersA.get(answerIndex)].answerText;
            if(raspuns!=null)
            {
                b1Button.setText(raspuns);
                r1 = genA[numbersA.get(answerIndex)].rightString;
            }
            answerIndex++;

            raspuns = genA[numbersA.get(answerIndex)].answerText;
            if(raspuns!=null)
            {
                b2Button.setText(raspuns);
                r2 = genA[numbersA.get(answerIndex)].rightString;
            }
            answerIndex++;
        
            raspuns = genA[numbersA.get(answerIndex)].answerText;
            if(raspuns!=null)
            {
                b3Button.setText(raspuns);
                r3 = genA[numbersA.get(answerIndex)].rightString;
            }
            answerIndex++;

            raspuns = genA[numbersA.get(answerIndex)].answerText;
            if(raspuns!=null)
            {
                b4Button.setText(raspuns);
                r4 = genA[numbersA.get(answerIndex)].rightString;
            }
        //</editor-fold>

            ///button next question

            toNext.setOnClickListener(new View.OnClickListener() {
                // Next may be pressed without answering. The skipped question adds nothing to
                // procentGen but still counts toward the percent, since the divisor is
                // settings.nrIntrebari.
                public void onClick(View v) {
                    // The last question ends only through its answer, so Next waits for one.
                    if(intFlotant==settings.nrIntrebari) return;

                    // Clears the previous answer's feedback: hides the verdict, re-enables the
                    // buttons and removes the green and red marks.
                    correctLayout.setVisibility(View.GONE);
                    b1Button.setEnabled(true);
                    b2Button.setEnabled(true);
                    b3Button.setEnabled(true);
                    b4Button.setEnabled(true);
                    b1Button.setBackgroundColor(Color.TRANSPARENT);
                    b2Button.setBackgroundColor(Color.TRANSPARENT);
                    b3Button.setBackgroundColor(Color.TRANSPARENT);
                    b4Button.setBackgroundColor(Color.TRANSPARENT);

                    textAuditory = gen[numbers.get(intFlotant)].questionText;
                    speakOut();

                    ///salvare raspunsuri in alt obiect
                    String sqlA = "SELECT _id, text, raspunsCorect FROM raspunsuri WHERE idIntrebari = '" + gen[numbers.get(intFlotant)].questionId + "'";
                    // Same answer load as for the first question; genA and numbersA here are fresh
                    // locals that shadow the earlier ones.
                    DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                    Cursor cursorA = dbConnect1.execCursorQuery(sqlA);
                    int GetCursorA = cursorA.getCount();
                    AnswerList genA[] = new AnswerList[cursorA.getCount()];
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

                    final ArrayList<Integer> numbersA = new ArrayList<Integer>();
                    for (int i = 0; i < GetCursorA; i++) {
                        numbersA.add(i);
                    }
                    Collections.shuffle(numbersA);

                    //<editor-fold desc="Add text to the buttons">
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
                    //</editor-fold>

                    intFlotant++;
                    contor.setText(intFlotant + "/" + settings.nrIntrebari);
                }
            });

            // The answer listeners differ only in which r value they test and which button they
            // mark.
            b1Button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if(r1.equals("1"))
                    {
                        procentGen = procentGen + 1;
                        CorrectTextView.setTextColor(Color.GREEN);
                        CorrectTextView.setText("Correct answer!");
                        b1Button.setBackgroundColor(Color.GREEN);
                    }
                    else
                    {
                        CorrectTextView.setTextColor(Color.RED);
                        CorrectTextView.setText("Wrong answer!");
                        b1Button.setBackgroundColor(Color.RED);
                        // To show the right answer, the other buttons are checked in order, and b4
                        // is marked green when neither r2 nor r3 is "1".
                        if(r2.equals("1"))
                        {
                            b2Button.setBackgroundColor(Color.GREEN);
                        }
                        else if(r3.equals("1"))
                        {
                            b3Button.setBackgroundColor(Color.GREEN);
                        }
                        else
                            b4Button.setBackgroundColor(Color.GREEN);
                    }
                    correctLayout.setVisibility(View.VISIBLE);
                    // Disabling all four until Next stops a second click from counting the same
                    // question twice.
                    b1Button.setEnabled(false);
                    b2Button.setEnabled(false);
                    b3Button.setEnabled(false);
                    b4Button.setEnabled(false);

                    // The end step runs only from an answer to the last question. After it, every
                    // button is disabled and Next no longer loads questions, so it runs once per
                    // test.
                    if(intFlotant==settings.nrIntrebari)
                    {
                        toNext.setText("Finish");
                        scorLayout.setVisibility(View.VISIBLE);
                        myChronometer.stop();
                        // For example, 95000 ms gives 95 seconds, or 1 minute 35 seconds; the cast
                        // binds before the division.
                        long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
                        timpSecTotal = (int)elapsedMillis/1000;
                        tMin = timpSecTotal/60;
                        tSec = timpSecTotal%60;
                        // Integer division truncates: 13 correct of 20 gives 1300/20 = 65, and 7
                        // of 60 gives 700/60 = 11.
                        int procentReal = (procentGen*100)/ settings.nrIntrebari;
                        procScor.setText(String.valueOf(procentReal+" %"));
                        minScor.setText(String.valueOf(tMin));
                        secScor.setText(String.valueOf(tSec));
                        // Averages the new result with the stored one; a stored 80 and a new 65
                        // give 145/2 = 72, and a stored 120 s with a new 95 s gives 215/2 = 107.
                        int publicScoreReal = (auditory.publicScore +procentReal)/2;
                        int publicTimeReal = (timpSecTotal + auditory.publicTime)/2;
                        // Writes the averages back to the same teste row that auditory reads, so
                        // its next onCreate shows them.
                        String sqlUpdateString = "UPDATE teste SET scor = '"+publicScoreReal+"', timp = '"+publicTimeReal+"' WHERE _id = '"+id1+"'";
                        DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                        dbConnect1.execNonQuery(sqlUpdateString);
                        dbConnect1.close();
                        // Replacing the listener drops the last-question guard and makes Finish
                        // open auditory.
                        toNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) 
                            {

                                Intent intent=new Intent("com.example.feasttesttraining.AUDITORY");
                                startActivity(intent);
                            }
                        });
                    }
                }
            });

            // Mirrors the first answer listener for button 2; when wrong, it checks r1, then r3,
            // and falls back to b4.
            b2Button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if(r2.equals("1"))
                    {
                        procentGen = procentGen + 1;
                        CorrectTextView.setTextColor(Color.GREEN);
                        CorrectTextView.setText("Correct answer!");
                        b2Button.setBackgroundColor(Color.GREEN);
                    }
                    else
                    {
                        CorrectTextView.setTextColor(Color.RED);
                        CorrectTextView.setText("Wrong answer!");
                        b2Button.setBackgroundColor(Color.RED);
                        if(r1.equals("1"))
                        {
                            b1Button.setBackgroundColor(Color.GREEN);
                        }
                        else if(r3.equals("1"))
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

                    // Same end step as in the first answer listener; whichever button answers the
                    // last question runs it.
                    if(intFlotant==settings.nrIntrebari)
                    {
                        toNext.setText("Finish");
                        scorLayout.setVisibility(View.VISIBLE);
                        myChronometer.stop();
                        long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
                        timpSecTotal = (int)elapsedMillis/1000;
                        tMin = timpSecTotal/60;
                        tSec = timpSecTotal%60;
                        int procentReal = (procentGen*100)/ settings.nrIntrebari;
                        procScor.setText(String.valueOf(procentReal+" %"));
                        minScor.setText(String.valueOf(tMin));
                        secScor.setText(String.valueOf(tSec));
                        int publicScoreReal = (auditory.publicScore +procentReal)/2;
                        int publicTimeReal = (timpSecTotal + auditory.publicTime)/2;
                        String sqlUpdateString = "UPDATE teste SET scor = '"+publicScoreReal+"', timp = '"+publicTimeReal+"' WHERE _id = '"+id1+"'";
                        DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                        dbConnect1.execNonQuery(sqlUpdateString);
                        dbConnect1.close();
                        toNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {

                                Intent intent=new Intent("com.example.feasttesttraining.AUDITORY");
                                startActivity(intent);
                            }
                        });
                    }
                }
            });

            // Mirrors the first answer listener for button 3; when wrong, it checks r1, then r2,
            // and falls back to b4.
            b3Button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if(r3.equals("1"))
                    {
                        procentGen = procentGen + 1;
                        CorrectTextView.setTextColor(Color.GREEN);
                        CorrectTextView.setText("Correct answer!");
                        b3Button.setBackgroundColor(Color.GREEN);
                    }
                    else
                    {
                        CorrectTextView.setTextColor(Color.RED);
                        CorrectTextView.setText("Wrong answer!");
                        b3Button.setBackgroundColor(Color.RED);
                        if(r1.equals("1"))
                        {
                            b1Button.setBackgroundColor(Color.GREEN);
                        }
                        else if(r2.equals("1"))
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

                    // Same end step as in the first answer listener.
                    if(intFlotant==settings.nrIntrebari)
                    {
                        toNext.setText("Finish");
                        scorLayout.setVisibility(View.VISIBLE);
                        myChronometer.stop();
                        long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
                        timpSecTotal = (int)elapsedMillis/1000;
                        tMin = timpSecTotal/60;
                        tSec = timpSecTotal%60;
                        int procentReal = (procentGen*100)/ settings.nrIntrebari;
                        procScor.setText(String.valueOf(procentReal+" %"));
                        minScor.setText(String.valueOf(tMin));
                        secScor.setText(String.valueOf(tSec));
                        int publicScoreReal = (auditory.publicScore +procentReal)/2;
                        int publicTimeReal = (timpSecTotal + auditory.publicTime)/2;
                        String sqlUpdateString = "UPDATE teste SET scor = '"+publicScoreReal+"', timp = '"+publicTimeReal+"' WHERE _id = '"+id1+"'";
                        DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                        dbConnect1.execNonQuery(sqlUpdateString);
                        dbConnect1.close();
                        toNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent=new Intent("com.example.feasttesttraining.AUDITORY");
                                startActivity(intent);
                            }
                        });
                    }
                }
            });

            // Mirrors the first answer listener for button 4; when wrong, it checks r2, then r3,
            // and falls back to b1.
            b4Button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if(r4.equals("1"))
                    {
                        procentGen = procentGen + 1;
                        CorrectTextView.setTextColor(Color.GREEN);
                        CorrectTextView.setText("Correct answer!");
                        b4Button.setBackgroundColor(Color.GREEN);
                    }
                    else
                    {
                        CorrectTextView.setTextColor(Color.RED);
                        CorrectTextView.setText("Wrong answer!");
                        b4Button.setBackgroundColor(Color.RED);
                        if(r2.equals("1"))
                        {
                            b2Button.setBackgroundColor(Color.GREEN);
                        }
                        else if(r3.equals("1"))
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

                    // Same end step as in the first answer listener.
                    if(intFlotant==settings.nrIntrebari)
                    {
                        toNext.setText("Finish");
                        scorLayout.setVisibility(View.VISIBLE);
                        myChronometer.stop();
                        long elapsedMillis = SystemClock.elapsedRealtime() - myChronometer.getBase();
                        timpSecTotal = (int)elapsedMillis/1000;
                        tMin = timpSecTotal/60;
                        tSec = timpSecTotal%60;
                        int procentReal = (procentGen*100)/ settings.nrIntrebari;
                        procScor.setText(String.valueOf(procentReal+" %"));
                        minScor.setText(String.valueOf(tMin));
                        secScor.setText(String.valueOf(tSec));
                        int publicScoreReal = (auditory.publicScore +procentReal)/2;
                        int publicTimeReal = (timpSecTotal + auditory.publicTime)/2;
                        String sqlUpdateString = "UPDATE teste SET scor = '"+publicScoreReal+"', timp = '"+publicTimeReal+"' WHERE _id = '"+id1+"'";
                        DBConnect dbConnect1 = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
                        dbConnect1.execNonQuery(sqlUpdateString);
                        dbConnect1.close();
                        toNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent=new Intent("com.example.feasttesttraining.AUDITORY");
                                startActivity(intent);
                            }
                        });
                    }
                }
            });
        }

    @Override
    public void onDestroy() {
        // Stopping and shutting down releases the engine when the activity ends; without it the
        // engine would stay bound after the screen is gone.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {

        // Called once by the engine after the construction in onCreate; speech works only on the
        // success path.
        if (status == TextToSpeech.SUCCESS) {

            // With missing or unsupported English data the failure is only logged, and the quiz
            // goes on without speech.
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

    private void speakOut() {
        // QUEUE_FLUSH drops any speech still playing or queued, so pressing Next mid-sentence
        // starts the new question at once.
        tts.speak(textAuditory, TextToSpeech.QUEUE_FLUSH, null);
    }
}
