package com.ps.tamiltranslator.json;

/**
 * One translated sentence of a JSONResponse.
 */
public class Sentence {
	private String trans;

	public String getTrans() {
		return trans;
	}
}
