/*
 * Holds the sale a caller app asks the mPOS application to charge: total, untaxed, service and tip
 * amounts, plus a reference. The caller fills it with setters and sends build()'s encrypted
 * string, and the receiver rebuilds it with the String constructor. Amounts travel as plain
 * decimal strings, so the BigDecimal digits pass through JSON unchanged.
 */
package com.belnono.mpos.integration.entities;

import com.belnono.mpos.integration.MPosException;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mensaje de solicitud de pago a ejecutar por la aplicación mPOS.
 * 
 */
public class PaymentRequest extends MPosObject {
	// ~ Instance fields
	// -------------------------------------------------------------------------------------

	private BigDecimal	amount;
	private BigDecimal	amountNotPayVAT;
	private BigDecimal	amountService;
	private BigDecimal	amountTip;
	private String		reference;

	// ~ Constructors
	// --------------------------------------------------------------------------------------

	public PaymentRequest() {
		super();
		// Amounts start at zero so an unset amount serializes as "0". The String constructor skips
		// this and takes every value from fromJSON instead.
		amount = BigDecimal.ZERO;
		amountNotPayVAT = BigDecimal.ZERO;
		amountService = BigDecimal.ZERO;
		amountTip = BigDecimal.ZERO;
	}

	public PaymentRequest(String encrypt) throws MPosException {
		super(encrypt);
	}

	// ~ Methods (Setters/Getters)
	// -------------------------------------------------------------------------------------

	/**
	 * @return Monto de tarifa de la transacción.
	 */
	public BigDecimal getAmountService() {
		return amountService;
	}

	/**
	 * @param montoTarifa
	 *            Monto de tarifa de la transacción.
	 */
	
	public void setAmountService(BigDecimal montoTarifa) {
		this.amountService = montoTarifa;
	}
	
	
	
	/**
	 * @return Monto de la propina de la transacción.
	 */
	public BigDecimal getAmountTip() {
		return amountTip;
	}

	/**
	 * @param propina
	 *            Monto de la propina de la transacción.
	 */
	public void setAmountTip(BigDecimal propina) {
		this.amountTip = propina;
	}

	/**
	 * @return Es el concepto principal, o ticket de la transacción que puede ser visible en la aplicación mPOS.
	 */
	public String getReference() {
		return reference;
	}

	/**
	 * @param refencia
	 *            Concepto o ticket que regisrará la transacción de venta.
	 */
	public void setReference(String refencia) {
		this.reference = refencia;
	}

	/**
	 * @return Monto total de la transacción.
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * @param amount
	 *            Monto total de la transacción.
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * @return Monto de la transacción que no considera impuesto.
	 */
	public BigDecimal getAmountNotPayVAT() {
		return amountNotPayVAT;
	}

	/**
	 * @param subtotal
	 *            Monto de la transacción que no considera impuesto.
	 */
	public void setAmountNotPayVAT(BigDecimal subtotal) {
		this.amountNotPayVAT = subtotal;
	}



	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject json = new JSONObject();
		// toPlainString avoids exponent notation: a BigDecimal of 1E+3 is written as "1000". A
		// null amount, possible after a setter is called with null, is written as "0".
		json.put("amount", amount != null ? amount.toPlainString() : "0");
		json.put("amountNotPayVAT", amountNotPayVAT != null ? amountNotPayVAT.toPlainString() : "0");
		json.put("amountService", amountService != null ? amountService.toPlainString() : "0");
		json.put("amountTip", amountTip != null ? amountTip.toPlainString() : "0");
		json.put("reference", this.reference);

		return json;
	}

	@Override
	public void fromJSON(JSONObject json) {

		// A missing key defaults to "0". A value that is not a number makes new BigDecimal throw
		// NumberFormatException, which the MPosObject String constructor turns into MPosException.
		amount = new BigDecimal(json.optString("amount", "0"));
		amountNotPayVAT = new BigDecimal(json.optString("amountNotPayVAT", "0"));
		amountService = new BigDecimal(json.optString("amountService", "0"));
		amountTip = new BigDecimal(json.optString("amountTip", "0"));
		// optString returns an empty string when reference is absent, including when it was null
		// at build time, because a null value is left out of the JSON.
		reference = json.optString("reference");
	}
}
