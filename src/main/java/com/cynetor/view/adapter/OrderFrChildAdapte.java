/*
 * Shows the goods images of one order's detail lines in at most five cells. Cells at index 0 to 3
 * load the goods image from its URL with Glide. While type is -1, tapping one of them opens
 * ShopDetailActivity with that goods id. The cell at index 4 always shows a "more" icon and does
 * nothing when tapped. setDetails replaces the whole list and redraws it.
 */
package com.cynetor.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.app.bean.OrderListBean;
import com.cynetor.view.activity.home.ShopDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class OrderFrChildAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OrderListBean.ItemsBean.DetailsBean> details = new ArrayList<>();

    public void setDetails(List<OrderListBean.ItemsBean.DetailsBean> details) {
        this.details.clear();
        this.details.addAll(details);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderFrChildAdapteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.homemsadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((OrderFrChildAdapteHolder) holder).showOrderFrChildAdapteHolder(position);
    }

    @Override
    public int getItemCount() {
        // With 8 details this returns 5. Since index 4 is the "more" icon, at most four goods
        // images are ever shown.
        if (details.size() > 5) {
            return 5;
        } else {
            return details.size();
        }
    }

    public class OrderFrChildAdapteHolder extends RecyclerView.ViewHolder {
        ImageView ms_iv;

        public OrderFrChildAdapteHolder(@NonNull View itemView) {
            super(itemView);
            ms_iv = itemView.findViewById(R.id.ms_iv);
        }

        void showOrderFrChildAdapteHolder(int position) {
            if (position != 4) {
                // Reads details at bind time, so the list must not shrink below getItemCount()
                // between the count and the bind.
                Glide.with(itemView.getContext()).load(details.get(position).getGoods_img()).into(ms_iv);
                if (type == -1) {
                    itemView.setOnClickListener(v -> itemView.getContext().startActivity(new Intent(itemView.getContext(), ShopDetailActivity.class).putExtra("id", details.get(position).getGoods_id() + "")));
                }
            } else {
                // The listener is cleared because a recycled holder may still carry the
                // open-detail listener from an image cell.
                itemView.setOnClickListener(null);
                ms_iv.setImageResource(R.mipmap.icon_nav_more);
            }
        }
    }

    /**
     * The default -1 enables the image tap listener. Any other value set through setType stops it
     * from being attached.
     */
    private int type = -1;

    public void setType(int type) {
        this.type = type;
    }
}
