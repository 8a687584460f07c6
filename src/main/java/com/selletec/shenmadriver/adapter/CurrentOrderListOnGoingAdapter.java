/*
 * RecyclerView adapter for in-progress orders using item_main_order_ongoing. Each row gets a
 * real-time or booked label and time chosen by is_book, plus the departure and destination. A
 * status text and colour come from the status code. As in the other order adapters, rl_content
 * shares one listener and carries the row position as its id, which the listener uses to find the
 * tapped order. The list is kept by reference, so the caller updates it and notifies the adapter.
 */
package com.selletec.shenmadriver.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.bean.CurrentOrderList;
import com.selletec.shenmadriver.utils.DateFormatterUtils;

import java.util.ArrayList;

public class CurrentOrderListOnGoingAdapter extends RecyclerView.Adapter<CurrentOrderListOnGoingAdapter.ViewHolder> {
    /**
     * Backing list shared with the caller. getItemCount reads its size, so it must be non-null.
     */
    public ArrayList<CurrentOrderList.DataBean> datas = null;


    public View.OnClickListener listener;

    public CurrentOrderListOnGoingAdapter(ArrayList<CurrentOrderList.DataBean> datas, View.OnClickListener listener) {
        this.datas = datas;
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_order_ongoing, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the string "0" means real-time. Null or any other value gives the blue booked label
        // and uses book_time instead of addtime.
        if ("0".equals(datas.get(position).getIs_book())) {
            // Background and label are set in both branches so reused holders never keep the
            // previous row's colour.
            holder.rl_bg.setBackgroundResource(R.drawable.shape_order_date_green);
            holder.tv_order_type.setText("实时");
            holder.tv_time.setText(DateFormatterUtils.getTodayOrYesterday(datas.get(position).getAddtime()));
        } else {
            holder.rl_bg.setBackgroundResource(R.drawable.shape_order_date_blue);
            holder.tv_order_type.setText("预约");
            holder.tv_time.setText(DateFormatterUtils.getTodayOrYesterday(datas.get(position).getBook_time()));
        }
        // Addresses are set unconditionally, so every row overwrites the values from the previous
        // binding.
        holder.tv_start_address.setText(datas.get(position).getDeparture());
        holder.tv_end_address.setText(datas.get(position).getDestination());


        // Status 2 to 5 are trip stages shown in amber (239, 183, 46). Status 6 to 8 are payment
        // and rating stages in green (110, 239, 46). Any other status, null included, clears the
        // text, so a reused holder drops the last row's status.
        if ("2".equals(datas.get(position).getStatus())) {
            holder.tv_status.setText("已接单");
            holder.tv_status.setTextColor(Color.rgb(239, 183, 46));
        } else if ("3".equals(datas.get(position).getStatus())) {
            holder.tv_status.setText("等待乘客上车");
            holder.tv_status.setTextColor(Color.rgb(239, 183, 46));
        } else if ("4".equals(datas.get(position).getStatus())) {
            holder.tv_status.setText("前往目的地");
            holder.tv_status.setTextColor(Color.rgb(239, 183, 46));
        } else if ("5".equals(datas.get(position).getStatus())) {
            holder.tv_status.setText("到达目的地");
            holder.tv_status.setTextColor(Color.rgb(239, 183, 46));
        } else if ("6".equals(datas.get(position).getStatus())) {
            holder.tv_status.setText("待支付");
            holder.tv_status.setTextColor(Color.rgb(110, 239, 46));
        } else if ("7".equals(datas.get(position).getStatus())) {
            holder.tv_status.setText("已支付");
            holder.tv_status.setTextColor(Color.rgb(110, 239, 46));
        } else if ("8".equals(datas.get(position).getStatus())) {
            holder.tv_status.setText("已评价");
            holder.tv_status.setTextColor(Color.rgb(110, 239, 46));
        } else {
            holder.tv_status.setText("");
        }


        // One listener is shared by every row. It identifies the row from the id set on the next
        // line.
        holder.rl_content.setOnClickListener(listener);
        // Overwrites the view's layout id with the position at bind time, so the id only matches
        // the data while no items have moved since this row was bound.
        holder.rl_content.setId(position);

    }


    @Override
    public int getItemCount() {
        // Row count is the list size, and an empty list shows no rows.
        return datas.size();
    }

    /**
     * Caches the row's views at creation so that onBindViewHolder only assigns values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_time;
        public TextView tv_order_type;
        public TextView tv_start_address;
        public TextView tv_end_address;
        public TextView tv_status;


        public RelativeLayout rl_bg;
        public RelativeLayout rl_content;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_order_type = itemView.findViewById(R.id.tv_order_type);
            tv_start_address = itemView.findViewById(R.id.tv_start_address);
            tv_end_address = itemView.findViewById(R.id.tv_end_address);
            tv_status = itemView.findViewById(R.id.tv_status);
            rl_bg = itemView.findViewById(R.id.rl_bg);
            rl_content = itemView.findViewById(R.id.rl_content);

        }
    }
}
