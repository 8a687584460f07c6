/*
 * Creates a fresh order-list fragment for a tab position; any position other than 0 or 1,
 * including negative ones, yields the cancelled-orders page.
 */
package com.selletec.shenmadriver.utils;

import android.support.v4.app.Fragment;

import com.selletec.shenmadriver.fragment.JinXingZhongFragment;
import com.selletec.shenmadriver.fragment.YiQuXiaoFragment;
import com.selletec.shenmadriver.fragment.YiWanChengFragment;

/**
 * 我的订单的三个页面：0进行中，1已完成，2已取消
 */
public class FragmentFactory {

    public static Fragment createForNoExpand(int position) {
        switch (position) {
            case 0:
                return new JinXingZhongFragment();
            case 1:
                return new YiWanChengFragment();
            default:
                return new YiQuXiaoFragment();
        }
    }
}
