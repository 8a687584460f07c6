/*
 * Cleans amount input in place after each edit, writing text back only when the cleaned form
 * differs from what was typed.
 */
package com.selletec.shenmadriver.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入：最多两位小数，"."开头补成"0."，去掉多余的前导0。
 */
public class MoneyTextWatcher implements TextWatcher {

    private EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String money = text.startsWith(".") ? "0" + text : text;
        // Leading zeros are dropped one at a time unless a dot follows or the zero stands alone:
        // "007.456" becomes "7.456", while "0.5" and "0" stay.
        while (money.length() > 1 && money.charAt(0) == '0' && money.charAt(1) != '.') {
            money = money.substring(1);
        }
        int dot = money.indexOf('.');
        // At most two digits may follow the dot: "7.456" has its dot at index 1 and is cut to
        // length 4, giving "7.45".
        if (dot >= 0 && money.length() > dot + 3) {
            money = money.substring(0, dot + 3);
        }
        // setText fires this watcher again; that second pass finds nothing to change, which stops
        // the recursion, and the cursor is moved to the end.
        if (!money.equals(text)) {
            editText.setText(money);
            editText.setSelection(money.length());
        }
    }
}
