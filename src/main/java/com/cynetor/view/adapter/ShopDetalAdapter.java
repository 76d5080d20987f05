/*
 * Shows a list of alias strings, one TextView row per string, using the shopdetaladapter layout.
 * setAlias copies the given strings and redraws the list. Each row looks up its class_tv once when
 * it is created and sets the text for its position on every bind.
 */
package com.cynetor.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;

import java.util.ArrayList;
import java.util.List;

public class ShopDetalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> alias = new ArrayList<>();

    /**
     * Replaces the whole list; duplicate strings are kept, and each one gets its own row.
     */
    public void setAlias(List<String> alias) {
        this.alias.clear();
        this.alias.addAll(alias);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShopDetalAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shopdetaladapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ShopDetalAdapterHolder) holder).showShopDetalAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return alias.size();
    }

    public class ShopDetalAdapterHolder extends RecyclerView.ViewHolder {
        TextView class_tv;

        public ShopDetalAdapterHolder(@NonNull View itemView) {
            super(itemView);
            class_tv = itemView.findViewById(R.id.class_tv);
        }

        void showShopDetalAdapterHolder(int position) {
            class_tv.setText(alias.get(position));
        }
    }
}
