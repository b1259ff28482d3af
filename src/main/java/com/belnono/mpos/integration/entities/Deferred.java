/*
 * Carries a deferred-payment plan (a name, a month count and grace months) both as JSON inside an
 * encrypted MPosObject string and as an Android Parcel. PaymentResponse embeds it in both forms,
 * so the JSON keys and the Parcel field order must stay in step with their readers.
 */
package com.belnono.mpos.integration.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.belnono.mpos.integration.MPosException;

import org.json.JSONException;
import org.json.JSONObject;

public class Deferred extends MPosObject implements Parcelable {
	// ~ Instance fields
	// -------------------------------------------------------------------------------------

	private String	name;
	private int		months;
	private int		monthsGrace;

	// ~ Constructors
	// --------------------------------------------------------------------------------------

	public Deferred() {
		super();
	}

	public Deferred(Parcel in) {
		super();
		readFromParcel(in);
	}

	public Deferred(String name, int months) {
		// With no grace period given, monthsGrace is set to -1.
		this(name, months, -1);
	}

	public Deferred(String name, int months, int monthsGrace) {
		super();
		this.name = name;
		this.months = months;
		this.monthsGrace = monthsGrace;
	}

	public Deferred(String encrypt) throws MPosException {
		super(encrypt);
	}

	// ~ Methods (Setters/Getters)
	// -------------------------------------------------------------------------------------

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getMonths() {
		return months;
	}

	public void setMonths(int months) {
		this.months = months;
	}

	public int getMonthsGrace() {
		return monthsGrace;
	}

	public void setMonthsGrace(int monthsGrace) {
		this.monthsGrace = monthsGrace;
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("name", this.name);
		json.put("months", this.months);
		json.put("monthsGrace", this.monthsGrace);
		return json;
	}

	@Override
	public void fromJSON(JSONObject json) {
		this.name = json.optString("name");
		// optInt reads missing keys as 0, so JSON without monthsGrace yields 0, not the -1 that
		// the two-argument constructor uses.
		this.months = json.optInt("months");
		this.monthsGrace = json.optInt("monthsGrace");
	}

	// ~ Methods (interfaces)
	// ------------------------------------------------------------------------------------------

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The write order name, months, monthsGrace must match readFromParcel exactly, because a
		// Parcel is read back by position, not by key.
		parcel.writeString(name);
		parcel.writeInt(months);
		parcel.writeInt(monthsGrace);
	}

	private void readFromParcel(Parcel in) {
		this.name = in.readString();
		this.months = in.readInt();
		this.monthsGrace = in.readInt();
	}

	/**
	 * Android uses this to rebuild the object from a Parcel; it delegates to the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<Deferred>	CREATOR	= new Parcelable.Creator<Deferred>() {
																	public Deferred createFromParcel(Parcel in) {
																		return new Deferred(in);
																	}

																	public Deferred[] newArray(int size) {
																		return new Deferred[size];
																	}
																};

}
