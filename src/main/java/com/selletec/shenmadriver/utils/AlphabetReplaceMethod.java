/*
 * Maps each lowercase letter to the uppercase letter at the same index in the other array when the
 * text is displayed; the text itself keeps its case.
 */
package com.selletec.shenmadriver.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入的小写字母显示成大写（车牌号）
 */
public class AlphabetReplaceMethod extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
