/*
 * Maps the integer transaction-status codes carried in mPOS messages to enum constants and back,
 * so an unexpected status code never throws.
 */
package com.belnono.mpos.integration.enums;

/**
 * Estatus de una transacción de la aplicación mPOS.
 * 
 */
public enum TransactionStatus {
	UNKNOWN(0), APPROVED(1), DECLINED(2);

	private final int	value;

	TransactionStatus(int value) {
		this.value = value;
	}

	/**
	 * @return Valor del estatus en el mensaje.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * @param value
	 *            Valor del estatus en el mensaje.
	 * @return Estatus con ese valor, o {@link #UNKNOWN} si no existe.
	 */
	public static TransactionStatus valueOf(int value) {
		for (TransactionStatus status : values()) {
			if (status.value == value) return status;
		}
		// Any code with no match, for example 3, falls back here, the same as code 0.
		return UNKNOWN;
	}
}
