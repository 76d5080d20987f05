/*
 * Drives a product detail page. init sets up two lists and the click handlers, then getDetail
 * loads the product and fills the banner, name, stock text, spec list and zoomable images. It also
 * seeds carNum from each spec's stored quantity. The spec adapter calls back through the
 * ShopRvInterface methods, and changeCar compares the quantity picked in carNum with the spec's
 * stored num to send an add, edit or delete request. Each success handler writes the server result
 * back into carNum and the spec, then reads Pfinish to decide whether to close the page or open
 * the cart. goodDetailBean stays null until getDetail succeeds, so the spec callbacks rely on that
 * load having finished.
 */
package com.cynetor.ui.presenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.R;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.ChangeCarBean;
import com.cynetor.app.bean.GoodDetailBean;
import com.cynetor.app.model.main.BannerBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.ShopDetailAcView;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.ClerkActivity;
import com.cynetor.view.activity.MainActivity;
import com.cynetor.view.activity.salesman.Shop_Car_Activity;
import com.cynetor.view.adapter.ShopDetalAdapter;
import com.cynetor.view.adapter.ShopRvAdapter;
import com.cynetor.view.windows.TrueRePopWiondow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopDetailAcPresenter extends BasePresenter<ShopDetailAcView> implements ShopRvAdapter.ShopRvInterface {

    /**
     * Product loaded by getDetail, and null until that request succeeds. Its specs list shares
     * indexes with carNum and with the positions the style adapter reports.
     */
    GoodDetailBean goodDetailBean;
    private ShopRvAdapter shopRvAdapter;
    private ShopDetalAdapter shopDetalAdapter;
    /**
     * Rebuilt on each successful load, with one BannerBean per icon URL, and handed to the banner
     * view.
     */
    private List<BannerBean> bannerList;
    /**
     * Pending quantity per spec, indexed like goodDetailBean's specs; changeCar compares it with
     * each spec's stored num to choose add, edit or delete. Each page has its own, so a detail page
     * opened on top of this one leaves it alone.
     */
    public List<Integer> carNum = new ArrayList<>();
    /**
     * Spec position that the cart button passes to changeCar. init resets it to -1, and with -1
     * changeCar sends no request and only carries out the Pfinish action.
     */
    public int FocusPosition = -1;
    // after a cart update: 1 closes the page, 2 opens the shopping cart
    public int Pfinish = -1;
    /**
     * Client whose cart is changed. When it is empty, requests are sent without user_id and the
     * cart opens through MainActivity instead of Shop_Car_Activity.
     */
    private String user_id;

    public ShopDetailAcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void init(String product_id, String user_id) {
        // Both start from -1 whenever the page is set up.
        FocusPosition = -1;
        Pfinish = -1;
        this.user_id = user_id;
        getView().getStyleRv().setLayoutManager(new LinearLayoutManager(mContext));
        shopRvAdapter = new ShopRvAdapter();
        getView().getStyleRv().setAdapter(shopRvAdapter);
        getView().getShopRv().setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        shopDetalAdapter = new ShopDetalAdapter();
        getView().getShopRv().setAdapter(shopDetalAdapter);
        // getDetail answers on the main thread, so the adapter callback registered just below is
        // in place before the response is handled.
        getDetail(product_id);
        shopRvAdapter.setShopRvInterface(this);
        // Pfinish is set to 2 before changeCar, so every path ends by opening the cart. With
        // FocusPosition -1 it opens at once; otherwise the add, edit or delete success handler
        // opens it, or changeCar(-1) does when nothing changed.
        getView().getgoShopCarTv().setOnClickListener(v -> {
            Pfinish = 2;
            changeCar(FocusPosition);
        });
        // With a user_id the is_menu label is hidden, but the cart icon below still calls addUser.
        if(!Tools.isEmpty(user_id))
        {
            getView().getAddUserTv().setVisibility(View.INVISIBLE);
        }
        getView().getCarIv().setOnClickListener(v ->
                addUser()
        );
        getView().getAddUserTv().setOnClickListener(v ->
                addUser()
        );
    }

    /**
     * Toggles the product's is_menu flag through the menu request, sending only the product id. On
     * success it flips the local flag between 1 and 0 and sets the same label getDetail would show
     * for the new value, e.g. 1 becomes 0. The server message is toasted whether or not the
     * request succeeds.
     */
    void addUser(){
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        // Guards against a tap before the product has loaded, and closes the dialog opened just
        // above.
        if(goodDetailBean == null)
        {
            UIhelper.stopLoadingDialog();
            return;
        }
        params.put("id", goodDetailBean.getId());
        ApiRetrofit.getInstance().menu(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(listBaseBean -> {
            if (listBaseBean.isSuccess()) {
                if(goodDetailBean.getIs_menu() == 1)
                {
                    goodDetailBean.setIs_menu(0);
                    getView().getAddUserTv().setText("加常用");
                }else
                {
                    goodDetailBean.setIs_menu(1);
                    getView().getAddUserTv().setText("删除常用");
                }
            }
            UIhelper.stopLoadingDialog();
            UIhelper.ToastMessage(listBaseBean.getMessage());
        }, e -> {
            loginError(e);
        });
    }

    /**
     * Loads one product by id, adding user_id only when one is set, and rebuilds the page from the
     * response; on failure it only toasts the server message.
     */
    public void getDetail(String id) {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        if(!Tools.isEmpty(user_id))
        {
            params.put("user_id", user_id);
        }
        ApiRetrofit.getInstance().getGood(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(listBaseBean -> {
            UIhelper.stopLoadingDialog();
            if (listBaseBean.isSuccess()) {
                // Replaced whole on every load; later car_id and num updates are written into this
                // object.
                goodDetailBean = listBaseBean.getData();
                bannerList = new ArrayList<>();
                for (int i = 0; i < listBaseBean.getData().getIcons().size(); i++) {
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.setImg(listBaseBean.getData().getIcons().get(i));
                    bannerList.add(bannerBean);
                }
                if(goodDetailBean.getIs_menu() == 1)
                {
                    getView().getAddUserTv().setText("删除常用");
                }else
                {
                    getView().getAddUserTv().setText("加常用");
                }
                getView().getXbanner().setBannerData(R.layout.shopbanner, bannerList);
                getView().getXbanner().loadImage((banner, o, view, position) -> {
                    ImageView ivBanner = view.findViewById(R.id.banner_iv);
                    // Skips the load once the activity is finishing, since Glide rejects loads for
                    // a destroyed activity.
                    if (mContext.isFinishing()) {
                        return;
                    }
                    Glide.with(mContext).load(((BannerBean) o).getXBannerUrl()).into(ivBanner);
                });
                // Cleared first so that a repeated load does not append. Afterwards carNum.get(i)
                // equals specs.get(i).getNum(), so changeCar sees no change until the user picks a
                // quantity.
                carNum.clear();
                for (int i = 0; i < listBaseBean.getData().getSpecs().size(); i++) {
                    carNum.add(listBaseBean.getData().getSpecs().get(i).getNum());
                }
                getView().getNameTv().setText(listBaseBean.getData().getName());
                if(listBaseBean.getData().getIs_seckill() == 1)
                {
                    getView().getInTv().setVisibility(View.VISIBLE);
                }else
                {
                    getView().getInTv().setVisibility(View.GONE);
                }
                shopDetalAdapter.setAlias(listBaseBean.getData().getAlias());
                // shown as sold out when the remaining stock is at or below the lowest stock
                if(listBaseBean.getData().getIs_xz() == 1 && Double.valueOf(listBaseBean.getData().getLast_stock()) <= Double.valueOf(listBaseBean.getData().getLowest_stock()))
                {
                    getView().getShop_content_tv().setText("(已售罄)");
                }else {
                    getView().getShop_content_tv().setText(listBaseBean.getData().getBrief());
                    // Reached only when the product is not sold out, so a sold-out product shows
                    // no specs to choose from.
                    shopRvAdapter.setAlias(listBaseBean.getData().getSpecs(), listBaseBean.getData().getIs_seckill());
                }
                // Each detail image gets its own SubsamplingScaleImageView appended to
                // image_layout.
                for(int i = 0; i<listBaseBean.getData().getImgs().size(); i++)
                {
                    SubsamplingScaleImageView view = new SubsamplingScaleImageView(mContext);
                    view.setDoubleTapZoomDuration(200);
                    view.setOrientation(SubsamplingScaleImageView.ORIENTATION_0);
                    // downloadOnly hands back the cached file rather than a bitmap, and the view
                    // decodes it from a file URI itself.
                    Glide.with(mContext).load(listBaseBean.getData().getImgs().get(i)).downloadOnly(new ViewTarget<SubsamplingScaleImageView, File>(view) {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            view.setImage(ImageSource.uri(Uri.fromFile(resource)));
                        }
                    });
                    getView().getImage_layout().addView(view);
                }
            } else {
                UIhelper.ToastMessage(listBaseBean.getMessage());
            }
        }, e -> {
            loginError(e);
        });
    }

    /**
     * Posts a new cart line. On success the returned quantity goes into carNum and the spec, and
     * the returned cart id goes into the spec, so a later changeCar sees num above 0 and edits or
     * deletes instead of adding again. The Pfinish action then runs.
     */
    public void addShop(int position, Map<String, Object> params) {
        ApiRetrofit.getInstance().addCar(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(listBaseBean -> {
            if (listBaseBean.isSuccess()) {
                ChangeCarBean changeCarBean = listBaseBean.getData();
                carNum.set(position, Integer.valueOf(changeCarBean.getNum()));
                goodDetailBean.getSpecs().get(position).setCar_id(changeCarBean.getId() + "");
                goodDetailBean.getSpecs().get(position).setNum(Integer.valueOf(changeCarBean.getNum()));
                shopRvAdapter.notifyDataSetChanged();
                if (Pfinish == 1) {
                    mContext.finish();
                } else if (Pfinish == 2) {
                    if(!Tools.isEmpty(user_id))
                    {
                        mContext.startActivity(new Intent(mContext, Shop_Car_Activity.class).putExtra("clientId", user_id));
                    }else
                    {
                        // Without a client id the cart is reached through MainActivity, with its
                        // static changNum set to 2 before the start.
                        MainActivity.changNum = 2;
                        mContext.startActivity(new Intent(mContext, MainActivity.class));
                    }
                }
            } else {
                UIhelper.ToastMessage(listBaseBean.getMessage());
            }
        }, e -> {
            loginError(e);
        });
    }

    /**
     * Builds the add request from the product id, the spec id at this position and the quantity
     * text; user_id is sent only when set.
     */
    @Override
    public void shopOnclick(int position, String num) {
        Map<String, Object> params = new HashMap<>();
        params.put("goods_id", goodDetailBean.getId());
        if(!Tools.isEmpty(user_id))
        {
            params.put("user_id", user_id);
        }
        params.put("num", num);
        params.put("spec_id", goodDetailBean.getSpecs().get(position).getId());
        addShop(position, params);
    }

    /**
     * Sets an existing cart line, found by cart id, to num. A num of "0" resets carNum, car_id and
     * num locally to 0, so the next change adds a new line. Otherwise carNum takes the returned
     * quantity and the spec takes the returned id.
     */
    public void editCarList(int position, String id, String num) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        if(!Tools.isEmpty(user_id))
        {
            params.put("user_id", user_id);
        }
        params.put("num", num);
        ApiRetrofit.getInstance().editCarList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(listBaseBean -> {
            if (listBaseBean.isSuccess()) {
                ChangeCarBean changeCarBean = listBaseBean.getData();
                if (num.equals("0")) {
                    carNum.set(position, 0);
                    goodDetailBean.getSpecs().get(position).setCar_id("0");
                    goodDetailBean.getSpecs().get(position).setNum(0);
                } else {
                    carNum.set(position, Integer.valueOf(changeCarBean.getNum()));
                    goodDetailBean.getSpecs().get(position).setCar_id(changeCarBean.getId() + "");
                }
                if (Pfinish == 1) {
                    mContext.finish();
                } else if (Pfinish == 2) {
                    if(!Tools.isEmpty(user_id))
                    {
                        mContext.startActivity(new Intent(mContext, Shop_Car_Activity.class).putExtra("clientId", user_id));
                    }else
                    {
                        MainActivity.changNum = 2;
                        mContext.startActivity(new Intent(mContext, MainActivity.class));
                    }

                }
            } else {
                UIhelper.ToastMessage(listBaseBean.getMessage());
            }
        }, e -> {
            loginError(e);
        });
    }

    public void deleteCarList(String id, int position) {
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        // The cart id goes under the plural key "ids".
        params.put("ids", id);
        if(!Tools.isEmpty(user_id))
        {
            params.put("user_id", user_id);
        }
        ApiRetrofit.getInstance().deleteCarList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(listBaseBean -> {
            UIhelper.stopLoadingDialog();
            if (listBaseBean.isSuccess()) {
                // carNum is not touched here; changeCar only deletes when carNum is already 0, so
                // the two stay equal.
                goodDetailBean.getSpecs().get(position).setCar_id("0");
                goodDetailBean.getSpecs().get(position).setNum(0);
                if (Pfinish == 1) {
                    mContext.finish();
                } else if (Pfinish == 2) {
                    if(!Tools.isEmpty(user_id))
                    {
                        mContext.startActivity(new Intent(mContext, Shop_Car_Activity.class).putExtra("clientId", user_id));
                    }else
                    {
                        MainActivity.changNum = 2;
                        mContext.startActivity(new Intent(mContext, MainActivity.class));
                    }
                }
            } else {
                UIhelper.ToastMessage(listBaseBean.getMessage());
            }
        }, e -> {
            loginError(e);
        });
    }

    /**
     * Edits through the spec's current cart id, which only refers to a cart line once an add has
     * set a car_id other than "0".
     */
    @Override
    public void shopEdit(int position, String num) {
        String id;
        id = goodDetailBean.getSpecs().get(position).getCar_id();
        editCarList(position, id, num);
    }

    /**
     * Adapter-facing overload that looks up the spec's cart id and delegates to the id-based
     * delete.
     */
    @Override
    public void deleteCarList(int position) {
        deleteCarList(goodDetailBean.getSpecs().get(position).getCar_id(), position);

    }

    /**
     * Chooses the request from the spec's stored num (what the cart holds) and carNum (what was
     * picked). Stored 0 and picked 3 adds "3"; stored 2 and picked 0 deletes; stored 2 and picked
     * 5 edits to "5". Stored 0 and picked 0 sends nothing. A stored num above 0 always sends an
     * edit, even when the pick is unchanged.
     */
    @Override
    public void changeCar(int position) {
        if (position != -1) {
            if (goodDetailBean.getSpecs().get(position).getNum() == 0) {
                if(carNum.get(position) !=  goodDetailBean.getSpecs().get(position).getNum()){
                    shopOnclick(position, carNum.get(position) + "");
                }else {
                    // Nothing changed, so the page opens the cart when Pfinish is 2 and closes otherwise.
                    if (Pfinish == 2) {
                        // Calling again with -1 takes the branch below, which opens the cart.
                        changeCar(-1);
                    } else {
                        mContext.finish();
                    }
                }
            } else {
                if (carNum.get(position) == 0) {
                    deleteCarList(goodDetailBean.getSpecs().get(position).getCar_id(), position);
                } else {
                    editCarList(position, goodDetailBean.getSpecs().get(position).getCar_id(), carNum.get(position) + "");
                }
            }
        } else {
            // With no spec position only the Pfinish action runs, and a Pfinish that is neither 1
            // nor 2 does nothing.
            if (Pfinish == 1) {
                mContext.finish();
            } else if (Pfinish == 2) {
                if(!Tools.isEmpty(user_id))
                {
                    mContext.startActivity(new Intent(mContext, Shop_Car_Activity.class).putExtra("clientId", user_id));
                }else
                {
                    MainActivity.changNum = 2;
                    mContext.startActivity(new Intent(mContext, MainActivity.class));
                }
            }
        }
    }

    @Override
    public void showPopwindows() {
        View parent = mContext.findViewById(android.R.id.content);
        ViewGroup containerView = (ViewGroup) parent;
        View view = containerView.getChildAt(0);
        TrueRePopWiondow trueRePopWiondow = new TrueRePopWiondow(mContext, view);
        trueRePopWiondow.setTg_listener(tg -> {
            if (tg == 2) {
                mContext.startActivity(new Intent(mContext, ClerkActivity.class));
            }
        });
    }
}
