package com.peldetec.shop.Bean;

/**
 * What ShareDialog hands to ShareUtils to share; no caller reads a field of it yet.
 */
public class ShareContent {
}
