/*
 * Lists orders in a RecyclerView, with an optional selection tick on each row. Whether ticks show
 * at all comes from a static flag on YiQuXiaoFragment, read at bind time. Each tick's image
 * follows the entry's own is_select flag, so the fragment and this adapter share both the flag and
 * the list objects. A change to either appears only on rows that are bound again. Clicks go to one
 * caller-supplied listener, with the position stored as the container's view id.
 */
package com.selletec.shenmadriver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.bean.OrderList;
import com.selletec.shenmadriver.fragment.YiQuXiaoFragment;
import com.selletec.shenmadriver.utils.DateFormatterUtils;

import java.util.ArrayList;

public class MyOrderListYiQuXiaoAdapter extends RecyclerView.Adapter<MyOrderListYiQuXiaoAdapter.ViewHolder> {
    public Context context;
    public ArrayList<OrderList.DataBean.ListBean> datas = null;
    public View.OnClickListener listener;

    public MyOrderListYiQuXiaoAdapter(Context context, ArrayList<OrderList.DataBean.ListBean> myDatas, View.OnClickListener listener) {
        datas = myDatas;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order_over1, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The flag is read on every bind, so toggling it affects only rows bound afterwards. Rows
        // already on screen keep their old tick state until the list is refreshed.
        if( YiQuXiaoFragment.isShowCheckBox){
            holder.iv_select.setVisibility(View.VISIBLE);

            // The tick comes from the entry, not the holder, so selection survives scrolling and
            // recycling: a selected entry at position 5 shows the yes tick each time it is
            // rebound.
            if( datas.get(position).isIs_select() ){
                holder.iv_select.setImageDrawable(context.getResources().getDrawable(R.mipmap.tick_yes));
            }else{
                holder.iv_select.setImageDrawable(context.getResources().getDrawable(R.mipmap.tick_no));
            }
        }else{
            // GONE, unlike INVISIBLE, releases the tick's space when selection is off.
            holder.iv_select.setVisibility(View.GONE);
        }

        // Only is_carpool equal to 0 counts as a taxi order; every other value is shown as
        // carpool.
        if(datas.get(position).getIs_carpool()==0){
            holder.rl_bg.setBackgroundResource(R.drawable.taxi_orange);
            holder.tv_order_type.setText("出租车");

            // Only the string "1" marks a booked order. Booked taxi rows show the badge and the
            // booked time, and the rest show the added time.
            if("1".equals(datas.get(position).getIs_book())){
                holder.rl_yuyue_bg.setVisibility(View.VISIBLE);
                holder.tv_time.setText(DateFormatterUtils.dateTime(""+datas.get(position).getBook_time()));
            }else{
                holder.rl_yuyue_bg.setVisibility(View.INVISIBLE);
                holder.tv_time.setText(DateFormatterUtils.dateTime(""+datas.get(position).getAddtime()));
            }
        }else{
            holder.rl_bg.setBackgroundResource(R.drawable.chengjipingche_blue);
            holder.tv_order_type.setText("城际拼车");
            // Carpool rows always hide the badge and use the added time, whatever is_book holds.
            holder.rl_yuyue_bg.setVisibility(View.INVISIBLE);
            holder.tv_time.setText(DateFormatterUtils.dateTime(""+datas.get(position).getAddtime()));
        }

        holder.tv_start_address.setText(datas.get(position).getDeparture());
        holder.tv_end_address.setText(datas.get(position).getDestination());
        holder.rl_content.setOnClickListener(listener);
        // The position stored as the view id lets the shared listener identify the clicked row
        // through getId().
        holder.rl_content.setId(position);
    }

    @Override
    public int getItemCount() {
        // Throws if datas is null, so a list must be supplied before the adapter is attached.
        return datas.size();
    }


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
