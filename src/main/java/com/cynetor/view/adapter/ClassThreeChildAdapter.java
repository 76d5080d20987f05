/*
 * Lists the specs of one product as rows showing price, unit, name, explanation and current count,
 * with add and remove controls whose clicks go to a ClassThreeListener. ClassThreeAdapter creates
 * one per product row, hands it that product's spec list and a listener that adds the row
 * position. The state field switches every row between the count controls and a single end label;
 * setState rebinds all rows to apply it. As in the parent row, prices and clicks depend on the
 * "phone" preference.
 */
package com.cynetor.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.app.bean.ShopListBean;
import com.cynetor.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class ClassThreeChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ShopListBean.ItemsBean.SpecsBean> specs = new ArrayList<>();
    /**
     * Only 1 hides the count controls and shows end_tv; -1 and every other value show the
     * controls.
     */
    private int state = -1;

    /**
     * Keeps the caller's reference without notifying; ClassThreeAdapter sets it in the same bind
     * that attaches this adapter.
     */
    public void setSpecs(List<ShopListBean.ItemsBean.SpecsBean> specs) {
        this.specs = specs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassThreeChildAdapterholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.classthreechildadapter, parent, false));
    }

    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ClassThreeChildAdapterholder) holder).showClassThreeChildAdapterholder(specs.get(position), position);
    }

    @Override
    public int getItemCount() {
        return specs.size();
    }

    public class ClassThreeChildAdapterholder extends RecyclerView.ViewHolder {
        TextView three__tv;
        TextView th_stle_tv;
        TextView price_tv;
        TextView dw_tv;
        TextView price_1tv;
        TextView j_tv;
        TextView num_edt;
        TextView add_tv;
        TextView end_tv;

        public ClassThreeChildAdapterholder(View view) {
            super(view);
            three__tv = view.findViewById(R.id.three__tv);
            th_stle_tv = view.findViewById(R.id.th_stle_tv);
            price_tv = view.findViewById(R.id.price_tv);
            dw_tv = view.findViewById(R.id.dw_tv);
            price_1tv = view.findViewById(R.id.price_1tv);
            j_tv = view.findViewById(R.id.j_tv);
            num_edt = view.findViewById(R.id.num_edt);
            add_tv = view.findViewById(R.id.add_tv);
            end_tv = view.findViewById(R.id.end_tv);
        }

        void showClassThreeChildAdapterholder(ShopListBean.ItemsBean.SpecsBean bean, int position) {

            price_tv.setText(bean.getQuoted_price());
            // String concatenation turns a null explanation into the text "null" rather than
            // throwing.
            th_stle_tv.setText(bean.getExplain() + "");
            dw_tv.setText("/" + bean.getUnit());
            three__tv.setText(bean.getName());


            num_edt.setText(bean.getNum() + "");

            // Both branches set visibility, so a recycled row that once hid its price shows it
            // again when a phone is stored.
            if (Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "phone"))) {
                price_tv.setVisibility(View.GONE);
                price_1tv.setVisibility(View.GONE);
                dw_tv.setText("请先绑定业务员");
            } else {
                price_tv.setVisibility(View.VISIBLE);
                price_1tv.setVisibility(View.VISIBLE);
            }
            // Re-evaluated on every bind, which is why setState calls notifyDataSetChanged.
            if (state == 1) {
                add_tv.setVisibility(View.GONE);
                j_tv.setVisibility(View.GONE);
                num_edt.setVisibility(View.GONE);
                end_tv.setVisibility(View.VISIBLE);
            } else {
                add_tv.setVisibility(View.VISIBLE);
                j_tv.setVisibility(View.VISIBLE);
                num_edt.setVisibility(View.VISIBLE);
                end_tv.setVisibility(View.GONE);
            }

            add_tv.setOnClickListener(view -> {
                /*判断是否绑定业务员*/
                if (Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "phone"))) {
                    classThreeListener.showpopwindows();
                } else {
                    // Passes this spec and its index in the list; the parent looks up goods id
                    // from the same index.
                    classThreeListener.onclick(bean, position);
                }

            });

            j_tv.setOnClickListener(view -> {
                /*判断是否绑定业务员*/
                if (Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "phone"))) {
                    classThreeListener.showpopwindows();
                } else {
                    // Removal passes only the index; the parent adds the row position.
                    classThreeListener.delet(position);
                }
            });
        }
    }

    ClassThreeListener classThreeListener;

    /**
     * Must be set before any add or remove click, since the click handlers call it without a null
     * check.
     */
    public void setClassThreeListener(ClassThreeListener classThreeListener) {
        this.classThreeListener = classThreeListener;
    }

    public interface ClassThreeListener {
        void onclick(ShopListBean.ItemsBean.SpecsBean specsBean, int index);

        void showpopwindows();

        void delet(int index);

    }
}
