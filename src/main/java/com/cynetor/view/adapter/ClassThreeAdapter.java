/*
 * Shows one product per row in a RecyclerView, each row with a two-column grid of spec names and
 * an expandable list of specs that carries add and remove controls. The host supplies items, user
 * id and AddCarInterface; every cart action from the row or from its nested ClassThreeChildAdapter
 * reaches the host through that interface, tagged with the row position. Whether a row's spec list
 * is open is stored in HomeClassPresenter.ListShow, indexed by position, so that list needs an
 * entry for every item. Price display and cart clicks both depend on whether the "phone" shared
 * preference is set.
 */
package com.cynetor.view.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.app.bean.ShopListBean;
import com.cynetor.ui.presenter.HomeClassPresenter;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.StoreMessageActivity;
import com.cynetor.view.activity.home.ShopDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ClassThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<ShopListBean.ItemsBean> items = new ArrayList<>();

    /**
     * Keeps the caller's list reference and does not notify, so the caller must refresh the
     * adapter after setting or changing it.
     */
    public void setItems(List<ShopListBean.ItemsBean> items) {
        this.items = items;
    }

    /**
     * Sent to the detail screen as a string extra; if it was never set, "" + null sends the text
     * "null".
     */
    private String user_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params resolve.
        return new ClassThreeAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.classthreeadapter, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ClassThreeAdapterHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ClassThreeAdapterHolder) holder).showClassThreeAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Inner, not static, so bound rows read the adapter's items, user_id and addCarInterface as
     * they are at click time.
     */
    public class ClassThreeAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.class_three_iv)
        ImageView classThreeIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.gys_tv)
        TextView gysTv;
        @BindView(R.id.stype_rv)
        RecyclerView stypeRv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.dw_tv)
        TextView dwTv;
        /**
         * Replaced with a fresh instance on every bind, so a recycled row never shows the spec
         * names of its previous item.
         */
        ClassThreeHAdapter hAdapter;
        @BindView(R.id.class_layout)
        LinearLayout classLayout;
        @BindView(R.id.add_car_iv)
        ImageView addCarIv;
        @BindView(R.id.change_style_tv)
        TextView changeStyleTv;
        @BindView(R.id.price_1tv)
        TextView price_1tv;
        @BindView(R.id.class_style_rv)
        RecyclerView classStyleRv;

        public ClassThreeAdapterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        ClassThreeChildAdapter adapter;

        /**
         * Every listener below captures the bind-time position, so a click acts on the item that
         * was shown when the row was last bound.
         */
        void showClassThreeAdapterHolder(int position) {
            Glide.with(itemView.getContext()).load(items.get(position).getImg()).into(classThreeIv);
            nameTv.setText(items.get(position).getName());
            if (!Tools.isEmpty(items.get(position).getSupplier_name())) {
                gysTv.setVisibility(View.VISIBLE);
                gysTv.setText(items.get(position).getSupplier_name());
            } else {
                gysTv.setVisibility(View.GONE);
            }
            priceTv.setVisibility(View.VISIBLE);
            // With several specs the first and last unit prices form a range, e.g. "5" and "8"
            // show "5-8" and middle specs are ignored; one spec shows its own price; no specs fall
            // back to the quoted price.
            if (items.get(position).getSpecs().size() > 1) {
                priceTv.setText(items.get(position).getSpecs().get(0).getUnit_price() + "-" + items.get(position).getSpecs().get(items.get(position).getSpecs().size() - 1).getUnit_price());
            } else if (items.get(position).getSpecs().size() == 1) {
                priceTv.setText(items.get(position).getSpecs().get(0).getUnit_price());
            } else {
                priceTv.setText(items.get(position).getQuoted_price());
            }

            dwTv.setText("/" + items.get(position).getUnit());
            // Without a stored phone the price is hidden and the unit text becomes a prompt;
            // priceTv is set visible again above on every bind, so recycled rows start out showing
            // it.
            if (Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "phone"))) {
                priceTv.setVisibility(View.GONE);
                price_1tv.setVisibility(View.GONE);
                dwTv.setText("请先绑定业务员");
            }
            stypeRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            hAdapter = new ClassThreeHAdapter();
            stypeRv.setAdapter(hAdapter);
            // Items with specs get the spec selector; items without get the direct add icon,
            // because an add needs a spec when specs exist.
            if (items.get(position).getSpecs().size() > 0) {
                hAdapter.setSpecs(items.get(position).getSpecs());
                addCarIv.setVisibility(View.GONE);
                changeStyleTv.setVisibility(View.VISIBLE);
            } else {
                changeStyleTv.setVisibility(View.GONE);
                addCarIv.setVisibility(View.VISIBLE);
            }

            /*判断严格时候超过下单量*/
            if (items.get(position).getIs_xz() == 1 && Double.valueOf(items.get(position).getLast_stock()) <= Double.valueOf(items.get(position).getLowest_stock())) {
                // Reached when is_xz is 1 and last stock is at or below lowest stock, e.g. "3"
                // against "5"; both are strings parsed with Double.valueOf, so a non-numeric value
                // throws during binding.
                changeStyleTv.setText("已售罄");
            } else {
                changeStyleTv.setText("选规格");
            }

            gysTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the supplier's store screen with the item's supplier id.
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), StoreMessageActivity.class).putExtra("sup_id", items.get(position).getsupplier_id()));
                }
            });


            addCarIv.setOnClickListener(view -> {
                /*判断是否绑定业务员*/
                if (Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "phone"))) {
                    addCarInterface.showpopwindows();
                } else {
                    // Spec index -1 and an empty description tell the host this is a spec-less
                    // add, using the item id as goods id.
                    addCarInterface.addCar(position, -1, "", items.get(position).getId());
                }
            });

            classStyleRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            adapter = new ClassThreeChildAdapter();
            classStyleRv.setAdapter(adapter);
            // The child list gets the same spec list as the grid, attached within this bind, so
            // its rows map index for index to getSpecs().
            adapter.setSpecs(items.get(position).getSpecs());
            adapter.setClassThreeListener(new ClassThreeChildAdapter.ClassThreeListener() {
                @Override
                public void onclick(ShopListBean.ItemsBean.SpecsBean bean, int index) {
                    // Adds the row position to the child's spec index; the goods id comes from the
                    // spec at that index in this item.
                    addCarInterface.addCar(position, index, bean.getId() + "", items.get(position).getSpecs().get(index).getGoods_id());
                }

                @Override
                public void showpopwindows() {
                    addCarInterface.showpopwindows();
                }

                @Override
                public void delet(int index) {
                    addCarInterface.delet(position, index);
                }
            });
            Log.v("this", "position==" + position + HomeClassPresenter.ListShow.get(position));
            // Visibility is restored from the shared flag, so a recycled row shows the open or
            // closed state of its current position.
            if (HomeClassPresenter.ListShow.get(position)) {
                classStyleRv.setVisibility(View.VISIBLE);
            } else {
                classStyleRv.setVisibility(View.GONE);
            }
            changeStyleTv.setOnClickListener(view -> {
                // Sold-out items show a toast and never open the spec list.
                if (items.get(position).getIs_xz() == 1 && Double.valueOf(items.get(position).getLast_stock()) <= Double.valueOf(items.get(position).getLowest_stock())) {
                    Toast.makeText(itemView.getContext(), "超过最大下单量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The view and the shared flag change together so a later rebind reproduces the
                // same state.
                if (!HomeClassPresenter.ListShow.get(position)) {
                    classStyleRv.setVisibility(View.VISIBLE);
                    HomeClassPresenter.ListShow.set(position, true);
                } else {
                    HomeClassPresenter.ListShow.set(position, false);
                    classStyleRv.setVisibility(View.GONE);
                }
            });
            itemView.setOnClickListener(view -> {
                // Both extras are sent as strings, the id converted with "" +.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), ShopDetailActivity.class).putExtra("id", "" + items.get(position).getId()).putExtra("user_id", "" + user_id));
            });
        }
    }

    /**
     * Must be set before any add, remove or prompt click, since every such click calls it without
     * a null check.
     */
    AddCarInterface addCarInterface;

    public void setAddCarInterface(AddCarInterface addCarInterface) {
        this.addCarInterface = addCarInterface;
    }

    /**
     * addCar receives the row position, spec index or -1, spec id text or "", and goods id; delet
     * receives the row position and spec index.
     */
    public interface AddCarInterface {
        void addCar(int position, int sps, String des, int goods_id);

        void showpopwindows();

        void delet(int position, int sps);

    }
}
