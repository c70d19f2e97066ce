// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index of each wheel (options3 is 0: the pickers here have two wheels). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
