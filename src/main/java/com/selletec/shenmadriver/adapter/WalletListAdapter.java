/*
 * Shows wallet records in a RecyclerView, one row per MyWallet.DataBean.ListBean, with a type
 * label, a signed amount and a formatted time. Rows are inflated in onCreateViewHolder and filled
 * in onBindViewHolder. Every row container shares one click listener and carries its position as
 * its view id, so the listener maps a click back to an entry in datas.
 */
package com.selletec.shenmadriver.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletec.shenmadriver.R;
import com.selletec.shenmadriver.bean.MyWallet;
import com.selletec.shenmadriver.utils.DateFormatterUtils;

import java.util.ArrayList;

public class WalletListAdapter extends RecyclerView.Adapter<WalletListAdapter.ViewHolder> {

    /**
     * Held by reference and read by both onBindViewHolder and getItemCount, so a null list fails
     * on the first size call.
     */
    public ArrayList<MyWallet.DataBean.ListBean> datas = null;
    public View.OnClickListener listener;

    public WalletListAdapter(ArrayList<MyWallet.DataBean.ListBean> datas, View.OnClickListener listener) {
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public WalletListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_wallet, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // Types "1" and "2" show get_amount with a plus sign and type "3" shows apply_amount with
        // a minus sign, so a withdrawal of 50 reads "-50".
        if ("1".equals(datas.get(i).getType())) {
            holder.tv_type.setText("出租车");
            holder.tv_price.setText("+" + datas.get(i).getGet_amount());
        } else if ("2".equals(datas.get(i).getType())) {
            holder.tv_type.setText("城际拼车 ");
            holder.tv_price.setText("+" + datas.get(i).getGet_amount());
        } else if ("3".equals(datas.get(i).getType())) {
            holder.tv_type.setText("提现 ");
            holder.tv_price.setText("-" + datas.get(i).getApply_amount());
        }
        // Joining with an empty string hands the formatter the text form of apply_time, whatever
        // type the getter returns.
        holder.tv_time.setText(DateFormatterUtils.dateTimeWithSeconds(datas.get(i).getApply_time() + ""));
        holder.rl_content.setOnClickListener(listener);
        // The position set here is what the shared listener reads back as the view id.
        holder.rl_content.setId(i);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_type, tv_time, tv_price;
        public RelativeLayout rl_content;

        public ViewHolder(View view) {
            super(view);
            // 类型
            tv_type = view.findViewById(R.id.tv_type);
            // 时间
            tv_time = view.findViewById(R.id.tv_time);
            // 金额
            tv_price = view.findViewById(R.id.tv_price);

            rl_content = view.findViewById(R.id.rl_content);

        }
    }
}
