/*
 * RecyclerView adapter that binds CurrentOrderList.DataBean rows into item_main_order. A row with
 * is_carpool 0 is a normal order: is_book "0" gives a green real-time label timed by addtime, and
 * anything else gives a blue booked label timed by book_time. Any other is_carpool shows the
 * carpool block with the people count and route, a blue booked label and a time built from the
 * carpool date and time. Every row's rl_content gets the shared listener and has its id set to the
 * row position, so the listener can locate the tapped entry through getId.
 */
package com.selletec.shenmadriver.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.bean.CurrentOrderList;
import com.selletec.shenmadriver.utils.DateFormatterUtils;

import java.text.ParseException;
import java.util.ArrayList;

public class CurrentOrderListAdapter extends RecyclerView.Adapter<CurrentOrderListAdapter.ViewHolder> {
    /**
     * The adapter keeps the caller's list reference. getItemCount reads its size, so it must not
     * be null, and changes to it need a notify call before they show.
     */
    public ArrayList<CurrentOrderList.DataBean> datas = null;


    public View.OnClickListener listener;

    public CurrentOrderListAdapter(ArrayList<CurrentOrderList.DataBean> datas, View.OnClickListener listener) {
        this.datas = datas;
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. parent is still
        // passed so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_order, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // An is_carpool of 0 means a normal order. Every other value, not only 1, takes the
        // carpool branch.
        if (datas.get(position).getIs_carpool() == 0) {//普通订单
            // Visibility is set in both branches because holders are reused. A carpool row's block
            // would otherwise stay visible on a normal row.
            holder.ll_pingche.setVisibility(View.GONE);
            // Comparing from the literal means a null is_book is treated as booked.
            if ("0".equals(datas.get(position).getIs_book())) {//实时
                holder.rl_bg.setBackgroundResource(R.drawable.shape_order_date_green);
                holder.tv_order_type.setText("实时");
                holder.tv_time.setText(DateFormatterUtils.getTodayOrYesterday(datas.get(position).getAddtime()));
            } else {
                holder.rl_bg.setBackgroundResource(R.drawable.shape_order_date_blue);
                holder.tv_order_type.setText("预约");
                holder.tv_time.setText(DateFormatterUtils.getTodayOrYesterday(datas.get(position).getBook_time()));
            }
        } else {//拼车订单
            holder.ll_pingche.setVisibility(View.VISIBLE);
            // The count is joined with "人", so 3 shows as "3人".
            holder.tv_count.setText(datas.get(position).getCarpool_people_number() + "人");
            // The route joins start and end with "-". Null parts appear as the text "null".
            holder.tv_xianlu.setText(datas.get(position).getBegin_address() + "-" + datas.get(position).getEnd_address());
            holder.rl_bg.setBackgroundResource(R.drawable.shape_order_date_blue);
            holder.tv_order_type.setText("预约");
            // The booking date is turned into a timestamp and formatted. Any "00:00" in the result
            // is removed and the booking time appended. On a ParseException tv_time is cleared.
            try {
                holder.tv_time.setText(DateFormatterUtils.getTodayOrYesterday(Long.parseLong(DateFormatterUtils.dateToStamp(datas.get(position).getCarpool_book_date()))).replace("00:00", "") + datas.get(position).getCarpool_book_time());
            } catch (ParseException e) {
                e.printStackTrace();
                holder.tv_time.setText("");
            }
        }

        holder.tv_start_address.setText(datas.get(position).getDeparture());
        holder.tv_end_address.setText(datas.get(position).getDestination());
        // A single listener serves all rows. It reads the position from the view id set next.
        holder.rl_content.setOnClickListener(listener);
        // Replaces the layout's own id with the position as of this bind. After inserts or
        // removals without a rebind, the id can differ from the current adapter position.
        holder.rl_content.setId(position);

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up the row views once per inflated layout, so binding avoids repeated findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_time;
        public TextView tv_order_type;
        public TextView tv_start_address;
        public TextView tv_end_address;
        public TextView tv_count;
        public TextView tv_xianlu;

        public RelativeLayout rl_bg;
        public RelativeLayout rl_content;
        public LinearLayout ll_pingche;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_order_type = itemView.findViewById(R.id.tv_order_type);
            tv_start_address = itemView.findViewById(R.id.tv_start_address);
            tv_end_address = itemView.findViewById(R.id.tv_end_address);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_xianlu = itemView.findViewById(R.id.tv_xianlu);
            rl_bg = itemView.findViewById(R.id.rl_bg);
            rl_content = itemView.findViewById(R.id.rl_content);
            ll_pingche = itemView.findViewById(R.id.ll_pingche);

        }
    }
}
