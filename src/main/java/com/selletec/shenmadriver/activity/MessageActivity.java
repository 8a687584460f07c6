/*
 * Shows system messages in a paged pull-to-refresh list. init sends the page-1 request and sets up
 * the list. The loading listener then asks for the next page or for page 1 again, and onSuccess
 * and onError handle each reply. The listener and the callbacks share the fields page, total_page
 * and isOnRefresh. When isOnRefresh is 2, the pending reply is a refresh, so onSuccess clears the
 * list before appending. onCreate must inject the views before init runs, because init uses them.
 */
package com.selletec.shenmadriver.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.adapter.MyMsgAdapter;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.bean.MyMsg;
import com.selletec.shenmadriver.connect.Connect;
import com.selletec.shenmadriver.utils.MyHttpUtils;
import com.selletec.shenmadriver.utils.SpaceItemDecoration;
import com.selletec.shenmadriver.utils.ToastUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MessageActivity extends BaseActivity implements View.OnClickListener, MyHttpUtils.MyHttpCallback {
    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;
    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @ViewInject(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @ViewInject(R.id.rl_view)
    RelativeLayout rlView;
    @ViewInject(R.id.xrv_list)
    XRecyclerView xrvList;

    /**
     * The adapter holds this same list. Replies change it in place and then notify the adapter, so
     * the list must not be replaced after init.
     */
    private ArrayList<MyMsg.DataBean.ListBean> list;
    MyMsgAdapter mAdapter;

    /**
     * The 1-based number of the last page requested. onError steps it back after a load-more
     * fails.
     */
    int page = 1;
    /**
     * The page count from the last successful reply. It starts at 0, so a load-more before any
     * reply arrives goes straight to the "no more" branch, because 1 < 0 is false.
     */
    int total_page;
    /**
     * 1 means the next reply is appended. 2 means the next successful reply replaces the list. It
     * goes back to 1 once that reply is used or fails.
     */
    private int isOnRefresh = 1;

    /**
     * A no-op click listener passed to the adapter.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };
    private void init() {
        SysApplication.getInstance().addActivity(this);
        tv_title.setText("消息中心");
        Connect.getSystemMessage(this, page + "", this);
        // The content stays hidden until onSuccess gets a reply with code 1.
        rlView.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        int space = getResources().getDimensionPixelSize(R.dimen.space);
        xrvList.addItemDecoration(new SpaceItemDecoration(space));
        xrvList.setLayoutManager(manager);
        xrvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrvList.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        xrvList.setLoadingMoreEnabled(true);
        xrvList.setPullRefreshEnabled(true);
        // The list shows rlEmpty while it has no items.
        xrvList.setEmptyView(rlEmpty);
        xrvList.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Starts again from page 1 and marks the reply as a refresh, so onSuccess clears
                // the old items instead of appending duplicates.
                page = 1;
                isOnRefresh = 2;
                Connect.getSystemMessage(MessageActivity.this, page + "", MessageActivity.this);
            }

            @Override
            public void onLoadMore() {
                // For example, with total_page 3, pages 2 and 3 are fetched. At page 3 the else
                // branch only stops the footer spinner and shows a toast.
                if (page < total_page) {
                    page++;
                    Connect.getSystemMessage(MessageActivity.this, page + "", MessageActivity.this);

                } else {
                    xrvList.loadMoreComplete();
                    ToastUtils.showShort(MessageActivity.this, "已经没有更多了");
                }
            }
        });


        // The adapter keeps this list, so items that onSuccess adds reach the screen through
        // notifyDataSetChanged.
        list = new ArrayList<>();
        mAdapter = new MyMsgAdapter(list, listener);
        xrvList.setAdapter(mAdapter);
    }


    @Event({R.id.iv_back})
    private void onEventClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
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

    @Override
    public void onSuccess(String response, int requestCode) {
        // Only the system-message reply is handled here. A code other than 1 goes to onError, so
        // the page or the refresh flag is rolled back.
        if (requestCode == Connect.GET_SYSTEM_MESSAGE) {
            if (getCode(response) == 1) {
                rlView.setVisibility(View.VISIBLE);
                // Both spinners stop, whichever gesture started the request.
                xrvList.loadMoreComplete();
                xrvList.refreshComplete();
                MyMsg msg = new Gson().fromJson(response, MyMsg.class);
                total_page = msg.getData().getTotal_page();
                // The list is cleared only after the reply has parsed, so the old items stay on
                // screen until the new data is ready.
                if (isOnRefresh == 2) {
                    list.clear();
                    isOnRefresh = 1;
                }
                list.addAll(msg.getData().getList());
                mAdapter.notifyDataSetChanged();
            } else {
                onError(response, requestCode);
            }
        }
    }

    @Override
    public void onError(String message, int requestCode) {
        // 加载失败：停止刷新和加载更多，页码回到失败前
        xrvList.loadMoreComplete();
        xrvList.refreshComplete();
        // A failed refresh only drops the flag. A failed load-more undoes the page++ from
        // onLoadMore: a failure on page 3 sets page back to 2, so the next load-more asks for page
        // 3 again. The page > 1 check keeps page at 1 or above.
        if (isOnRefresh == 2) {
            isOnRefresh = 1;
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // Binds the @ViewInject fields and the @Event handler. init depends on this, so it has to
        // come after.
        x.view().inject(this);
        init();
    }
}
