/*
 * Turns text into AES ciphertext written as uppercase hex and back, with the key taken from a
 * password string. Encryption goes from the password through deriveKey, then through AES/ECB with
 * PKCS5 padding, then through toHex. Decryption runs hexToBytes first and then reverses the steps.
 * Each call derives the key again and creates a fresh Cipher, so calls share no state.
 */
package com.belnono.mpos.integration.entities;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class AesHexCipher {

	private static final String	charsetName	= "UTF-8";
	private static final String	hexDigits	= "0123456789ABCDEF";

	// --------------------------------------------------------------------------
	// Cifrado Aes
	// --------------------------------------------------------------------------

	public static String encrypt(String password, String plaintextUtf8) throws Exception {
		return encryptToHex(password, plaintextUtf8.getBytes(charsetName));
	}

	public static String encryptToHex(String password, byte[] data) throws Exception {
		SecretKeySpec key = deriveKey(password);
		byte[] ciphertext = encryptBlock(key, data);
		return toHex(ciphertext);
	}

	public static byte[] decryptHexToBytes(String password, String hexEncoded) throws Exception {
		byte[] data = hexToBytes(hexEncoded);
		SecretKeySpec key = deriveKey(password);
		return decryptBlock(key, data);
	}

	public static String decrypt(String password, String hexEncoded) throws Exception {
		byte[] data = decryptHexToBytes(password, hexEncoded);
		return new String(data, charsetName);
	}

	// Clave AES de 128 bits: primeros 16 bytes del SHA-1 de la contraseña
	private static SecretKeySpec deriveKey(String password) throws Exception {
		byte[] passBytes = password.getBytes(charsetName);
		byte[] hash = MessageDigest.getInstance("SHA-1").digest(passBytes);
		// SHA-1 gives 20 bytes; keeping the first 16 yields a 128-bit AES key, and the same
		// password always gives the same key.
		byte[] key = Arrays.copyOf(hash, 16);
		return new SecretKeySpec(key, "AES");
	}

	private static byte[] encryptBlock(SecretKeySpec key, byte[] data) throws Exception {
		// With PKCS5 padding the output is always a whole number of 16-byte blocks: 5 input bytes
		// become 16, and 16 become 32.
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(data);
	}

	private static byte[] decryptBlock(SecretKeySpec key, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
		cipher.init(Cipher.DECRYPT_MODE, key);
		return cipher.doFinal(data);
	}

	// --------------------------------------------------------------------------
	// Conversion Hex a String
	// --------------------------------------------------------------------------

	public static String toHex(String s) {
		// Uses the platform default charset, whereas encrypt and decrypt fix UTF-8.
		return toHex(s.getBytes());
	}

	public static String fromHex(String hex) {
		return new String(hexToBytes(hex));
	}

	public static byte[] hexToBytes(String hex) {
		// Each pair of hex digits gives one byte, so an odd final character is ignored: "0A1"
		// yields one byte. "FF" parses as 255 and byteValue wraps it to -1. A non-hex pair throws
		// NumberFormatException.
		int len = hex.length() / 2;
		byte[] bytes = new byte[len];
		for (int i = 0; i < len; i++) {
			bytes[i] = Integer.valueOf(hex.substring(i * 2, (i * 2) + 2), 16).byteValue();
		}
		return bytes;
	}

	public static String toHex(byte[] buf) {
		if (buf == null) return "";
		StringBuffer result = new StringBuffer(2 * buf.length);
		for (int i = 0; i < buf.length; i++) {
			appendHexByte(result, buf[i]);
		}
		return result.toString();
	}

	private static void appendHexByte(StringBuffer sb, byte b) {
		// The nibble is masked after the shift because a negative byte sign-extends: for -1
		// (0xFF), b >> 4 is -1, and & 0x0f leaves 15, giving "FF".
		sb.append(hexDigits.charAt((b >> 4) & 0x0f)).append(hexDigits.charAt(b & 0x0f));
	}
}
