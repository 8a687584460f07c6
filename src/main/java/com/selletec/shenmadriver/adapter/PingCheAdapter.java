/*
 * Lists carpool orders in a RecyclerView, each row showing the passenger's avatar, name, seat
 * count, route, a distance line and status text. Each bind starts an xUtils image load into the
 * circular avatar view, then fills the text views from the entry at that position. Which distance
 * appears depends on the status. Clicks reach one caller-supplied listener, with the position
 * stored as the container's view id.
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
import com.selletec.shenmadriver.widget.CircularImage;

import java.util.ArrayList;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class PingCheAdapter extends RecyclerView.Adapter<PingCheAdapter.ViewHolder> {
    public ArrayList<PingCheOrderList.DataBean.ListBean> datas = null;
    public View.OnClickListener listener;

    public PingCheAdapter(ArrayList<PingCheOrderList.DataBean.ListBean> myDatas, View.OnClickListener listener) {
        datas = myDatas;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pingche_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The same head icon is used while the avatar loads and if loading fails, so the view
        // never shows an empty area in either case. A new options object is built on every bind.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setFailureDrawableId(R.drawable.icon_head)
                .setLoadingDrawableId(R.drawable.icon_head)
                .build();
        x.image().bind(holder.ci_user_header, datas.get(position).getAvatar(), imageOptions);
        holder.tv_name.setText(datas.get(position).getPassenger_people());

        // Status "2" shows the distance to the passenger's start point and "4" the distance to the
        // destination, each followed by "km"; for example, 3.2 gives "3.2km" after the label. Any
        // other status, or null, clears the line, so a recycled row drops an old distance.
        if("2".equals(datas.get(position).getStatus()) || "4".equals(datas.get(position).getStatus())){
            if("2".equals(datas.get(position).getStatus())){
                holder.tv_juli.setText("距离乘客起点:"+datas.get(position).getDistance_to_departure()+"km");
            }else if("4".equals(datas.get(position).getStatus())){
                holder.tv_juli.setText("距离目的地:"+datas.get(position).getDistance_to_destination()+"km");
            }
        }else{
            holder.tv_juli.setText("");
        }

        holder.tv_start_address.setText(datas.get(position).getDeparture());
        holder.tv_end_address.setText(datas.get(position).getDestination());
        // The seat count gets the person suffix, so 3 becomes "3人".
        holder.tv_count.setText(datas.get(position).getCarpool_people_number() + "人");

        // Here status sets text only, no colour. Values outside "2" to "8", or null, clear the
        // text so a recycled row drops the old status.
        if("2".equals(datas.get(position).getStatus())){
            holder.tv_status.setText("已接单");
        }else if("3".equals(datas.get(position).getStatus())){
            holder.tv_status.setText("等待乘客上车");
        }else if("4".equals(datas.get(position).getStatus())){
            holder.tv_status.setText("前往目的地");
        }else if("5".equals(datas.get(position).getStatus())){
            holder.tv_status.setText("到达目的地");
        }else if("6".equals(datas.get(position).getStatus())){
            holder.tv_status.setText("待支付");
        }else if("7".equals(datas.get(position).getStatus())){
            holder.tv_status.setText("已支付");
        }else if("8".equals(datas.get(position).getStatus())){
            holder.tv_status.setText("已评价");
        }else{
            holder.tv_status.setText("");
        }

        holder.rl_content.setOnClickListener(listener);
        // Writing the position as the view id lets the shared listener find the clicked row
        // through getId(); it is refreshed on each bind for recycled holders.
        holder.rl_content.setId(position);
    }

    @Override
    public int getItemCount() {
        // A null datas list throws here, so it must be set before the list counts rows.
        return datas.size();
    }


    /**
     * Holds the row's child views, looked up once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircularImage ci_user_header;
        public TextView tv_name;
        public TextView tv_juli;
        public TextView tv_start_address;
        public TextView tv_end_address;
        public TextView tv_status;
        public TextView tv_count;
        public RelativeLayout rl_content;

        public ViewHolder(View view) {
            super(view);
            ci_user_header = view.findViewById(R.id.ci_user_header);
            tv_name = view.findViewById(R.id.tv_name);
            tv_juli = view.findViewById(R.id.tv_juli);
            tv_start_address = view.findViewById(R.id.tv_start_address);
            tv_status = view.findViewById(R.id.tv_status);
            tv_end_address = view.findViewById(R.id.tv_end_address);
            tv_count = view.findViewById(R.id.tv_count);
            rl_content = view.findViewById(R.id.rl_content);
        }
    }
}
