/*
 * Runs the seven text quizzes through QuizTest with four answer buttons. question reads the spoken
 * text for auditory and big, and the quiz's text view for the rest. Each question is checked
 * against the database's right answer and returned, so QuizTest can reject repeats. The last test
 * checks the truncated score over a sixty-question run.
 */
package com.example.feasttesttraining;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.speech.tts.TextToSpeech;

import com.ralvovio.feasttesttraining.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The seven quizzes of text questions with four text answers. */
public class TextQuizTest extends QuizTest {
	static final int[] ANSWERS = {R.id.button_answer1, R.id.button_answer2, R.id.button_answer3, R.id.button_answer4};

	@Override
	String question(Activity quiz) {
		String question;
		// These two quizzes speak the question, so it is read from the last TextToSpeech
		// instance's spoken text.
		if (quiz instanceof auditory_test || quiz instanceof big_test) {
			TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
			question = shadowOf(tts).getLastSpokenText();
		} else {
			question = text(quiz, questionView(quiz));
		}
		rightAnswerShown(quiz, question, ANSWERS);
		return question;
	}

	/**
	 * Any quiz not named here falls through to text_physics.
	 */
	static int questionView(Activity quiz) {
		return quiz instanceof logical_test ? R.id.text_logical : quiz instanceof algebra_test ? R.id.text_algebra
				: quiz instanceof rounding_test ? R.id.text_rounding : quiz instanceof arithmetic_test ? R.id.text_arithmetic
				: R.id.text_physics;
	}

	@Test
	public void logical() {
		// 13 of 20 gives 65 %, and the stored score becomes (50 + 65) / 2 = 57.
		quiz(R.id.button3, 2, 20, 13, PICKED_AND_RIGHT, ANSWERS);
	}

	@Test
	public void auditorySpeaksEachQuestion() {
		quiz(R.id.button5, 4, 20, 13, PICKED_AND_RIGHT, ANSWERS);
	}

	@Test
	public void bigSpeaksEachQuestion() {
		quiz(R.id.button6, 5, 20, 13, PICKED_AND_RIGHT, ANSWERS);
	}

	@Test
	public void algebra() {
		quiz(R.id.button11, 10, 20, 13, PICKED_AND_RIGHT, ANSWERS);
	}

	@Test
	public void rounding() {
		quiz(R.id.button12, 11, 20, 13, PICKED_AND_RIGHT, ANSWERS);
	}

	@Test
	public void arithmetic() {
		quiz(R.id.button13, 12, 20, 13, PICKED_AND_RIGHT, ANSWERS);
	}

	@Test
	public void physics() {
		quiz(R.id.button14, 13, 20, 13, PICKED_AND_RIGHT, ANSWERS);
	}

	/** The score is the truncated percent of right answers, and no question repeats in a run. */
	@Test
	public void scoreTruncatesAndNoQuestionRepeats() {
		settings.nrIntrebari = 60;
		// 13 of 60 gives 1300 / 60 = 21 % after truncation, and the stored score becomes (50 + 21)
		// / 2 = 35.
		quiz(R.id.button13, 12, 60, 13, PICKED_AND_RIGHT, ANSWERS);
		// Sixty distinct texts means no question came up twice in the run.
		assertEquals(60, shown.size());
	}
}
