/*
 * Runs the orientation quiz through QuizTest with thirty-six answer buttons. The static block
 * fills ANSWERS by reflection from the ids button_image_answer0 to button_image_answer35. question
 * checks that a picture is set, rightButton matches a button label to the quiz's explicatie field,
 * and answered checks the compass background.
 */
package com.example.feasttesttraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;

import com.ralvovio.feasttesttraining.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class OrientationTest extends QuizTest {
	static final int[] ANSWERS = new int[36];

	static {
		try {
			for (int i = 0; i < 36; i++) {
				// A missing id throws at class load, so every test here fails before it runs.
				ANSWERS[i] = R.id.class.getField("button_image_answer" + i).getInt(null);
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	String question(Activity quiz) {
		assertTrue(((ImageView) quiz.findViewById(R.id.imagine_intrebare)).getDrawable() != null);
		return text(quiz, R.id.text_intrebare);
	}

	/** The button whose label is the question's explicatieRaspuns. */
	@Override
	int rightButton(Activity quiz, int[] answers) {
		for (int i = 0; i < answers.length; i++) {
			if (((Button) quiz.findViewById(answers[i])).getText().equals(((orientation_test) quiz).explicatie)) {
				return i;
			}
		}
		throw new AssertionError("no label is the answer");
	}

	@Override
	void answered(Activity quiz) {
		ImageView picture = quiz.findViewById(R.id.imagine_intrebare);
		assertEquals(R.drawable.compass, shadowOf(picture.getBackground()).getCreatedFromResId());
	}

	@Test
	public void orientationRunsThirtySixQuestions() {
		Set<CharSequence> labels = new HashSet<CharSequence>();
		// 27 of 36 right gives 27 * 100 / 36 = 75 %, and the stored score becomes (50 + 75) / 2 =
		// 62.
		Activity quiz = quiz(R.id.button10, 9, 36, 27, PICKED, ANSWERS);
		for (int id : ANSWERS) {
			labels.add(((Button) quiz.findViewById(id)).getText());
		}
		// Thirty-six distinct labels means that no two buttons share an answer.
		assertEquals(36, labels.size());
	}
}
