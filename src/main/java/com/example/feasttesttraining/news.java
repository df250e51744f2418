/*
 * Shows the server's news page in a WebView and offers a button that starts the main menu screen
 * again.
 */
package com.example.feasttesttraining;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.ralvovio.feasttesttraining.R;

public class news extends Activity {	
	
	//////////////////////////////////////////////////////////////////
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		////////////////
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news);
		WebView wv = (WebView) findViewById(R.id.webView1);
		// Loading happens inside the WebView, so the page appears only if the device can reach the
		// server.
		wv.loadUrl("http://news-server.example/news/");
		Button toMainMenu=(Button) findViewById(R.id.button_main_menu);
        ////////////////////////////////////////////////////////////
        toMainMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts MENU2 by its action string; when a new menu instance is created, its news
                // check runs again.
                startActivity(new Intent("com.example.feasttesttraining.MENU2"));
            }            
        });
        ////////////////////////////////////////////////////////////
    }
	
}
