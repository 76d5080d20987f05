/*
 * Lists search results as ShopListBean items. Each row shows an image, a name, an optional
 * supplier, and either a single price with an add-to-cart icon or a nested list of specs. Rows
 * without specs add the whole item through AddCarInterface. Rows with specs give a
 * ClassThreeChildAdapter the spec list and pass its clicks, deletes and popup requests to the same
 * interface together with the row position. The host sets the items, a user id and the interface;
 * a stored "phone" preference and the stock fields decide what is visible and which callback
 * fires.
 */
package com.cynetor.view.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.app.bean.ShopListBean;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.home.ShopDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ShopListBean.ItemsBean> items = new ArrayList<>();

    /**
     * Copies into the adapter's own list and redraws everything. The list changes only here, so
     * the positions captured by row listeners refer to it until the next call.
     */
    public void setItems(List<ShopListBean.ItemsBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClassThreeAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.searchlistadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ClassThreeAdapterHolder) holder).showClassThreeAdapterHolder(position);
    }

    private String user_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every click path in the rows calls this directly, so it must be set before rows can be
     * tapped.
     */
    AddCarInterface addCarInterface;

    public void setAddCarInterface(AddCarInterface addCarInterface) {
        this.addCarInterface = addCarInterface;
    }

    public class ClassThreeAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.class_three_iv)
        ImageView classThreeIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.price_1tv)
        TextView price_1tv;
        @BindView(R.id.dw_tv)
        TextView dwTv;
        @BindView(R.id.gys_tv)
        TextView gysTv;
        @BindView(R.id.class_layout)
        LinearLayout classLayout;
        @BindView(R.id.add_car_iv)
        ImageView addCarIv;
        @BindView(R.id.class_style_rv)
        RecyclerView classStyleRv;

        /**
         * A new child adapter is assigned each time a row with specs is bound.
         */
        ClassThreeChildAdapter adapter;

        public ClassThreeAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void showClassThreeAdapterHolder(int positions) {
            Glide.with(itemView.getContext()).load(items.get(positions).getImg()).into(classThreeIv);
            nameTv.setText(items.get(positions).getName());
            // The supplier line shows only when a supplier name is present; it is hidden otherwise
            // so that a reused row drops old text.
            if (!Tools.isEmpty(items.get(positions).getSupplier_name())) {
                gysTv.setVisibility(View.VISIBLE);
                gysTv.setText(items.get(positions).getSupplier_name());
            } else {
                gysTv.setVisibility(View.GONE);
            }
            // With specs, the nested list replaces the single price area and add icon, and each
            // spec carries its own action; a fresh ClassThreeChildAdapter is built on every bind.
            if (items.get(positions).getSpecs().size() > 0) {
                addCarIv.setVisibility(View.GONE);
                classLayout.setVisibility(View.GONE);
                classStyleRv.setVisibility(View.VISIBLE);
                dwTv.setVisibility(View.GONE);
                classLayout.setVisibility(View.GONE);
                adapter = new ClassThreeChildAdapter();
                classStyleRv.setAdapter(adapter);
                adapter.setSpecs(items.get(positions).getSpecs());
                adapter.setClassThreeListener(new ClassThreeChildAdapter.ClassThreeListener() {
                    @Override
                    public void onclick(ShopListBean.ItemsBean.SpecsBean specs, int childPosition) {
                        // Sends the row position, the spec position, the spec id as text and the
                        // goods id of the row's spec at that position, so the host can locate both
                        // levels.
                        addCarInterface.addCar(positions, childPosition, specs.getId() + "", items.get(positions).getSpecs().get(childPosition).getGoods_id());
                    }

                    @Override
                    public void showpopwindows() {
                        addCarInterface.showpopwindows();
                    }

                    @Override
                    public void delet(int Tag) {
                        // The child's tag is passed on as the child position, together with the
                        // row position.
                        addCarInterface.delet(positions, Tag);
                    }
                });
            } else {
                // Without a stored phone value the price views are hidden and the unit field shows
                // a prompt. Otherwise the quoted price and "/unit" are shown, so unit "box" gives
                // "/box".
                if (Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "phone"))) {
                    priceTv.setVisibility(View.GONE);
                    price_1tv.setVisibility(View.GONE);
                    dwTv.setText("请先绑定业务员");
                } else {
                    priceTv.setText(items.get(positions).getQuoted_price());
                    dwTv.setText("/" + items.get(positions).getUnit());
                    priceTv.setVisibility(View.VISIBLE);
                    price_1tv.setVisibility(View.VISIBLE);
                }
                // These visibilities are reset on every bind because the holder may last have
                // shown an item with specs.
                classStyleRv.setVisibility(View.GONE);
                dwTv.setVisibility(View.VISIBLE);
                classLayout.setVisibility(View.VISIBLE);
                addCarIv.setVisibility(View.VISIBLE);
            }
            // When is_xz is 1 and last stock is at or below lowest stock (for example 0 and 2),
            // the add icon is hidden and any child adapter gets state 1. Otherwise an item without
            // specs shows the icon again. Both stock strings are parsed as doubles.
            if (items.get(positions).getIs_xz() == 1 && Double.valueOf(items.get(positions).getLast_stock()) <= Double.valueOf(items.get(positions).getLowest_stock())) {
                addCarIv.setVisibility(View.GONE);
                // items without specs have no child adapter
                if (adapter != null) {
                    adapter.setState(1);
                }
            } else if (items.get(positions).getSpecs().size() == 0) {
                addCarIv.setVisibility(View.VISIBLE);
            }
            // The stored phone is checked at tap time. If it is empty, the host is asked for the
            // popup; otherwise addCar gets child position -1 and an empty spec id, which is the
            // form used for items without specs.
            addCarIv.setOnClickListener(view -> {
                if (Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "phone"))) {
                    addCarInterface.showpopwindows();
                } else {
                    addCarInterface.addCar(positions, -1, "", items.get(positions).getId());
                }
            });
            // A new LinearLayoutManager is attached on each bind, which stacks the specs
            // vertically.
            classStyleRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // Tapping the row opens ShopDetailActivity with the item id and the user id as string
            // extras.
            itemView.setOnClickListener(view -> itemView.getContext()
                    .startActivity(new Intent(itemView.getContext(), ShopDetailActivity.class)
                            .putExtra("id", "" + items.get(positions).getId())
                            .putExtra("user_id", "" + user_id))
            );
        }
    }

    /**
     * Implemented by the host. Positions index the items list and the row's spec list, and -1 is
     * the child position for items without specs.
     */
    public interface AddCarInterface {
        void addCar(int parent_potion, int children_potion, String specs_id, int goods_id);

        void delet(int parent_potion, int children_potion);

        void showpopwindows();
    }
}
