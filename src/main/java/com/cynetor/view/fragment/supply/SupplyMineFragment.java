/*
 * Profile screen for the supply side, reusing the buyer presenter and view interface, whose
 * getters expose the avatar, name and profile views. It shows and clears the cache size and logs
 * out by blanking the stored token. Changing the avatar runs a chain: popup choice, camera or
 * gallery result, a request for an upload token and domain, a Handler message that starts the
 * Qiniu upload, then changeUserInfo saves the new URL and Glide shows it. The chosen path, domain
 * and final URL pass between these steps in the fileCropUri, mQNDominUrl and img fields.
 */
package com.cynetor.view.fragment.supply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BaseFragment;
import com.cynetor.ui.presenter.buyer.BuyerMineFrPresenter;
import com.cynetor.ui.ui.buyer.BuyerMineFrView;
import com.cynetor.ui.widget.RoundImageView;
import com.cynetor.util.AppUtils;
import com.cynetor.util.DataCleanManager;
import com.cynetor.util.LogUtils;
import com.cynetor.util.Tools;
import com.cynetor.util.UIUtils;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.LoginActivity;
import com.cynetor.view.windows.PopupWindows;
import com.bumptech.glide.Glide;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SupplyMineFragment extends BaseFragment<BuyerMineFrView, BuyerMineFrPresenter>
        implements BuyerMineFrView {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.mine_head_iv)
    RoundImageView mineHeadIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.ziliao_tv)
    TextView ziliaoTv;
    @BindView(R.id.gh_layout)
    RelativeLayout gh_layout;
    @BindView(R.id.gh_num_tv)
    TextView gh_num_tv;
    @BindView(R.id.js_price_tv)
    TextView js_price_tv;
    @BindView(R.id.zl_tv)
    TextView zlTv;
    @BindView(R.id.psd_layout)
    RelativeLayout psdLayout;
    @BindView(R.id.clean_layout)
    RelativeLayout cleanLayout;
    @BindView(R.id.cache_tv)
    TextView cache_tv;
    @BindView(R.id.versionCode_layout)
    RelativeLayout versionCodeLayout;
    @BindView(R.id.logout_tv)
    TextView logoutTv;
    @BindView(R.id.mine_layout)
    RelativeLayout mine_layout;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;


    BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BaseActivity; the presenter, popup and
        // upload callbacks all use this reference.
        activity = (BaseActivity) context;
    }

    public static SupplyMineFragment newInstance(String from) {
        SupplyMineFragment fragment = new SupplyMineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.initData();
        // Any failure measuring the cache is swallowed, leaving the label's previous text.
        try {
            cache_tv.setText(DataCleanManager.getTotalCacheSize(MyApp.applicationContext));
        } catch (Exception e) {

        }
    }

    /**
     * The switch handles four ids; a click from any other bound view does nothing here.
     */
    @OnClick({2131231246, 2131231453, 2131230913, 2131231089, 2131230998, 2131231067, 2131231111})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_head_iv:
                picOnclick();
                break;
            case R.id.psd_layout:
                mPresenter.changePsd();
                break;
            case R.id.clean_layout:
                // Clears first, then measures again so the label shows the size left afterwards.
                DataCleanManager.clearAllCache(MyApp.applicationContext);
                try {
                    cache_tv.setText(DataCleanManager.getTotalCacheSize(MyApp.applicationContext));
                } catch (Exception e) {
                }
                break;
            case R.id.logout_tv:
                // Blanks the token and expiry before opening login; this screen's activity is not
                // finished here.
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "token", "");
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "expires_in", "");
                startActivity(new Intent(activity, LoginActivity.class));
                break;
        }
    }

    public void picOnclick() {
        // Popup anchored on mine_layout with no delete option; choice 1 takes a photo, 2 opens the
        // album, anything else is ignored.
        PopupWindows pop = new PopupWindows(mine_layout, activity);
        pop.setHasDelete(false);
        pop.setShowPhoto(new PopupWindows.showPhoto() {
            @Override
            public void onclick(int id) {
                if (id == 1) {//相机
                    // A timestamp in the name gives each shot its own file; the FileProvider
                    // authority must match a provider declared for the app, or getUriForFile
                    // throws.
                    fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + "photo.jpg");
                    imageUri = Uri.fromFile(fileUri);
                    //为拍摄的图片指定一个存储的路径
                    imageUri = FileProvider.getUriForFile(activity, "com.cynetor.FileProvider", fileUri);
                    // Request codes 5 and 2 are the ones onActivityResult switches on.
                    AppUtils.takePicture(activity, imageUri, 5);
                } else if (id == 2) {//相册
                    AppUtils.openPic(activity, 2);
                }

            }
        });
    }

    private Uri imageUri;
    /**
     * Default target path, replaced on each camera shot and saved in the instance state so a
     * recreated fragment still knows where the photo went.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");//创建File对象，用于存储拍照后的图片

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the photo path written by onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.getString("fileUri") != null) {
            fileUri = new File(savedInstanceState.getString("fileUri"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileUri", fileUri.getPath());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK continues, so a cancelled capture or pick uploads nothing; code 5 reads
        // the camera file, code 2 resolves the picked Uri to a file path.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 5:
                    getQNTk(fileUri.getPath());
                    break;
                case 2:
                    if (AppUtils.hasSdcard()) {
                        getQNTk(Uri.parse(AppUtils.getPath(activity, intent.getData())).getPath());
                    } else {
                        Toast.makeText(activity, "设备没有SD卡", Toast.LENGTH_LONG).show();
                    }
                    break;
            }

        }
    }

    public void getQNTk(String fileCropUri) {
        // Stored for the Handler, which uploads this path once the token arrives.
        this.fileCropUri = fileCropUri;
        UIhelper.showLoadingDialog(activity);
        HashMap<String, Object> hashMap = new HashMap<>();
        // Requests an upload token with no parameters on the IO scheduler and handles it on the
        // main thread; success keeps the domain and passes the token in message 123, failure shows
        // the server message, and errors go to loginError.
        ApiRetrofit.getInstance().getQNToken(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        mQNDominUrl = bean.getData().getUrl();
                        handler.obtainMessage(123, bean.getData().getToken()).sendToTarget();
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, this::loginError);
    }

    String fileCropUri;
    String mQNDominUrl = "";
    /**
     * Ignores msg.what, so any message it receives starts an upload of fileCropUri keyed by the
     * current time in milliseconds.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            upToQN(new File(fileCropUri), System.currentTimeMillis() + "", (String) msg.obj);
        }
    };

    private void upToQN(File files, String key, String token) {
        // Files past the 1 MiB threshold go up in 512 KiB chunks over HTTPS to the fixed zone2
        // region.
        Configuration zone2 = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时
                .zone(FixedZone.zone2)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        UploadManager uploadManager = new UploadManager(zone2);
        // The object key is the given key plus .jpg; for example key 123 uploads as 123.jpg.
        uploadManager.put(files, key + ".jpg", token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            try {
                                // Joins the domain and the returned key with no separator, so the
                                // domain value decides whether a slash appears between them.
                                String downloadUrl = mQNDominUrl + res.getString("key");
                                img = downloadUrl;
                                // Saves the URL before the finishing check, so the profile updates
                                // even if the screen is closing; only the image display is skipped
                                // then.
                                changeUserInfo();
                                /*****  防止上传后返回慢，已退出当前activity ******/
                                if (activity.isFinishing()) {
                                    return;
                                }
                                Glide.with(activity).load(downloadUrl).into(mineHeadIv);
                                Log.e("QNUPUPUPUP", "最后上传文件路径：" + downloadUrl);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.i("qiniu", "Upload Fail");
                            // On failure only a toast is shown; img and the avatar keep their old
                            // values.
                            Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                        Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);
    }

    String img;

    /**
     * Sends only header_img, taken from img; the dialog is skipped while finishing, and a
     * successful save shows nothing.
     */
    public void changeUserInfo() {
        if (!activity.isFinishing()) {
            UIhelper.showLoadingDialog(activity);
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("header_img", img);
        ApiRetrofit.getInstance().changeUserInfo(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (!bean.isSuccess()) {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, this::loginError);
    }

    /**
     * Error handler for both requests: logs and toasts the message and stops the loading dialog.
     */
    protected void loginError(Throwable e) {
        LogUtils.e(e.getLocalizedMessage());
        UIUtils.showToast(e.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }

    @Override
    protected BuyerMineFrPresenter createPresenter() {
        return new BuyerMineFrPresenter(activity);
    }

    @Override
    public RoundImageView getmineHeadIv() {
        return mineHeadIv;
    }

    @Override
    public TextView getnameTv() {
        return nameTv;
    }

    @Override
    public TextView getziliaoTv() {
        return ziliaoTv;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.supplyminefragment;
    }
}
