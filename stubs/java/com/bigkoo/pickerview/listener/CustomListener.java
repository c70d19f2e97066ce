// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview.listener).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called once with the view inflated from the picker's custom layout, to wire its buttons. */
    void customLayout(View v);
}
