/*
 * Lists inquiry items in a RecyclerView, each row showing an image, a name, the last market price
 * and a price entry box with a confirm button. setItems copies the items into the adapter's own
 * list and redraws all rows. Each bind reads the item at its position and hooks the confirm button
 * to the callback given through setXunJiaInterFace, passing the entered price and the item id as
 * strings. That callback has to be set before a user confirms a non-empty price.
 */
package com.cynetor.view.adapter.buyer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.bean.XunJIaBean;
import com.cynetor.ui.widget.RoundImageView;
import com.cynetor.util.Tools;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class XunJiaFrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<XunJIaBean> items = new ArrayList<>();

    /**
     * Copies the caller's list instead of keeping it, so later changes to that list are not shown
     * until setItems is called again.
     */
    public void setItems(List<XunJIaBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new XunJiaFrAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.xunjiafradapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((XunJiaFrAdapterHolder) holder).showXunJiaFrAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class XunJiaFrAdapterHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.price_edt)
        EditText priceEdt;
        @BindView(R.id.ok_tv)
        TextView okTv;

        public XunJiaFrAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showXunJiaFrAdapterHolder(int position) {
            // Both branches are needed because holders are recycled: 0 hides the head layout, and
            // any other value shows it.
            if (items.get(position).getIs_inquiry() == 0) {
                headLayout.setVisibility(View.GONE);
            } else {
                headLayout.setVisibility(View.VISIBLE);
            }
            Glide.with(itemView.getContext()).load(items.get(position).getImg()).into(headIv);
            nameTv.setText(items.get(position).getName());
            // Clears any price typed for whichever item this recycled row showed before.
            priceEdt.setText("");
            // For market price 12 and unit kg, the label reads 上次市场价格：12 元/kg.
            priceTv.setText("上次市场价格：" + items.get(position).getMarket_price() + " 元/" + items.get(position).getUnit());
            // The price is read and trimmed at tap time. An empty entry only shows a toast;
            // otherwise an id such as 42 is sent as "42".
            okTv.setOnClickListener(v -> {
                if (Tools.isEmpty(priceEdt.getText().toString().trim())) {
                    Toast.makeText(itemView.getContext(), "请输入价格", Toast.LENGTH_SHORT).show();
                } else {
                    xunJiaInterFace.Onclick(priceEdt.getText().toString().trim(), items.get(position).getId() + "");
                }
            });
        }
    }

    /**
     * Callback for confirmed prices. It stays null until setXunJiaInterFace is called.
     */
    XunJiaInterFace xunJiaInterFace;

    public void setXunJiaInterFace(XunJiaInterFace xunJiaInterFace) {
        this.xunJiaInterFace = xunJiaInterFace;
    }

    public interface XunJiaInterFace {
        void Onclick(String price, String id);
    }
}
