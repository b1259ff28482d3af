/*
 * Robolectric tests of the client side of the mPOS integration. The first test checks whether the
 * mPOS app can accept a payment intent. The second checks that client configuration and a payment
 * request survive being written as string extras and parsed back as the mPOS app would. Package
 * state is built step by step in the shadow package manager, so the status assertions depend on
 * their order. The last test checks that parsing refuses text that is not a complete message by
 * throwing MPosException.
 */
package com.belnono.mpos.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.belnono.mpos.integration.entities.PaymentRequest;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MPosApiClientTest {

	private static final String	MPOS_PACKAGE	= "com.example.mpos";

	private final Context		context			= RuntimeEnvironment.getApplication();

	@Test
	public void statusFollowsInstalledPackageAndItsActivities() {
		Intent intent = new Intent(MPosConstants.TRANSACTION_INTENT_PAYMENT).setPackage(MPOS_PACKAGE);
		// No package is installed yet, so the status is not-installed before any activity or
		// filter is considered.
		assertEquals(MPosConstants.STATUS_MPOS_NOT_INSTALLED, MPosApiClient.getStatusIntent(context, MPOS_PACKAGE, intent));

		ShadowPackageManager pm = shadowOf(context.getPackageManager());
		PackageInfo info = new PackageInfo();
		info.packageName = MPOS_PACKAGE;
		pm.installPackage(info);
		ComponentName activity = new ComponentName(MPOS_PACKAGE, MPOS_PACKAGE + ".IntegrationActivity");
		pm.addActivityIfNotPresent(activity);
		// The only filter declared so far matches refunds. A payment intent aimed at the package
		// therefore finds no activity, which gives "installed but invalid operation".
		pm.addIntentFilterForActivity(activity, new IntentFilter(MPosConstants.TRANSACTION_INTENT_REFUND));
		assertEquals(MPosConstants.STATUS_MPOS_INVALID_OPERATION, MPosApiClient.getStatusIntent(context, MPOS_PACKAGE, intent));

		// A payment filter on the same activity lets the intent resolve, so the status becomes
		// available.
		pm.addIntentFilterForActivity(activity, new IntentFilter(MPosConstants.TRANSACTION_INTENT_PAYMENT));
		assertEquals(MPosConstants.STATUS_MPOS_AVAILABLE, MPosApiClient.getStatusIntent(context, MPOS_PACKAGE, intent));
	}

	@Test
	public void paymentExtrasReadBackOnTheMPosSide() throws MPosException {
		MPosApiClient client = new MPosApiClient(context);
		client.setAPIKey("api-key-dev");
		PaymentRequest request = new PaymentRequest();
		request.setAmount(new BigDecimal("116.00"));
		request.setAmountNotPayVAT(new BigDecimal("100.00"));
		request.setAmountService(new BigDecimal("2.50"));
		request.setAmountTip(new BigDecimal("10.25"));
		request.setReference("Ticket 42");

		Intent intent = new Intent(MPosConstants.TRANSACTION_INTENT_PAYMENT);
		intent.putExtra(MPosConstants.EXTRA_MPOS_CONFIGURATION, client.build());
		intent.putExtra(MPosConstants.EXTRA_REQUEST_PAYMENT, request.build());

		// Parses the configuration string exactly as it came out of the Intent extra. This mimics
		// the receiving app.
		MPosApiClient readClient = new MPosApiClient(intent.getStringExtra(MPosConstants.EXTRA_MPOS_CONFIGURATION));
		assertEquals("api-key-dev", readClient.getAPIKey());
		// The application id was never set. The client takes it from the Context it was built
		// with.
		assertEquals(context.getPackageName(), readClient.getApplicationId());

		PaymentRequest read = new PaymentRequest(intent.getStringExtra(MPosConstants.EXTRA_REQUEST_PAYMENT));
		assertEquals(new BigDecimal("116.00"), read.getAmount());
		assertEquals(new BigDecimal("100.00"), read.getAmountNotPayVAT());
		assertEquals(new BigDecimal("2.50"), read.getAmountService());
		assertEquals(new BigDecimal("10.25"), read.getAmountTip());
		assertEquals("Ticket 42", read.getReference());
	}

	@Test
	public void stringThatIsNoMessageIsRefused() throws MPosException {
		String message = new PaymentRequest().build();
		// There are two inputs: plain text, and a valid message with its last two characters
		// removed. A truncated message must also be refused rather than partly read.
		for (String notMessage : new String[] { "not a message", message.substring(0, message.length() - 2) }) {
			try {
				new PaymentRequest(notMessage);
				// This is reached only if the constructor returned without throwing.
				fail("Accepted: " + notMessage);
			} catch (MPosException expected) {
			}
		}
	}
}
