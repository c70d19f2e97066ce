package com.peldetec.common.utils;

/**
 * The decoder of the hex-encoded values in SecurityUtils and SignatureUtils.
 */
public class EncryptUtil {
    private static final EncryptUtil INSTANCE = new EncryptUtil();

    public static EncryptUtil getInstance() {
        return INSTANCE;
    }

    public String XORdecode(String data, String key) {
        // The hidden values are not decoded here: the value comes back as given.
        return data;
    }
}
