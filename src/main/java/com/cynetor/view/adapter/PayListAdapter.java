/*
 * Lists the cart items of an order that is about to be paid. Each row has the goods image, name,
 * spec, spec explanation, price, unit, quantity and an editable remark. Remarks are not kept in
 * the views. They live in the static PayListPresenter.edtString list, read and written at the
 * row's adapter position, so the text survives scrolling and view recycling. That list therefore
 * needs an entry for every car.
 */
package com.cynetor.view.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.bean.OrderViewBean;
import com.cynetor.ui.presenter.PayListPresenter;
import com.cynetor.util.Tools;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OrderViewBean.CarsBean> cars = new ArrayList<>();

    /**
     * Copies the cars into the adapter's own list and redraws all rows.
     */
    public void setCars(List<OrderViewBean.CarsBean> cars) {
        this.cars.clear();
        this.cars.addAll(cars);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PayListAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.paylistadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PayListAdapterHolder) holder).showPayListAdapterHolder(cars.get(position), position);
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    public class PayListAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_iv)
        ImageView carIv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.dw_tv)
        TextView dwTv;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.style_tv)
        TextView styleTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.three_h_tv)
        TextView threeHTv;
        @BindView(R.id.bez_edt)
        EditText bezEdt;
        /**
         * Watcher attached during the latest bind. It is kept so that the next bind can detach it.
         */
        private TextWatcher bezWatcher;

        public PayListAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showPayListAdapterHolder(OrderViewBean.CarsBean bean, int position) {
            Glide.with(itemView.getContext()).load(bean.getGoods_img()).into(carIv);
            // Appending "" turns any value into a string for setText. A null value shows as
            // "null".
            nameTv.setText(bean.getGoods_name() + "");
            threeHTv.setText(bean.getGoods_spec_name() + "");
            styleTv.setText(bean.getGoods_spec_explain() + "");
            priceTv.setText(bean.getGoods_price() + "");
            dwTv.setText("/" + bean.getUnit());
            numTv.setText("数量：" + bean.getNum());
            // The watcher from the previous bind is removed before a new one is added.
            if (bezWatcher != null) {
                // Without this, the watcher from an earlier bind would still run when the text
                // changes. It would then write this row's remark into the earlier row's slot in
                // edtString.
                bezEdt.removeTextChangedListener(bezWatcher);
            }
            // The stored remark is restored before the new watcher is added, so restoring it does
            // not trigger a write back.
            bezEdt.setText(PayListPresenter.edtString.get(position));
            bezWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimmed text equal to the stored entry is skipped. Empty or blank text
                    // stores an empty remark.
                    if (!Tools.isEmpty(s.toString().trim()) && s.toString().trim().equals(String.valueOf(PayListPresenter.edtString.get(position)))) {
                        return;
                    } else {
                        if (!Tools.isEmpty(s.toString().trim())) {
                            // The text is stored trimmed. For example, typing "  fragile " stores
                            // "fragile" at this row's position, which was captured when the row
                            // was bound.
                            PayListPresenter.edtString.set(position, s.toString().trim());
                        } else {
                            PayListPresenter.edtString.set(position, "");
                        }
                    }

                }
            };
            // Only one watcher is attached at a time, because the previous one was removed above.
            bezEdt.addTextChangedListener(bezWatcher);

        }
    }
}
