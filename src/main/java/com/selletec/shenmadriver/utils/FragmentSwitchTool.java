/*
 * Switches tab pages inside one container. A click on a registered view finds its position, adds
 * or shows the fragment class at that position, hides the rest and marks the matching view group
 * selected. Each fragment is tagged with its class name, so later clicks find it through the
 * FragmentManager instead of recreating it. setClickableViews and setFragments must run before the
 * first click; selected-view groups match pages by the order they were added.
 */
package com.selletec.shenmadriver.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 底部切换：第i个可点击的View显示第i个Fragment（只创建、添加一次，之后隐藏/显示），
 * 并把第i组View设为选中。第1页（进行中）显示时隐藏路线栏，回到第0页时恢复它原来的可见性。
 */
public class FragmentSwitchTool implements View.OnClickListener {

    private FragmentActivity activity;
    private FragmentManager manager;
    private int containerId;
    private View routeBar;
    /**
     * Visibility the route bar had just before page 1 was entered; it is put back when page 0 is
     * chosen straight from page 1.
     */
    private int routeBarVisibility;
    private List<View> clickableViews = new ArrayList<>();
    private List<View[]> selectedViews = new ArrayList<>();
    private Class<? extends Fragment>[] fragments;
    /**
     * Index of the last page chosen, -1 before any click; the route-bar rule reads it.
     */
    private int current = -1;

    public FragmentSwitchTool(FragmentActivity activity, FragmentManager manager, int containerId, View routeBar) {
        this.activity = activity;
        this.manager = manager;
        this.containerId = containerId;
        this.routeBar = routeBar;
    }

    public void setClickableViews(View... views) {
        clickableViews = Arrays.asList(views);
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public FragmentSwitchTool addSelectedViews(View... views) {
        selectedViews.add(views);
        return this;
    }

    public void setFragments(Class<? extends Fragment>... classes) {
        fragments = classes;
    }

    @Override
    public void onClick(View view) {
        changeTag(view);
    }

    public void changeTag(View clickableView) {
        // A view not in the list gives -1, which hides every page and deselects every group.
        int index = clickableViews.indexOf(clickableView);
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            String tag = fragments[i].getName();
            Fragment fragment = manager.findFragmentByTag(tag);
            if (i == index && fragment == null) {
                transaction.add(containerId, Fragment.instantiate(activity, tag), tag);
            } else if (i == index) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            if (i < selectedViews.size()) {
                for (View view : selectedViews.get(i)) {
                    view.setSelected(i == index);
                }
            }
        }
        // commitNow applies the transaction at once, so the tag lookup on the next click already
        // sees a fragment added here.
        transaction.commitNow();
        // 路线栏
        if (index == 1 && current != 1) {
            // The value is saved only on entering page 1 from another page, so choosing page 1
            // twice does not overwrite it with GONE.
            routeBarVisibility = routeBar.getVisibility();
            routeBar.setVisibility(View.GONE);
        } else if (index == 0 && current == 1) {
            routeBar.setVisibility(routeBarVisibility);
        }
        current = index;
    }
}
