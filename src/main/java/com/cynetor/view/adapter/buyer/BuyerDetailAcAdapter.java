/*
 * Shows the goods lines of one purchase order, each row with product image, name, predicted
 * quantity, standard price, six input fields and a five-column image grid. Rows with status 0 are
 * editable and refill their inputs from the static buyerbeanList, which is indexed by the same
 * position as details. The row's image adapter callback writes non-empty input text back into that
 * list, then calls the listener's AorCImage. Rows with any other status show the values from
 * details read-only, with label prefixes. The purchase button checks the required inputs and
 * passes every value, the image list and the line id to the listener set through
 * setBuyerDeListener.
 */
package com.cynetor.view.adapter.buyer;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynetor.R;
import com.cynetor.app.bean.BuyerDeBean;
import com.cynetor.ui.widget.RoundImageView;
import com.cynetor.util.Tools;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;

import java.util.List;

import static com.cynetor.ui.presenter.buyer.BuyerDetailAcPresenter.buyerbeanList;

public class BuyerDetailAcAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; rows read it by adapter position. It must not be null,
     * because getItemCount reads its size.
     */
    private List<BuyerDeBean.DetailsEntity> details;

    public BuyerDetailAcAdapter(List<BuyerDeBean.DetailsEntity> details) {
        this.details = details;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself.
        return new BuyerDetailAcAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.buyerdetailacadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BuyerDetailAcAdapterHolder) holder).showBuyerDetailAcAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * Inner, not static, so each holder reads the adapter's details list and buyerDeListener.
     */
    public class BuyerDetailAcAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_iv)
        RoundImageView shopIv;
        @BindView(R.id.shop_name_tv)
        TextView shopNameTv;
        @BindView(R.id.shod_num_tv)
        TextView shodNumTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.ok_tv)
        TextView okTv;
        @BindView(R.id.bzprice_edt)
        EditText bzpriceEdt;
        @BindView(R.id.sjprice_edt)
        EditText sjpriceEdt;
        @BindView(R.id.bzprice_n_edt)
        EditText bzpriceNEdt;
        @BindView(R.id.scprice_n_edt)
        EditText scpriceNEdt;
        @BindView(R.id.zjprice_edt)
        EditText zjprice_edt;
        @BindView(R.id.bz_edt)
        EditText bz_edt;
        @BindView(R.id.add_image_rv)
        RecyclerView imageRv;
        @BindView(R.id.head_layout)
        RelativeLayout head_layout;
        /**
         * Replaced on every bind, so the callback set on it captures the position of the most
         * recent bind.
         */
        BuyerChildAcAdapter adapte;

        public BuyerDetailAcAdapterHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field through the matching ViewBinding class; a missing id
            // fails here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebuilds the whole row on each bind, including a new layout manager and image adapter,
         * because holders are reused across positions. The lambda and click listener capture
         * position as it was at bind time.
         */
        void showBuyerDetailAcAdapterHolder(int position) {
            imageRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
            // The image adapter receives the row's status before its image list is set.
            adapte = new BuyerChildAcAdapter(details.get(position).getStatus());
            imageRv.setAdapter(adapte);
            adapte.setImgs(details.get(position).getImgs());


            // Status 0 is open for purchase. The inputs are enabled and filled from buyerbeanList,
            // which keeps what was typed earlier for this position. An empty stored value clears
            // the field.
            if (details.get(position).getStatus()==0) {
                head_layout.setVisibility(View.GONE);
                okTv.setVisibility(View.VISIBLE);
                okTv.setText("采购");
                okTv.setTextColor(Color.parseColor("#27B93C"));
                okTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all_order_gre_14));

                // Focus and enabled state are restored explicitly because a holder last bound to a
                // read-only row would otherwise stay disabled.
                bzpriceEdt.setFocusable(true);
                bzpriceEdt.setEnabled(true);
                sjpriceEdt.setFocusable(true);
                sjpriceEdt.setEnabled(true);
                bzpriceNEdt.setFocusable(true);
                bzpriceNEdt.setEnabled(true);
                scpriceNEdt.setFocusable(true);
                scpriceNEdt.setEnabled(true);
                bz_edt.setFocusable(true);
                bz_edt.setEnabled(true);
                zjprice_edt.setFocusable(true);
                zjprice_edt.setEnabled(true);


                // Inputs map to values as follows: bzpriceEdt real_num, sjpriceEdt unit_price,
                // bzpriceNEdt norm_price, scpriceNEdt sale_price, zjprice_edt total, bz_edt
                // remark. The write-back callback below uses the same pairing. Setting the text in
                // both branches keeps a reused holder from showing another position's input.
                if (!Tools.isEmpty(buyerbeanList.get(position).getReal_num())){
                    bzpriceEdt.setText(buyerbeanList.get(position).getReal_num());
                } else {
                    bzpriceEdt.setText("");
                }

                if (!Tools.isEmpty(buyerbeanList.get(position).getUnit_price())){
                    sjpriceEdt.setText(buyerbeanList.get(position).getUnit_price());
                } else {
                    sjpriceEdt.setText("");
                }

                if (!Tools.isEmpty(buyerbeanList.get(position).getSale_price())){
                    scpriceNEdt.setText(buyerbeanList.get(position).getSale_price());
                } else {
                    scpriceNEdt.setText("");
                }


                if (!Tools.isEmpty(buyerbeanList.get(position).getTotal())){
                    zjprice_edt.setText(buyerbeanList.get(position).getTotal());
                } else {
                    zjprice_edt.setText("");
                }
                if (!Tools.isEmpty(buyerbeanList.get(position).getRemark())){
                    bz_edt.setText(buyerbeanList.get(position).getRemark());
                } else {
                    bz_edt.setText("");
                }
                if (!Tools.isEmpty(buyerbeanList.get(position).getNorm_price())){
                    bzpriceNEdt.setText(buyerbeanList.get(position).getNorm_price());
                } else {
                    bzpriceNEdt.setText("");
                }


            } else {
                // Values come from details, not buyerbeanList, and carry a label prefix. For
                // example, a real_num of 12 shows as 实际采购量:12. The remark gets no prefix.
                if (!Tools.isEmpty(details.get(position).getReal_num())){
                    bzpriceEdt.setText("实际采购量:"+details.get(position).getReal_num());
                } else {
                    bzpriceEdt.setText("");
                }

                if (!Tools.isEmpty(details.get(position).getUnit_price())){
                    sjpriceEdt.setText("实际采购价:"+details.get(position).getUnit_price());
                } else {
                    sjpriceEdt.setText("");
                }

                if (!Tools.isEmpty(details.get(position).getNorm_price())){
                    bzpriceNEdt.setText("标准采购价:"+details.get(position).getNorm_price());
                } else {
                    bzpriceNEdt.setText("");
                }

                if (!Tools.isEmpty(details.get(position).getSale_price())){
                    scpriceNEdt.setText("市场销售价:"+details.get(position).getSale_price());
                } else {
                    scpriceNEdt.setText("");
                }

                if (!Tools.isEmpty(details.get(position).getTotal())){
                    zjprice_edt.setText("采购总价:"+details.get(position).getTotal());
                } else {
                    zjprice_edt.setText("");
                }
                if (!Tools.isEmpty(details.get(position).getRemark())){
                    bz_edt.setText(""+details.get(position).getRemark());
                } else {
                    bz_edt.setText("");
                }


                // Disabled after the text is set, so the inputs are read-only for every status
                // other than 0.
                bzpriceEdt.setFocusable(false);
                bzpriceEdt.setEnabled(false);
                sjpriceEdt.setFocusable(false);
                sjpriceEdt.setEnabled(false);
                bzpriceNEdt.setFocusable(false);
                bzpriceNEdt.setEnabled(false);
                scpriceNEdt.setFocusable(false);
                scpriceNEdt.setEnabled(false);
                bz_edt.setFocusable(false);
                bz_edt.setEnabled(false);
                zjprice_edt.setFocusable(false);
                zjprice_edt.setEnabled(false);

                head_layout.setVisibility(View.VISIBLE);
                okTv.setVisibility(View.GONE);
                okTv.setTextColor(Color.parseColor("#27B93C"));
                okTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all_order_gre_14));
            }
            // Runs for every status: Glide loads goods_img into shopIv, and the header texts are
            // set.
            Glide.with(itemView.getContext()).load(details.get(position).getGoods_img()).into(shopIv);
            shopNameTv.setText(details.get(position).getGoods_name());
            // For example, a predict_num of 30 shows as 预计采购量：30 件.
            shodNumTv.setText("预计采购量：" + details.get(position).getPredict_num() + " 件");
            // Built from norm_price and goods_unit in details, so a price typed into bzpriceNEdt
            // does not change this label.
            priceTv.setText("标准采购价：" + details.get(position).getNorm_price() + " 元/" + details.get(position).getGoods_unit());

            // Called by the image adapter. It copies each non-empty input into buyerbeanList at
            // this position, then notifies the listener. An empty input leaves the stored value
            // unchanged, so clearing a field does not clear the stored copy. The refill above
            // restores the stored values when the row is bound again.
            adapte.setChild(() -> {

                if (!Tools.isEmpty(bzpriceEdt.getText().toString())){
                    buyerbeanList.get(position).setReal_num(bzpriceEdt.getText().toString());
                }

                if (!Tools.isEmpty(sjpriceEdt.getText().toString())){
                    buyerbeanList.get(position).setUnit_price(sjpriceEdt.getText().toString());
                }

                if (!Tools.isEmpty(scpriceNEdt.getText().toString())){
                    buyerbeanList.get(position).setSale_price(scpriceNEdt.getText().toString());
                }


                if (!Tools.isEmpty(zjprice_edt.getText().toString())){
                    buyerbeanList.get(position).setTotal(zjprice_edt.getText().toString());
                }
                if (!Tools.isEmpty(bz_edt.getText().toString())){
                    buyerbeanList.get(position).setRemark(bz_edt.getText().toString());
                }
                if (!Tools.isEmpty(bzpriceNEdt.getText().toString())){
                    buyerbeanList.get(position).setNorm_price(bzpriceNEdt.getText().toString());
                }

                // buyerDeListener must be set by now; if it is still null, this call throws
                // NullPointerException.
                buyerDeListener.AorCImage(position);
            });
            // Real quantity and total are required; each one left empty shows a toast and stops
            // the submit. Unit, norm and sale price and the remark may be empty.
            okTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String real_num = bzpriceEdt.getText().toString();
                    if (Tools.isEmpty(real_num)) {
                        Toast.makeText(itemView.getContext(), "请输入实际采购量", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    String unit_price = sjpriceEdt.getText().toString();
                    String norm_price = bzpriceNEdt.getText().toString();
                    String sale_price = scpriceNEdt.getText().toString();
                    String total = zjprice_edt.getText().toString();
                    if (Tools.isEmpty(total)) {
                        Toast.makeText(itemView.getContext(), "请输入采购总价", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String remark = bz_edt.getText().toString();


                    // every image except the last entry of the list
                    JsonArray arr = new JsonArray();
                    // The size is read on each pass, and an empty list skips the loop. For
                    // example, images [a, b, c] leave arr holding [a, b].
                    for (int i = 0; i < details.get(position).getImgs().size(); i++) {
                        if (i != details.get(position).getImgs().size() - 1) {
                            arr.add(details.get(position).getImgs().get(i));
                        }
                    }

                    // An empty array prints as [], which is 2 characters long and falls into this
                    // branch, so imgs is sent as an empty string. Otherwise the JSON array text is
                    // sent.
                    if (arr.toString().length() < 4) {

                        // The line id is turned into a string by concatenation with the empty
                        // string.
                        buyerDeListener.Onclick("", total, remark, real_num, unit_price, norm_price, sale_price, "" + details.get(position).getId());
                    } else {
                        buyerDeListener.Onclick(arr.toString(), total, remark, real_num, unit_price, norm_price, sale_price, "" + details.get(position).getId());
                    }

                }
            });

        }
    }

    /**
     * One listener shared by every row; it is null until setBuyerDeListener is called.
     */
    BuyerDeListener buyerDeListener;

    public void setBuyerDeListener(BuyerDeListener buyerDeListener) {
        this.buyerDeListener = buyerDeListener;
    }

    public interface BuyerDeListener {
        void AorCImage(int pos);

        /**
         * imgs is a JSON array text or an empty string, and id is the line id. Every argument is a
         * string taken as typed, including an empty one where the input is optional.
         */
        void Onclick(String imgs, String total, String remark, String real_num, String unit_price, String norm_price, String sale_price, String id);
    }
}
