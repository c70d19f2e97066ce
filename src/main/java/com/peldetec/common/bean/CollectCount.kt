/*
 * Carries a single mutable integer count in a data class with value equality.
 */
package com.peldetec.common.bean

data class CollectCount(var count: Int)
