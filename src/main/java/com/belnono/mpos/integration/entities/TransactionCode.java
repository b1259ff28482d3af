/*
 * Pairs a transaction code with its description, in JSON form for encrypted messages and in Parcel
 * form for Intents. TransactionResponse nests it under the transactionCode key and as a nested
 * Parcelable.
 */
package com.belnono.mpos.integration.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionCode extends MPosObject implements Parcelable {

	private String	code;
	private String	description;

	/**
	 * There is no String constructor, so in the code here it is decoded from JSON only when nested
	 * inside TransactionResponse.
	 */
	public TransactionCode() {
		super();
	}

	public TransactionCode(String code, String description) {
		super();
		this.code = code;
		this.description = description;
	}

	public TransactionCode(Parcel in) {
		super();
		readFromParcel(in);
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("code", this.code);
		json.put("description", this.description);
		return json;
	}

	@Override
	public void fromJSON(JSONObject json) {
		// Absent keys become empty strings, so a decoded code and description are never null.
		this.code = json.optString("code");
		this.description = json.optString("description");
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written as code, then description; readFromParcel reads them in the same order, and
		// either string may be null.
		dest.writeString(code);
		dest.writeString(description);

	}

	private void readFromParcel(Parcel in) {
		this.code = in.readString();
		this.description = in.readString();

	}

	public static final Parcelable.Creator<TransactionCode>	CREATOR	= new Parcelable.Creator<TransactionCode>() {
																			public TransactionCode createFromParcel(Parcel in) {
																				return new TransactionCode(in);
																			}

																			public TransactionCode[] newArray(int size) {
																				return new TransactionCode[size];
																			}
																		};

}
