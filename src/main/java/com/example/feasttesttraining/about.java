/*
 * Shows the about screen and sends each of its three buttons to another screen, chosen by an
 * action string: the disclaimer, the contact page and the main menu.
 */
package com.example.feasttesttraining;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralvovio.feasttesttraining.R;

public class about extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		Button toDisclaimer = (Button) findViewById(R.id.button_disclaimer);
		Button toContact = (Button) findViewById(R.id.button_contact);
		Button toMainMenu = (Button) findViewById(R.id.button_main_menu);

		// Each target is started through an implicit Intent, so the action string must match an
		// intent filter declared for some activity, or startActivity throws
		// ActivityNotFoundException.
		toDisclaimer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				startActivity(new Intent("com.example.feasttesttraining.DISCLAIMER"));
			}
		});

		toContact.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				startActivity(new Intent("com.example.feasttesttraining.CONTACT"));
			}
		});

		toMainMenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				startActivity(new Intent("com.example.feasttesttraining.MENU2"));
			}
		});

	}

	/**
	 * Only passes the pause through to Activity and adds no behaviour of its own.
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

}
