/*
 * Lists routes in a RecyclerView, each row showing a start and end address and a check box that
 * reflects the entry's is_check flag. Rows are inflated in onCreateViewHolder, their views cached
 * in ViewHolder, and filled in onBindViewHolder. Nothing in this adapter changes is_check: a row
 * click goes to the shared listener with the row position as the view id, and the box only changes
 * when that row is bound again.
 */
package com.selletec.shenmadriver.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.bean.XianLu;

import java.util.List;

public class XianLuListAdapter extends RecyclerView.Adapter<XianLuListAdapter.ViewHolder> {

    /**
     * Held by reference; getItemCount returns its size, so it must not be null while the adapter
     * is attached.
     */
    public List<XianLu.DataBean> datas = null;
    public View.OnClickListener listener;

    public XianLuListAdapter(List<XianLu.DataBean> datas, View.OnClickListener listener) {
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shaixuan_luxian, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_start_addr.setText(datas.get(position).getBegin_address());
        holder.tv_end_addr.setText(datas.get(position).getEnd_address());
        // Both branches are needed because rows are recycled: setting false explicitly clears a
        // tick left over from the route the row showed before.
        if (datas.get(position).isIs_check()) {
            holder.cb_agreement.setChecked(true);
        } else {
            holder.cb_agreement.setChecked(false);
        }
        holder.ll_item.setOnClickListener(listener);
        // The view id is replaced by the position at bind time, which the listener uses as the
        // index into datas.
        holder.ll_item.setId(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_start_addr, tv_end_addr;
        public CheckBox cb_agreement;
        public LinearLayout ll_item;

        public ViewHolder(View view) {
            super(view);
            //起始位置
            tv_start_addr = view.findViewById(R.id.tv_start_addr);
            //结束位置
            tv_end_addr = view.findViewById(R.id.tv_end_addr);
            ll_item = view.findViewById(R.id.ll_item);
            //是否选中
            cb_agreement = view.findViewById(R.id.cb_agreement);
        }
    }
}
