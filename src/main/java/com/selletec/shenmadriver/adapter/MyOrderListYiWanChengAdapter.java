/*
 * Lists orders in a RecyclerView, each row showing route, order kind, time and total price, plus a
 * selection tick in selection mode. Whether ticks appear comes from a static flag on
 * YiWanChengFragment, read at each bind. Each tick image follows the entry's is_select flag, so
 * selection state lives in the shared list entries rather than in the holders. Clicks reach one
 * caller-supplied listener, with the row's position stored as the container's view id.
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
import com.selletec.shenmadriver.fragment.YiWanChengFragment;
import com.selletec.shenmadriver.utils.DateFormatterUtils;

import java.util.ArrayList;

public class MyOrderListYiWanChengAdapter extends RecyclerView.Adapter<MyOrderListYiWanChengAdapter.ViewHolder> {
    public Context context;
    public ArrayList<OrderList.DataBean.ListBean> datas = null;
    public View.OnClickListener listener;

    public MyOrderListYiWanChengAdapter(Context context,ArrayList<OrderList.DataBean.ListBean> myDatas, View.OnClickListener listener) {
        datas = myDatas;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order_over, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Because the flag is read only at bind time, switching selection mode shows on visible
        // rows only after they are rebound.
        if( YiWanChengFragment.isShowCheckBox){
            holder.iv_select.setVisibility(View.VISIBLE);

            // The yes or no tick is chosen from the entry itself, so a recycled holder shows the
            // right state for whichever entry it now holds.
            if( datas.get(position).isIs_select() ){
                holder.iv_select.setImageDrawable(context.getResources().getDrawable(R.mipmap.tick_yes));
            }else{
                holder.iv_select.setImageDrawable(context.getResources().getDrawable(R.mipmap.tick_no));
            }
        }else{
            // GONE hides the tick and frees its space when selection mode is off.
            holder.iv_select.setVisibility(View.GONE);
        }

        // is_carpool equal to 0 selects the taxi look; any other value selects the carpool look.
        if(datas.get(position).getIs_carpool()==0){
            holder.rl_bg.setBackgroundResource(R.drawable.taxi_orange);
            holder.tv_order_type.setText("出租车");

            // Only the string "1" counts as booked. A booked taxi row shows the badge and the
            // booked time, while other taxi rows hide the badge and show the added time.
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
            // Carpool rows hide the badge and use the added time regardless of is_book.
            holder.rl_yuyue_bg.setVisibility(View.INVISIBLE);
            holder.tv_time.setText(DateFormatterUtils.dateTime(""+datas.get(position).getAddtime()));
        }

        holder.tv_start_address.setText(datas.get(position).getDeparture());
        holder.tv_end_address.setText(datas.get(position).getDestination());
        // The amount is joined with the yuan sign as text; for example, 25.5 gives "25.5元".
        holder.tv_price.setText(datas.get(position).getTotal_amount() + "元");
        holder.rl_content.setOnClickListener(listener);
        // The shared listener can recover the row from the clicked view's id, which is set to the
        // position on every bind.
        holder.rl_content.setId(position);
    }

    @Override
    public int getItemCount() {
        // datas must be non-null before counting, or this throws.
        return datas.size();
    }


    /**
     * Caches child views once per inflated row so each bind only writes to them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_select;
        public TextView tv_time;
        public TextView tv_order_type;
        public TextView tv_start_address;
        public TextView tv_end_address;
        public TextView tv_status;
        public TextView tv_price;
        public TextView tv_yuyue_type;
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
            tv_price = view.findViewById(R.id.tv_price);
            tv_order_type = view.findViewById(R.id.tv_order_type);
            tv_yuyue_type = view.findViewById(R.id.tv_yuyue_type);
            rl_content = view.findViewById(R.id.rl_content);
            rl_yuyue_bg = view.findViewById(R.id.rl_yuyue_bg);
            rl_bg = view.findViewById(R.id.rl_bg);
        }
    }
}
