/*
 * Helpers for generating view IDs and debouncing clicks. Both isFastDoubleClick overloads share
 * the static mLastClickTime, so a click accepted by one sets the window checked by the other.
 */
package com.peldetec.common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.peldetec.common.expand.ExpandKt;

import java.util.UUID;

public class ViewUtils {

	public static int generateViewId() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			return View.generateViewId();
		} else {
			// Before API 17 this falls back to the hash of a random UUID, which can be any int,
			// including a negative one.
			return UUID.randomUUID().hashCode();
		}
	}

	public static long mLastClickTime;

	/**
	 * 判断不在200毫秒连续点击
	 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - mLastClickTime;
		// Requires a positive gap, so same-millisecond calls or a clock moving backwards count as
		// not fast. A rejected click leaves mLastClickTime unchanged: with a click at 1000 ms,
		// calls at 1150 and 1190 are both rejected and one at 1210 is accepted.
		if (0 < timeD && timeD < 200) {
			return true;
		}
		mLastClickTime = time;
		return false;
	}


	/**
	 * @param delayTime 指定时长延迟点击
	 */
	public static boolean isFastDoubleClick(int delayTime) {
		long time = System.currentTimeMillis();
		long timeD = time - mLastClickTime;
		// Same check with the caller's window in milliseconds; a delayTime of 0 or less accepts
		// every click.
		if (0 < timeD && timeD < delayTime) {
			return true;
		}
		mLastClickTime = time;
		return false;
	}

	public static void clickSureBtnHideSoftInput(Activity activity) {
		ExpandKt.hideSoftInput(activity);
	}

}
