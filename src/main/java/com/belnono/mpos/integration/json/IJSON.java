package com.belnono.mpos.integration.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interfaz: Objeto que se convierte a JSON y se lee desde JSON.
 * 
 */
public interface IJSON {

	/**
	 * @return Objeto JSON con los campos del objeto.
	 * @throws JSONException
	 */
	JSONObject toJSON() throws JSONException;

	/**
	 * @param json
	 *            Objeto JSON del que se leen los campos del objeto.
	 */
	void fromJSON(JSONObject json);
}
