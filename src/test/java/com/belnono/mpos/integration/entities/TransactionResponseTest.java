/*
 * Robolectric tests that payment and refund/annulment responses read back unchanged. Each response
 * is checked through its string form, passing build() output to the String constructor. One test
 * also passes the response through an Intent that is written to a Parcel and recreated. A fully
 * populated PaymentResponse fixture and its matching assertions are shared by the string test and
 * the parcel test. A bare response checks what unset fields become after the round trip.
 */
package com.belnono.mpos.integration.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Parcel;

import com.belnono.mpos.integration.MPosConstants;
import com.belnono.mpos.integration.MPosException;
import com.belnono.mpos.integration.enums.PaymentType;
import com.belnono.mpos.integration.enums.TransactionStatus;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionResponseTest {

	/**
	 * Builds the fixture whose every value assertSamePayment checks. Changing a value here means
	 * changing the matching assertion.
	 */
	private static PaymentResponse payment() {
		PaymentResponse response = new PaymentResponse();
		response.setStatus(TransactionStatus.APPROVED);
		response.setType(PaymentType.CREDIT);
		response.setTotalAmount(new BigDecimal("116.50"));
		response.setAuthorization("A12345");
		response.setLot("7");
		response.setReference("Ticket 42");
		response.setReferenceNumber("000123");
		response.setTransactionCode(new TransactionCode("00", "Aprobada"));
		// Arguments are name, months and grace months, checked as "Sin intereses", 6 and 2.
		response.setDeferred(new Deferred("Sin intereses", 6, 2));
		return response;
	}

	private static void assertSamePayment(PaymentResponse read) {
		assertEquals(TransactionStatus.APPROVED, read.getStatus());
		assertEquals(PaymentType.CREDIT, read.getType());
		// compareTo ignores scale. The amount may come back as 116.5 instead of 116.50 and still
		// pass, where equals would fail.
		assertEquals(0, new BigDecimal("116.50").compareTo(read.getTotalAmount()));
		assertEquals("A12345", read.getAuthorization());
		assertEquals("7", read.getLot());
		assertEquals("Ticket 42", read.getReference());
		assertEquals("000123", read.getReferenceNumber());
		assertEquals("00", read.getTransactionCode().getCode());
		assertEquals("Aprobada", read.getTransactionCode().getDescription());
		assertEquals("Sin intereses", read.getDeferred().getName());
		assertEquals(6, read.getDeferred().getMonths());
		assertEquals(2, read.getDeferred().getMonthsGrace());
	}

	@Test
	public void paymentResultReadsBack() throws MPosException {
		Intent result = new Intent().putExtra(MPosConstants.EXTRA_RESULT_DATA, payment().build());
		assertSamePayment(new PaymentResponse(result.getStringExtra(MPosConstants.EXTRA_RESULT_DATA)));

		// Only the status is set. The test shows that an unset type reads back as UNKNOWN and
		// unset nested objects as null, rather than failing to parse.
		PaymentResponse bare = new PaymentResponse();
		bare.setStatus(TransactionStatus.DECLINED);
		PaymentResponse read = new PaymentResponse(bare.build());
		assertEquals(TransactionStatus.DECLINED, read.getStatus());
		assertEquals(PaymentType.UNKNOWN, read.getType());
		assertNull(read.getTransactionCode());
		assertNull(read.getDeferred());
	}

	@Test
	public void refundOrAnnulmentResultReadsBack() throws MPosException {
		// Uses the base response type with no payment type or deferral, filled as a refund result
		// would be.
		TransactionResponse response = new TransactionResponse();
		response.setStatus(TransactionStatus.APPROVED);
		response.setTotalAmount(new BigDecimal("50"));
		response.setAuthorization("R777");
		response.setLot("8");
		response.setReference("Devolución 42");
		response.setTransactionCode(new TransactionCode("00", "Aprobada"));

		TransactionResponse read = new TransactionResponse(response.build());
		assertEquals(TransactionStatus.APPROVED, read.getStatus());
		// Scale-insensitive again, so 50 may return as 50.00.
		assertEquals(0, new BigDecimal("50").compareTo(read.getTotalAmount()));
		assertEquals("R777", read.getAuthorization());
		assertEquals("8", read.getLot());
		assertEquals("Devolución 42", read.getReference());
		assertEquals("00", read.getTransactionCode().getCode());
	}

	@Test
	public void paymentResultPassesThroughParcelAsIntentExtra() {
		// The response goes in as a Parcelable object rather than a string, so this path exercises
		// PaymentResponse's own parcelling.
		Intent intent = new Intent().putExtra(MPosConstants.EXTRA_RESULT_DATA, payment());
		Parcel parcel = Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		// The read position must be rewound to the start. Otherwise createFromParcel would read
		// past the written data.
		parcel.setDataPosition(0);
		Intent read = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		// Without this loader the extras may not find the PaymentResponse class when they are
		// unparcelled.
		read.setExtrasClassLoader(PaymentResponse.class.getClassLoader());
		// The typed overload returns the extra already cast to PaymentResponse.
		assertSamePayment(read.getParcelableExtra(MPosConstants.EXTRA_RESULT_DATA, PaymentResponse.class));
	}
}
