/*
 * Extends TransactionResponse with the payment type, an optional Deferred plan and a reference
 * number. Each override runs the parent's step first, so in both JSON and Parcel form the base
 * fields come first and these follow.
 */
package com.belnono.mpos.integration.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.belnono.mpos.integration.MPosException;
import com.belnono.mpos.integration.enums.PaymentType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mensaje de respuesta de Venta de la aplicación de integración.
 * 
 */
public class PaymentResponse extends TransactionResponse {
	// ~ Instance fields
	// -------------------------------------------------------------------------------------

	private PaymentType	type;
	private Deferred		deferred;
	private String			referenceNumber;

	// ~ Constructors
	// --------------------------------------------------------------------------------------

	public PaymentResponse() {
		super();
	}

	public PaymentResponse(String encrypt) throws MPosException {
		super(encrypt);
	}

	public PaymentResponse(Parcel in) {
		super();
		readFromParcel(in);
	}

	// ~ Methods (Setters/Getters)
	// -------------------------------------------------------------------------------------

	public PaymentType getType() {
		return type;
	}

	public void setType(PaymentType type) {
		this.type = type;
	}

	public Deferred getDeferred() {
		return deferred;
	}

	public void setDeferred(Deferred deferred) {
		this.deferred = deferred;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject json = super.toJSON();
		// A null type is written as PaymentType.UNKNOWN's value, so the type key is always
		// present.
		json.put("type", type != null ? type.getValue() : PaymentType.UNKNOWN.getValue());
		if (deferred != null) {
			json.put("deferred", deferred.toJSON());
		}
		json.put("referenceNumber", referenceNumber);
		return json;
	}

	@Override
	public void fromJSON(JSONObject json) {
		super.fromJSON(json);
		// optInt gives 0 when type is absent; that 0 goes through PaymentType.valueOf like any
		// other code.
		type = PaymentType.valueOf(json.optInt("type"));

		if (json.has("deferred")) {
			try {
				deferred = new Deferred();
				// getString returns the nested object as text, which is parsed again. Any failure
				// leaves deferred null instead of failing the whole response.
				deferred.fromJSON(new JSONObject(json.getString("deferred")));
			} catch (Exception exception) {
				deferred = null;
			}
		}

		referenceNumber = json.optString("referenceNumber");
	}

	// ~ Methods (interfaces)
	// ------------------------------------------------------------------------------------------

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parent's fields are written first, and readFromParcel reads them in the same order.
		// The Parcel constructor relies on this by calling super() and then this class's
		// readFromParcel once.
		super.writeToParcel(dest, flags);
		dest.writeInt(type != null ? type.getValue() : PaymentType.UNKNOWN.getValue());
		dest.writeParcelable(deferred, flags);
		dest.writeString(referenceNumber);
	}
	
	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
		type = PaymentType.valueOf(in.readInt());
		// A missing plan is written as null and reads back as null. Deferred's class loader is
		// given so the stored class and its CREATOR can be found.
		deferred = in.readParcelable(Deferred.class.getClassLoader());
		referenceNumber = in.readString();
	}

	public static final Parcelable.Creator<PaymentResponse>	CREATOR	= new Parcelable.Creator<PaymentResponse>() {
																		public PaymentResponse createFromParcel(Parcel in) {
																			return new PaymentResponse(in);
																		}

																		public PaymentResponse[] newArray(int size) {
																			return new PaymentResponse[size];
																		}
																	};

}
