/*
 * Keyed hashing helpers for login passwords, payment passwords and request signatures, each an
 * HMAC over the input under its own fixed key, plus MD5 hashing and nonce creation. HMAC results
 * are lowercase hex and MD5 results are uppercase hex. On an exception they print it and return
 * the empty or partly built string instead of throwing.
 */
package com.peldetec.common.utils;

import java.security.MessageDigest;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {
    private static String SIGN_KEY = "YOUR_SIGN_KEY";
    private static String LOGIN_PWD_KEY = "YOUR_LOGIN_PWD_KEY";
    private static String PAY_PWD_KEY = "YOUR_PAY_PWD_KEY";
    /**
     * Holds "HmacSHA256"; getSignature uses a local variable with the same text.
     */
    private static final String HMAC_SHA1 = "HmacSHA256";

    public static String getEncryptLoginPwd(String psw) {
        return getSignature(psw, LOGIN_PWD_KEY);
    }

    public static String getEncryptPayPwd(String psw) {
        return getSignature(psw, PAY_PWD_KEY);
    }

    public static String getEncryptSign(String sign) {

        return getSignature(sign, SIGN_KEY);
    }

    /**
     * Key and data become bytes with the platform default charset, the 32-byte HmacSHA256 output
     * becomes 64 hex characters, and any exception yields "".
     */
    private static String getSignature(String data, String keyStr) {
        String HMAC_SHA1 = "HmacSHA256";
        String result = "";
        try {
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
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * Promoting ib to int sign-extends it, so both nibbles are masked with 0x0f; for example, byte
     * -1 gives index 15 twice, "ff", and 10 gives "0a".
     */
    private static String byteToHexString(byte ib) {
        char[] digit = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] ob = new char[2];
        ob[0] = digit[(ib >>> 4) & 0X0f];
        ob[1] = digit[ib & 0x0F];
        String s = new String(ob);
        return s;
    }

    public static String getAppNonce() {
        // A random UUID string has 36 characters including 4 hyphens, which leaves 32 hex
        // characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }


    public static String getMd5(String data) {
        String resultString = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data.getBytes("UTF8"));
            byte[] digest = md.digest();
            for (int i = 0; i < digest.length; i++) {
                // OR-ing with 0xFFFFFF00 forces eight hex digits, so substring(6) keeps the last
                // two including any leading zero; for example, 0x05 gives "ffffff05" and then
                // "05".
                String hex = Integer.toHexString(0xFFFFFF00 | (digest[i] & 0xFF)).substring(6);
                resultString = resultString + hex;
            }
            // Uppercased, so the 32-character result differs in case from the HMAC output.
            return resultString.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            return resultString;
        }
    }

    /**
     * Joins the key and the nonce with no separator.
     */
    public static String getSignSaltKey(String nonce) {
        return SIGN_KEY + nonce;
    }


}
