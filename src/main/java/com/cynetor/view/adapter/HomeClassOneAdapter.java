/*
 * Draws a single-selection list of category names: the row at chickItem gets the selected colours
 * and all others get the unselected ones. A tap only reports the row's position to the listener.
 * The highlight moves only when the caller then calls setChickItem, which rebinds every row so the
 * old highlighted row is repainted too.
 */
package com.cynetor.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.app.bean.ClassBean;

import java.util.ArrayList;
import java.util.List;

public class HomeClassOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<ClassBean> classBeanList = new ArrayList<>();
    /**
     * This is the position of the highlighted row. It starts at 0, so the first row is selected
     * before any tap. It is not checked against the list size, and a value outside the list
     * highlights nothing.
     */
    private int chickItem = 0;
    HomeClassOneAdapterListener adapterListener;

    public void setSubs(List<ClassBean> subsBeans) {
        classBeanList.clear();
        classBeanList.addAll(subsBeans);
        notifyDataSetChanged();
    }


    /**
     * Every row is redrawn, not just two, because the adapter does not keep the previously
     * selected position. For example, moving from 0 to 3 repaints rows 0 and 3 along with the
     * rest.
     */
    public void setChickItem(int chickItem) {
        this.chickItem = chickItem;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            default: {

                return new HomeClassOneAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.homeclassoneadapter,parent,false));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            default: {
                ((HomeClassOneAdapterHolder)holder).showHomeClassOneAdapterHolder(position);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return classBeanList.size();
    }

    public class HomeClassOneAdapterHolder extends RecyclerView.ViewHolder {
        TextView class_one_tv;

        public HomeClassOneAdapterHolder(@NonNull View itemView) {
            super(itemView);
            class_one_tv = (TextView) itemView.findViewById(R.id.class_one_tv);

        }

        void showHomeClassOneAdapterHolder(int postion){
            class_one_tv.setText(classBeanList.get(postion).getName());
            // Both branches set the text and background colour, so a recycled row never keeps a
            // previous row's highlight.
            if (chickItem != postion) {
                class_one_tv.setTextColor(Color.parseColor("#606060"));
                class_one_tv.setBackgroundColor(Color.parseColor("#F6F6F6"));
            } else {
                class_one_tv.setTextColor(Color.parseColor("#2C2C2C"));
                class_one_tv.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            itemView.setOnClickListener(view -> {
                adapterListener.Onclick(postion);
            });
        }
    }
    public void setAdapterListener(HomeClassOneAdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public interface HomeClassOneAdapterListener {
        void Onclick(int position);
    }
}
