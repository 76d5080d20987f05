/*
 * Lists supply orders, one row per item, with order time, order number, settlement state,
 * transport state, total, item count and a five-column grid of the order's details. setItems
 * replaces the rows. Each bind fills the holder's ButterKnife-bound views and sets a tap handler
 * that opens SupplyDetailActivity with that item.
 */
package com.cynetor.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.bean.SuppliersBean;
import com.cynetor.view.activity.supply.SupplyDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SupplyHomeChildFrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Own copy of the items; setItems clears it and copies the given list in.
     */
    private List<SuppliersBean.ItemsBean> items = new ArrayList<>();

    public void setItems(List<SuppliersBean.ItemsBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SupplyHomeChildFrAdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.supplyhomechildfradapter, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SupplyHomeChildFrAdapterHolder holder = (SupplyHomeChildFrAdapterHolder) viewHolder;
        holder.showSupplyHomeChildFrAdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SupplyHomeChildFrAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_time_tv)
        TextView orderTimeTv;
        @BindView(R.id.js_state_tv)
        TextView jsStateTv;
        @BindView(R.id.order_num_tv)
        TextView orderNumTv;
        @BindView(R.id.state_tv)
        TextView stateTv;
        @BindView(R.id.image_rv)
        RecyclerView imageRv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.kefu_tv)
        TextView kefuTv;
        @BindView(R.id.ok_tv)
        TextView okTv;
        /**
         * Holds the grid adapter for this row's details and is replaced on every bind.
         */
        OrderFrChildAdapte adapte;

        public SupplyHomeChildFrAdapterHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ViewBinding class, so the layout
            // must hold every bound id.
            ButterKnife.bind(this, itemView);
        }

        void showSupplyHomeChildFrAdapterHolder(int position) {
            // Each bind creates a new layout manager and nested adapter for the detail grid rather
            // than reusing the ones from an earlier bind.
            imageRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
            adapte = new OrderFrChildAdapte();
            imageRv.setAdapter(adapte);
            adapte.setType(1);
            adapte.setDetails(items.get(position).getDetails());
            orderTimeTv.setText("订单时间：" + items.get(position).getCreated_at());
            orderNumTv.setText("供货单号：" + items.get(position).getNo());
            // Only pay_status values 1 and 0 set the text; any other value leaves whatever this
            // view showed from an earlier bind.
            if (items.get(position).getPay_status() == 1) {
                jsStateTv.setText("结算状态：已结算");
            } else if (items.get(position).getPay_status() == 0) {
                jsStateTv.setText("结算状态：未结算");
            }

            // Transport status 2 and 1 hide okTv; every other value, including 0, shows okTv and
            // marks the order as not delivered.
            if (items.get(position).getTransport_status() == 2) {
                stateTv.setText("已送达");
                kefuTv.setText("已送达");
                okTv.setVisibility(View.GONE);
            } else if (items.get(position).getTransport_status() == 1) {
                stateTv.setText("已发货");
                kefuTv.setText("已发货");
                okTv.setVisibility(View.GONE);
            } else {
                okTv.setVisibility(View.VISIBLE);
                kefuTv.setText("未送达");
                stateTv.setText("未送达");
            }

            // The total is shown as it is, with no currency sign or rounding.
            priceTv.setText(items.get(position).getTotal() + "");
            numTv.setText("共" + items.get(position).getSum() + "件");
            itemView.setOnClickListener(view -> {
                // The item is cast to Serializable for the extra, so ItemsBean must implement it
                // or the tap throws a ClassCastException; the item is passed under the key
                // itemsBean.
                itemView.getContext().startActivity(new Intent(itemView.getContext(),
                        SupplyDetailActivity.class).putExtra("itemsBean", (Serializable) items.get(position)));
            });

        }
    }
}
