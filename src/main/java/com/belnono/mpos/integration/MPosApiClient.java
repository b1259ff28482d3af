/*
 * Describes the calling app to the mPOS application as an API key plus its own package name. It
 * travels as the encrypted JSON string that MPosObject produces with build() and reads back in the
 * String constructor. The static getStatusIntent checks, before an Intent is sent, whether a
 * package is installed and whether any activity can handle that Intent.
 */
package com.belnono.mpos.integration;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.belnono.mpos.integration.entities.MPosObject;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clase: Modelo de un cliente de tipo App de la aplicación mPOS
 * 
 */
public class MPosApiClient extends MPosObject {
	private String	apiKey;
	private String	applicationId;

	/**
	 * The application id always comes from the Context's package name and has no setter, so
	 * decrypting a built string is the only other way to set it. The API key stays null until
	 * setAPIKey is called.
	 */
	public MPosApiClient(Context context) {
		super();
		this.applicationId = context.getPackageName();
	}

	public MPosApiClient(String encrypt) throws MPosException {
		super(encrypt);
	}

	/**
	 * @return API Key de Desarrollo o producción;
	 */
	public String getAPIKey() {
		return apiKey;
	}

	/**
	 * Set API Key de Desarrollo o producción
	 * 
	 * @param apiKey
	 */
	public void setAPIKey(String apiKey) {
		this.apiKey = apiKey;
	}

	/**
	 * Aplication Id debe ser igual al paquete de la aplicación
	 * 
	 * @return
	 */
	public String getApplicationId() {
		return applicationId;
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("APIKey", this.apiKey);
		json.put("applicationId", this.applicationId);
		return json;
	}

	@Override
	public void fromJSON(JSONObject json) {
		// optString turns a missing key into an empty string, so a client built with a null API
		// key, which JSONObject.put leaves out, reads back with an empty key rather than null.
		this.apiKey = json.optString("APIKey");
		this.applicationId = json.optString("applicationId");
	}

	/**
	 * Método que valida el estado del Modulo Intent de la aplicación mPOS.
	 * 
	 * @param context
	 *            {@link Context} Android Context Activity, Application o Fragment
	 * @return Estatus:
	 *         <ul>
	 *         <li>{@link MPosConstants#STATUS_MPOS_AVAILABLE} Se encuentra correcto el Modulo de Integración y es compatible con la versión de la
	 *         API</li>
	 *         <li>{@link MPosConstants#STATUS_MPOS_INVALID_OPERATION} La versión de la API no es compatible con Modulo de Integración</li>
	 *         <li>{@link MPosConstants#STATUS_MPOS_NOT_INSTALLED} No esta disponible el Modulo de Integración de la aplicación mPOS.</li>
	 *         </ul>
	 */
	public static int getStatusIntent(Context context, String packageName, Intent intent) {

		PackageManager pm = context.getPackageManager();
		boolean app_installed;

		try {
			// Only whether this lookup throws NameNotFoundException matters; the returned package
			// info is discarded.
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}

		if (app_installed) {
			// The query uses the Intent as given, so unless the Intent names a package, a matching
			// activity in any app counts. Installed but with no matching activity yields
			// STATUS_MPOS_INVALID_OPERATION.
			List<ResolveInfo> oList = pm.queryIntentActivities(intent, 0);
			if (oList.size() > 0) {
				return MPosConstants.STATUS_MPOS_AVAILABLE;
			}
			return MPosConstants.STATUS_MPOS_INVALID_OPERATION;
		}

		return MPosConstants.STATUS_MPOS_NOT_INSTALLED;
	}
}
