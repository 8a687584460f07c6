/*
 * Order history screen with tabs. BasePagerAdapter makes one fragment per title in
 * R.array.my_order_titles through FragmentFactory, and the tab strip follows the ViewPager. An
 * edit toggle in the title bar is shown only on tabs 1 and 2. Pressing it posts an EventBus string
 * chosen by page_select, with a _qx suffix when leaving delete mode. The button's label is the
 * mode state.
 */
package com.selletec.shenmadriver.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.utils.CommonUtils;
import com.selletec.shenmadriver.utils.FragmentFactory;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;
    @ViewInject(R.id.viewPager)
    ViewPager viewPager;
    @ViewInject(R.id.tl_tab)
    SlidingTabLayout tl_tab;
    @ViewInject(R.id.tv_edit)
    TextView tv_edit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        x.view().inject(this);
        init();
    }

    private void init() {
        SysApplication.getInstance().addActivity(this);
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager());
        // setViewPager comes after the adapter is set, so the tab strip can read the titles and
        // the page count.
        viewPager.setAdapter(adapter);
        tl_tab.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only tabs 1 and 2 show the edit button. page_select changes only for them, so it
                // keeps the last editable tab index; in delete mode it stays on the tab that
                // entered it, which the next press ends, and then takes the tab shown.
                if (position == 2 || position == 1) {
                    tv_edit.setVisibility(View.VISIBLE);
                    if ("编辑".equals(tv_edit.getText().toString())) {
                        page_select = position;
                    }
                    Log.e("test","page_select" + page_select);
                } else {
                    tv_edit.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The index of the tab the edit toggle acts on. While it is 0, a press only flips the label
     * and posts nothing.
     */
    int page_select = 0;

    @Event({R.id.iv_back, R.id.tv_edit})
    private void onEventClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                // "编辑" means normal mode and "删除" means delete mode. For example, on tab 2 the
                // first press posts "yiquxiao" and shows "删除". The second press posts
                // "yiquxiao_qx", puts back "编辑" and moves page_select to the tab now shown.
                if ("编辑".equals(tv_edit.getText().toString())) {
                    tv_edit.setText("删除");
                    if (page_select == 1) {
                        EventBus.getDefault().post("yiwancheng");
                    } else if (page_select == 2) {
                        Log.e("test","EventBus.getDefault().post(\"yiquxiao\");");
                        EventBus.getDefault().post("yiquxiao");
                    }
                } else {
                    tv_edit.setText("编辑");
                    if (page_select == 1) {
                        EventBus.getDefault().post("yiwancheng_qx");
                    } else if (page_select == 2) {
                        EventBus.getDefault().post("yiquxiao_qx");
                    }
                    // The leaving-delete event above went to the tab that entered delete mode;
                    // from now on page_select follows the tab that is actually shown.
                    page_select = viewPager.getCurrentItem();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * 适配器
     */

    class BasePagerAdapter extends FragmentPagerAdapter {

        String[] titles;

        /**
         * The titles are loaded once. Their count sets how many pages exist, so getItem gets
         * positions 0 to length-1.
         */
        public BasePagerAdapter(FragmentManager fm) {
            super(fm);
            titles = CommonUtils.getStringArray(R.array.my_order_titles);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for a position that has no fragment yet, so the
            // factory runs once per position while the manager keeps that fragment.
            return FragmentFactory.createForNoExpand(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
