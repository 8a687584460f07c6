/*
 * Pairs a CharSequence title with an int resource id; the title-only constructor leaves
 * mResourcesId at 0.
 */
package com.selletec.shenmadriver.bean;

public class ActionItem {
    public CharSequence mTitle;
    public int mResourcesId;

    public ActionItem(CharSequence title, int resourcesId) {
        mResourcesId = resourcesId;
        mTitle = title;
    }

    public ActionItem(CharSequence title) {
        mTitle = title;
    }
}
