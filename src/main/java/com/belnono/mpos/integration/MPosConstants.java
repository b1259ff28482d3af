/*
 * Holds the values a caller app and the mPOS application must agree on. These are the negative
 * status codes returned by MPosApiClient.getStatusIntent, the result codes 10 to 15 for failed
 * requests, the Intent actions for payment, refund and annulment, and the extra keys under which
 * encrypted MPosObject strings travel. Status codes are negative and result codes positive, so a
 * status can never be mistaken for a result.
 */
package com.belnono.mpos.integration;

public final class MPosConstants {
	/**
	 * Este estado se obtiene cuando el Modulo de integración está disponible y admite la operación.
	 */
	public static final int STATUS_MPOS_AVAILABLE          = -1;
	/**
	 * Este estado del Modulo se obtiene cuando el Modulo de integración mPOS no esta instalado;
	 */
	public static final int STATUS_MPOS_NOT_INSTALLED      = -2;
	/**
	 * Este estado se obtiene cuando el Modulo de integración mPOS no tiene el metodo o funcionalidad solicitada.
	 */
	public static final int STATUS_MPOS_INVALID_OPERATION  = -3;

	/**
	 * Cantidades inválidas
	 */
	public static final int RESULT_INVALID_AMOUNT          = 13;
	/**
	 * Result code for an invalid tip amount, kept next to RESULT_INVALID_AMOUNT.
	 */
	public static final int RESULT_INVALID_AMOUNT_TIP      = 14;
	/**
	 * Socilitud rechazada
	 */
	public static final int RESULT_RESTRICTED_OPERATION    = 15;

	/**
	 * Operación inválida
	 */
	public static final int RESULT_INVALID_OPERATION       = 12;
	/**
	 * Extra(s) inválidos
	 */
	public static final int RESULT_INVALID_EXTRAS          = 10;
	/**
	 * Error inesperado: falla de red u otro_
	 */
	public static final int RESULT_NETWORK_FAILURE         = 11;

	/**
	 * Intent action strings the mPOS side must declare; pass one as the Intent's action to
	 * getStatusIntent to learn whether that operation is supported.
	 */
	public static final String	TRANSACTION_INTENT_REFUND           = "com.belnono.mpos.integration.action.TRANSACTION_REFUND";
	public static final String	TRANSACTION_INTENT_PAYMENT          = "com.belnono.mpos.integration.action.TRANSACTION_PAYMENT";
	public static final String	TRANSACTION_INTENT_ANNULMENT        = "com.belnono.mpos.integration.action.TRANSACTION_ANNULMENT";

	/**
	 * Extra que envía información de integración del API
	 */
	public static final String	EXTRA_MPOS_CONFIGURATION    = "com.belnono.mpos.integration.EXTRA_MPOS_CONFIGURATION";
	/**
	 * Solicitud de la venta enviada a realizar por la aplicación mPOS
	 */
	public static final String	EXTRA_REQUEST_PAYMENT       = "com.belnono.mpos.integration.EXTRA_REQUEST_SALE";
	/**
	 * Callers should use these constants rather than typed literals, since a key string need not
	 * match its constant name: EXTRA_REQUEST_PAYMENT's key ends in EXTRA_REQUEST_SALE.
	 */
	public static final String	EXTRA_AUTHORIZATION_CODE    = "com.belnono.mpos.integration.EXTRA_AUTHORIZATION_CODE";

	/**
	 * Un Extra cargado en el intent SetResult que envía información de la transacción de la aplicación mPOS a la App Caller.
	 * 
	 */
	public static final String	EXTRA_RESULT_DATA    = "com.belnono.mpos.integration.EXTRA_RESULT_DATA";

	
}
