/*
 * Shows ShopListBean items in a RecyclerView, one row each, with image, name, first spec, price, a
 * struck-through old price, the remaining stock and a progress bar of the share left. setItems
 * replaces the adapter's own list and redraws all rows. Each bind passes the item at that position
 * to the holder's show method, which also sets a click that opens ShopDetailActivity with the
 * item's id.
 */
package com.cynetor.view.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.bean.ShopListBean;
import com.cynetor.view.activity.home.ShopDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MsAcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Own copy of the rows; setItems needs a non-null list, and an empty one shows no rows.
     */
    private List<ShopListBean.ItemsBean> items = new ArrayList<>();

    public void setItems(List<ShopListBean.ItemsBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Only this holder type is created, which the cast in onBindViewHolder relies on.
        return new MsAcAdapterholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.msacadapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MsAcAdapterholder holder = (MsAcAdapterholder) viewHolder;
        holder.showMsAcAdapterholder(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MsAcAdapterholder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_iv)
        ImageView shopIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.three_h_tv)
        TextView threeHTv;
        @BindView(R.id.style_tv)
        TextView styleTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.dw_tv)
        TextView dwTv;
        @BindView(R.id.ms_price_layout)
        LinearLayout msPriceLayout;
        @BindView(R.id.old_price_tv)
        TextView oldPriceTv;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.go_buy_tv)
        TextView goBuyTv;
        @BindView(R.id.pBar)
        ProgressBar pBar;
        @BindView(R.id.b_tv)
        TextView bTv;

        public MsAcAdapterholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showMsAcAdapterholder(ShopListBean.ItemsBean itemsBean) {
            Glide.with(itemView.getContext()).load(itemsBean.getImg()).into(shopIv);
            nameTv.setText(itemsBean.getName());
            // Only the first spec is shown. With no specs both labels become INVISIBLE, not GONE,
            // so the row keeps its height. Visibility is set in both branches because a reused row
            // may still carry the other state.
            if (itemsBean.getSpecs().size() > 0) {
                threeHTv.setVisibility(View.VISIBLE);
                styleTv.setVisibility(View.VISIBLE);
                threeHTv.setText(itemsBean.getSpecs().get(0).getName());
                styleTv.setText(itemsBean.getSpecs().get(0).getExplain());
            } else {
                threeHTv.setVisibility(View.INVISIBLE);
                styleTv.setVisibility(View.INVISIBLE);
            }
            priceTv.setText(itemsBean.getQuoted_price());

            oldPriceTv.setText("原价：￥" + itemsBean.getOld_price());
            //添加删除线
            oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Remaining stock is the total minus the sold count; for example, 50 - 20 shows 30.
            numTv.setText("仅剩" + (itemsBean.getSeckill_num() - itemsBean.getSeckill_sale_num()) + "件");
            dwTv.setText("/" + itemsBean.getUnit());
            // Casting to float before dividing keeps the fraction: remaining 30 of 50 gives 30 /
            // 50 * 100 = 60.0, where integer division would give 0.
            float b = (float) (itemsBean.getSeckill_num() - itemsBean.getSeckill_sale_num()) / (float) itemsBean.getSeckill_num() * 100;

            // The bar takes the value truncated, so 33.33 becomes 33, while bTv shows two decimals
            // as 33.33%.
            pBar.setProgress((int) b);
            bTv.setText(String.format("%.2f", b) + "%");
            itemView.setOnClickListener((v) -> {
                // The id is sent as a string extra under the key id.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), ShopDetailActivity.class).putExtra("id", itemsBean.getId() + ""));
            });
        }
    }
}
