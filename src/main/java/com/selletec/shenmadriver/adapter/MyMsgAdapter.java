/*
 * Shows a list of system messages, supplied by the caller, in RecyclerView rows inflated from
 * item_my_msg. onCreateViewHolder inflates a row, and its ViewHolder looks up the four views once.
 * onBindViewHolder then fills in the title, the content and a formatted addtime for position i.
 * All rows share the one click listener passed to the constructor. The list is read in place, so
 * the caller must call a notify method after changing it.
 */
package com.selletec.shenmadriver.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.bean.MyMsg;
import com.selletec.shenmadriver.utils.DateFormatterUtils;

import java.util.ArrayList;

/**
 * Lists system messages: title, content and the time they were sent.
 */
public class MyMsgAdapter extends RecyclerView.Adapter<MyMsgAdapter.ViewHolder> {

    /**
     * Held by reference, so the adapter sees every change the caller makes to this list;
     * getItemCount throws if it is null.
     */
    public ArrayList<MyMsg.DataBean.ListBean> datas = null;
    public View.OnClickListener listener;

    public MyMsgAdapter(ArrayList<MyMsg.DataBean.ListBean> datas, View.OnClickListener listener) {
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public MyMsgAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_msg, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        holder.tv_title.setText(datas.get(i).getTitle());
        holder.tv_content.setText(datas.get(i).getContent());
        // addtime is an int; adding "" turns it into its decimal text, e.g. 1500000000 becomes
        // "1500000000", before dateTime formats it.
        holder.tv_time.setText(DateFormatterUtils.dateTime(datas.get(i).getAddtime() + ""));
        holder.rl_content.setOnClickListener(listener);
        // The row index becomes the view id, as in the other list adapters.
        holder.rl_content.setId(i);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title, tv_content, tv_time;
        public RelativeLayout rl_content;

        public ViewHolder(View view) {
            super(view);
            // 标题
            tv_title = view.findViewById(R.id.tv_title);
            // 内容
            tv_content = view.findViewById(R.id.tv_content);
            // 时间
            tv_time = view.findViewById(R.id.tv_time);

            rl_content = view.findViewById(R.id.rl_content);
        }
    }
}
