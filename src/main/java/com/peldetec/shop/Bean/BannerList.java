package com.peldetec.shop.Bean;

/**
 * The reply of a ServiceApi endpoint that nothing calls; no caller reads a field of it.
 */
public class BannerList {
}
