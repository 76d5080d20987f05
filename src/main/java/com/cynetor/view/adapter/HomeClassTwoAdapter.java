/*
 * Draws a single-selection list of subcategory names in the same way as the first-level list, but
 * with drawable backgrounds for the two states. A tap passes both the position and its SubsBean to
 * the listener. The highlight changes only when the caller calls setChickItem, which rebinds every
 * row.
 */
package com.cynetor.view.adapter;

import android.graphics.Color;
import android.util.Log;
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

public class HomeClassTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ClassBean.SubsBean> subs =new ArrayList<>();
    /**
     * The selected position starts at 0 and is compared with each row's position during bind.
     */
    private int chickItem =0;
    HomeClassTwoListener homeClassTwoListener;

    /**
     * This copies the given beans in but leaves chickItem as it was, so after a new list the same
     * index stays highlighted.
     */
    public void setSubs(List<ClassBean.SubsBean> subsBeans) {
        subs.clear();
        subs.addAll(subsBeans);
        notifyDataSetChanged();
    }

    public void setChickItem(int chickItem) {
        this.chickItem = chickItem;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            default: {

                return new HomeClassTwoAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.homeclasstwoadapter,parent,false));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            default: {
                ((HomeClassTwoAdapterHolder)holder).showHomeClassTwoAdapterHolder(position);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return subs.size();
    }

    public class HomeClassTwoAdapterHolder extends RecyclerView.ViewHolder {
        TextView class_two_tv;

        public HomeClassTwoAdapterHolder(@NonNull View itemView) {
            super(itemView);
            class_two_tv = (TextView) itemView.findViewById(R.id.class_two_tv);

        }

        void showHomeClassTwoAdapterHolder(int postion){
            // Logs the selected and bound positions at verbose level on each bind.
            Log.v("this","chickItem=="+chickItem+"position=="+postion);

            class_two_tv.setText(subs.get(postion).getName());
            // Both branches reset the text colour and the background drawable, so a recycled row
            // never shows the state it last had.
            if (chickItem != postion) {
                class_two_tv.setTextColor(Color.parseColor("#606060"));
                class_two_tv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_class_two_4));

            } else {
                class_two_tv.setTextColor(Color.parseColor("#27B93C"));
                class_two_tv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_class_two_chick_4));

            }
            itemView.setOnClickListener(view -> {
                // The bean is read from subs at tap time, using the position captured at bind
                // time.
                homeClassTwoListener.Onclick(postion,subs.get(postion));
            });
        }
    }
    public void setHomeClassTwoListener(HomeClassTwoListener homeClassTwoListener) {
        this.homeClassTwoListener = homeClassTwoListener;
    }

    public interface HomeClassTwoListener {
        /**
         * Called with the tapped position and the SubsBean at that position.
         */
        void Onclick(int postion,ClassBean.SubsBean subsBean);
    }
}
