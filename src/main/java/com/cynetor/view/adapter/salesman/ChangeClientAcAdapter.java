/*
 * Adapter that inflates the changeclientacadapter layout into a holder whose bind step does
 * nothing. getItemCount returns 0, so a RecyclerView using it creates and binds no rows.
 */
package com.cynetor.view.adapter.salesman;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;

public class ChangeClientAcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ChangeClientAcAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.changeclientacadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ChangeClientAcAdapterHolder) holder).showChangeClientAcAdapterHolder();
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class ChangeClientAcAdapterHolder extends RecyclerView.ViewHolder {

        public ChangeClientAcAdapterHolder(@NonNull View itemView) {
            super(itemView);
        }

        void showChangeClientAcAdapterHolder() {

        }
    }
}
