/*
 * Shows the driver's orders of type 3 in a paged pull-to-refresh list that supports multi-select
 * deletion. Pages are requested through Connect.getDriverOrderList with page, page_count and type.
 * onSuccess appends each page, clearing the list first when the reply answers a pull-to-refresh,
 * and stores total_page to bound load-more. Edit mode is driven by String bus events: "yiquxiao"
 * shows selection, and "yiquxiao_qx" either leaves edit mode or sends the selected ids to
 * Connect.delDriverOrder. On success the deleted rows are removed locally. Selection state lives
 * in delList, the static isShowCheckBox flag and each item's is_select flag.
 */
package com.selletec.shenmadriver.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.adapter.MyOrderListYiQuXiaoAdapter;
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

@ContentView(R.layout.fragment_jinxingzhong)
public class YiQuXiaoFragment extends Fragment implements MyHttpUtils.MyHttpCallback {
    @ViewInject(R.id.xrv_list)
    XRecyclerView xrvList;
    private ArrayList<OrderList.DataBean.ListBean> list;
    private MyOrderListYiQuXiaoAdapter mAdapter;
    private Activity mContext;
    @ViewInject(R.id.rl_view)
    RelativeLayout rlView;
    @ViewInject(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Last page requested. Load-more raises it before sending, and onError lowers it again when
     * that request fails.
     */
    int page = 1;
    /**
     * Taken from the latest reply. Starting at 1 means load-more before any reply only shows the
     * "no more" toast.
     */
    int total_page = 1;
    int page_count = 10;
    public int type = 3;//3 已取消
    /**
     * A value of 2 marks the pending request as a pull-to-refresh, so onSuccess clears the list
     * before adding. Either outcome sets it back to 1.
     */
    private int isOnRefresh = 1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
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
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run first, because it creates list and mAdapter, which the reply handler
        // fills.
        init();
        // 重建的视图从第一页加载
        page = 1;
        Connect.getDriverOrderList(mContext, page + "", page_count + "", type + "", this);
    }

    private void init() {
        // Stays hidden until the first successful list reply.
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
                page = 1;
                isOnRefresh = 2;
                Connect.getDriverOrderList(mContext, page + "", page_count + "", type + "", YiQuXiaoFragment.this);
            }

            @Override
            public void onLoadMore() {
                // Example: with total_page 3, page 2 requests page 3, but page 3 only completes
                // the load and shows the toast.
                if (page < total_page) {
                    page++;
                    Connect.getDriverOrderList(mContext, page + "", page_count + "", type + "", YiQuXiaoFragment.this);
                } else {
                    xrvList.loadMoreComplete();
                    ToastUtils.showShort(mContext, "已经没有更多了");
                }
            }
        });
        list = new ArrayList<>();
        mAdapter = new MyOrderListYiQuXiaoAdapter(mContext, list, listener);
        xrvList.setAdapter(mAdapter);
    }

    @Override
    public void onSuccess(String params, int flag) {
        switch (flag) {
            case Connect.GET_DRIVER_ORDER_LIST:
                if (getCode(params) == 1) {
                    rlView.setVisibility(View.VISIBLE);
                    xrvList.loadMoreComplete();
                    xrvList.refreshComplete();
                    Gson gson = new Gson();
                    OrderList orderList = gson.fromJson(params, OrderList.class);
                    // The list is cleared only for a refresh reply, so load-more pages keep adding
                    // to what is shown.
                    if (isOnRefresh == 2) {
                        list.clear();
                        isOnRefresh = 1;
                    }
                    list.addAll(orderList.getData().getList());
                    total_page = orderList.getData().getTotal_page();
                    mAdapter.notifyDataSetChanged();
                } else {
                    onError(params, flag);
                }
                break;
            case Connect.DEL_DRIVER_ORDER:
                // On success, removes rows whose id string matches a sent id, empties the
                // selection and leaves edit mode. A failed reply leaves the selection and edit
                // mode unchanged.
                if (getCode(params) == 1) {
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
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onError(String error, int flag) {
        // 列表加载失败：停止刷新和加载更多，页码回到失败前
        if (flag == Connect.GET_DRIVER_ORDER_LIST) {
            xrvList.loadMoreComplete();
            xrvList.refreshComplete();
            // Example: load-more moves page from 2 to 3 and fails, so page goes back to 2 and the
            // next load-more asks for 3 again. A failed refresh keeps page at 1.
            if (isOnRefresh == 2) {
                isOnRefresh = 1;
            } else if (page > 1) {
                page--;
            }
        }
    }

    /**
     * Toasts the reply's "msg" field. If the text is not JSON or has no "msg", nothing is shown.
     */
    public void showMsg(String params) {
        JSONObject json;
        try {
            json = new JSONObject(params);
            ToastUtils.showShort(mContext, json.getString("msg"));
        } catch (JSONException e) {
        }
    }

    /**
     * Returns the integer "status" field, or 0 when the text is not JSON or the field is missing
     * or not an integer.
     */
    public int getCode(String result) {
        try {
            JSONObject json = new JSONObject(result);
            int code = json.getInt("status");
            return code;
        } catch (JSONException e) {
            return 0;
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps do nothing outside edit mode. In edit mode the view id is the row index, and
            // the row's is_select flag and its id in delList are toggled together.
            if (isShowCheckBox) {
                if (list.get(v.getId()).isIs_select()) {
                    list.get(v.getId()).setIs_select(false);
                    delList.remove(list.get(v.getId()).getId() + "");
                } else {
                    list.get(v.getId()).setIs_select(true);
                    delList.add(list.get(v.getId()).getId() + "");
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Order ids of the selected rows, kept as strings.
     */
    ArrayList<String> delList = new ArrayList<>();
    ArrayList<String> position = new ArrayList<>();
    /**
     * Static, so one value is shared by every instance of this fragment.
     */
    public static boolean isShowCheckBox = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditModeEvent(String event) {
        if ("yiquxiao".equals(event)) {
            isShowCheckBox = true;
            mAdapter.notifyDataSetChanged();
        } else if ("yiquxiao_qx".equals(event)) {
            if (delList.size() == 0) {
                isShowCheckBox = false;
                mAdapter.notifyDataSetChanged();
            } else {
                Log.e("test", delList.toString());
                // ArrayList.toString gives "[12, 15]" for ids 12 and 15. Stripping the brackets
                // sends "12, 15".
                Connect.delDriverOrder(mContext, delList.toString().replace("[", "").replace("]", ""), this);
            }
        }
    }
}
