/*
 * Shows messages as plain rows of title and detail text, with no tap handling or read state.
 * setItems replaces the owned list and rebinds everything. getItemViewType is not overridden, so
 * it is 0 for every row, and the switches in onCreateViewHolder and onBindViewHolder reach only
 * their default branch, which builds and fills the messageadapter row.
 */
package com.cynetor.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MessageBean.ItemsBean> items = new ArrayList<>();

    /**
     * Copies the new items into the owned list after clearing it, then rebinds all rows.
     */
    public void setItems(List<MessageBean.ItemsBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            default:
                return new MessageAdapterholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.messageadapter, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            default:
                ((MessageAdapterholder) holder).showMessageAdapterholder(position);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MessageAdapterholder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;

        @BindView(R.id.content_tv)
        TextView content_tv;

        @BindView(R.id.title2_layout)
        LinearLayout title2Layout;

        public MessageAdapterholder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the title and detail of the item at this position from the adapter's list at bind
         * time.
         */
        void showMessageAdapterholder(int position) {
            titleTv.setText(items.get(position).getTitle());
            content_tv.setText(items.get(position).getDetail());
        }
    }


}
