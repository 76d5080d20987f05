/*
 * Loads one purchase record by id and shows its header data, line items and payment vouchers. It
 * also lets the user submit a line item or attach a photo to one. purchaseDetail stores the
 * response in carOrderBean and posts to handler, which fills the view and attaches a new
 * BuyerDetailAcAdapter that calls back through Onclick and AorCImage. AorCImage records the row
 * and opens the photo chooser, and the chosen path comes back through changeAdapter. A successful
 * purchase call runs purchaseDetail again, so the whole screen is rebuilt from the server
 * response.
 */
package com.cynetor.ui.presenter.buyer;

import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.BuyerDeBean;
import com.cynetor.app.bean.Buyerbean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.buyer.BuyerDetailAcView;
import com.cynetor.util.AppUtils;
import com.cynetor.util.Tools;
import com.cynetor.util.UIhelper;
import com.cynetor.view.adapter.buyer.BuyerDetailAcAdapter;
import com.cynetor.view.windows.PopupWindows;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyerDetailAcPresenter extends BasePresenter<BuyerDetailAcView> implements BuyerDetailAcAdapter.BuyerDeListener {
    private String id;
    BuyerDetailAcAdapter acAdapter;
    /**
     * Static, so it is shared by every instance. handleMessage clears it and refills it with one
     * blank Buyerbean per detail row, so it always has as many entries as the last loaded record
     * has rows.
     */
    public static List<Buyerbean> buyerbeanList = new ArrayList<>();
    /**
     * Holds the last successful detail response. handleMessage and changeAdapter both read it, so
     * neither does anything useful before purchaseDetail succeeds.
     */
    BuyerDeBean carOrderBean;
    public BuyerDetailAcPresenter(BaseActivity context) {
        super(context);
    }
    /**
     * Sets the layout manager before loading the data, because handleMessage only sets an adapter
     * on the list.
     */
    public void initData(String id){
        this.id=id;
        getView().getbuyRv().setLayoutManager(new LinearLayoutManager(mContext));
        purchaseDetail();
    }
    public void purchaseDetail(){
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiRetrofit.getInstance().purchaseDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(carOrderBeanBaseListBean -> {
                    UIhelper.stopLoadingDialog();
                        if (carOrderBeanBaseListBean.isSuccess()) {
                            carOrderBean=carOrderBeanBaseListBean.getData();
                            // Each row with status 0 gets an empty string added to the end of its
                            // image list. changeAdapter overwrites that trailing slot, so only
                            // these rows are ready for it.
                            for (int i = 0; i <carOrderBean.getDetails().size() ; i++) {
                                if (carOrderBean.getDetails().get(i).getStatus()==0)
                                carOrderBean.getDetails().get(i).getImgs().add("");
                            }
                            // Posts to handler instead of updating views here. The handler was
                            // created with the no-argument constructor, so it runs on the looper
                            // of the thread that built the presenter.
                            handler.obtainMessage().sendToTarget();
                        } else {
                            UIhelper.ToastMessage( carOrderBeanBaseListBean.getMessage());
                        }
                },this::loginError);
    }
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns early when no record has loaded yet, since every line below reads
            // carOrderBean.
            if (carOrderBean==null)return;
            buyerbeanList.clear();
            // pay_status 1 shows the settled label; any other value shows the unsettled label.
            if (carOrderBean.getPay_status()==1)getView().getstat_tv().setText("已结算");
            else getView().getstat_tv().setText("未结算");
            getView().getnameTv().setText(carOrderBean.getUser_name());
            Glide.with(mContext).load(carOrderBean.getHeader_img()).into(getView().getmineHeadIv());
            getView().getphoneTv().setText(carOrderBean.getPhone());
            int nu=0;
            for (int i = 0; i <carOrderBean.getDetails().size() ; i++) {
                Buyerbean buyerbean=new Buyerbean();
                // nu counts rows whose status is not 0. For example, 5 rows with two at status 0
                // give nu = 3, so the header reads "采购清单（3/5）".
                if (carOrderBean.getDetails().get(i).getStatus()!=0)nu++;
                buyerbean.setNorm_price("");
                buyerbean.setReal_num("");
                buyerbean.setRemark("");
                buyerbean.setSale_price("");
                buyerbean.setTotal("");
                buyerbean.setUnit_price("");
                buyerbeanList.add(buyerbean);
            }
            getView().getnumTv().setText("采购清单（"+nu+"/"+carOrderBean.getDetails().size()+"）");
            // Builds a fresh adapter on every load, so positions stored in ChangePosition refer to
            // the current detail list.
            acAdapter=new BuyerDetailAcAdapter(carOrderBean.getDetails());
            getView().getbuyRv().setAdapter(acAdapter);
            acAdapter.setBuyerDeListener(BuyerDetailAcPresenter.this);

            // Replaces the old voucher views with one FIT_CENTER ImageView per voucher entry.
            getView().gwtimage_layout().removeAllViews();
            for (int i = 0; i <carOrderBean.getPay_voucher().size() ; i++) {
                ImageView imageView=new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(imageView).load(carOrderBean.getPay_voucher().get(i)).into(imageView);
                getView().gwtimage_layout().addView(imageView);
            }
            // The voucher container is only shown when there is at least one voucher, so an empty
            // list leaves it hidden.
            if (carOrderBean.getPay_voucher().size()>0)getView().getimage_Relalayout().setVisibility(View.VISIBLE);
            else getView().getimage_Relalayout().setVisibility(View.GONE);
        }
    };

    /**
     * The adapter callback passes the row's values straight to purchase.
     */
    @Override
    public void Onclick(String imgs,String total,String remark,String realNum,String normPrice,String unitPrice,String salePrice,String id) {
        purchase(imgs,total,remark,realNum,normPrice,unitPrice,salePrice,id);
    }
    /**
     * The row index saved by AorCImage. changeAdapter later uses it to find which row gets the
     * chosen image.
     */
    private int ChangePosition;
    @Override
    public void AorCImage(int position) {
        ChangePosition=position;picOnclick();
    }
    /**
     * Returns the file most recently set as the camera target. Until the user takes a photo, this
     * is the default photo.jpg path.
     */
    public File getFileUri() {
        return fileUri;
    }
    
    private Uri imageUri;
    private File fileUri=new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Opens the chooser with delete hidden. Choice 1 creates a new timestamped file in external
     * storage and starts the camera with a FileProvider content URI, using request code 5. Choice
     * 2 opens the picture picker with request code 2.
     */
    public void picOnclick(){
        PopupWindows popupWindows=new PopupWindows(getView().getbuyde_layout(),mContext);
        popupWindows.setHasDelete(false);
        popupWindows.setShowPhoto(type -> {
            if (type==1){
                // The current time in the name gives each capture its own file, so an earlier
                // photo is not overwritten.
                fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/"+System.currentTimeMillis() + "photo.jpg");
                imageUri = Uri.fromFile(fileUri);
                imageUri = FileProvider.getUriForFile(mContext, "com.cynetor.FileProvider", fileUri);
                AppUtils.takePicture(mContext, imageUri, 5);
            }else if (type==2){
                AppUtils.openPic(mContext,2);
            }
        });
    }

    /**
     * Requires AorCImage to have set ChangePosition and the row's image list to be non-empty. On
     * an empty list, set(size-1) gets index -1 and throws. Example: ["a", ""] becomes ["a", path,
     * ""], so a new empty slot stays at the end for the next image.
     */
    public void changeAdapter(String path) {
        carOrderBean.getDetails().get(ChangePosition).getImgs().set(carOrderBean.getDetails().get(ChangePosition).getImgs().size()-1,path);
        carOrderBean.getDetails().get(ChangePosition).getImgs().add("");
        acAdapter.notifyItemChanged(ChangePosition);
    }

    /**
     * Always sends total, real_num and id. remark and imgs are only added when Tools.isEmpty
     * reports them non-empty. The id parameter hides the field, so the field keeps the record id
     * that purchaseDetail reloads.
     */
    public void purchase(String imgs,String total,String remark,String realNum,String normPrice,String unitPrice,String salePrice,String id){
        UIhelper.showLoadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("total",total);
        if (!Tools.isEmpty(remark))map.put("remark",remark);
        map.put("real_num",realNum);
        if (!Tools.isEmpty(imgs))map.put("imgs",imgs);
        map.put("id", id);
        ApiRetrofit.getInstance().purchase(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(carOrderBeanBaseListBean -> {
                    UIhelper.stopLoadingDialog();
                    if (carOrderBeanBaseListBean.isSuccess()) {
                        // Reloads the full record after a successful submit, which rebuilds the
                        // view and adapter from the server's current state.
                        purchaseDetail();
                    } else {
                        UIhelper.ToastMessage( carOrderBeanBaseListBean.getMessage());
                    }
                },this::loginError);
    }



}
