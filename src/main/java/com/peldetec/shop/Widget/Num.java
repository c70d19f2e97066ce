/*
 * A quantity stepper: an EditText between subtract and add buttons that keeps an integer between
 * minValue and maxValue. Button clicks, setNum and setMinValue write new text into the field, and
 * every text change, typed or programmatic, passes through afterTextChanged. That method clamps
 * the value, refreshes which buttons are enabled and reports the text to the optional
 * OnTextChangedListener. getNum is the only reader of the field and falls back to minValue when
 * the text is not a number, so all paths share the same bounds and the same fallback.
 */
package com.peldetec.shop.Widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.peldetec.shop.R;

/**
 * 数量加减
 */
public class Num extends LinearLayout implements View.OnClickListener, TextWatcher {
    private EditText et;
    private TextView tvAdd, tvSub;
    /**
     * With these defaults the range is 1 to 1000, and the field starts at minValue.
     */
    private int minValue = 1;
    private int maxValue = 1000;
    private OnTextChangedListener onTextChangedListener;

    public Num(Context context) {
        super(context);
        init(context);
    }

    public Num(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Num(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_number_button, this);
        et = findViewById(R.id.et);
        // This runs before the watcher is attached below, so the initial text triggers no clamp
        // and no listener callback.
        et.setText(String.valueOf(minValue));
        tvSub = findViewById(R.id.sub);
        tvAdd = findViewById(R.id.add);

        tvAdd.setOnClickListener(this);
        tvSub.setOnClickListener(this);
        et.addTextChangedListener(this);
        et.setCursorVisible(false);
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Only the Done action is consumed; other IME actions return false and keep their
            // default handling. Refilling an empty field goes through afterTextChanged, which
            // already notifies the listener, so one Done can notify it twice.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 输入完成时，空输入恢复为最小值
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (getNumText().equals("")) et.setText(String.valueOf(minValue));
                    et.clearFocus();
                    if (onTextChangedListener != null)
                        onTextChangedListener.onTextChanged(getNumText());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                // The bound is checked before writing, so at 1000 with maxValue 1000 the click
                // changes nothing. setText itself runs afterTextChanged; the updateBtnStatus call
                // after the switch also covers clicks that changed nothing.
                if (getNum() + 1 <= maxValue) {
                    et.setText(String.valueOf(getNum() + 1));
                }
                break;
            case R.id.sub:
                if (getNum() - 1 >= minValue) {
                    et.setText(String.valueOf(getNum() - 1));
                }
                break;
        }
        updateBtnStatus();
    }


    private void updateBtnStatus() {
        // This is an exact equality test, so any value strictly between the bounds enables both
        // buttons.
        if (getNum() == minValue) {
            tvSub.setEnabled(false);
        } else {
            tvSub.setEnabled(true);
        }
        if (getNum() == maxValue) {
            tvAdd.setEnabled(false);
        } else {
            tvAdd.setEnabled(true);
        }
        // Moves the cursor to the end of the number.
        et.setSelection(et.getText().toString().length());
    }

    /**
     * 设置最大值, 不能超过Integer.MAX_VALUE
     */
    public void setMaxValue(int maxValue) {
        if (maxValue > Integer.MAX_VALUE) {
            this.maxValue = Integer.MAX_VALUE;
        } else {
            // Only the bound changes; a shown value above the new maximum is clamped at the next
            // text change.
            this.maxValue = maxValue;
        }
    }

    /**
     * 设置最小值, 不能小于 1
     */
    public void setMinValue(int minValue) {
        // A value below 1 becomes 1 without touching the field. Any other minimum also resets the
        // field to it, and if that exceeds maxValue, afterTextChanged clamps it down, so set
        // maxValue first when raising both bounds.
        if (minValue < 1) {
            this.minValue = 1;
        } else {
            this.minValue = minValue;
            et.setText(String.valueOf(this.minValue));
        }
    }

    /**
     * While the field is disabled, text changes do not re-enable the buttons, because
     * afterTextChanged skips updateBtnStatus then.
     */
    public void disable() {
        tvSub.setEnabled(false);
        tvAdd.setEnabled(false);
        et.setEnabled(false);
    }

    public void enable() {
        tvSub.setEnabled(true);
        tvAdd.setEnabled(true);
        et.setEnabled(true);
    }

    public int getNum() {
        String text = et.getText().toString();
        int num = 0;
        try {
            // Empty text, or a number beyond int range, throws and reads as minValue; with the
            // defaults an empty field gives 1.
            num = Integer.parseInt(text);
        } catch (Exception e) {
            num = minValue;
        }
        return num;
    }

    public String getNumText() {
        return et.getText().toString();
    }

    /**
     * Clamps before writing: with the default bounds, setNum(0) shows 1 and setNum(5000) shows
     * 1000.
     */
    public void setNum(int num) {
        if (num > maxValue) {
            et.setText(String.valueOf(maxValue));
        } else if (num < minValue) {
            et.setText(String.valueOf(minValue));
        } else {
            et.setText(String.valueOf(num));
        }
    }

    /**
     * 设置文本框监听器
     */
    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 正在输入，避免限制输入
    }

    /**
     * The watcher removes itself first so that its own setText calls do not re-enter this method,
     * and it re-adds itself at the end. Typing 1500 with max 1000 replaces the text with 1000
     * before the listener sees it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        et.removeTextChangedListener(this);
        int num = getNum();
        if (num > maxValue) {
            et.setText(String.valueOf(maxValue));
        }
        if (num < minValue) {
            et.setText(String.valueOf(minValue));
        }
        et.setSelection(getNumText().length());
        if (et.isEnabled()) {
            updateBtnStatus();
        }
        if (onTextChangedListener != null) {
            onTextChangedListener.onTextChanged(getNumText());
        }
        et.addTextChangedListener(this);
    }

    /**
     * 文本框数量改变监听器
     */
    public interface OnTextChangedListener {
        void onTextChanged(String num);
    }

}
