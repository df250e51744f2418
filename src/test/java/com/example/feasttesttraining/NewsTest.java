package com.example.feasttesttraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;

import com.ralvovio.feasttesttraining.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import news.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class NewsTest extends AppTest {
	private HttpServer server;

	@Before
	public void startNewsServer() throws IOException {
		server = NewsServer.start(0, new File("stubs/news"));
		proxy(server.getAddress().getPort());
	}

	@After
	public void stopNewsServer() {
		server.stop(0);
	}

	@Test
	public void aHigherNumberShowsTheDialogOnceAndIsSaved() {
		click(launch(menu.class), R.id.button_start);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("NEWS", shadowOf(dialog).getTitle().toString());
		assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs1", 0).getString("news", null));

		launch(menu2.class);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void viewNowOpensTheNewsPageWhoseButtonReturnsToTheMainMenu() throws IOException {
		Activity menu = click(launch(menu.class), R.id.button_start);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Activity news = next(menu);

		String page = shadowOf((WebView) news.findViewById(R.id.webView1)).getLastLoadedUrl();
		assertEquals("http://news-server.example/news/", page);
		InputStream in = new URL(page).openStream();
		assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<h1>News</h1>"));
		in.close();
		assertTrue(click(news, R.id.button_main_menu) instanceof menu2);
	}

	@Test
	public void withNoServerTheMainMenuOpensWithNoDialogAndItsButtonsWork() {
		server.stop(0);
		Activity menu = click(launch(menu.class), R.id.button_start);
		assertEquals(0, ShadowDialog.getShownDialogs().size());

		int[] buttons = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4,
				R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7,
				R.id.button8, R.id.button9, R.id.button10, R.id.button11, R.id.button12, R.id.button13, R.id.button14};
		Class<?>[] screens = {about.class, news.class, statistics.class, settings.class, vocabulary.class,
				general.class, logical.class, cube.class, auditory.class, big.class, coordinate.class, matching.class,
				landing.class, orientation.class, algebra.class, rounding.class, arithmetic.class, physics.class};
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(screens[i], click(menu, buttons[i]).getClass());
		}
	}
}
