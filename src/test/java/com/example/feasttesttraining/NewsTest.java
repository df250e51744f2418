package com.example.feasttesttraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;

import com.ralvovio.feasttesttraining.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import news.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class NewsTest extends AppTest {
	private HttpServer server;
	/**
	 * Counts the requests the scripted server has taken, and also picks which reply each one gets.
	 */
	private final AtomicInteger served = new AtomicInteger();

	@Before
	public void startNewsServer() throws IOException {
		// Port 0 lets the system choose a free port, which proxy then reads back from the running
		// server.
		server = NewsServer.start(0, new File("stubs/news"));
		proxy(server.getAddress().getPort());
	}

	@After
	public void stopNewsServer() {
		server.stop(0);
	}

	/** Puts in the stand-in's place a server that answers request n with reply n once the gate opens. */
	private void serve(final CountDownLatch gate, final String... replies) throws IOException {
		server.stop(0);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			try {
				// A latch of count 0 passes at once; the wait's result is ignored, so after ten
				// seconds the reply goes out anyway.
				gate.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			byte[] body = replies[served.getAndIncrement()].getBytes("UTF-8");
			// A length of -1 tells HttpServer that no body follows, which is how an empty reply is
			// sent.
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		proxy(server.getAddress().getPort());
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs1", 0);
	}

	@Test
	public void aHigherNumberShowsTheDialogOnceAndIsSaved() throws InterruptedException {
		click(launch(menu.class), R.id.button_start);
		// The check answers off the main thread, so the dialog is polled for rather than expected
		// straight after the click.
		assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("NEWS", shadowOf(dialog).getTitle().toString());
		assertEquals("1", prefs().getString("news", null));

		// -1 marks the field as unset, so the await below lasts until the second launch's check
		// has written it.
		menu2.newsRetain = -1;
		launch(menu2.class);
		assertTrue(await(() -> menu2.newsRetain != -1));
		// One dialog in all: the second check got the same number already saved and showed none.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void viewNowOpensTheNewsPageWhoseButtonReturnsToTheMainMenu() throws IOException, InterruptedException {
		Activity menu = click(launch(menu.class), R.id.button_start);
		assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Activity news = next(menu);

		String page = shadowOf((WebView) news.findViewById(R.id.webView1)).getLastLoadedUrl();
		assertEquals("http://news-server.example/news/", page);
		InputStream in = new URL(page).openStream();
		assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<h1>News</h1>"));
		in.close();
		assertTrue(click(news, R.id.button_main_menu) instanceof menu2);
	}

	/** The whole reply is the number, its line end aside, and an empty reply is no news. */
	@Test
	public void theWholeReplyIsTheNumberAndAnEmptyOneIsNoNews() throws IOException, InterruptedException {
		// Stored "9" against the reply "10\n" makes the check handle both the line end and a
		// comparison where "10" as a string sorts below "9".
		prefs().edit().putString("news", "9").commit();
		serve(new CountDownLatch(0), "", "10\n");
		launch(menu2.class);
		// Waiting for the first request keeps the two launches' requests, and so their replies, in
		// order.
		assertTrue(await(() -> served.get() == 1));
		launch(menu2.class);
		assertTrue(await(() -> "10".equals(prefs().getString("news", null))));
		// One dialog, from the second launch only: the empty reply showed none.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void theMainMenuOpensBeforeASlowServerAnswers() throws IOException, InterruptedException {
		CountDownLatch gate = new CountDownLatch(1);
		serve(gate, "2");
		launch(menu2.class);
		// The handler is still blocked on the gate, so the menu finished its setup without the
		// reply.
		assertEquals(0, served.get());
		gate.countDown();
		assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
	}

	@Test
	public void withNoServerTheMainMenuOpensWithNoDialogAndItsButtonsWork() {
		server.stop(0);
		Activity menu = click(launch(menu.class), R.id.button_start);

		// buttons[i] must open screens[i]; each click starts from the same menu and returns the
		// screen it started.
		int[] buttons = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4,
				R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7,
				R.id.button8, R.id.button9, R.id.button10, R.id.button11, R.id.button12, R.id.button13, R.id.button14};
		Class<?>[] screens = {about.class, news.class, statistics.class, settings.class, vocabulary.class,
				general.class, logical.class, cube.class, auditory.class, big.class, coordinate.class, matching.class,
				landing.class, orientation.class, algebra.class, rounding.class, arithmetic.class, physics.class};
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(screens[i], click(menu, buttons[i]).getClass());
		}
		// Idling lets any pending check result reach the main thread before dialogs are counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ShadowDialog.getShownDialogs().size());
	}
}
