/*
 * Lists a client's orders in a RecyclerView, each row with time, order number, payment kind,
 * state, a grid of goods and totals. setOrders copies the orders into the adapter's own list and
 * redraws. Each bind passes the order at that position to the holder, which fills the text views,
 * builds a fresh child adapter for the goods grid and sets a click handler. Tapping a row opens
 * OrderDetailActivity with the order id and an isZq extra read from the adapter's isZq field at
 * tap time, so setIsZq also affects rows that are already bound.
 */
package com.cynetor.view.adapter.salesman;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.bean.ShopDetailBean;
import com.cynetor.view.activity.mine.OrderDetailActivity;
import com.cynetor.view.adapter.OrderFrChildAdapte;

import java.util.ArrayList;
import java.util.List;

public class ClientDetailAcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read when a row is tapped, not at bind time: a value of 2 is passed on as 2, and every other
     * value becomes 3.
     */
    public int isZq = 1;
    private List<ShopDetailBean.OrdersBean> orders = new ArrayList<>();

    public void setIsZq(int isZq) {
        this.isZq = isZq;
    }

    /**
     * Copies the given orders, so later changes to the caller's list are not shown until this is
     * called again.
     */
    public void setOrders(List<ShopDetailBean.OrdersBean> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClientDetailAcAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.clientdetailacadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ClientDetailAcAdapterHolder) holder).showClientDetailAcAdapter(orders.get(position));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public class ClientDetailAcAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_time_tv)
        TextView orderTimeTv;
        @BindView(R.id.order_id_tv)
        TextView orderIdTv;
        @BindView(R.id.pay_type_tv)
        TextView payTypeTv;
        @BindView(R.id.state_tv)
        TextView stateTv;
        @BindView(R.id.image_rv)
        RecyclerView imageRv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.num_tv)
        TextView numTv;
        OrderFrChildAdapte adapte;
        private ColorStateList stateDefaultColors;

        public ClientDetailAcAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured before any bind changes the color, so it holds the layout's own colors for
            // the reset below.
            stateDefaultColors = stateTv.getTextColors();
        }

        public void showClientDetailAcAdapter(ShopDetailBean.OrdersBean ordersBean) {
            // Creating a new five-column grid and child adapter on every bind keeps a recycled row
            // from showing the previous order's goods.
            imageRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
            adapte = new OrderFrChildAdapte();
            imageRv.setAdapter(adapte);
            orderTimeTv.setText(ordersBean.getCreated_at());
            orderIdTv.setText("订单号：" + ordersBean.getTrade_no());
            payTypeTv.setText("付款方式：" + ordersBean.getTrade_no());
            // Status 0 gives 未支付 whatever zq_num holds. Otherwise a non-zero zq_num gives 账期支付 and
            // zero gives 非账期支付.
            if (ordersBean.getStatus() == 0)
                payTypeTv.setText("未支付");
            else if(ordersBean.getZq_num() != 0)
                payTypeTv.setText("账期支付");
            else
                payTypeTv.setText("非账期支付");
            priceTv.setText(ordersBean.getTotal());
            // Sums the quantity of every detail line: lines of 2 and 3 show 共5件, and an empty list
            // shows 共0件.
            int num = 0;
            for (int i = 0; i < ordersBean.getDetails().size(); i++)
                num += ordersBean.getDetails().get(i).getNum();
            numTv.setText("共" + num + "件");
            // The child adapter receives the same detail list that the count above was taken from.
            adapte.setDetails(ordersBean.getDetails());
            // Only -1 uses a different text color; every other value shows the layout's color.
            // Values outside -1..9 leave the text the recycled row had.
            stateTv.setTextColor(stateDefaultColors);
            switch (ordersBean.getDeal_status()) {
                case -1://:"已取消"
                    stateTv.setText("已取消");
                    stateTv.setTextColor(Color.parseColor("#606060"));
                    break;
                case 0://"待分拣"
                    stateTv.setText("待分拣");
                    break;
                case 1://"分拣中"
                    stateTv.setText("分拣中");
                    break;
                case 2://"分拣完成"
                    stateTv.setText("分拣完成");
                    break;
                case 3://"总仓出库"
                    stateTv.setText("总仓出库");
                    break;
                case 4://"到达分仓"
                    stateTv.setText("到达分仓");
                    break;
                case 5://"分仓已发出"
                    stateTv.setText("分仓已发出");
                    break;
                case 6://"已送达"
                    stateTv.setText("已送达");
                    break;
                case 7://"已完成"
                    stateTv.setText("已完成");
                    break;
                case 8://"售后中"
                    stateTv.setText("售后中");
                    break;
                case 9://"售后处理完成"
                    stateTv.setText("售后处理完成");
                    break;
            }
            // For an order with id 88, an isZq of 2 sends the extras "88" and 2, while an isZq of
            // 1 sends "88" and 3.
            itemView.setOnClickListener(v -> {
                if (isZq == 2)
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), OrderDetailActivity.class).putExtra("order_id",ordersBean.getId()+"").putExtra("isZq",isZq));
                else
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), OrderDetailActivity.class).putExtra("order_id",ordersBean.getId()+"").putExtra("isZq",3));
            });
        }
    }
}
