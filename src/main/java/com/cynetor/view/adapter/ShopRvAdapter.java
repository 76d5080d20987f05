/*
 * Lists the specs of a product detail page, one row each, with name, explanation, quoted and unit
 * price, and a quantity box between minus and plus buttons. setAlias fills the rows. Each bind
 * reads and writes its quantity through the ShopDetailAcPresenter given to setShopRvInterface,
 * which is cast to that type, so that object must be set before any row binds. The buttons and the
 * quantity box report cart changes back through ShopRvInterface: add, edit, delete, changeCar on
 * focus loss, or a popup when no phone value is stored in shared preferences.
 */
package com.cynetor.view.adapter;

import android.graphics.Paint;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.app.bean.GoodDetailBean;
import com.cynetor.ui.presenter.ShopDetailAcPresenter;
import com.cynetor.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one row per spec; the quantity shown in each row lives in its page's
 * ShopDetailAcPresenter.carNum at the same index, so carNum must hold an entry for every position
 * in specs.
 */
public class ShopRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Own copy of the specs; setAlias replaces its contents rather than keeping the caller's list.
     */
    private List<GoodDetailBean.SpecsBean> specs = new ArrayList<>();
    /**
     * Seckill status from setAlias; only 1 switches rows to the original-price line, and the
     * starting -1 takes the else branch like any other value.
     */
    private int is_seckill = -1;

    public void setAlias(List<GoodDetailBean.SpecsBean> specs, int seckill_status) {
        this.specs.clear();
        this.specs.addAll(specs);
        this.is_seckill = seckill_status;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ShopRvAdapterHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.shoprvadapter, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ShopRvAdapterHolder holder = (ShopRvAdapterHolder) viewHolder;
        ((ShopRvAdapterHolder) viewHolder).setIsRecyclable(false);
        holder.showShopRvAdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return specs.size();
    }

    public class ShopRvAdapterHolder extends RecyclerView.ViewHolder {
        TextView three_h_tv, style_tv, price_tv, dw_tv, content_tv, old_price_tv, jTv, addTv, price_tv1_tv, dj_tv;
        LinearLayout ms_price_layout;
        EditText numEdt;

        public ShopRvAdapterHolder(@NonNull View itemView) {
            super(itemView);
            three_h_tv = itemView.findViewById(R.id.three_h_tv);
            style_tv = itemView.findViewById(R.id.style_tv);
            price_tv = itemView.findViewById(R.id.price_tv);
            dw_tv = itemView.findViewById(R.id.dw_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            old_price_tv = itemView.findViewById(R.id.old_price_tv);
            jTv = itemView.findViewById(R.id.j_tv);
            addTv = itemView.findViewById(R.id.add_tv);
            ms_price_layout = itemView.findViewById(R.id.ms_price_layout);
            price_tv1_tv = itemView.findViewById(R.id.price_tv1_tv);
            numEdt = itemView.findViewById(R.id.num_edt);
            dj_tv = itemView.findViewById(R.id.dj_tv);
        }

        void showShopRvAdapterHolder(int position) {
            // The listener must be the ShopDetailAcPresenter; any other ShopRvInterface makes this
            // cast throw a ClassCastException.
            ShopDetailAcPresenter page = (ShopDetailAcPresenter) shopRvInterface;
            // Runs before the old TextWatcher is removed below, so that watcher still fires and
            // writes this value back into carNum at the position it captured.
            numEdt.setText("" + String.valueOf(page.carNum.get(position)));


            three_h_tv.setText(specs.get(position).getName());

            style_tv.setText(specs.get(position).getExplain());

            price_tv.setText(specs.get(position).getQuoted_price());

            dw_tv.setText("/" + specs.get(position).getName());
            dj_tv.setText("单价:" + specs.get(position).getUnit_price());
            if (is_seckill == 1) {
                old_price_tv.setVisibility(View.VISIBLE);
                content_tv.setVisibility(View.GONE);
                old_price_tv.setText("原价：￥" + specs.get(position).getOld_price());
            } else {
                old_price_tv.setVisibility(View.GONE);
                content_tv.setVisibility(View.VISIBLE);
                // Rate is parsed as a double, so it must be a numeric string; with a rate of 0 or
                // less content_tv stays visible but keeps whatever text it had, and a rate of
                // "2.5" shows 每件优惠2.5元.
                if (Double.parseDouble(specs.get(position).getRate()) > 0.00) {
                    content_tv.setText("每件优惠" + Double.valueOf(specs.get(position).getRate()) + "元");
                }
            }

            // With no stored phone value the row hides every price view, reuses old_price_tv for
            // the prompt to bind a salesperson first, and locks the quantity box so only the
            // buttons react, and they then show the popup.
            if (Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "phone"))) {
                content_tv.setVisibility(View.GONE);
                price_tv1_tv.setVisibility(View.GONE);
                price_tv.setVisibility(View.GONE);
                dw_tv.setVisibility(View.GONE);
                dj_tv.setVisibility(View.GONE);
                old_price_tv.setVisibility(View.VISIBLE);
                old_price_tv.setText("请先绑定业务员");
                numEdt.setEnabled(false);
                numEdt.setFocusable(false);
            } else {
                // setFlags replaces all paint flags with strike-through alone, so the original
                // price is drawn struck out.
                old_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }

            jTv.setOnClickListener(view -> {
                // An empty box counts as 1, so minus on it yields 0; a box already at 0 returns
                // without any callback.
                int num = 1;
                if (!Tools.isEmpty(numEdt.getText().toString())) {
                    num = Integer.parseInt(numEdt.getText().toString());
                }

                if (num >= 1) {
                    num = num - 1;
                } else {
                    return;
                }
                // The phone check comes after the decrement but before the box is changed, so
                // without a phone nothing is updated and only the popup shows.
                if (Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "phone"))) {
                    shopRvInterface.showPopwindows();
                    return;
                } else {
                    numEdt.setText(num + "");

                    // A spec whose num is 0 is not in the cart yet, so the lowered number is added
                    // (0 adds nothing) before the num == 0 delete branch is checked.
                    if (specs.get(position).getNum() == 0) {
                        if (num > 0) {
                            shopRvInterface.shopOnclick(position, num + "");
                        }
                    } else if (num == 0) {
                        // For a spec already in the cart, lowering the quantity to 0 removes it
                        // from the cart.
                        shopRvInterface.deleteCarList(position);
                    } else {
                        // Any other lowered value is sent as an edit; for example, a box of 3
                        // gives shopEdit(position, "2").
                        shopRvInterface.shopEdit(position, num + "");
                    }

                }
            });
            addTv.setOnClickListener(view -> {
                // An empty box counts as 0, so plus yields 1.
                int num = Tools.isEmpty(numEdt.getText().toString()) ? 0 : Integer.parseInt(numEdt.getText().toString());

                num = num + 1;
                if (Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext, "phone"))) {
                    shopRvInterface.showPopwindows();
                    return;
                } else {
                    // An empty or "0" box adds one unit to the cart and shows 1.
                    if (Tools.isEmpty(numEdt.getText().toString().trim()) || numEdt.getText().toString().equals("0")) {
                        shopRvInterface.shopOnclick(position, "1");
                        numEdt.setText(num + "");
                    } else {
                        // A spec not yet in the cart is added with quantity 1 whatever the box
                        // held, so a typed 5 shows 1; otherwise the box value plus one is sent as
                        // an edit, so 4 becomes 5.
                        if (specs.get(position).getNum() == 0) {
                            shopRvInterface.shopOnclick(position, "1");
                            numEdt.setText(1 + "");
                        } else {
                            shopRvInterface.shopEdit(position, num + "");
                            numEdt.setText(num + "");
                        }
                    }

                }
            });


            numEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Each bind attaches a fresh watcher and keeps it in the view's tag, so the previous
            // one is removed first and only one watcher writes carNum.
            if (numEdt.getTag() instanceof TextWatcher) {
                numEdt.removeTextChangedListener((TextWatcher) numEdt.getTag());
            }
            numEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // FocusPosition is updated both when the box gains focus and when it loses it;
                    // only losing focus calls changeCar for this row.
                    page.FocusPosition = position;
                    if (!b) {
                        shopRvInterface.changeCar(position);
                    }
                }
            });
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every text change, including those made by the buttons, copies the trimmed
                    // number into carNum at this position; an empty box stores 0.
                    if (!Tools.isEmpty(numEdt.getText().toString().trim())) {
                        page.carNum.set(position, Integer.valueOf(numEdt.getText().toString().trim()));
                    } else {
                        page.carNum.set(position, 0);
                    }
                }
            };
            numEdt.addTextChangedListener(textWatcher);
            numEdt.setTag(textWatcher);

        }
    }

    /**
     * Set through setShopRvInterface before the list binds; showShopRvAdapterHolder casts it to
     * ShopDetailAcPresenter.
     */
    ShopRvInterface shopRvInterface;

    public void setShopRvInterface(ShopRvInterface shopRvInterface) {
        this.shopRvInterface = shopRvInterface;
    }

    /**
     * Callbacks from the rows to the page; position is the spec index, and quantities are passed
     * as decimal strings.
     */
    public interface ShopRvInterface {
        void changeCar(int potion);

        void shopOnclick(int position, String num);

        void deleteCarList(int position);

        void shopEdit(int position, String mum);

        void showPopwindows();
    }

}
