/*
 * RecyclerView adapter for carpool orders. It binds PingCheOrderList.DataBean into
 * item_main_order_ongoing_pingche with route addresses, people count, booking date and time, and
 * status. Unlike the ongoing-order adapter, the status string is shown as received, with no
 * mapping to a label or colour. rl_bg and tv_order_type are looked up in the holder but never set
 * during binding. rl_content shares one listener and stores the row position as its id for the
 * listener to read.
 */
package com.selletec.shenmadriver.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.bean.PingCheOrderList;
import com.selletec.shenmadriver.utils.DateFormatterUtils;

import java.text.ParseException;
import java.util.ArrayList;

public class CurrentOrderListPincheAdapter extends RecyclerView.Adapter<CurrentOrderListPincheAdapter.ViewHolder> {
    public ArrayList<PingCheOrderList.DataBean> datas = null;


    public View.OnClickListener listener;

    public CurrentOrderListPincheAdapter(ArrayList<PingCheOrderList.DataBean> datas, View.OnClickListener listener) {
        this.datas = datas;
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_order_ongoing_pingche, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_start_address.setText(datas.get(position).getBegin_address());
        holder.tv_end_address.setText(datas.get(position).getEnd_address());
        // The number is joined with "人", so 4 shows as "4人".
        holder.tv_count.setText(datas.get(position).getCarpool_people_number() + "人");

        try {
            // The booking date becomes a timestamp and is formatted. Any "00:00" is removed and
            // the booking time appended. On a ParseException tv_time is cleared.
            holder.tv_time.setText(DateFormatterUtils.getTodayOrYesterday(Long.parseLong(DateFormatterUtils.dateToStamp(datas.get(position).getCarpool_book_date()))).replace("00:00", "") + datas.get(position).getCarpool_book_time());
        } catch (ParseException e) {
            e.printStackTrace();
            holder.tv_time.setText("");
        }

        // Raw status value from the bean, unmapped. A null shows as an empty field.
        holder.tv_status.setText(datas.get(position).getStatus());


        // The shared listener finds the row through the id assigned next.
        holder.rl_content.setOnClickListener(listener);
        // Position at bind time, stored in place of the layout id.
        holder.rl_content.setId(position);

    }


    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_time;
        public TextView tv_order_type;
        public TextView tv_start_address;
        public TextView tv_end_address;
        public TextView tv_status;
        public TextView tv_count;

        public RelativeLayout rl_bg;
        public RelativeLayout rl_content;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_order_type = itemView.findViewById(R.id.tv_order_type);
            tv_start_address = itemView.findViewById(R.id.tv_start_address);
            tv_end_address = itemView.findViewById(R.id.tv_end_address);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_count = itemView.findViewById(R.id.tv_count);
            rl_bg = itemView.findViewById(R.id.rl_bg);
            rl_content = itemView.findViewById(R.id.rl_content);

        }
    }
}
