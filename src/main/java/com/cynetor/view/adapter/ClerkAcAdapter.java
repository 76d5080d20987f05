/*
 * Lists search results as rows with a circular avatar, a name and a phone number.
 * setSearchBeanList copies the results into the adapter's own list and refreshes every row.
 * Tapping a row reports that result's id, as a string, to the registered ClerkInterFace.
 */
package com.cynetor.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.app.bean.SearchBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ClerkAcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SearchBean> searchBeanList = new ArrayList<>();

    public void setSearchBeanList(List<SearchBean> searchBeanList) {
        // Clear then addAll replaces earlier results, and the caller's list is not kept, so
        // changing it afterwards has no effect here.
        this.searchBeanList.clear();
        this.searchBeanList.addAll(searchBeanList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClerkAcAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.clerkacadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ClerkAcAdapterHolder) holder).showClerkAcAdapterHolder(searchBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        return searchBeanList.size();
    }

    /**
     * Views are looked up once per holder and reused for every result bound to it.
     */
    public class ClerkAcAdapterHolder extends RecyclerView.ViewHolder {
        ImageView headIv;
        TextView nameTv;
        TextView phoneTv;

        public ClerkAcAdapterHolder(View view) {
            super(view);
            headIv = view.findViewById(R.id.head_iv);
            nameTv = view.findViewById(R.id.name_tv);
            phoneTv = view.findViewById(R.id.phone_tv);
        }

        void showClerkAcAdapterHolder(SearchBean bean) {
            // The listener is replaced on each bind so a recycled row reports its current result's
            // id; clerkInterFace must be set before any tap.
            itemView.setOnClickListener(view -> clerkInterFace.onclick("" + bean.getId()));
            // CircleCrop crops the loaded image into a circle before it is shown.
            Glide.with(itemView.getContext()).load(bean.getHeader_img()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headIv);
            nameTv.setText(bean.getName());
            phoneTv.setText(bean.getPhone());
        }
    }

    /**
     * Receives the id of the tapped result; it has no null check.
     */
    ClerkInterFace clerkInterFace;

    public void setClerkInterFace(ClerkInterFace clerkInterFace) {
        this.clerkInterFace = clerkInterFace;
    }

    public interface ClerkInterFace {
        void onclick(String id);
    }
}
