/*
 * Declares no members; instances carry no data at all.
 */
package com.peldetec.shop.Bean;

public class Empty {//占位用

}
