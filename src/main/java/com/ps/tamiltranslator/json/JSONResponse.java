package com.ps.tamiltranslator.json;

import java.util.List;

/**
 * The translation server's answer: the translated sentences of the text sent.
 */
public class JSONResponse {
	private List<Sentence> sentences;

	public List<Sentence> getSentences() {
		return sentences;
	}
}
