/*
 * Lists the driver's finished orders (type 2) page by page and lets the driver select and delete
 * them. Requests go out through Connect and come back to onSuccess or onError, told apart by flag.
 * page, total_page and isOnRefresh are shared between the XRecyclerView loading listener and those
 * callbacks. list is the one list the adapter reads, so it is changed in place and never replaced.
 * The click listener, delList, the static isShowCheckBox and the EventBus handler together run the
 * selection mode.
 */
package com.selletec.shenmadriver.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.activity.MapActivity;
import com.selletec.shenmadriver.activity.OrderDetailActivity;
import com.selletec.shenmadriver.activity.OrderFeeConfirmActivity;
import com.selletec.shenmadriver.adapter.MyOrderListYiWanChengAdapter;
import com.selletec.shenmadriver.bean.OrderList;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.utils.SpaceItemDecoration;
import com.selletec.shenmadriver.utils.ToastUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的订单的已完成页：分页列出已完成的订单和价格。收到"yiwancheng"进入选择模式，
 * 收到"yiwancheng_qx"退出选择模式或删除选中的订单。
 */
@ContentView(R.layout.fragment_jinxingzhong)
public class YiWanChengFragment extends Fragment implements MyHttpUtils.MyHttpCallback {
    @ViewInject(R.id.xrv_list)
    XRecyclerView xrvList;
    private ArrayList<OrderList.DataBean.ListBean> list;
    private MyOrderListYiWanChengAdapter mAdapter;
    /**
     * Set in onAttach, before the view exists, and used for requests, toasts and intents.
     */
    private Activity mContext;
    @ViewInject(R.id.rl_view)
    RelativeLayout rlView;
    @ViewInject(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * page is the last page requested; total_page starts at 1, so load-more does nothing until a
     * reply raises it.
     */
    int page = 1;
    int total_page = 1;
    int page_count = 10;
    public int type = 2;//2 已完成
    /**
     * Reset to 1 by both onSuccess and onError, so a refresh affects only the next list reply.
     */
    private int isOnRefresh = 1;//1,正常  2下拉刷新

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The ViewPager may create the view again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering a subscriber twice makes EventBus throw, hence the check.
            EventBus.getDefault().register(this);
        }
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run before the request, because the reply handler uses the list, adapter and
        // view that init sets up.
        init();
        // 重建的视图从第一页加载
        page = 1;
        Connect.getDriverOrderList(mContext, page + "", page_count + "", type + "", this);
    }

    private void init() {
        // Hidden until the first successful list reply makes it visible.
        rlView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
        xrvList.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        xrvList.setLayoutManager(layoutManager);
        xrvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrvList.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        xrvList.setLoadingMoreEnabled(true);
        xrvList.setPullRefreshEnabled(true);
        xrvList.setEmptyView(rlEmpty);
        xrvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The old rows stay on screen until the reply arrives; onSuccess clears them
                // because isOnRefresh is 2.
                page = 1;
                isOnRefresh = 2;
                Connect.getDriverOrderList(mContext, page + "", page_count + "", type + "", YiWanChengFragment.this);
            }

            @Override
            public void onLoadMore() {
                // E.g. with total_page 3, load-more requests pages 2 and 3; at page 3 it only
                // stops the footer and shows the toast.
                if (page < total_page) {
                    page++;
                    Connect.getDriverOrderList(mContext, page + "", page_count + "", type + "", YiWanChengFragment.this);
                } else {
                    xrvList.loadMoreComplete();
                    ToastUtils.showShort(mContext, "已经没有更多了");
                }
            }
        });
        list = new ArrayList<>();
        // listener is a field initializer, so it exists from construction and is non-null here
        // even though it is declared further down.
        mAdapter = new MyOrderListYiWanChengAdapter(mContext, list, listener);
        xrvList.setAdapter(mAdapter);
    }

    @Override
    public void onSuccess(String params, int flag) {
        switch (flag) {
            case Connect.GET_DRIVER_ORDER_LIST:
                // Only status 1 counts as success; any other value, including 0 from unparseable
                // JSON, goes to onError.
                if (getCode(params) == 1) {
                    rlView.setVisibility(View.VISIBLE);
                    // Both completes run, as either a refresh or a load-more may have started this
                    // request.
                    xrvList.loadMoreComplete();
                    xrvList.refreshComplete();
                    OrderList orderList = new Gson().fromJson(params, OrderList.class);
                    if (isOnRefresh == 2) {
                        list.clear();
                        isOnRefresh = 1;
                    }
                    // Assumes data and its list are present; a reply without them throws here.
                    list.addAll(orderList.getData().getList());
                    total_page = orderList.getData().getTotal_page();
                    mAdapter.notifyDataSetChanged();
                } else {
                    onError(params, flag);
                }
                break;
            case Connect.DEL_DRIVER_ORDER:
                // 删除成功：去掉删除的行，退出选择模式
                if (getCode(params) == 1) {
                    // Each selected id string is compared with every row's id turned into text.
                    for (int i = 0; i < delList.size(); i++) {
                        String id = delList.get(i);
                        for (int j = 0; j < list.size(); j++) {
                            if (id.equals(list.get(j).getId() + "")) {
                                list.remove(j);
                            }
                        }
                    }
                    delList.clear();
                    isShowCheckBox = false;
                    // The adapter reads isShowCheckBox on bind, so this rebind hides the ticks on
                    // visible rows.
                    mAdapter.notifyDataSetChanged();
                }
                // On any status other than 1 nothing changes: the selection and delList stay as
                // they were.
                break;
        }
    }

    @Override
    public void onError(String error, int flag) {
        // 列表加载失败：停止刷新和加载更多，页码回到失败前
        if (flag == Connect.GET_DRIVER_ORDER_LIST) {
            xrvList.loadMoreComplete();
            xrvList.refreshComplete();
            // A failed refresh keeps page 1 and the old rows. A failed load-more undoes its
            // page++, e.g. failing on page 3 sets page back to 2, so the next load-more asks for 3
            // again.
            if (isOnRefresh == 2) {
                isOnRefresh = 1;
            } else if (page > 1) {
                page--;
            }
        }
    }

    /**
     * Reads the top-level int status; malformed JSON or a missing or non-numeric status returns 0,
     * which callers treat as failure.
     */
    public int getCode(String result) {
        try {
            JSONObject json = new JSONObject(result);
            return json.getInt("status");
        } catch (JSONException e) {
            return 0;
        }
    }

    /**
     * In selection mode a click toggles the row; otherwise it opens the order by its status
     * (5 fee confirm, 6-8 detail, else the map). The view's id is the row index.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OrderList.DataBean.ListBean bean = list.get(v.getId());
            // Selection flips both is_select, which draws the tick, and delList, which feeds the
            // delete request, so the two stay in step.
            if (isShowCheckBox) {
                if (bean.isIs_select()) {
                    bean.setIs_select(false);
                    // The argument is a String, so remove(Object) drops the matching id rather
                    // than an index.
                    delList.remove(bean.getId() + "");
                } else {
                    bean.setIs_select(true);
                    delList.add(bean.getId() + "");
                }
                mAdapter.notifyDataSetChanged();
            } else if ("5".equals(bean.getStatus())) {
                startActivity(new Intent(mContext, OrderFeeConfirmActivity.class).putExtra("order_id", bean.getId() + ""));
            } else if ("6".equals(bean.getStatus()) || "7".equals(bean.getStatus()) || "8".equals(bean.getStatus())) {
                startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("order_id", bean.getId() + ""));
            } else {
                startActivity(new Intent(mContext, MapActivity.class).putExtra("order_id", bean.getId() + ""));
            }
        }
    };
    /**
     * Ids of the selected rows, as strings.
     */
    ArrayList<String> delList = new ArrayList<>();
    /**
     * Read by MyOrderListYiWanChengAdapter on each bind.
     */
    public static boolean isShowCheckBox = false;

    /**
     * MAIN delivers on the main thread, so the handler may touch the adapter. Every String posted
     * on the default bus arrives here; only the two values below act.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditModeEvent(String event) {
        if ("yiwancheng".equals(event)) {
            isShowCheckBox = true;
            mAdapter.notifyDataSetChanged();
        } else if ("yiwancheng_qx".equals(event)) {
            // With nothing selected, leaving selection mode needs no request, and delList is
            // already empty.
            if (delList.size() == 0) {
                isShowCheckBox = false;
                mAdapter.notifyDataSetChanged();
            } else {
                // Ids joined by ", " (e.g. "12, 15"), as YiQuXiaoFragment sends them.
                Connect.delDriverOrder(mContext, delList.toString().replace("[", "").replace("]", ""), this);
            }
        }
    }
}
