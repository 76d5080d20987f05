/*
 * Lists the cars entries of an OrderViewBean in a RecyclerView, each with image, name, spec name,
 * spec explanation, price with unit, quantity and an editable remark. Remarks are kept in
 * SalesmanPayListAcPresenter.edtString, which is indexed by row position and shared with that
 * presenter. Each bind fills the EditText from that entry and attaches a TextWatcher that writes
 * edits back to the same index, so remarks survive row recycling. setCars replaces the rows but
 * leaves edtString to the presenter.
 */
package com.cynetor.view.adapter.salesman;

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
import com.cynetor.ui.presenter.salesman.SalesmanPayListAcPresenter;
import com.cynetor.util.Tools;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SaPayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list, filled by setCars. Positions in it line up with the indices used in
     * edtString.
     */
    private List<OrderViewBean.CarsBean> cars = new ArrayList<>();

    public void setCars(List<OrderViewBean.CarsBean> cars) {
        this.cars.clear();
        this.cars.addAll(cars);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PayListAdapterHolder payListAdapterHolder = new PayListAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.paylistadapter, parent, false));
        return payListAdapterHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only PayListAdapterHolder.
        PayListAdapterHolder payListAdapterHolder = (PayListAdapterHolder) holder;
        payListAdapterHolder.showPayListAdapterHolder(cars.get(position), position);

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
         * The watcher attached by the last bind. It is kept so the next bind can remove it before
         * adding a new one.
         */
        private TextWatcher bezWatcher;

        public PayListAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showPayListAdapterHolder(OrderViewBean.CarsBean bean, int position) {
            Glide.with(itemView.getContext())
                    .load(bean.getGoods_img())
                    .into(carIv);
            // Concatenating with "" makes each value a String, so setText always receives text.
            nameTv.setText(bean.getGoods_name() + "");
            threeHTv.setText(bean.getGoods_spec_name() + "");
            styleTv.setText(bean.getGoods_spec_explain() + "");
            priceTv.setText(bean.getGoods_price() + "");
            // The unit gets a leading slash and follows the price, so unit "box" shows as "/box".
            dwTv.setText("/" + bean.getUnit());
            numTv.setText("数量：" + bean.getNum());
            // The old watcher must come off before setText. Otherwise setText would fire it and
            // write this position's remark into the slot of the position the holder showed before,
            // and reused holders would pile up watchers.
            if (bezWatcher != null) {
                bezEdt.removeTextChangedListener(bezWatcher);
            }
            // Filling the field while no watcher is attached means loading a remark never writes
            // back to edtString.
            bezEdt.setText(SalesmanPayListAcPresenter.edtString.get(position));
            // A new watcher on every bind, so that it captures this bind's position.
            bezWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // store the remark for this position unless it is unchanged; an empty field
                    // stores an empty remark
                    if (!Tools.isEmpty(editable.toString().trim())) {
                        // String.valueOf lets the compare run even when the stored entry is null.
                        // Text equal to the stored remark skips the write.
                        if (!editable.toString().trim().equals(String.valueOf(SalesmanPayListAcPresenter.edtString.get(position)))) {
                            // Only the trimmed text is stored: " no ice " becomes "no ice".
                            SalesmanPayListAcPresenter.edtString.set(position, editable.toString().trim());
                        }
                    } else {
                        // Blank or whitespace-only input, such as "   ", sets the entry to an
                        // empty string.
                        SalesmanPayListAcPresenter.edtString.set(position, "");
                    }
                }
            };
            // The watcher is attached last, after setText, so only user edits reach edtString.
            bezEdt.addTextChangedListener(bezWatcher);
        }
    }
}
