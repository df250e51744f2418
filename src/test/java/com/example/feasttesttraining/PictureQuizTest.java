/*
 * Runs the five picture quizzes through QuizTest, each with a prefix of the six answer buttons.
 * question checks that the picture has an image or a background. For coordinate and landing it
 * also checks the right answer against the database and returns the text, so QuizTest can catch
 * repeats. Every other quiz returns null, which skips that check. answered checks general's answer
 * picture and the question picture that coordinate and landing keep.
 */
package com.example.feasttesttraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.ralvovio.feasttesttraining.R;

import org.junit.Test;

/** The five quizzes that show a question picture. */
public class PictureQuizTest extends QuizTest {
	static final int[] ANSWERS = {R.id.button_image_answer1, R.id.button_image_answer2, R.id.button_image_answer3,
			R.id.button_image_answer4, R.id.button_image_answer5, R.id.button_image_answer6};

	/**
	 * Takes the first count ids; a count above six makes arraycopy throw.
	 */
	static int[] answers(int count) {
		int[] answers = new int[count];
		System.arraycopy(ANSWERS, 0, answers, 0, count);
		return answers;
	}

	@Override
	String question(Activity quiz) {
		ImageView picture = quiz.findViewById(R.id.imagine_intrebare);
		assertTrue(picture.getDrawable() != null || picture.getBackground() != null);
		if (quiz instanceof coordinate_test || quiz instanceof landing_test) {
			String question = text(quiz, R.id.text_intrebare);
			rightAnswerShown(quiz, question, answers(4));
			return question;
		}
		return null;
	}

	@Override
	void answered(Activity quiz) {
		if (quiz instanceof general_test) {
			assertEquals(View.VISIBLE, quiz.findViewById(R.id.imagine_raspuns).getVisibility());
		} else if (quiz instanceof coordinate_test || quiz instanceof landing_test) {
			assertNotNull(((ImageView) quiz.findViewById(R.id.imagine_intrebare)).getDrawable());
		}
	}

	@Test
	public void generalShowsTheAnswerPicture() {
		quiz(R.id.button2, 1, 20, 13, NO_MARK, answers(6));
	}

	@Test
	public void cubeRunsTwentyQuestions() {
		// The setting is 60, yet the run is checked at 20 questions.
		settings.nrIntrebari = 60;
		quiz(R.id.button4, 3, 20, 13, PICKED_AND_RIGHT, answers(5));
	}

	@Test
	public void coordinateShowsTheAnswerPicture() {
		quiz(R.id.button7, 6, 20, 13, PICKED_AND_RIGHT, answers(4));
	}

	@Test
	public void matchingRunsAHundredAndFiftyQuestions() {
		// 77 of 150 gives 77 * 100 / 150 = 51 %, and the stored score becomes (50 + 51) / 2 = 50.
		quiz(R.id.button8, 7, 150, 77, PICKED_AND_RIGHT, answers(5));
	}

	@Test
	public void landingShowsTheAnswerPicture() {
		settings.nrIntrebari = 40;
		quiz(R.id.button9, 8, 20, 13, PICKED_AND_RIGHT, answers(4));
	}
}
