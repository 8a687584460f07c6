/*
 * Shows carpool orders in a RecyclerView, one row per RefreshOrder.DataBean, with avatar,
 * passenger name, start and end address, seat count, a distance line and a status label.
 * onCreateViewHolder inflates the row layout and ViewHolder looks up its views once, then
 * onBindViewHolder fills them from the list entry at that position. A single shared click listener
 * is set on every row's container, and the row position is stored in that container's id so the
 * listener can find the entry in datas. The caller owns the datas list, so after changing it the
 * caller must notify the adapter.
 */
package com.selletec.shenmadriver.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.bean.RefreshOrder;
import com.selletec.shenmadriver.widget.CircularImage;

import java.util.ArrayList;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class PingCheRefreshAdapter extends RecyclerView.Adapter<PingCheRefreshAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so edits the caller makes show up on the next bind;
     * getItemCount calls size on it, so a null list throws a NullPointerException.
     */
    public ArrayList<RefreshOrder.DataBean> datas = null;
    public View.OnClickListener listener;

    public PingCheRefreshAdapter(ArrayList<RefreshOrder.DataBean> datas, View.OnClickListener listener) {
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public PingCheRefreshAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pingche_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PingCheRefreshAdapter.ViewHolder holder, int position) {
        // A new ImageOptions is built on every bind, and the head icon is used both while loading
        // and on failure, so a row whose avatar URL is missing or broken still shows a picture.
        ImageOptions imageOptions = new ImageOptions.Builder().setFailureDrawableId(R.drawable.icon_head).setLoadingDrawableId(R.drawable.icon_head).build();
        x.image().bind(holder.ci_user_header, datas.get(position).avatar, imageOptions);
        holder.tv_name.setText(datas.get(position).passenger_people);

        // Only status "2" and "4" show a distance, each with a km suffix: "2" uses
        // distance_to_departure and "4" uses distance_to_destination, so status "4" with distance
        // 3.5 gives "距离目的地:3.5km". Every other status sets empty text, so a recycled row never
        // keeps the distance of the order it showed before.
        if ("2".equals(datas.get(position).status) || "4".equals(datas.get(position).status)) {
            if ("2".equals(datas.get(position).status)) {
                holder.tv_juli.setText("距离乘客起点:" + datas.get(position).distance_to_departure + "km");
            } else if ("4".equals(datas.get(position).status)) {
                holder.tv_juli.setText("距离目的地:" + datas.get(position).distance_to_destination + "km");
            }
        } else {
            holder.tv_juli.setText("");
        }
        holder.tv_start_address.setText(datas.get(position).departure);
        holder.tv_end_address.setText(datas.get(position).destination);
        // The seat count is joined with the 人 suffix, so 2 people gives "2人".
        holder.tv_count.setText(datas.get(position).carpool_people_number + "人");
        // Status codes "2" to "8" each map to one label. Any other code clears tv_status.
        if ("2".equals(datas.get(position).status)) {
            holder.tv_status.setText("已接单");
        } else if ("3".equals(datas.get(position).status)) {
            holder.tv_status.setText("等待乘客上车");
        } else if ("4".equals(datas.get(position).status)) {
            holder.tv_status.setText("前往目的地");
        } else if ("5".equals(datas.get(position).status)) {
            holder.tv_status.setText("到达目的地");
        } else if ("6".equals(datas.get(position).status)) {
            holder.tv_status.setText("待支付");
        } else if ("7".equals(datas.get(position).status)) {
            holder.tv_status.setText("已支付");
        } else if ("8".equals(datas.get(position).status)) {
            holder.tv_status.setText("已评价");
        } else {
            holder.tv_status.setText("");
        }
        // the item position is passed to the click listener as the view id
        holder.rl_content.setOnClickListener(listener);
        // The id replaces the layout id of the container and holds the position at bind time, so
        // after items are inserted, removed or moved the list must be rebound before the id
        // matches datas again.
        holder.rl_content.setId(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row instead of once per
     * bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircularImage ci_user_header;
        public TextView tv_name, tv_juli, tv_start_address, tv_status, tv_end_address, tv_count;
        public RelativeLayout rl_content;

        public ViewHolder(View view) {
            super(view);
            ci_user_header = view.findViewById(R.id.ci_user_header);
            //昵称
            tv_name = view.findViewById(R.id.tv_name);
            //距离
            tv_juli = view.findViewById(R.id.tv_juli);
            //起点地址
            tv_start_address = view.findViewById(R.id.tv_start_address);
            //订单状态
            tv_status = view.findViewById(R.id.tv_status);
            //结束点地址
            tv_end_address = view.findViewById(R.id.tv_end_address);
            //拼车人数
            tv_count = view.findViewById(R.id.tv_count);
            rl_content = view.findViewById(R.id.rl_content);
        }
    }
}
