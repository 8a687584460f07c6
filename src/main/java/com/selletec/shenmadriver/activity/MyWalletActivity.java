/*
 * Driver wallet screen. It shows the account balance and a list of wallet records paged 10 at a
 * time. init sends the page-1 request and sets up the pull-to-refresh list. The loading listener
 * asks for the next page or for page 1 again, and onSuccess and onError handle each reply through
 * the shared fields page, total_page and isOnRefresh. onSuccess also updates the balance text and
 * shows or hides rlEmpty based on the list size. The withdraw button opens TiXianActivity.
 */
package com.selletec.shenmadriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.adapter.WalletListAdapter;
import com.selletec.shenmadriver.application.SysApplication;
import com.selletec.shenmadriver.bean.MyWallet;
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

public class MyWalletActivity extends BaseActivity implements View.OnClickListener, MyHttpUtils.MyHttpCallback {
    @ViewInject(R.id.ll_contanier)
    LinearLayout ll_contanier;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_account_yue)
    TextView tv_account_yue;
    @ViewInject(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @ViewInject(R.id.xrv_list)
    XRecyclerView xrvList;

    /**
     * The adapter holds this same list. Replies change it in place and then notify the adapter.
     */
    private ArrayList<MyWallet.DataBean.ListBean> list;
    WalletListAdapter mAdapter;

    /**
     * The last page requested. onError steps it back after a failed load-more.
     */
    int page = 1;
    /**
     * Comes from the last successful reply and is 0 before one, so load-more requests nothing
     * until a reply has arrived.
     */
    int total_page;
    /**
     * 2 marks a pending refresh, so the next successful reply replaces the list instead of
     * appending to it.
     */
    int isOnRefresh = 1;

    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        x.view().inject(this);
        init();
    }

    private void init() {
        SysApplication.getInstance().addActivity(this);
        tv_title.setText("我的钱包");
        // The page size is sent as "10", the same as in every later request.
        Connect.getDriverWallet(this, page + "",  "10",this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        int space = getResources().getDimensionPixelSize(R.dimen.space);
        xrvList.addItemDecoration(new SpaceItemDecoration(space));
        xrvList.setLayoutManager(manager);
        xrvList.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrvList.setLoadingMoreProgressStyle(ProgressStyle.Pacman);
        xrvList.setLoadingMoreEnabled(true);
        xrvList.setPullRefreshEnabled(true);
        // No empty view is attached to the list; onSuccess sets rlEmpty's visibility from the list
        // size.
        xrvList.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                page = 1;
                isOnRefresh = 2;
                Connect.getDriverWallet(MyWalletActivity.this, page + "",  "10",MyWalletActivity.this);
            }

            @Override
            public void onLoadMore() {
                // For example, with total_page 2 one more page is fetched, and after that only the
                // "no more" toast appears.
                if (page < total_page) {
                    page++;
                    Connect.getDriverWallet(MyWalletActivity.this, page + "",  "10", MyWalletActivity.this);

                } else {
                    xrvList.loadMoreComplete();
                    ToastUtils.showShort(MyWalletActivity.this, "已经没有更多了");
                }
            }
        });


        list = new ArrayList<>();
        mAdapter = new WalletListAdapter(list, listener);
        xrvList.setAdapter(mAdapter);
    }


    @Event({R.id.iv_back, R.id.btn_tixian})
    private void onEventClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_tixian:
                startActivity(new Intent(MyWalletActivity.this, TiXianActivity.class));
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
        if (requestCode == Connect.GET_DRIVER_WALLET) {
            // The spinners stop before the code is checked, so they stop on both outcomes.
            xrvList.loadMoreComplete();
            xrvList.refreshComplete();
            if (getCode(response) == 1) {
                MyWallet wallet = new Gson().fromJson(response, MyWallet.class);
                total_page = wallet.getData().getTotal_page();
                // The balance text is taken from each successful page reply as it comes.
                tv_account_yue.setText(wallet.getData().getAmount());
                if (isOnRefresh == 2) {
                    list.clear();
                    isOnRefresh = 1;
                }
                // An empty page adds nothing. After a refresh that returns no records, the cleared
                // list leaves rlEmpty visible.
                if (wallet.getData().getList().size() != 0){
                    list.addAll(wallet.getData().getList());
                }

                // Decided from the whole accumulated list, so an empty later page does not bring
                // up the empty view while older records are still shown.
                if (list.size() > 0){
                    rlEmpty.setVisibility(View.GONE);
                }else {
                    rlEmpty.setVisibility(View.VISIBLE);
                }

                mAdapter.notifyDataSetChanged();
            } else {
                // Any code other than 1 goes through onError, which rolls back the page or the
                // refresh flag.
                onError(response, requestCode);
            }

        }
    }

    @Override
    public void onError(String message, int requestCode) {
        // 加载失败：停止刷新和加载更多，页码回到失败前
        xrvList.loadMoreComplete();
        xrvList.refreshComplete();
        // For example, a failure on page 2 sets page back to 1, so the next load-more asks for
        // page 2 again. A failed refresh only clears the flag.
        if (isOnRefresh == 2) {
            isOnRefresh = 1;
        } else if (page > 1) {
            page--;
        }
    }
}
