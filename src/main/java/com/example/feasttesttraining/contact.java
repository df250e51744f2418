/*
 * Shows the contact screen by setting its layout, with no logic of its own beyond creating the
 * activity.
 */
package com.example.feasttesttraining;

import android.app.Activity;
import android.os.Bundle;

import com.ralvovio.feasttesttraining.R;

public class contact extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact);
	}

}
