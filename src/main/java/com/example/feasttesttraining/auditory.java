/*
 * Shows the saved result of the test whose _id is 4. It reads scor and timp from the teste table
 * through DBConnect, shows scor as a percent and splits timp into minutes and seconds. Its buttons
 * start the menu and the test by intent action. The values read are also kept in static fields,
 * and auditory_test reads them when it averages a new result into the stored one, so this screen's
 * onCreate must run before that test finishes.
 */
package com.example.feasttesttraining;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralvovio.feasttesttraining.R;

public class auditory extends Activity {
    /**
     * Static so auditory_test can read it without a reference to this activity. It stays 0 until a
     * row is read, and holds the value from the last time onCreate ran.
     */
    public static int publicScore;
    public static int publicTime;
    /**
     * An empty override replaces the default, which would finish the activity, so the back key
     * does nothing here.
     */
    @Override
    public void onBackPressed()
    {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auditory);

        Button toMainMenu=(Button) this.findViewById(R.id.button_main_menu);
        toMainMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent("com.example.feasttesttraining.MENU2");
                startActivity(intent);
            }
        });
        Button toStartTraining=(Button) this.findViewById(R.id.start_training);
        toStartTraining.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent("com.example.feasttesttraining.AUDITORY_TEST");
                startActivity(intent);
            }
        });

///database preia din tabela pt procentaj
        int idTest = 4;
        TextView procentTextView = (TextView)this.findViewById(R.id.procent);
        TextView minTextView = (TextView)this.findViewById(R.id.minute);
        TextView secTextView = (TextView)this.findViewById(R.id.secunde);
        DBConnect dbConnect = new DBConnect(getApplicationContext(), "feastAndroid1.sqlite3");
        String sql = "SELECT scor, timp FROM teste WHERE _id = '"+ idTest +"'";
        Cursor cursor = dbConnect.execCursorQuery(sql);
        if (cursor != null) {
            if (cursor.getCount() > 0)
                while (cursor.moveToNext()) {
                    procentTextView.setText(cursor.getString(0)+" %");
                    publicScore = Integer.valueOf(cursor.getString(0));
                    publicTime = Integer.valueOf(cursor.getString(1));
                    ///transform in min si sec la timp
                    int timp = Integer.valueOf(cursor.getString(1));
                    // For example, a timp of 135 gives 2 minutes and 15 seconds.
                    int minute = timp / 60;
                    int secunde = timp % 60;
                    minTextView.setText(String.valueOf(minute));
                    secTextView.setText(String.valueOf(secunde));
                }
        }
        cursor.close();
        dbConnect.close();
    }
}
