/*
 * Lists customer items (CustomersBean.ItemsBean) in a RecyclerView. Each row shows the header
 * image, name, an optional zq label, the sort number, contact name, phone and address. setItems
 * copies the beans into the adapter's own list and redraws all rows, and onBindViewHolder passes
 * the bean at the bound position to its holder. The map icon opens SalesmanMapActivity and a tap
 * on the row opens ClientDetailActivity, each with the bean under the "bean" extra, so the bean
 * type must be storable in an Intent.
 */
package com.cynetor.view.adapter.salesman;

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
import com.cynetor.app.bean.CustomersBean;
import com.cynetor.ui.widget.RoundImageView;
import com.cynetor.view.activity.salesman.ClientDetailActivity;
import com.cynetor.view.activity.salesman.SalesmanMapActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MyClientFrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list. setItems clears and refills it, so the caller's list object is never
     * held.
     */
    private List<CustomersBean.ItemsBean> items=new ArrayList<>();
    public void setItems(List<CustomersBean.ItemsBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyClientFrAdapterHolder homeAdapterHolder = new MyClientFrAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.myclientfradapter, parent, false));
        return homeAdapterHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because onCreateViewHolder creates only MyClientFrAdapterHolder.
        MyClientFrAdapterHolder holder1 = (MyClientFrAdapterHolder) holder;
        holder1.showMyClientFrAdapterHolder(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyClientFrAdapterHolder extends RecyclerView.ViewHolder {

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

        public MyClientFrAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showMyClientFrAdapterHolder(CustomersBean.ItemsBean bean) {
            Glide.with(itemView.getContext())
                    .load(bean.getHeader_img())
                    .into(storeIv);
            storeNameTv.setText(bean.getName());
            // A zq above zero shows the number followed by a fixed suffix, so zq 30 gives "30天账期".
            // A zq of zero or below hides the label. The hide branch is needed because a recycled
            // row may still show a label from an earlier bean.
            if (bean.getExtend().getZq()>0){
                zqTv.setText(bean.getExtend().getZq()+"天账期");
                zqTv.setVisibility(View.VISIBLE);
            }else {
                zqTv.setVisibility(View.GONE);
            }
            // Appending "" turns the sort value into a String, so setText takes it as text and
            // never as a resource id.
            numTv.setText(bean.getExtend().getSort()+"");
            nameTv.setText(bean.getExtend().getUser_name());
            phoneTv.setText(bean.getExtend().getUser_phone());
            addressTv.setText(bean.getExtend().getAddress());
            // Both listeners are replaced on every bind so that each one captures the bean now
            // shown, not one from a recycled position.
            map_iv.setOnClickListener(view -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), SalesmanMapActivity.class).putExtra("bean",bean));
            });
            itemView.setOnClickListener(view -> {

                itemView.getContext().startActivity(new Intent(itemView.getContext(), ClientDetailActivity.class).putExtra("bean",bean));
            });
        }
    }
}
