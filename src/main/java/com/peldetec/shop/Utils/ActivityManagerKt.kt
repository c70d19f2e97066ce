/*
 * Holds the stacks shared by ActivityManager and any other code in this module.
 */
@file:JvmName("ActivityManagerKt")

package com.peldetec.shop.Utils

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import java.util.Stack

internal var activityStack: Stack<RxAppCompatActivity> = Stack()
internal val competitionStack: Stack<RxAppCompatActivity> = Stack()
internal val mineStack: Stack<RxAppCompatActivity> = Stack()
