/*
 * Shows each spec's name as a single cell, which ClassThreeAdapter arranges in a two-column grid.
 * setSpecs copies the given list into the adapter's own list and refreshes, so later changes to
 * the caller's list appear only after another setSpecs call.
 */
package com.cynetor.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.app.bean.ShopListBean;

import java.util.ArrayList;
import java.util.List;

public class ClassThreeHAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ShopListBean.ItemsBean.SpecsBean> specs=new ArrayList<>();
    public void setSpecs(List<ShopListBean.ItemsBean.SpecsBean> list) {
        // Clearing before adding makes each call replace the cells instead of appending to the
        // previous spec list.
        specs.clear();
        specs.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassThreeHAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.classthreehadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ClassThreeHAdapterHolder)holder).showClassThreeHAdapterHolder(specs.get(position));
    }

    @Override
    public int getItemCount() {
        return specs.size();
    }

    public class  ClassThreeHAdapterHolder extends RecyclerView.ViewHolder{
        TextView three_h_tv;
        public  ClassThreeHAdapterHolder(View view){
            super(view);
            three_h_tv=view.findViewById(R.id.three_h_tv);
        }
        void showClassThreeHAdapterHolder(ShopListBean.ItemsBean.SpecsBean bean){
          // Concatenation shows a null name as "null" instead of throwing.
          three_h_tv.setText(bean.getName()+"");
        }
    }
}
