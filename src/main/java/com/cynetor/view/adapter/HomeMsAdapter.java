/*
 * Shows a list of shop items as images and opens a shop detail screen when one is tapped. setItems
 * copies the given items into the adapter's own list and asks for a full rebind. onBindViewHolder
 * hands the item at each position to the holder, which loads the image with Glide and sets the tap
 * handler.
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
import com.cynetor.app.bean.ShopListBean;
import com.cynetor.view.activity.home.ShopDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HomeMsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter: setItems replaces its contents, not the reference, so later changes to
     * the caller's list are not seen here.
     */
    private List<ShopListBean.ItemsBean> items=new ArrayList<>();
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeMsAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.homemsadapter,parent,false));
    }

    /**
     * Clears before adding so the list holds exactly the new items; ArrayList.addAll throws
     * NullPointerException for a null argument.
     */
    public void setItems(List<ShopListBean.ItemsBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HomeMsAdapterHolder)holder).showHomeMsAdapterHolder(items.get(position));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HomeMsAdapterHolder extends RecyclerView.ViewHolder{
        ImageView ms_iv;
        public HomeMsAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ms_iv= (ImageView) itemView.findViewById(R.id.ms_iv);
        }
        void showHomeMsAdapterHolder(ShopListBean.ItemsBean item){
            Glide.with(itemView.getContext()).load(item.getImg()).into(ms_iv);
            // The listener is replaced on every bind, so a recycled row opens its current item;
            // the id goes out as a String extra named "id", built by concatenation.
            itemView.setOnClickListener(view -> itemView.getContext().startActivity(new Intent(itemView.getContext(), ShopDetailActivity.class).putExtra("id",""+item.getId())));
        }
    }
}
