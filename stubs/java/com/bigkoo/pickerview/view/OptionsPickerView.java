// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): a dialog with
// the builder's custom layout above two linked wheels (the second lists the options of the first
// wheel's choice); returnData reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final LinearLayout root;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final OnOptionsSelectListener listener;
    private List<? extends List<? extends T>> options2 = Collections.emptyList();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener,
                             int textSizeSp, boolean isDialog, boolean outSideCancelable) {
        this.listener = listener;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        if (layoutRes != 0) {
            LayoutInflater.from(context).inflate(layoutRes, root, true);
            if (customListener != null) customListener.customLayout(root.getChildAt(0));
        }
        LinearLayout wheels = new LinearLayout(context);
        wheel1 = wheel(context, wheels, textSizeSp);
        wheel2 = wheel(context, wheels, textSizeSp);
        wheel1.setOnValueChangedListener((picker, oldValue, newValue) -> fill(wheel2, options2.isEmpty() ? null : options2.get(newValue)));
        root.addView(wheels);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        if (!isDialog) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static NumberPicker wheel(Context context, LinearLayout parent, int textSizeSp) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // NumberPicker has no setTextSize before API 29, so on older devices this stub ignores the
        // content text size. The library draws its own wheels at that size on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.getResources().getDisplayMetrics()));
        }
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] names = new String[Math.max(count, 1)];
        names[0] = "";
        for (int i = 0; i < count; i++) names[i] = String.valueOf(items.get(i));
        int value = Math.min(wheel.getValue(), names.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(value);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        options2 = options2Items != null ? options2Items : Collections.emptyList();
        fill(wheel1, options1Items);
        fill(wheel2, options2.isEmpty() ? null : options2.get(wheel1.getValue()));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reports the wheels' current choice to the OnOptionsSelectListener. */
    public void returnData() {
        // options3 is always 0 because this stub has only two wheels. The library's picker also
        // reports the index of a third wheel.
        listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), 0, root);
    }
}
