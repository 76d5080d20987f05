/*
 * Shows after-sale requests in a RecyclerView, one row per item with its state, reason, shop,
 * contact, times, total and goods count. setItems copies the items into the adapter's own list and
 * redraws every row. Each bind hands the item at that position to the holder, which fills the
 * views and rewires two buttons. The process button opens AfterSaleActivity and the service button
 * opens CustomerDetialActivity, both with ids passed as string extras.
 */
package com.cynetor.view.adapter.salesman;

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
import com.cynetor.app.bean.AfterSaleBean;
import com.cynetor.view.activity.mine.CustomerDetialActivity;
import com.cynetor.view.activity.salesman.AfterSaleActivity;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleChildFrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AfterSaleBean.ItemsBean> items = new ArrayList<>();

    /**
     * Replaces the shown items with a copy of the given list. A null list makes addAll throw.
     */
    public void setItems(List<AfterSaleBean.ItemsBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AfterSaleChildFrAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.aftersalechildfradapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AfterSaleChildFrAdapterHolder) holder).showAfterSaleChildFrAdapterHolder(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AfterSaleChildFrAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reson_tv)
        TextView resonTv;
        @BindView(R.id.state_tv)
        TextView stateTv;
        @BindView(R.id.store_name_tv)
        TextView storeNameTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.phone_tv)
        TextView phoneTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.dt_tv)
        TextView dtTv;
        @BindView(R.id.order_time_tv)
        TextView orderTimeTv;
        @BindView(R.id.send_time_tv)
        TextView sendTimeTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.kefu_tv)
        TextView kefuTv;
        @BindView(R.id.ok_tv)
        TextView okTv;

        public AfterSaleChildFrAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showAfterSaleChildFrAdapterHolder(AfterSaleBean.ItemsBean itemsBean) {
            // Only status 2 shows the process button; statuses 0, 1, 3 and 4 hide it. Any other
            // status sets neither the state text nor the button's visibility, so a recycled row
            // keeps whatever its previous item left.
            if(itemsBean.getStatus()==0) {
                stateTv.setText("已拒绝");
                okTv.setVisibility(View.GONE);
            }else if(itemsBean.getStatus()==1){
                stateTv.setText("已同意");
                okTv.setVisibility(View.GONE);
            }else if(itemsBean.getStatus()==2){
                stateTv.setText("待处理");
                okTv.setVisibility(View.VISIBLE);
            }else if(itemsBean.getStatus()==3){
                stateTv.setText("分仓待处理中");
                okTv.setVisibility(View.GONE);
            }else if(itemsBean.getStatus()==4){
                stateTv.setText("总仓处理中");
                okTv.setVisibility(View.GONE);
            }
            resonTv.setText(itemsBean.getReason());
            storeNameTv.setText(itemsBean.getShop_name());
            nameTv.setText(itemsBean.getName());
            phoneTv.setText(itemsBean.getPhone());
            addressTv.setText(itemsBean.getAddress());
            orderTimeTv.setText(itemsBean.getCreated_at());
            sendTimeTv.setText(itemsBean.getService_time());
            // A total of 25.5 shows as ¥25.5.
            priceTv.setText("¥" + itemsBean.getTotal());
            // A goods count of 3 shows as 共3件.
            numTv.setText("共" + itemsBean.getGoods_num() + "件");
            // Listeners are set again on each bind so a recycled row acts on its current item. An
            // id of 7 and an order id of 12 travel as the extras "7" and "12".
            okTv.setOnClickListener(v -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), AfterSaleActivity.class).putExtra("id", itemsBean.getId() + "").putExtra("order_id", itemsBean.getOrder_id() + ""));
            });
            // Opens the customer detail screen for this row's order, passing only the order id as
            // a string.
            kefuTv.setOnClickListener(v -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), CustomerDetialActivity.class).putExtra("order_id", itemsBean.getOrder_id() + ""));
            });
        }
    }
}
