/*
 * Tests the about, settings, statistics and vocabulary screens, each opened from the main menu by
 * clicking a button. Screens are reached through AppTest's click, which builds whatever activity
 * the click started. The settings tests tie the radio choice to the static settings.nrIntrebari,
 * which AppTest resets to 0 before each test. The statistics test writes scores and times straight
 * into teste and reads them back as displayed.
 */
package com.example.feasttesttraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioGroup;

import com.ralvovio.feasttesttraining.R;

import org.junit.Test;

/** About, settings, statistics and vocabulary. */
public class ScreensTest extends AppTest {

	@Test
	public void aboutOpensTheDisclaimerTheContactScreenAndTheMainMenu() {
		Activity about = click(launch(menu2.class), R.id.imageButton1);
		assertTrue(click(about, R.id.button_disclaimer) instanceof disclaimer);
		assertTrue(click(about, R.id.button_contact) instanceof contact);
		assertTrue(click(about, R.id.button_main_menu) instanceof menu2);
	}

	@Test
	public void theChosenQuestionCountIsWhatTheNextRunCountsTo() {
		Activity settings = click(launch(menu2.class), R.id.imageButton4);
		RadioGroup group = settings.findViewById(R.id.radioGroupQuestions);
		// AppTest sets the count to 0, and settings falls back to 20, as the last settings test
		// shows.
		assertEquals(R.id.radio20, group.getCheckedRadioButtonId());
		settings.findViewById(R.id.radio40).performClick();
		// Settings, then main menu, then the logical info screen on button3, then its start button
		// opens the quiz.
		Activity quiz = click(click(click(settings, R.id.button_main_menu), R.id.button3), R.id.start_training);
		assertEquals("1/40", text(quiz, R.id.numar_intrebare_gen));

		// A fresh settings screen must show the kept choice of 40.
		group = click(launch(menu2.class), R.id.imageButton4).findViewById(R.id.radioGroupQuestions);
		assertEquals(R.id.radio40, group.getCheckedRadioButtonId());
	}

	@Test
	public void aCountThatIsNot20Or40Or60FallsBackTo20() {
		settings.nrIntrebari = 30;
		RadioGroup group = launch(settings.class).findViewById(R.id.radioGroupQuestions);
		assertEquals(R.id.radio20, group.getCheckedRadioButtonId());
		// The fallback also writes 20 back into the static field.
		assertEquals(20, settings.nrIntrebari);
	}

	@Test
	public void statisticsShowsEachStoredScoreAndTimeTheTotalTimeAndTheAverage() {
		for (int id = 1; id <= 13; id++) {
			// Row id gets score id * 5 and id * 100 seconds, for example row 13 gets 65 and 1300
			// s.
			sql("UPDATE teste SET scor = ?, timp = ? WHERE _id = ?", id * 5, id * 100, id);
		}
		sql("UPDATE teste SET scor = 12 WHERE _id = 1");
		Activity statistics = click(launch(menu2.class), R.id.imageButton3);
		int[][] rows = {{R.id.procent1, R.id.minute1, R.id.secunde1}, {R.id.procent2, R.id.minute2, R.id.secunde2},
				{R.id.procent3, R.id.minute3, R.id.secunde3}, {R.id.procent4, R.id.minute4, R.id.secunde4},
				{R.id.procent5, R.id.minute5, R.id.secunde5}, {R.id.procent6, R.id.minute6, R.id.secunde6},
				{R.id.procent7, R.id.minute7, R.id.secunde7}, {R.id.procent8, R.id.minute8, R.id.secunde8},
				{R.id.procent9, R.id.minute9, R.id.secunde9}, {R.id.procent10, R.id.minute10, R.id.secunde10},
				{R.id.procent11, R.id.minute11, R.id.secunde11}, {R.id.procent12, R.id.minute12, R.id.secunde12},
				{R.id.procent13, R.id.minute13, R.id.secunde13}};
		for (int id = 1; id <= 13; id++) {
			assertEquals(id == 1 ? "12" : String.valueOf(id * 5), text(statistics, rows[id - 1][0]));
			// Minutes and seconds split each time: 1300 s shows as 21 and 40.
			assertEquals(String.valueOf(id * 100 / 60), text(statistics, rows[id - 1][1]));
			assertEquals(String.valueOf(id * 100 % 60), text(statistics, rows[id - 1][2]));
		}
		// 9100 s in all; scores add up to 462, and 462 / 13 truncates to 35.
		assertEquals("2", text(statistics, R.id.ore_total));
		// 9100 s is 2 h, leaving 1900 s, that is 31 min and 40 s.
		assertEquals("31", text(statistics, R.id.minute_total));
		assertEquals("40", text(statistics, R.id.secunde_total));
		assertEquals("35 %", text(statistics, R.id.procent_total));
		assertTrue(click(statistics, R.id.button_main_menu) instanceof menu2);
	}

	@Test
	public void vocabularysButtonReturnsToTheMainMenu() {
		Activity vocabulary = click(launch(menu2.class), R.id.button1);
		assertTrue(vocabulary instanceof vocabulary);
		assertTrue(click(vocabulary, R.id.button_main_menu) instanceof menu2);
	}
}
