/*
 * Shows a list of image addresses as zoomable, pannable pictures, one per row. setImgs replaces
 * the adapter's own list and redraws every row. Each bind has Glide fetch the image as a file and
 * hands that file to a SubsamplingScaleImageView, which decodes it itself. The list must be filled
 * before rows are bound, since binding reads it by position.
 */
package com.cynetor.view.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CustomerDetialImage_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list of addresses. setImgs copies entries in, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<String> imgs=new ArrayList<>();


    public void setImgs(List<String> strings) {
        imgs.clear();
        imgs.addAll(strings);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only a default branch, so every view type gets the same row layout.
        switch (viewType) {
            default: {

                return new CustomerDetialImage_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.customerdetialmage_adapter,parent,false));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            default: {
                ((CustomerDetialImage_AdapterHolder)holder).showCustomerDetialImage_AdapterHolder(position);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return imgs.size();
    }

    public class CustomerDetialImage_AdapterHolder extends RecyclerView.ViewHolder {
        SubsamplingScaleImageView imageView;

        public CustomerDetialImage_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (SubsamplingScaleImageView) itemView.findViewById(R.id.mine_head_iv);

        }

        /**
         * Holders are recycled, so each bind reapplies a 200 ms double-tap zoom and a fixed
         * orientation of zero degrees before loading the picture.
         */
        void showCustomerDetialImage_AdapterHolder(int position){
            imageView.setDoubleTapZoomDuration(200);
            imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_0);
            // download the original file so large images can be tiled by the scale view
            Glide.with(itemView.getContext()).load(imgs.get(position)).downloadOnly(new ViewTarget<SubsamplingScaleImageView, File>(imageView) {
                @Override
                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                    // This runs when Glide has the file on disk. The view then decodes from that
                    // file URI rather than from a bitmap held in memory.
                    imageView.setImage(ImageSource.uri(Uri.fromFile(resource)));
                }
            });

        }
    }
}
