package com.peldetec.shop.Utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps an amount field well formed while typing: no leading zeros ("05" becomes "5"), a leading
 * point gets a zero ("." becomes "0."), and for Type.decimal at most one point and decimalDigits
 * digits after it (extra digits are dropped); Type.integer drops every point.
 */
public class DecimalInputTextWatcher implements TextWatcher {

    public enum Type {
        integer, decimal
    }

    private final Type type;
    private final int decimalDigits;

    public DecimalInputTextWatcher(Type type, int decimalDigits) {
        this.type = type;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String fixed = format(text);
        if (!fixed.equals(text)) {
            // Each replace calls afterTextChanged again, which then finds nothing left to fix.
            editable.replace(0, editable.length(), fixed);
        }
    }

    private String format(String text) {
        if (type == Type.integer) {
            text = text.replace(".", "");
        } else {
            int point = text.indexOf('.');
            if (point >= 0) {
                String decimals = text.substring(point + 1).replace(".", "");
                if (decimals.length() > decimalDigits) {
                    decimals = decimals.substring(0, decimalDigits);
                }
                text = text.substring(0, point + 1) + decimals;
            }
            if (text.startsWith(".")) {
                text = "0" + text;
            }
        }
        while (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
            text = text.substring(1);
        }
        return text;
    }
}
