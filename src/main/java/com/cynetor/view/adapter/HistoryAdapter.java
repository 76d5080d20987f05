/*
 * Lists strings as tappable rows and reports the tapped string to a listener. The adapter holds
 * the caller's array by reference. setStrings swaps it and redraws all rows. A listener must be
 * set before any row is tapped.
 */
package com.cynetor.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This array must be non-null whenever the list is measured, because getItemCount reads its
     * length.
     */
    String[] strings;
    HistoryInterface historyInterface;

    public void setHistoryInterface(HistoryInterface historyInterface) {
        this.historyInterface = historyInterface;
    }

    public HistoryAdapter(String[] strings) {
        this.strings = strings;
    }

    public void setStrings(String[] strings) {
        this.strings = strings;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            default: {

                return new HistoryAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.historyadapter,parent,false));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            default: {
                ((HistoryAdapterHolder)holder).HistoryAdapterHolder(position);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return strings.length;
    }

    public class HistoryAdapterHolder extends RecyclerView.ViewHolder {
        TextView history_tv;

        public HistoryAdapterHolder(@NonNull View itemView) {
            super(itemView);
            history_tv = (TextView) itemView.findViewById(R.id.history_tv);

        }

        /**
         * This binds one row even though it shares the holder's name. The click handler captures
         * this position and reads strings[postion] when tapped, from whichever array the field
         * holds at that moment.
         */
        void HistoryAdapterHolder(int postion){
            history_tv.setText(strings[postion]);
            itemView.setOnClickListener(view -> {
                historyInterface.hostory(strings[postion]);
            });
        }
    }

    public interface HistoryInterface {
        /**
         * Receives the text of the tapped row.
         */
        void hostory(String historyString);
    }
}
