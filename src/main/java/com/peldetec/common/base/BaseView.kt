/*
 * Empty marker interface; implementers need provide no members.
 */
package com.peldetec.common.base

interface BaseView {}
