/*
 * Fills the two-column item grid inside one home category row: each item shows a picture, name,
 * quoted price, unit and first spec. If no phone value is stored in shared preferences, it hides
 * the price and shows a fixed prompt in the unit text. Limited items at or below their lowest
 * stock get an end label in place of the add button. A tap on an item opens ShopDetailActivity. A
 * tap on add goes to the ChildAdapter, as childOnclick with the item, or as showPopwindows when no
 * phone is stored.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.app.bean.HomeBean;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.home.ShopDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HomeFgListChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeBean.ItemsBean> items = new ArrayList<>();
    /**
     * The outer row adapter sets this after setItems, and it must be present before add is tapped.
     */
    ChildAdapter childAdapter;

    public void setItems(List<HomeBean.ItemsBean> itemsBeanList) {
        items.clear();
        items.addAll(itemsBeanList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            default: {

                return new HomeFgListChildAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.homefglistchildadapter, parent, false));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            default: {
                ((HomeFgListChildAdapterHolder) holder).showHomeFgListChildAdapterHolder(items.get(position));
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HomeFgListChildAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.child_iv)
        ImageView childIv;
        @BindView(R.id.name_Tv)
        TextView nameTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.unit_tv)
        TextView unitTv;
        @BindView(R.id.price_t_tv)
        TextView price_t_tv;
        @BindView(R.id.add_iv)
        ImageView addIv;
        @BindView(R.id.end_tv)
        TextView end_tv;

        public HomeFgListChildAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showHomeFgListChildAdapterHolder(HomeBean.ItemsBean itemsBean) {
            Glide.with(itemView.getContext()).load(itemsBean.getImg()).into(childIv);
            nameTv.setText(itemsBean.getName());
            priceTv.setText(itemsBean.getQuoted_price());
            unitTv.setText("/" + itemsBean.getUnit());
            // Only the first spec is shown. With no specs the label becomes INVISIBLE, which keeps
            // its space, rather than GONE. getSpecs must not return null.
            if (itemsBean.getSpecs().size() > 0) {
                typeTv.setVisibility(View.VISIBLE);
                typeTv.setText(itemsBean.getSpecs().get(0).getName());
            } else {
                typeTv.setVisibility(View.INVISIBLE);
            }
            // limited items whose stock has dropped to the minimum can no longer be added
            if (itemsBean.getIs_xz()==1&&(Double.valueOf(itemsBean.getLast_stock())<=Double.valueOf(itemsBean.getLowest_stock()))){
                addIv.setVisibility(View.GONE);
                end_tv.setVisibility(View.VISIBLE);
            }else {
                addIv.setVisibility(View.VISIBLE);
                end_tv.setVisibility(View.GONE);
            }


            // Each bind forces the picture to full width with no right margin. The layout params
            // must be RelativeLayout ones or the cast fails.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) childIv.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.rightMargin = 0;

            childIv.setLayoutParams(layoutParams);
            // The prompt replaces the unit text, and the next bind resets it to "/" plus the unit
            // before this check runs again. The else branch restores only the two price views.
            if (Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "phone"))){
                priceTv.setVisibility(View.GONE);
                price_t_tv.setVisibility(View.GONE);
                unitTv.setText("请先绑定业务员");

            }else { priceTv.setVisibility(View.VISIBLE);
            price_t_tv.setVisibility(View.VISIBLE);}

            itemView.setOnClickListener(view -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), ShopDetailActivity.class).putExtra("id", itemsBean.getId() + ""));
            });
            addIv.setOnClickListener(view -> {
                // The phone value is read again at tap time, so storing a phone after the row was
                // drawn lets add go through before any rebind.
                if (Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "phone"))){
                    childAdapter.showPopwindows();

                }else {
                    childAdapter.childOnclick(itemsBean);

                }

            });
        }
    }

    public void setChildAdapter(ChildAdapter childAdapter) {
        this.childAdapter = childAdapter;
    }

    public interface ChildAdapter {
        void childOnclick(HomeBean.ItemsBean items);
        void showPopwindows();

    }

}
