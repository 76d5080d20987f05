/*
 * Lists the detail lines of one order in a RecyclerView. setDetails copies the given lines into
 * the adapter's own list and redraws. Each bind hands one line to the holder, which shows goods,
 * spec, price, quantity and a read-only remark, and turns the numeric status into a label. For
 * statuses above 1 it also compares the paid total with the actual total, showing either a top-up
 * line or a refund line. Rows have no click handling.
 */
package com.cynetor.view.adapter;

import android.graphics.Color;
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
import com.cynetor.app.bean.OrderListBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned copy; a null argument to setDetails fails in addAll.
     */
    private List<OrderListBean.ItemsBean.DetailsBean> details = new ArrayList<>();

    public void setDetails(List<OrderListBean.ItemsBean.DetailsBean> details) {
        this.details.clear();
        this.details.addAll(details);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Only this holder type is created, so the cast in onBindViewHolder holds.
        return new OrderDetailAdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.orderdetailadapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        OrderDetailAdapterHolder holder = (OrderDetailAdapterHolder) viewHolder;
        holder.showOrderDetailAdapterHolder(details.get(i));
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public class OrderDetailAdapterHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.sj_weith_tv)
        TextView sj_weith_tv;
        @BindView(R.id.sj_price_tv)
        TextView sj_price_tv;
        @BindView(R.id.sj__tv)
        TextView sj__tv;
        @BindView(R.id.state_tv)
        TextView state_tv;

        public OrderDetailAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showOrderDetailAdapterHolder(OrderListBean.ItemsBean.DetailsBean detailsBean) {
            Glide.with(itemView.getContext()).load(detailsBean.getGoods_img()).into(carIv);
            // Appending an empty string makes these setText calls take text rather than a resource
            // id.
            nameTv.setText(detailsBean.getGoods_name() + "");
            threeHTv.setText(detailsBean.getSpec_name() + "");
            styleTv.setText(detailsBean.getSpec_explain() + "");
            priceTv.setText(detailsBean.getPrice() + "");
            dwTv.setText("/" + detailsBean.getUnit());
            numTv.setText("数量：" + detailsBean.getNum());
            bezEdt.setText(detailsBean.getRemark());
            // These three calls make the remark field display-only, with no focus, no cursor and
            // no selection.
            bezEdt.setFocusable(false);
            bezEdt.setCursorVisible(false);
            bezEdt.setTextIsSelectable(false);
            // Codes -1 through 5 each get a label; any other code leaves state_tv's current text
            // unchanged.
            switch (detailsBean.getStatus()) {
                case 5:
                    state_tv.setText("分仓发出");
                    break;
                case 4:
                    state_tv.setText("分仓收货");
                    break;
                case 3:
                    state_tv.setText("总仓已出库");
                    break;
                case 1:
                    state_tv.setText("分拣中");
                    break;
                case 2:
                    state_tv.setText("分拣完成");
                    break;
                case 0:
                    state_tv.setText("待分拣");
                    break;
                case -1:
                    state_tv.setText("已取消");
                    break;
            }

            sj__tv.setText("实付金额:" + detailsBean.getTotal());
            // Statuses 2 to 5 have an actual total. f is paid minus actual: paid 100.00 and actual
            // 95.50 give 4.50 in the refund line, paid 95.50 and actual 100.00 give a negative f
            // and the top-up line, and equal totals hide sj_price_tv.
            if (detailsBean.getStatus() > 1) {
                sj_weith_tv.setText("实际总价:" + detailsBean.getReal_total());
                //判断最后价格
                Double f = Double.parseDouble(detailsBean.getTotal()) - Double.parseDouble(detailsBean.getReal_total());
                if (f < 0) {
                    sj_price_tv.setVisibility(View.VISIBLE);
                    // The two branches use different text colours so top-up and refund lines can
                    // be told apart.
                    sj_price_tv.setTextColor(Color.parseColor("#FF4646"));

                    sj_price_tv.setText("补差价:￥" + String.format("%.2f", f));
                } else {
                    if (f != 0) {
                        sj_price_tv.setVisibility(View.VISIBLE);
                        sj_price_tv.setTextColor(Color.parseColor("#00C9AE"));

                        sj_price_tv.setText("返还余额:￥" + String.format("%.2f", f));
                    } else {
                        sj_price_tv.setVisibility(View.GONE);
                    }
                }

            } else {
                // Hidden here too, so a reused row does not keep a difference line from an earlier
                // bind.
                sj_price_tv.setVisibility(View.GONE);
                // Status -1 shows the paid total as the actual total, while statuses 0 and 1 clear
                // the text.
                if (detailsBean.getStatus() == -1) {
                    sj_weith_tv.setText("实际总价:" + detailsBean.getTotal());
                } else {

                    sj_weith_tv.setText("");
                }
            }
        }
    }
}
