/*
 * Lists the goods lines of a supply order in a RecyclerView. setDetails copies the lines, and each
 * bind fills one row with name, unit, unit price, purchase and stocked quantities, and image. The
 * checkbox state comes from SupplyDetailActivity.chenckbool at the same position, and user taps
 * are passed to the SuppCheck listener with that position. This adapter never writes the
 * activity's list. The listener must be set before the user taps a checkbox.
 */
package com.cynetor.view.adapter.salesman;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.bean.OrderListBean;
import com.cynetor.ui.widget.RoundImageView;
import com.cynetor.view.activity.supply.SupplyDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SupplyDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Private copy of the detail lines. Its size is the item count.
     */
    private List<OrderListBean.ItemsBean.DetailsBean> details = new ArrayList<>();

    public void setDetails(List<OrderListBean.ItemsBean.DetailsBean> details) {
        // Clearing and then adding all copies the caller's elements, and notifyDataSetChanged
        // rebinds every row so the captured positions are renewed.
        this.details.clear();
        this.details.addAll(details);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without attaching keeps the parent's layout params, and RecyclerView adds the
        // row itself.
        return new SupplyDetailAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.supplydetailadapter, parent, false));
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast matches.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SupplyDetailAdapterHolder) holder).showSupplyDetailAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public class SupplyDetailAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_check)
        CheckBox shopCheck;
        @BindView(R.id.head_iv)
        RoundImageView headIv;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.head_layout)
        RelativeLayout headLayout;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.dw_tv)
        TextView dwTv;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.rnum_tv)
        TextView rnum_tv;

        public SupplyDetailAdapterHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);

        }

        void showSupplyDetailAdapterHolder(int position) {
            // Status 2 shows the head layout, and any other status hides it with GONE, freeing its
            // space. The else is needed because a recycled row may still show it from an earlier
            // item.
            if (details.get(position).getStatus() == 2) {
                headLayout.setVisibility(View.VISIBLE);
            } else {
                headLayout.setVisibility(View.GONE);
            }
            nameTv.setText(details.get(position).getGoods_name());
            dwTv.setText(details.get(position).getGoods_unit());
            priceTv.setText(details.get(position).getUnit_price());
            // The labels read purchase quantity and stocked quantity, so a predict_num of 10 shows
            // "采购数量：10".
            numTv.setText("采购数量：" + details.get(position).getPredict_num());
            rnum_tv.setText("入库数量：" + details.get(position).getStock_num());
            // chenckbool must hold an entry for every position, and a null entry fails when
            // unboxed. A listener left from an earlier bind fires here, but its isPressed guard
            // ignores it.
            shopCheck.setChecked(SupplyDetailActivity.chenckbool.get(position));
            // The goods image goes into the rounded headIv.
            Glide.with(itemView.getContext()).load(details.get(position).getGoods_img()).into(headIv);
            shopCheck.setOnCheckedChangeListener(((btview, ischeck) -> {
                // Only user taps reach the listener, together with the position captured at this
                // bind and the new state.
                if (btview.isPressed()) {
                    suppCheck.onclick(position
                            , ischeck);
                }
            }));
        }
    }

    /**
     * Receives a row position and the checkbox state the user just set.
     */
    public interface SuppCheck {
        void onclick(int positon, boolean check);
    }

    SuppCheck suppCheck;

    /**
     * Stored without a null check and called on the first user tap.
     */
    public void setSuppCheck(SuppCheck suppCheck) {
        this.suppCheck = suppCheck;
    }
}
