/*
 * Base for every mPOS message: build() encrypts the subclass's toJSON output with one fixed key,
 * and the String constructor decrypts such a string and hands the JSON to fromJSON. Because
 * fromJSON runs inside this super constructor, any field initializer in a subclass would run
 * afterwards and overwrite the decoded values.
 */
package com.belnono.mpos.integration.entities;

import com.belnono.mpos.integration.MPosException;
import com.belnono.mpos.integration.json.IJSON;

import org.json.JSONObject;

public abstract class MPosObject implements IJSON {
	
	private static final String	cryptoKey	= "4e75657374726f2e4d504f532e424079746571";

	public MPosObject() {
		super();
	}

	public MPosObject(String encrypt) throws MPosException {
		try {
			// convierte de aes to JSON Object
			JSONObject json = new JSONObject(AesHexCipher.decrypt(cryptoKey, encrypt));
			// crea objeto de la transacción completa;
			fromJSON(json);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MPosException("Error: Parsing object");
		}
	}

	public String build() throws MPosException {

		try {
			return AesHexCipher.encrypt(cryptoKey, toJSON().toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new MPosException("Error to parse MPOS Object: " + e.getMessage());
		}
	}

}
