/*
 * Lets the user choose 20, 40 or 60 questions per quiz with a radio group and stores the choice in
 * the static settings.nrIntrebari, which the quiz reads when it starts; the main-menu button opens
 * the MENU2 activity.
 */
package com.example.feasttesttraining;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.ralvovio.feasttesttraining.R;

public class settings extends Activity {
	/**
	 * Static, so the choice outlives this screen within the process; it starts at 0 until a value
	 * is set.
	 */
	public static int nrIntrebari;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	System.out.println(settings.nrIntrebari);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
       
        Button toMainMenu = (Button) findViewById(R.id.button_main_menu);
        
        //de pe buton revin la meniul principal
        toMainMenu.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
			        		 
		        		 startActivity(new Intent("com.example.feasttesttraining.MENU2"));
   	}
      });
        
   //radio buttons   
        RadioGroup rg = (RadioGroup) findViewById(R.id.radioGroupQuestions);
        //selectez butonul dupa valoarea curenta, cu 20 ca default
        if(settings.nrIntrebari == 20)
        	rg.check(R.id.radio20);
        	else if(settings.nrIntrebari == 40)
            	rg.check(R.id.radio40);
        	else if(settings.nrIntrebari == 60)
            	rg.check(R.id.radio60);
        			else{
        				// Any other value, including the initial 0, is replaced by 20 so that the
        				// stored count matches the checked button.
        				rg.check(R.id.radio20);
        				settings.nrIntrebari = 20;
        	}
        		
        
        // Each selection change writes the new count at once, so no separate save step exists.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // This method will automatically be called for you
        	// when the selected radioButton changed
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
                case R.id.radio20:
                	settings.nrIntrebari = 20;
                	System.out.println(settings.nrIntrebari);
                    break;
                case R.id.radio40:
                	settings.nrIntrebari = 40;
                	System.out.println(settings.nrIntrebari);
                	break;
                case R.id.radio60:
                	settings.nrIntrebari = 60;
                	System.out.println(settings.nrIntrebari);
                    break;
            }

				
			}
        });
        
        
    }
}
