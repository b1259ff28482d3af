/*
 * Checked exception for mPOS encoding and decoding errors; the wrapping constructor keeps only the
 * message, not the cause or its stack trace.
 */
package com.belnono.mpos.integration;

public class MPosException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public MPosException(String detailMessage) {
		super(detailMessage);
	}
	
	public MPosException(Exception exception) {
		super(exception.getMessage());
	}

}
