package com.example.feasttesttraining;

/**
 * Holds one question row; the test screen fills only questionId and questionText.
 */
public class QuestionList {
	String questionId; // ID
	String testsId; // idTeste
	String questionText; // Intrebarea Text
	byte[] questionFoto;
	byte[] answerFoto;
	String questionExplain; // explicatie
	String questionLevel; // nivel
	String questionParse; // parsare
}
