/*
 * Returns the first non-loopback IPv4 address in the order the interfaces and their addresses are
 * listed. Any exception during the lookup gives an empty string.
 */
package com.peldetec.shop.Utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * This device's own IPv4 address on its active network, sent with verification-code requests.
 */
public class IPUtils {

    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no interface has a non-loopback IPv4 address, or when the lookup threw.
        return "";
    }
}
