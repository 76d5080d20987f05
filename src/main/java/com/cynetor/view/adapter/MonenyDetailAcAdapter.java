/*
 * Shows billing records, one row each, with title, related order number, time and a signed amount,
 * and opens the related order when its link text is tapped. setBillBeanList replaces the owned
 * list and rebinds all rows. onBindViewHolder passes the bean at each position to the holder,
 * which fills every field on each bind.
 */
package com.cynetor.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.bean.BillBean;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.mine.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MonenyDetailAcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<BillBean.ItemsBean> items=new ArrayList<>();

    public void setBillBeanList(List<BillBean.ItemsBean> billBeanList) {
        this.items.clear();
        this.items.addAll(billBeanList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonenyDetailAcAdapterholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.monenydetailacadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MonenyDetailAcAdapterholder)holder).showMonenyDetailAcAdapterholder(items.get(position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MonenyDetailAcAdapterholder extends RecyclerView.ViewHolder{
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.order_num_tv)
        TextView orderNumTv;
        @BindView(R.id.order_time_tv)
        TextView orderTimeTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.lock_tv)
        TextView lockTv;
        public MonenyDetailAcAdapterholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        void showMonenyDetailAcAdapterholder(BillBean.ItemsBean bean){
            nameTv.setText(bean.getTitle());
            orderNumTv.setText("订单号："+bean.getRelation_id());
            orderTimeTv.setText("时间："+bean.getCreated_at());
            // pm decides the sign: amount 12.5 with pm 1 shows "+12.5", and any other pm, such as
            // 2, shows "-12.5".
            if (bean.getPm()==1) {
                priceTv.setText("+"+bean.getAmount());
            }else{
                priceTv.setText("-"+bean.getAmount());
            }
            // lock_tv is hidden when the relation id is empty, and a GONE view takes no taps, so
            // the listener below only fires for records that carry a relation id.
            if (Tools.isEmpty(bean.getRelation_id())){
                lockTv.setVisibility(View.GONE);
            }else{
                lockTv.setVisibility(View.VISIBLE);
            }
            // The listener is set on every bind, so a recycled row opens the relation id of its
            // current bean, passed as the "order_id" String extra.
            lockTv.setOnClickListener(view -> itemView.getContext().startActivity(new Intent(itemView.getContext(), OrderDetailActivity.class).putExtra("order_id",""+bean.getRelation_id())));
        }
    }
}
