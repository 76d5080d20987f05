/*
 * Shows MotormanBean items in a RecyclerView, one inflated row per item. setItems replaces the
 * adapter's own list and refreshes every row. onBindViewHolder hands the item at the bound
 * position to the holder, which fills the row's image and text and sets a click that opens
 * SalesmanMapActivity for that item. All rows share one layout and one holder type.
 */
package com.cynetor.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.bean.MotormanBean;
import com.cynetor.ui.widget.RoundImageView;
import com.cynetor.view.activity.salesman.SalesmanMapActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MotormanFrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Adapter-owned copy of the data; callers' lists are copied in, so later changes to a passed
    * list show only after setItems is called again.
    */
   private  List<MotormanBean.ItemsBean>  items = new ArrayList<>();
    public void setItems(List<MotormanBean.ItemsBean> items) {
        // The argument must not be null, since addAll rejects a null collection; an empty list
        // leaves zero rows.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent gives the row its layout params, while false leaves attaching to the
        // RecyclerView.
        return new MotormanFrAdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.myclientfradapter,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
     // The cast holds because onCreateViewHolder only ever creates this holder type.
     MotormanFrAdapterHolder holder = (MotormanFrAdapterHolder) viewHolder;
     holder.showMotormanFrAdapterHolder(items.get(i));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

   public class MotormanFrAdapterHolder extends RecyclerView.ViewHolder {
                       @BindView(R.id.store_iv)
                       RoundImageView storeIv;
                       @BindView(R.id.store_name_tv)
                       TextView storeNameTv;
                       @BindView(R.id.zq_tv)
                       TextView zqTv;
                       @BindView(R.id.num_tv)
                       TextView numTv;
                       @BindView(R.id.name_tv)
                       TextView nameTv;
                       @BindView(R.id.phone_tv)
                       TextView phoneTv;
                       @BindView(R.id.address_tv)
                       TextView addressTv;
                       @BindView(R.id.map_iv)
                       ImageView map_iv;

                       public MotormanFrAdapterHolder(@NonNull View itemView) {
                              super(itemView);
                              ButterKnife.bind(this, itemView);
                         }

                          public void showMotormanFrAdapterHolder(MotormanBean.ItemsBean itemsBean) {
                              Glide.with(itemView.getContext()).load(itemsBean.getShop_img()).into(storeIv);
                              storeNameTv.setText(itemsBean.getShop_name());
                              zqTv.setVisibility(View.GONE);
                              // Appending an empty string turns the number into text; setText with
                              // a bare int would be read as a string resource id.
                              numTv.setText(itemsBean.getSort()+"");
                              nameTv.setText(itemsBean.getUser_name());
                              phoneTv.setText(itemsBean.getUser_phone());
                              addressTv.setText(itemsBean.getAddress());
                              // The listener is replaced on every bind, so a recycled row opens
                              // the item it now shows, passed whole under the MotormanBean key.
                              itemView.setOnClickListener((view) -> {
                                     itemView.getContext().startActivity(new Intent(itemView.getContext(), SalesmanMapActivity.class).putExtra("MotormanBean",itemsBean));
                                  });
                         }
                 }
}
