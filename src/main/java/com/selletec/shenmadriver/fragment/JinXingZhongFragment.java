/*
 * Shows the driver's orders as a paged list, with pull-to-refresh and load-more. After the views
 * are injected and set up, page 1 is requested through Connect. Refresh resets the page to 1 and
 * marks the next response as a replacement, while load-more moves to the next page until the
 * server's total_page is reached. Both kinds of reply come back through onSuccess or onError,
 * which share page, total_page and isOnRefresh. A successful reply replaces or extends list, which
 * the adapter holds. A failure rolls the page back. Tapping an order opens a different activity
 * depending on its status.
 */
package com.selletec.shenmadriver.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.selletec.shenmadriver.activity.MapActivity;
import com.selletec.shenmadriver.activity.OrderDetailActivity;
import com.selletec.shenmadriver.activity.OrderFeeConfirmActivity;
import com.selletec.shenmadriver.adapter.MyOrderListAdapter;
import com.selletec.shenmadriver.bean.OrderList;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.utils.SpaceItemDecoration;
import com.selletec.shenmadriver.utils.ToastUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Connect delivers responses to onSuccess and onError with a flag, so only GET_DRIVER_ORDER_LIST
 * replies change this fragment's state.
 */
@ContentView(R.layout.fragment_jinxingzhong)
public class JinXingZhongFragment extends Fragment implements MyHttpUtils.MyHttpCallback {


    /**
     * These fields are filled by x.view().inject in onCreateView, so they are null until then.
     */
    @ViewInject(R.id.xrv_list)
    XRecyclerView xrvList;


    @ViewInject(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * page is the last page requested, and total_page is taken from the latest successful reply.
     * page_count and type are sent unchanged as strings with every request.
     */
    int page = 1;
    int total_page = 1;
    int page_count = 10;
    int type = 1;
    private ArrayList<OrderList.DataBean.ListBean> list;
    private MyOrderListAdapter mAdapter;
    private Activity mContext;
    @ViewInject(R.id.rl_view)
    RelativeLayout rlView;

    /**
     * The value stays 2 until the refresh reply arrives, so that reply clears the list instead of
     * appending to it. Both success and error set it back to 1.
     */
    private int isOnRefresh = 1;//1,正常  2下拉刷新

    boolean isfirst = true;
    public static boolean isShowCheckBox;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The call inflates the layout named by ContentView and assigns every ViewInject field
        // from it.
        View view = x.view().inject(this, inflater, container);
        return view;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        // This is sent after init() because the response handler needs the list, the adapter and
        // the views that init() sets up. A recreated view starts again from page 1.
        page = 1;
        Connect.getDriverOrderList(mContext, page + "", page_count + "", type + "", this);

        Log.e("test","onViewCreated的请求");
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void init() {

        // rlView stays hidden until the first successful reply makes it visible.
        rlView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        int space = getResources().getDimensionPixelSize(R.dimen.space);//间距
        xrvList.addItemDecoration(new SpaceItemDecoration(space));
        xrvList.setLayoutManager(layoutManager);
        xrvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrvList.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        xrvList.setLoadingMoreEnabled(true);
        xrvList.setPullRefreshEnabled(true);
        // The empty view is shown whenever the adapter has no items.
        xrvList.setEmptyView(rlEmpty);
        xrvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isOnRefresh = 2;
                Connect.getDriverOrderList(mContext, page + "", page_count + "", type + "", JinXingZhongFragment.this);
            }

            @Override
            public void onLoadMore() {
                // For example, with page 3 and total_page 3, no request is sent. The spinner stops
                // and a "no more" toast appears.
                if (page < total_page) {
                    page++;
                    Connect.getDriverOrderList(mContext, page + "", page_count + "", type + "", JinXingZhongFragment.this);

                } else {
                    xrvList.loadMoreComplete();
                    ToastUtils.showShort(mContext, "已经没有更多了");
                }
            }
        });
        list = new ArrayList<>();
        // The adapter holds this same list instance, so changes to list followed by
        // notifyDataSetChanged update the screen.
        mAdapter = new MyOrderListAdapter(mContext, list, listener);
        xrvList.setAdapter(mAdapter);

    }

    @Override
    public void onSuccess(String s, int flag) {
        // 22: driver order list request
        if (flag == Connect.GET_DRIVER_ORDER_LIST && getCode(s) == 1) {
            isfirst = false;
            rlView.setVisibility(View.VISIBLE);
            // Both are stopped because the reply may answer either a refresh or a load-more.
            xrvList.loadMoreComplete();
            xrvList.refreshComplete();
            OrderList orderList = new Gson().fromJson(s, OrderList.class);
            if (isOnRefresh == 2) {
                list.clear();
                isOnRefresh = 1;
            }
            // A refresh reply has just cleared the list, so page 1 replaces the old content. A
            // load-more reply is appended after the existing rows.
            list.addAll(orderList.getData().getList());
            total_page = orderList.getData().getTotal_page();
            mAdapter.notifyDataSetChanged();
        } else {
            onError(s, flag);
        }
    }

    @Override
    public void onError(String s, int flag) {
        // 列表加载失败：停止刷新和加载更多，页码回到失败前
        if (flag == Connect.GET_DRIVER_ORDER_LIST) {
            // On a failed load-more from page 2, page has already moved to 3. It is moved back to
            // 2, so the next load-more asks for page 3 again. A failed refresh keeps page at 1 and
            // leaves the old rows in place.
            xrvList.loadMoreComplete();
            xrvList.refreshComplete();
            if (isOnRefresh == 2) {
                isOnRefresh = 1;
            } else if (page > 1) {
                page--;
            }
        }
    }


    /**
     * This shows the reply's "msg" text as a toast. A body that is not JSON, or that has no msg,
     * shows nothing.
     */
    public void showMsg(String message) {
        try {
            JSONObject o = new JSONObject(message);
            ToastUtils.showShort(mContext, o.getString("msg"));
        } catch (JSONException e) {

        }
    }

    public int getCode(String message) {
        // This defaults to 0, so a body whose status cannot be read as an integer is treated as
        // failure.
        int code = 0;
        try {
            JSONObject o = new JSONObject(message);
            // The org.json getInt call also accepts a numeric string such as "1".
            code = o.getInt("status");
        } catch (JSONException e) {

        }
        return code;
    }

    /**
     * The clicked view's id is used as the index into list, so each clickable view in the adapter
     * must carry its item position as its id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Status "5" opens fee confirmation, and "6", "7" or "8" open order details. Any other
            // status, including null, opens the map. Each case passes the order id as the string
            // extra "order_id".
            if ("5".equals(list.get(v.getId()).getStatus())) {
                startActivity(new Intent(mContext, OrderFeeConfirmActivity.class).putExtra("order_id", list.get(v.getId()).getId() + ""));
            } else if ("6".equals(list.get(v.getId()).getStatus()) || "7".equals(list.get(v.getId()).getStatus()) || "8".equals(list.get(v.getId()).getStatus())) {
                startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("order_id", list.get(v.getId()).getId() + ""));
            } else {
                startActivity(new Intent(mContext, MapActivity.class).putExtra("order_id", list.get(v.getId()).getId() + ""));
            }
        }
    };
}
