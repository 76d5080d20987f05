/*
 * Builds the home feed: each row is a category header with an icon, a name and a "more" link,
 * above a two-column grid of that category's items. Each bind gives the row's nested RecyclerView
 * a fresh HomeFgListChildAdapter. It relays the child's two callbacks to this adapter's
 * AddCarInterface and adds the category id to add-to-cart calls. The AddCarInterface must be set
 * before items in the grid are tapped.
 */
package com.cynetor.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.app.bean.HomeBean;
import com.cynetor.view.activity.home.ClassActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HomeFgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeBean> homeBeanList = new ArrayList<>();
    /**
     * One listener is shared by every row. The child callbacks read it at tap time, so setting it
     * after binding still takes effect.
     */
    AddCarInterface addCarInterface;

    public void setHomeBeanList(List<HomeBean> homeBeanList) {
        this.homeBeanList.clear();
        this.homeBeanList.addAll(homeBeanList);
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            default: {

                return new HomeFgListAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.homefglistadapter, parent, false));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            default: {
                ((HomeFgListAdapterHolder) holder).showHomeFgListAdapterHolder(homeBeanList.get(position), position);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return homeBeanList.size();
    }

    public class HomeFgListAdapterHolder extends RecyclerView.ViewHolder {
        ImageView class_iv;
        TextView class_nameTv, more_tv;
        RelativeLayout more_layout;
        RecyclerView home_child_rv;
        /**
         * This is replaced on each bind, so a recycled row never shows the previous category's
         * items.
         */
        HomeFgListChildAdapter childAdapter;

        public HomeFgListAdapterHolder(@NonNull View itemView) {
            super(itemView);
            class_nameTv = (TextView) itemView.findViewById(R.id.class_nameTv);
            more_layout = (RelativeLayout) itemView.findViewById(R.id.more_layout);
            more_tv = (TextView) itemView.findViewById(R.id.more_tv);
            class_iv = (ImageView) itemView.findViewById(R.id.class_iv);
            home_child_rv = (RecyclerView) itemView.findViewById(R.id.home_child_rv);

        }

        void showHomeFgListAdapterHolder(HomeBean homeBean, int postion) {
            Glide.with(itemView.getContext()).load(homeBean.getIcon()).into(class_iv);
            class_nameTv.setText(homeBean.getName());
            // Each bind makes a new adapter and a new GridLayoutManager with 2 columns, setting
            // the layout manager before the adapter. Items load before the callbacks are attached,
            // which works because the callbacks are only read on tap.
            childAdapter = new HomeFgListChildAdapter();
            home_child_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            home_child_rv.setAdapter(childAdapter);
            childAdapter.setItems(homeBean.getItems());
            childAdapter.setChildAdapter(new HomeFgListChildAdapter.ChildAdapter() {
                @Override
                public void childOnclick(HomeBean.ItemsBean items) {
                    // Forwards the tapped item, with this row's category id as the int itemClass
                    // argument.
                    addCarInterface.addCar(items,homeBean.getId());
                }

                @Override
                public void showPopwindows() {
                    addCarInterface.showPopwindows();
                }
            });
            more_layout.setOnClickListener(view -> {
                // Opens ClassActivity with the category name under "className" and its id as a
                // string under "class_id".
                itemView.getContext().startActivity(new Intent(itemView.getContext(), ClassActivity.class).putExtra("className",homeBean.getName()).putExtra("class_id",homeBean.getId()+""));
            });


        }
    }

    public void setAddCarInterface(AddCarInterface addCarInterface) {
        this.addCarInterface = addCarInterface;
    }

    public interface AddCarInterface {
        void addCar(HomeBean.ItemsBean itemsBean,int itemClass);
        void showPopwindows();
    }
}
