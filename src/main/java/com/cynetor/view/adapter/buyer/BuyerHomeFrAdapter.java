/*
 * Lists purchase orders, one row each, showing the order number, latest arrival time, total and
 * purchased goods counts and a status label. Tapping the row or its button opens
 * BuyerDetailActivity, with the order id as the string extra "id". setItems replaces the contents
 * and refreshes the whole list.
 */
package com.cynetor.view.adapter.buyer;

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
import com.cynetor.app.bean.PurChasesBean;
import com.cynetor.view.activity.buyer.BuyerDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class BuyerHomeFrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null. setItems copies the entries into this list, so later changes to the caller's
     * list are not seen.
     */
    private List<PurChasesBean.ItemsBean> items = new ArrayList<>();

    public void setItems(List<PurChasesBean.ItemsBean> items) {
        this.items.clear();
        this.items.addAll(items);
        // Rebinds every row; no per-item change is reported.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BuyerHomeFrAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.buyerhomefradapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BuyerHomeFrAdapterHolder)holder).showBuyerHomeFrAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BuyerHomeFrAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_num_tv)
        TextView orderNumTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.state_tv)
        TextView stateTv;
        @BindView(R.id.all_shop_num_tv)
        TextView allShopNumTv;
        @BindView(R.id.had_shop_num_tv)
        TextView hadShopNumTv;
        @BindView(R.id.ok_tv)
        TextView okTv;
        public BuyerHomeFrAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        void showBuyerHomeFrAdapterHolder(int pos){
            orderNumTv.setText("采购单号："+items.get(pos).getNo());
            timeTv.setText("最晚到库时间："+items.get(pos).getLatest_at());
            allShopNumTv.setText("总采购商品："+items.get(pos).getSum()+"件");
            hadShopNumTv.setText("已采购商品："+items.get(pos).getPurchased_num()+"件");
            // Status 0 shows the 采购 button, 1 shows 继续采购, and 2 hides the button. Cases 0 and 1
            // set the button visible again because a reused holder may have hidden it. Any other
            // value changes neither okTv nor stateTv, so the holder keeps its previous row's text.
            switch (items.get(pos).getStatus()){
                case 0:
                    okTv.setVisibility(View.VISIBLE);
                    okTv.setText("采购");
                    stateTv.setText("未采购");
                    break;
                case 1:
                    okTv.setText("继续采购");
                    okTv.setVisibility(View.VISIBLE);
                    stateTv.setText("采购中");
                    break;
                case 2:
                    okTv.setVisibility(View.GONE);
                    stateTv.setText("已完成");
                    break;
            }


            // The button and the whole row open the same screen. pos is captured at bind time, and
            // the id becomes a string through concatenation.
            okTv.setOnClickListener(v -> itemView.getContext().startActivity(new Intent(itemView.getContext(), BuyerDetailActivity.class).putExtra("id", ""+items.get(pos).getId())));
            itemView.setOnClickListener(v -> itemView.getContext().startActivity(new Intent(itemView.getContext(), BuyerDetailActivity.class).putExtra("id", ""+items.get(pos).getId())));


        }
    }
}
