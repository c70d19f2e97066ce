/*
 * Derives a signing key from two fixed hex strings through EncryptUtil's XORdecode and uses it to
 * compute HMAC-SHA1 hex signatures of text or bytes.
 */
package com.peldetec.common.utils;

public class SecurityUtils {
    public static String encodedValue = "3F3327283C2F273229352A3C";
    public static String xorKey = "0905111E0A1911041F031819";

    /**
     * Recomputed on every call; nothing is cached.
     */
    public static String getBString(){
        return EncryptUtil.getInstance().XORdecode(encodedValue, xorKey);
    }

    /**
     * Bytes are turned into text with the platform default charset before signing, and any failure
     * returns "".
     */
    public static String getCString(byte[] data){
        try {
            return HMACSHA1.getSignature(new String(data), getBString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getCString(String data){
        try {
            return HMACSHA1.getSignature(data, getBString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
