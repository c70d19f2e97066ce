/*
 * Helpers for request signing: MD5 hex hashing, random nonces, and two ways of combining a nonce
 * with values derived through EncryptUtil's XORdecode from the key and data constants.
 */
package com.peldetec.common.utils;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.UUID;

public class SignatureUtils {
	private static String key = "3F3327283C2F273229352A3D";
	private static String data = "07453A1B5F2E380B0758363E2C062E01182E0C4A212E1C2D570A07311E072E26161B21582B3E3B25";

	public static String getMd5(String data) {
		String resultString = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(data.getBytes("UTF8"));
			byte[] digest = md.digest();
			for (int i = 0; i < digest.length; i++) {
				String hex = Integer.toHexString(0xFFFFFF00 | (digest[i] & 0xFF)).substring(6);
				resultString = resultString + hex;
			}
			return resultString.toUpperCase();
		} catch (Exception e) {
			e.printStackTrace();
			return resultString;
		}
	}

	public static String getAppNonce() {
		return UUID.randomUUID().toString().replaceAll("-", "");
	}

	/**
	 * Passes data then key to XORdecode, the reverse of the argument order in getSignSercet.
	 */
	public static String getSignSaltKey(String nonce) {
		String a = EncryptUtil.getInstance().XORdecode(data, key);
		return a + nonce;
	}

	/**
	 * The message is the timestamp followed by the nonce as text. Its bytes are XORed with the
	 * secret bytes, cycling through the secret, then Base64-encoded and followed by the nonce
	 * again. For example, a 5-byte message with a 3-byte secret uses secret indexes 0, 1, 2, 0, 1.
	 */
	public static String getSignSercet(Long timestamp, String nonce) {
		String plaintext = timestamp + nonce;
		byte[] messageByte = plaintext.getBytes();
		// 秘钥
		String secret = EncryptUtil.getInstance().XORdecode(key, data);
		byte[] secretByte = secret.getBytes();
		byte[] keyByte = new byte[messageByte.length];
		int k = 0;
		for (int i = 0; i < messageByte.length; i++) {
			keyByte[i] = (byte) (messageByte[i] ^ secretByte[k]);
			k++;
			if (k == secretByte.length) {
				k = 0;
			}
		}
		// Base64.DEFAULT wraps lines and ends with a newline; trim drops that trailing newline but
		// keeps any line breaks inside a longer output.
		byte[] signbyte = Base64.encode(keyByte, Base64.DEFAULT);
		String keyStr = new String(signbyte).trim();
		return keyStr + nonce;
	}

}
