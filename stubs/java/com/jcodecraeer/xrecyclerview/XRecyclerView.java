// Stand-in for the XRecyclerView library: a RecyclerView with header views, an empty view shown
// while the adapter has no items, pull-to-refresh (refresh()) and load-more on reaching the last item.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    // 头部视图的viewType从这里开始编号
    private static final int HEADER_TYPE = 100000;

    private final List<View> headers = new ArrayList<>();
    private Adapter inner;
    private WrapAdapter wrap;
    private View emptyView;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrap.notifyDataSetChanged();
            updateEmpty();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            wrap.notifyItemRangeChanged(start + headers.size(), count);
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            wrap.notifyItemRangeInserted(start + headers.size(), count);
            updateEmpty();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            wrap.notifyItemRangeRemoved(start + headers.size(), count);
            updateEmpty();
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            wrap.notifyDataSetChanged();
        }
    };

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    // 不画刷新和加载动画，样式不起作用
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrap != null) {
            wrap.notifyDataSetChanged();
        }
    }

    public void setEmptyView(View view) {
        emptyView = view;
        updateEmpty();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (inner != null) {
            inner.unregisterAdapterDataObserver(observer);
        }
        inner = adapter;
        wrap = new WrapAdapter();
        inner.registerAdapterDataObserver(observer);
        super.setAdapter(wrap);
        updateEmpty();
    }

    /**
     * 下拉刷新手势：刷新开启且没有正在刷新时通知onRefresh。
     */
    public void refresh() {
        // No pull gesture is detected here, so onRefresh runs only when refresh() is called,
        // whereas XRecyclerView also starts it from a downward drag.
        if (pullRefreshEnabled && !refreshing && loadingListener != null) {
            refreshing = true;
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    // 滚动停在最后一项时加载更多
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !loadingMoreEnabled || loadingMore || loadingListener == null) {
            return;
        }
        // This cast works for linear and grid managers only, so a StaggeredGridLayoutManager fails
        // here, while XRecyclerView also handles staggered grids.
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last >= 0 && last == wrap.getItemCount() - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    private void updateEmpty() {
        if (emptyView == null || inner == null) {
            return;
        }
        boolean empty = inner.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    /**
     * 头部视图在前，其余位置交给原adapter，并使用它自己的位置编号。
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return HEADER_TYPE + position;
            }
            // XRecyclerView rejects wrapped adapters whose view types fall in its reserved range;
            // here an inner type from 100000 up to the header count is silently treated as a
            // header.
            return inner.getItemViewType(position - headers.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
                return new ViewHolder(headers.get(viewType - HEADER_TYPE)) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= headers.size()) {
                inner.onBindViewHolder(holder, position - headers.size());
            }
        }
    }
}
