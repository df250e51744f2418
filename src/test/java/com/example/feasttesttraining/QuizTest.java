package com.example.feasttesttraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ralvovio.feasttesttraining.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.shadows.ShadowSystemClock;

/** Runs whole quizzes through the main menu, the info screen and the quiz screen. */
public abstract class QuizTest extends AppTest {
	/** What an answer leaves on the buttons: nothing, the picked one, or also the right one. */
	static final int NO_MARK = 0, PICKED = 1, PICKED_AND_RIGHT = 2;

	/** The questions a run showed, as {@link #question} reads them. */
	final Set<String> shown = new HashSet<String>();

	/**
	 * Stores score 50 and 130 s for the test, opens its info screen from the main menu, runs the
	 * quiz with the first rightCount answers right and the rest wrong, 125 s in all, with Next
	 * tapped once on the last question before its answer, and checks the result on the quiz
	 * screen, in teste and on the info screen that Finish opens.
	 */
	Activity quiz(int menuButton, int testId, int count, int rightCount, int marks, int... answers) {
		sql("UPDATE teste SET scor = 50, timp = 130 WHERE _id = ?", testId);
		Activity info = click(launch(menu2.class), menuButton);
		int[] score = info instanceof general
				? new int[] {R.id.procent_general, R.id.minute_general, R.id.secunde_general}
				: new int[] {R.id.procent, R.id.minute, R.id.secunde};
		assertEquals("50 %", text(info, score[0]));
		assertEquals("2", text(info, score[1]));
		assertEquals("10", text(info, score[2]));

		Activity quiz = click(info, R.id.start_training);
		for (int q = 1; q <= count; q++) {
			assertTrue(text(quiz, R.id.numar_intrebare_gen).startsWith(q + "/"));
			String question = question(quiz);
			assertTrue(question == null || shown.add(question));
			int right = rightButton(quiz, answers);
			int pick = q <= rightCount ? right : (right + 1) % answers.length;
			if (q == count) {
				ShadowSystemClock.advanceBy(Duration.ofSeconds(125));
				quiz.findViewById(R.id.button_next).performClick();
				assertTrue(text(quiz, R.id.numar_intrebare_gen).startsWith(q + "/"));
			}
			quiz.findViewById(answers[pick]).performClick();
			assertEquals(q <= rightCount ? "Correct answer!" : "Wrong answer!", text(quiz, R.id.correct));
			if (marks != NO_MARK) {
				assertEquals(q <= rightCount ? 1 : -1, mark(quiz.findViewById(answers[pick])));
			}
			if (marks == PICKED_AND_RIGHT && q > rightCount) {
				assertEquals(1, mark(quiz.findViewById(answers[right])));
			}
			answered(quiz);
			if (q < count) {
				quiz.findViewById(R.id.button_next).performClick();
			}
		}

		int proc = rightCount * 100 / count;
		assertEquals(proc + " %", text(quiz, R.id.textProcent));
		assertEquals("2", text(quiz, R.id.textMin));
		assertEquals("5", text(quiz, R.id.textSec));
		assertEquals(String.valueOf((50 + proc) / 2), query("SELECT scor FROM teste WHERE _id = ?", "" + testId));
		assertEquals("127", query("SELECT timp FROM teste WHERE _id = ?", "" + testId));
		assertEquals("Finish", text(quiz, R.id.button_next));
		Activity back = click(quiz, R.id.button_next);
		assertEquals(info.getClass(), back.getClass());
		assertEquals((50 + proc) / 2 + " %", text(back, score[0]));
		assertEquals("2", text(back, score[1]));
		assertEquals("7", text(back, score[2]));
		return quiz;
	}

	/** Checks the question on screen and returns it, or null where questions share their text. */
	abstract String question(Activity quiz);

	/** Checks that the answer flagged right shows the question's right answer in the database. */
	void rightAnswerShown(Activity quiz, String question, int[] answers) {
		String answer = text(quiz, answers[rightButton(quiz, answers)]);
		assertEquals(query("SELECT r.text FROM raspunsuri r, intrebari i WHERE r.idIntrebari = i._id AND i.text = ? "
				+ "AND r.raspunsCorect = 1", question), answer);
	}

	/** Checks what an answer shows besides the marks; nothing by default. */
	void answered(Activity quiz) {
	}

	/** The index of the answer that the quiz holds right: its flag field rN or rightAnswerN is "1". */
	int rightButton(Activity quiz, int[] answers) {
		for (int i = 0; i < answers.length; i++) {
			if ("1".equals(field(quiz, "r" + (i + 1))) || "1".equals(field(quiz, "rightAnswer" + (i + 1)))) {
				return i;
			}
		}
		throw new AssertionError("no answer flagged right");
	}

	static Object field(Object object, String name) {
		try {
			Field field = object.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(object);
		} catch (NoSuchFieldException e) {
			return null;
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	/** 1 where a button is marked right, -1 where marked wrong, 0 where unmarked. */
	static int mark(View button) {
		Drawable background = button.getBackground();
		if (background instanceof ColorDrawable) {
			int color = ((ColorDrawable) background).getColor();
			return color == Color.GREEN ? 1 : color == Color.RED ? -1 : 0;
		}
		int id = shadowOf(background).getCreatedFromResId();
		return id == R.drawable.cst_button_correct || id == R.drawable.button_correct_ois ? 1
				: id == R.drawable.cst_button_wrong || id == R.drawable.button_wrong_ois ? -1 : 0;
	}
}
