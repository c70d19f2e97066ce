/*
 * A class with no fields or methods, so each of its instances carries no data.
 */
package com.peldetec.common.bean;

public class Empty {
}
