/*
 * Lists nearby clients (NearClientBean) in a RecyclerView, showing image, name and address for
 * each. The shop name shows only when the client's superior id matches the "client" value held in
 * shared preferences, and that value is read again on every bind. setList copies the beans into
 * the adapter's own list and redraws. Tapping the map icon starts SalesmanMapActivity and tapping
 * the row starts ClientDetailActivity, both with the bean under the "bean" extra.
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
import com.cynetor.app.MyApp;
import com.cynetor.app.bean.NearClientBean;
import com.cynetor.ui.widget.RoundImageView;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.salesman.ClientDetailActivity;
import com.cynetor.view.activity.salesman.SalesmanMapActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NearClientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy. setList clears and refills it, so edits to the caller's list need
     * another setList call.
     */
    private List<NearClientBean> list=new ArrayList<>();

    public void setList(List<NearClientBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NearClientAdapterHolder homeAdapterHolder = new NearClientAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nearclientadapter, parent, false));
        return homeAdapterHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast is safe because onCreateViewHolder builds only NearClientAdapterHolder.
        NearClientAdapterHolder holde=(NearClientAdapterHolder)holder;
        holde.showNearClientAdapterHolder(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class NearClientAdapterHolder extends RecyclerView.ViewHolder {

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

        public NearClientAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showNearClientAdapterHolder(NearClientBean bean) {
            Glide.with(itemView.getContext())
                    .load(bean.getHeader_img())
                    .into(storeIv);
            storeNameTv.setText(bean.getName());
            addressTv.setText(bean.getAddress());
            //是否为业务员直推客户
            if (Objects.requireNonNull(Tools.getSharedPreferencesValues(MyApp.applicationContext, "client")).equals(bean.getSuperior_id()+"")){
                nameTv.setVisibility(View.VISIBLE);
                nameTv.setText(bean.getShop_name());
            }else {
                // Hidden explicitly, since a recycled row might still show a shop name from a
                // matching client.
                nameTv.setVisibility(View.GONE);
            }
            // Listeners are reassigned on each bind so that they capture the current bean.
            map_iv.setOnClickListener(view -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), SalesmanMapActivity.class).putExtra("bean",bean));
            });
            itemView.setOnClickListener(view -> {

                itemView.getContext().startActivity(new Intent(itemView.getContext(), ClientDetailActivity.class).putExtra("bean",bean));
            });
        }
    }
}
