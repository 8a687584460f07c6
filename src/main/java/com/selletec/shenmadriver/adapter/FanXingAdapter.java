/*
 * Backs a RecyclerView with a caller-supplied generic list and inflates one row layout for each
 * view holder. Binding sets only the row container's click listener and position id. The adapter
 * keeps the caller's list reference, so later changes to that list appear once the view is told to
 * refresh.
 */
package com.selletec.shenmadriver.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;

import java.util.ArrayList;

public class FanXingAdapter<T> extends RecyclerView.Adapter<FanXingAdapter.ViewHolder> {
    public ArrayList<T> datas = null;
    public View.OnClickListener listener;

    public FanXingAdapter(ArrayList<T> myDatas, View.OnClickListener listener) {
        datas = myDatas;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is passed
        // only so the root's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_order_ongoing, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // One shared listener serves every row, and the position is stored as the view id so it
        // can tell rows apart through getId(). A recycled holder gets its new position here on
        // each bind.
        holder.rl_content.setOnClickListener(listener);
        holder.rl_content.setId(position);
    }

    @Override
    public int getItemCount() {
        // datas must be non-null before the list first asks for a count, or this throws a
        // NullPointerException.
        return datas.size();
    }


    /**
     * Caches the row's child views once per inflated row, so binding does not search the view tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_time;
        public TextView tv_order_type;
        public TextView tv_start_address;
        public TextView tv_end_address;
        public TextView tv_status;
        public RelativeLayout rl_bg;
        public RelativeLayout rl_content;

        public ViewHolder(View view) {
            super(view);
            tv_time = view.findViewById(R.id.tv_time);
            tv_order_type = view.findViewById(R.id.tv_order_type);
            tv_start_address = view.findViewById(R.id.tv_start_address);
            tv_end_address = view.findViewById(R.id.tv_end_address);
            tv_status = view.findViewById(R.id.tv_status);
            rl_bg = view.findViewById(R.id.rl_bg);
            rl_content = view.findViewById(R.id.rl_content);
        }
    }
}
