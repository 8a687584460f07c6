/*
 * Shows the driver's orders in a RecyclerView, one row per list entry, with departure,
 * destination, order kind, time and coloured status. Each bind reads the entry at the row's
 * position. It sets every changing view on both sides of each branch, because holders are recycled
 * and a value left over from an earlier row would otherwise show. Clicks go to one listener
 * supplied by the caller, and the row's position is written onto the clickable container as its
 * view id.
 */
package com.selletec.shenmadriver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.bean.OrderList;
import com.selletec.shenmadriver.utils.DateFormatterUtils;

import java.util.ArrayList;

public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.ViewHolder> {
    public Context context;
    public ArrayList<OrderList.DataBean.ListBean> datas = null;
    public View.OnClickListener listener;

    public MyOrderListAdapter(Context context,ArrayList<OrderList.DataBean.ListBean> myDatas, View.OnClickListener listener) {
        datas = myDatas;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order_ongoing, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_start_address.setText(datas.get(position).getDeparture());
        holder.tv_end_address.setText(datas.get(position).getDestination());

        // Setting the view id to the position lets the shared listener find the row through
        // getId(); for example, the third row carries id 2. This is reset on every bind, so a
        // recycled row never keeps its old position.
        holder.rl_content.setOnClickListener(listener);
        holder.rl_content.setId(position);

        // Only is_carpool equal to 0 takes the taxi branch. Any other value, such as 1 or 2, falls
        // through to the carpool branch.
        if(datas.get(position).getIs_carpool()==0){
            holder.rl_bg.setBackgroundResource(R.drawable.taxi_orange);
            holder.tv_order_type.setText("出租车");

            // is_book is compared with the string "1", so null or any other value counts as not
            // booked. Booked taxi orders show the booking badge and the booked time. Other taxi
            // orders hide the badge and show the time the order was added.
            if("1".equals(datas.get(position).getIs_book())){
                holder.rl_yuyue_bg.setVisibility(View.VISIBLE);
                // Concatenating with the empty string turns the time value into text before it is
                // handed to the formatter.
                holder.tv_time.setText(DateFormatterUtils.dateTime(""+datas.get(position).getBook_time()));
            }else{
                // INVISIBLE rather than GONE keeps the badge's space, so the row layout stays the
                // same whether or not the order is booked.
                holder.rl_yuyue_bg.setVisibility(View.INVISIBLE);
                holder.tv_time.setText(DateFormatterUtils.dateTime(""+datas.get(position).getAddtime()));
            }
        }else{
            holder.rl_bg.setBackgroundResource(R.drawable.chengjipingche_blue);
            holder.tv_order_type.setText("城际拼车");
            // The carpool branch hides the badge and uses the added time whatever is_book holds.
            holder.rl_yuyue_bg.setVisibility(View.INVISIBLE);
            holder.tv_time.setText(DateFormatterUtils.dateTime("" + datas.get(position).getAddtime()));
        }

        // Statuses "2" to "8" each set both text and colour: 2 is light grey (223,219,218), 3 to 5
        // amber (239,183,46), 6 to 8 green (110,239,46). Any other value, or null, clears the
        // text, so a recycled row drops the previous row's status.
        if("2".equals(datas.get(position).getStatus())){
            holder.tv_status.setText("已接单");
            holder.tv_status.setTextColor(Color.rgb(223,219,218));
        }else if("3".equals(datas.get(position).getStatus())){
            holder.tv_status.setText("等待乘客上车");
            holder.tv_status.setTextColor(Color.rgb(239,183,46));
        }else if("4".equals(datas.get(position).getStatus())){
            holder.tv_status.setText("前往目的地");
            holder.tv_status.setTextColor(Color.rgb(239,183,46));
        }else if("5".equals(datas.get(position).getStatus())){
            holder.tv_status.setText("到达目的地");
            holder.tv_status.setTextColor(Color.rgb(239,183,46));
        }else if("6".equals(datas.get(position).getStatus())){
            holder.tv_status.setText("待支付");
            holder.tv_status.setTextColor(Color.rgb(110,239,46));
        }else if("7".equals(datas.get(position).getStatus())){
            holder.tv_status.setText("已支付");
            holder.tv_status.setTextColor(Color.rgb(110,239,46));
        }else if("8".equals(datas.get(position).getStatus())){
            holder.tv_status.setText("已评价");
            holder.tv_status.setTextColor(Color.rgb(110, 239, 46));
        }else{
            holder.tv_status.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null datas list throws here, so the list must be set before the adapter is attached.
        return datas.size();
    }


    /**
     * Looks up each child once when a row is inflated; binding then only writes to these fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_select;
        public TextView tv_time;
        public TextView tv_order_type;
        public TextView tv_start_address;
        public TextView tv_end_address;
        public TextView tv_status;
        public RelativeLayout rl_bg;
        public RelativeLayout rl_content;
        public RelativeLayout rl_yuyue_bg;

        public ViewHolder(View view) {
            super(view);
            iv_select = view.findViewById(R.id.iv_select);
            tv_time = view.findViewById(R.id.tv_time);
            tv_start_address = view.findViewById(R.id.tv_start_address);
            tv_end_address = view.findViewById(R.id.tv_end_address);
            tv_status = view.findViewById(R.id.tv_status);
            tv_order_type = view.findViewById(R.id.tv_order_type);
            rl_content = view.findViewById(R.id.rl_content);
            rl_bg = view.findViewById(R.id.rl_bg);
            rl_yuyue_bg = view.findViewById(R.id.rl_yuyue_bg);
        }
    }
}
