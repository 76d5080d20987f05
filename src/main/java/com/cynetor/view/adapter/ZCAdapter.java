/*
 * Shows a list of message items as rows, each inflated from one layout and filled by its holder.
 * setItems replaces the adapter's own list and redraws every row. Binding reads the item at the
 * row's position, shows a badge for unread items, and parses the item's extra JSON with the shared
 * Gson instance into order, buyer and price fields.
 */
package com.cynetor.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.bean.MessageBean;
import com.cynetor.app.bean.MessageChildBean;
import com.cynetor.util.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ZCAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MessageBean.ItemsBean> items = new ArrayList<>();


    public void setItems(List<MessageBean.ItemsBean> items) {
        // The adapter keeps its own list and copies the caller's entries into it, so later changes
        // to the caller's list do not reach the rows until setItems is called again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, and the parent is
        // still passed so the layout's params apply.
        return new ZCAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zcadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ZCAdapterHolder) holder).showZCAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ZCAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.order_num_tv)
        TextView orderNumTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.phone_tv)
        TextView phoneTv;
        @BindView(R.id.shop_tv)
        TextView shopTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.home_num_tv)
        TextView home_num_tv;
        @BindView(R.id.title2_layout)
        LinearLayout title2Layout;

        public ZCAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showZCAdapterHolder(int position) {


            // Only an is_read value of 1 hides the badge; 0 or any other value shows it.
            if (items.get(position).getIs_read() == 1) {
                home_num_tv.setVisibility(View.GONE);
            } else {
                home_num_tv.setVisibility(View.VISIBLE);
            }
            titleTv.setText(items.get(position).getTitle());
            TypeToken<MessageChildBean> typeToken = new TypeToken<MessageChildBean>() {
            };
            Type type = typeToken.getType();
            // The JSON is parsed again on every bind, so scrolling back to a row repeats the work.
            MessageChildBean messageChildBean = GsonHelper.gson.fromJson(items.get(position).getFmt_extra(), type);
            orderNumTv.setText(messageChildBean.getTrade_no());
            nameTv.setText(messageChildBean.getUser_name());
            phoneTv.setText(messageChildBean.getUser_phone());
            shopTv.setText(items.get(position).getDetail());
            // Concatenation uses the total's own string form followed by the suffix character.
            priceTv.setText(messageChildBean.getTotal() + "元");

        }
    }
}
