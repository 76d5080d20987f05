/*
 * Shows a row of images from a list of strings and loads each one through Glide. When the adapter
 * is built with status 0, an empty string stands for a placeholder slot that shows a fixed image
 * and, on tap, calls back through the BuyerChild set by setChild. Any other status loads every
 * entry as an image.
 */
package com.cynetor.view.adapter.buyer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BuyerChildAcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> imgs = new ArrayList<>();
    private int status;
    /**
     * Must be set before a placeholder row is tapped, because the click handler calls it directly.
     */
    BuyerChild child;

    public void setChild(BuyerChild child) {
        this.child = child;
    }

    public void setImgs(List<String> imgs) {
        this.imgs.clear();
        this.imgs.addAll(imgs);
        notifyDataSetChanged();
    }

    /**
     * Fixed for the adapter's life; only 0 turns on placeholder handling.
     */
    public BuyerChildAcAdapter(int status) {
        this.status = status;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BuyerChildAcAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.homemsadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BuyerChildAcAdapterHolder) holder).showBuyerChildAcAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return imgs.size();
    }

    public class BuyerChildAcAdapterHolder extends RecyclerView.ViewHolder {
        ImageView ms_iv;

        public BuyerChildAcAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ms_iv = itemView.findViewById(R.id.ms_iv);
        }

        void showBuyerChildAcAdapterHolder(int position) {
            if (status == 0) {
                // Only an exact empty string is a placeholder; with status 0, any other entry,
                // such as a URL, goes to Glide.
                if (imgs.get(position).equals("")) {
                    ms_iv.setImageResource(R.mipmap.dis_sctp);
                    ms_iv.setOnClickListener(v -> {
                        child.Onclick();
                    });

                } else {
                    Glide.with(itemView.getContext()).load(imgs.get(position)).into(ms_iv);
                }
            } else {
                // Outside status 0, empty strings are passed to Glide as well.
                Glide.with(itemView.getContext()).load(imgs.get(position)).into(ms_iv);
            }

        }
    }

    public interface BuyerChild {
        void Onclick();
    }
}
