/*
 * Maps the integer payment-type codes carried in mPOS messages to enum constants and back, so a
 * code read from a message never fails to resolve.
 */
package com.belnono.mpos.integration.enums;

/**
 * Tipo de pago de una venta de la aplicación mPOS.
 * 
 */
public enum PaymentType {
	UNKNOWN(0), CREDIT(1), DEBIT(2);

	private final int	value;

	PaymentType(int value) {
		this.value = value;
	}

	/**
	 * @return Valor del tipo de pago en el mensaje.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * @param value
	 *            Valor del tipo de pago en el mensaje.
	 * @return Tipo de pago con ese valor, o {@link #UNKNOWN} si no existe.
	 */
	public static PaymentType valueOf(int value) {
		for (PaymentType type : values()) {
			if (type.value == value) return type;
		}
		// Any code with no match, for example 5, ends here. Code 0 also maps to UNKNOWN.
		return UNKNOWN;
	}
}
