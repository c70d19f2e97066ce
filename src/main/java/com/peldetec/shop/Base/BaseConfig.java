/*
 * Declares an empty public class with no fields or methods.
 */
package com.peldetec.shop.Base;

public class BaseConfig {
}
