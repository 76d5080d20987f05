/*
 * Shows a list of goods in a RecyclerView, one row per GoodDetailBean, with image, name, first
 * spec name, price and unit. The host fills the list with setGoodDetailBeanList and passes in a
 * user id and a ChildAdapter callback. Each row opens ShopDetailActivity on tap and forwards taps
 * on its add icon to the callback. Whether a "phone" value is stored in shared preferences decides
 * the price display and the add action, and the stock fields decide whether the add icon or the
 * end label shows.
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
import com.cynetor.app.MyApp;
import com.cynetor.app.bean.GoodDetailBean;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.home.ShopDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SearchAcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<GoodDetailBean> goodDetailBeanList = new ArrayList<>();

    /**
     * Copies the given list into the adapter's own list rather than keeping the caller's
     * reference, then redraws every row; the argument must not be null because addAll needs a
     * collection.
     */
    public void setGoodDetailBeanList(List<GoodDetailBean> goodDetailBeanList) {
        this.goodDetailBeanList.clear();
        this.goodDetailBeanList.addAll(goodDetailBeanList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchAcAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.homefglistchildadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SearchAcAdapterHolder) holder).showSearchAcAdapterHolder(goodDetailBeanList.get(position));
    }

    /**
     * Read only when a row is tapped, so setting it after binding still affects later taps; if it
     * was never set, the extra becomes the text "null".
     */
    private String user_id;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public int getItemCount() {
        return goodDetailBeanList.size();
    }

    /**
     * Must be set through setChildAdapter before any add icon is tapped, because the click handler
     * calls it directly.
     */
    ChildAdapter childAdapter;

    public class SearchAcAdapterHolder extends RecyclerView.ViewHolder {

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

        @BindView(R.id.end_tv)
        TextView end_tv;

        @BindView(R.id.add_iv)
        ImageView addIv;

        public SearchAcAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showSearchAcAdapterHolder(GoodDetailBean bean) {
            Glide.with(itemView.getContext()).load(bean.getImg()).into(childIv);
            nameTv.setText(bean.getName());
            priceTv.setText(bean.getQuoted_price());
            // The unit gets a leading slash, so unit "kg" is shown as "/kg".
            unitTv.setText("/" + bean.getUnit());
            // Only the first spec's name is shown; an empty spec list clears the text so that a
            // reused row keeps no old value.
            if (bean.getSpecs().size() > 0) {
                typeTv.setText(bean.getSpecs().get(0).getName());
            } else {
                typeTv.setText("");
            }
            // An empty stored "phone" hides both price views and puts a prompt in the unit field.
            // The else branch must restore visibility because holders are reused across rows.
            if (Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "phone"))) {
                priceTv.setVisibility(View.GONE);
                price_t_tv.setVisibility(View.GONE);
                unitTv.setText("请先绑定业务员");
            } else {
                priceTv.setVisibility(View.VISIBLE);
                price_t_tv.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(view -> itemView.getContext().startActivity(new Intent(itemView.getContext(), ShopDetailActivity.class)
                    .putExtra("id", "" + bean.getId())
                    .putExtra("user_id", "" + user_id)));
            // The phone value is checked again at tap time, so a value saved after binding takes
            // effect without rebinding.
            addIv.setOnClickListener(view -> {
                if (Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "phone"))) {
                    childAdapter.showpopwindows();
                } else {
                    childAdapter.childOnclick(bean);
                }
            });
            // When is_xz is 1 and last stock is at or below lowest stock (for example 3 and 5),
            // the end label replaces the add icon. Both stock strings are parsed as doubles.
            if (bean.getIs_xz() == 1 && Double.valueOf(bean.getLast_stock()) <= Double.valueOf(bean.getLowest_stock())) {
                addIv.setVisibility(View.GONE);
                end_tv.setVisibility(View.VISIBLE);
            } else {
                addIv.setVisibility(View.VISIBLE);
                end_tv.setVisibility(View.GONE);
            }
        }
    }

    public void setChildAdapter(ChildAdapter childAdapter) {
        this.childAdapter = childAdapter;
    }

    /**
     * Implemented by the host. childOnclick receives the tapped row's bean when a phone value is
     * stored; otherwise showpopwindows is called.
     */
    public interface ChildAdapter {
        void childOnclick(GoodDetailBean goodDetailBean);

        void showpopwindows();
    }
}
