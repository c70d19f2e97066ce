/*
 * Computes an HMAC-SHA1 of a string under a string key and returns it as 40 lowercase hex
 * characters, two per byte of the 20-byte MAC.
 */
package com.peldetec.common.utils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMACSHA1 {
	private static final String HMAC_SHA1 = "HmacSHA1";

	/**
	 * Both strings become bytes with the platform default charset; unlike in EncryptUtils, errors
	 * are thrown to the caller rather than turned into "".
	 */
	public static String getSignature(String data, String keyStr) throws Exception {
		final byte[] keyBytes = keyStr.getBytes();
		final SecretKeySpec signingKey = new SecretKeySpec(keyBytes, HMAC_SHA1);
		final Mac mac = javax.crypto.Mac.getInstance(HMAC_SHA1);
		mac.init(signingKey);
		final byte[] rawHmac = mac.doFinal(data.getBytes());

		StringBuilder sb = new StringBuilder();
		for (byte aRawHmac : rawHmac) {
			sb.append(byteToHexString(aRawHmac));
		}
		return sb.toString();
	}

	private static String byteToHexString(byte ib) {
		char[] digit = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
		char[] ob = new char[2];
		// The mask after the unsigned shift drops the sign-extended bits; for example, byte -16
		// gives "f0".
		ob[0] = digit[(ib >>> 4) & 0X0f];
		ob[1] = digit[ib & 0x0F];
		String s = new String(ob);
		return s;
	}
}
