/*
 * Shows a list of ImageBean slots in a RecyclerView, where each row is either an add button, when
 * the slot has no image, or the loaded image with a delete button. setList copies the given beans
 * into the adapter's own list and redraws every row, and each holder reads that list by position.
 * Clicks never change the list. They pass the row position to the DisposeInterface given through
 * setDisposeInterface, so the caller sets that interface before rows are clicked and pushes any
 * change back through setList.
 */
package com.cynetor.view.adapter.salesman;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.bean.ImageBean;
import com.cynetor.ui.widget.RoundImageView;
import com.cynetor.util.Tools;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class DisposeSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter. setList replaces its contents instead of keeping the caller's list, so
     * later edits to the caller's list show only after another setList call.
     */
    private List<ImageBean> list=new ArrayList<>();
    /**
     * Receives the add and delete clicks with the clicked row's position. It is set through
     * setDisposeInterface.
     */
    DisposeInterface disposeInterface;
    public interface DisposeInterface{
        void add(int position);
        void delete(int position);
    }

    public void setList(List<ImageBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DisposeSaleAdapterHolder disposeSaleAdapterHolder=new DisposeSaleAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.disposesaleadapter,parent,false));
        return disposeSaleAdapterHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds DisposeSaleAdapterHolder.
        DisposeSaleAdapterHolder holder1= (DisposeSaleAdapterHolder) holder;
        holder1.showDisposeSaleAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class DisposeSaleAdapterHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.add_layout)
        LinearLayout addLayout;
        @BindView(R.id.img_iv)
        RoundImageView imgIv;
        @BindView(R.id.delete_iv)
        ImageView deleteIv;
        @BindView(R.id.img_layout)
        RelativeLayout imgLayout;

        public DisposeSaleAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        void showDisposeSaleAdapterHolder(int position){
            // When Tools.isEmpty reports the slot's image empty, only the add layout shows;
            // otherwise only the image layout shows. Both visibilities are set in each branch
            // because a reused holder may still carry the other state from an earlier position.
            if (Tools.isEmpty(list.get(position).getImg())){
                addLayout.setVisibility(View.VISIBLE);
                imgLayout.setVisibility(View.GONE);
                // The listener captures the position of this bind and hands it to add. Rebinding
                // the holder replaces the listener.
                addLayout.setOnClickListener(view -> {
                    disposeInterface.add(position);
                });
            }else {
                addLayout.setVisibility(View.GONE);
                imgLayout.setVisibility(View.VISIBLE);
                // Glide loads the image asynchronously into the round image view, using the row's
                // context.
                Glide.with(itemView.getContext())
                        .load(list.get(position).getImg())
                        .into(imgIv);
                // The delete listener is set only in the image branch, so the add layout and the
                // delete icon each get a listener only when they are visible.
                deleteIv.setOnClickListener(view -> {
                    disposeInterface.delete(position);
                });
            }

        }
    }

    public void setDisposeInterface(DisposeInterface disposeInterface) {
        this.disposeInterface = disposeInterface;
    }
}
