package com.example.feasttesttraining;

/**
 * Holds one answer row; rightString "1" marks the correct answer.
 */
public class AnswerList {
	String answerId; // ID
	String answerQId; // idIntrebari
	String answerText; // Text-ul raspunsului
	byte[] answerImage;
	String rightString; // raspunsCorect
}
