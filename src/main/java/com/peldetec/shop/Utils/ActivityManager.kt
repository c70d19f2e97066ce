/*
 * Keeps open activities on module-level stacks and finishes them in groups. The general stack
 * supports removing one entry, clearing it, finishing everything, or finishing all but the home
 * screen. The other stacks are emptied by popping each entry and finishing it.
 */
package com.peldetec.shop.Utils

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import java.util.Stack
import kotlin.LazyThreadSafetyMode

object ActivityManager {

    /**
     * Returns the same singleton object; the lazy wrapper only delays handing out that reference.
     */
    val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ActivityManager }

    /**
     * 添加Activity
     */
    fun addActivity(variable: RxAppCompatActivity) {
        // Duplicates are allowed, and removeActivity drops only the first matching entry.
        activityStack.add(variable)
    }

    /**
     * 移除指定的Activity
     */
    fun removeActivity(variable: RxAppCompatActivity) {
        activityStack.remove(variable)
    }

    /**
     * 移除所有的Activity
     */
    fun removeAllActivity() {
        activityStack.clear()
    }

    /**
     * 添加活动中心
     */
    fun addMineActivity(variable: RxAppCompatActivity){
        mineStack.add(variable)
    }

    /**
     * 移除所有的活动中心
     */
    fun removeCompetitionActivity(){
        while (!competitionStack.empty()) {
            // Pop happens before finish, so the loop stops once every entry has been taken off.
            competitionStack.pop()?.finish()
        }
    }

    /**
     * 移除活动中心
     */
    fun removeMineActivity(){
        while (!mineStack.empty()) {
            mineStack.pop()?.finish()
        }
    }

    /**
     * 结束所有的活动
     */
    fun systemGC() {
        // iterate over a copy, the stack is modified inside the loop
        for (activity in ArrayList(activityStack)) {
            // Each activity leaves the stack before it is finished.
            removeActivity(activity)
            activity.finish()
        }
    }

    fun getActivityStack(): Stack<RxAppCompatActivity> {
        return activityStack
    }

    fun getMineStack(): Stack<RxAppCompatActivity>? {
        return mineStack
    }

    /**
     * 首页返回
     */
    fun returnToHome() {
        // Activities are finished here but stay on the stack until removed elsewhere; the match is
        // on the exact class name, so a subclass of MainActivity is finished too.
        for (activity in getActivityStack()) {
            if (activity.javaClass.name != "com.peldetec.shop.MainActivity") {
                activity.finish()
            }
        }
    }

}
