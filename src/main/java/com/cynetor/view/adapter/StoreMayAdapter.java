/*
 * Shows a list of Tip suggestions, one name per row, and hands the name of a tapped row to the
 * ItemListener. setSuggest replaces the rows and redraws them. The listener must be set before any
 * tap, since the click handler calls it without a check.
 */
package com.cynetor.view.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;
import com.cynetor.R;

import java.util.ArrayList;
import java.util.List;

public class StoreMayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Own copy of the suggestions; setSuggest clears it and copies the given list in.
     */
    List<Tip> list = new ArrayList<>();

    public void setSuggest(List<Tip> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new StoreMayAdapterHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.storemayadapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        StoreMayAdapterHolder holder = (StoreMayAdapterHolder) viewHolder;
        holder.showStoreMayAdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class StoreMayAdapterHolder extends RecyclerView.ViewHolder {
        TextView address_tv;

        public StoreMayAdapterHolder(@NonNull View itemView) {
            super(itemView);
            address_tv = itemView.findViewById(R.id.address_tv);
        }

        void showStoreMayAdapterHolder(final int position) {

            // Logs the address, name, district and adcode of each bound tip at verbose level under
            // the tag "this".
            Log.v("this", list.get(position).getAddress());
            Log.v("this", list.get(position).getName());
            Log.v("this", list.get(position).getDistrict());
            Log.v("this", list.get(position).getAdcode());
            address_tv.setText(list.get(position).getName());
            itemView.setOnClickListener(view -> {
                // Appending "" turns a null name into the text "null" rather than passing null to
                // the listener.
                itemListener.Onlick(list.get(position).getName()+"");
            });
        }
    }

    ItemListener itemListener;

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface ItemListener {
        void Onlick(String address);
    }
}
