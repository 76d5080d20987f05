/*
 * Drives a salesman's personal center screen. A presenter fills in the name, counts, prices, times
 * and avatar through the view getters, and the fragment handles taps for password change, cache
 * clearing, logout and avatar change. An avatar change runs as a chain: picOnclick opens a
 * camera-or-gallery popup, onActivityResult gets the image path, and getQNTk fetches an upload
 * token and domain. A Handler message then carries the token to upToQN, which uploads the file to
 * Qiniu, and changeUserInfo sends the new image URL to the server. The steps pass data through
 * fields rather than arguments, so fileUri, fileCropUri, mQNDominUrl and img must each be set
 * before the next step reads them.
 */
package com.cynetor.view.fragment.salesman;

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
import android.widget.LinearLayout;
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
import com.cynetor.ui.presenter.salesman.CenterFrPresenter;
import com.cynetor.ui.ui.salesman.CenterFrView;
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

public class CenterFragment extends BaseFragment<CenterFrView, CenterFrPresenter> implements CenterFrView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.mine_head_iv)
    RoundImageView mineHeadIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.ziliao_tv)
    TextView ziliaoTv;
    @BindView(R.id.all_price_tv)
    TextView allPriceTv;
    @BindView(R.id.order_price_tv)
    TextView orderPriceTv;
    @BindView(R.id.zd_tv)
    TextView zdTv;
    @BindView(R.id.zd_layout)
    LinearLayout zdLayout;
    @BindView(R.id.pm_num_tv)
    TextView pmNumTv;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.yue_layout)
    LinearLayout yueLayout;
    @BindView(R.id.nsh_num_tv)
    TextView nshNumTv;
    @BindView(R.id.ysh_num_tv)
    TextView yshNumTv;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.psd_layout)
    RelativeLayout psdLayout;
    @BindView(R.id.zl_tv)
    TextView zlTv;
    @BindView(R.id.versionCode_layout)
    RelativeLayout versionCodeLayout;
    @BindView(R.id.clean_layout)
    RelativeLayout cleanLayout;
    @BindView(R.id.logout_tv)
    TextView logoutTv;
    @BindView(R.id.n_time_tv)
    TextView n_time_tv;
    @BindView(R.id.y_time_tv)
    TextView y_time_tv;
    @BindView(R.id.cache_tv)
    TextView cache_tv;
    @BindView(R.id.mine_layout)
    RelativeLayout mine_layout;
    /**
     * Host activity, set in onAttach by casting the Context; attaching to anything that is not a
     * BaseActivity throws ClassCastException.
     */
    BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (BaseActivity) context;
    }

    /**
     * Stores the caller's label under the "from" key of the fragment arguments, which Android
     * keeps when it re-creates the fragment.
     */
    public static CenterFragment newInstance(String from) {
        CenterFragment fragment = new CenterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Content URI handed to the camera app, which writes the photo into fileUri's file through it.
     */
    private Uri imageUri;

    /**
     * One handler for the five views given click listeners by the binding class; each case is
     * chosen by view id.
     */
    @OnClick({R.id.psd_layout, R.id.versionCode_layout, R.id.clean_layout, R.id.logout_tv, R.id.mine_head_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.psd_layout:
                mPresenter.changePsd();
                break;
            case R.id.versionCode_layout:
                break;
            case R.id.clean_layout:
                // Clears the cache, then re-reads the total size so the label shows the new
                // figure; if the size lookup throws, the label keeps its old text.
                DataCleanManager.clearAllCache(MyApp.applicationContext);
                try {
                    cache_tv.setText(DataCleanManager.getTotalCacheSize(MyApp.applicationContext));
                } catch (Exception e) {

                }
                break;
            case R.id.logout_tv:
                // Logout writes empty strings over the token and its expiry rather than removing
                // the keys, then opens the login screen.
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "token", "");
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "expires_in", "");
                startActivity(new Intent(activity, LoginActivity.class));
                break;
            case R.id.mine_head_iv:
                picOnclick();
                break;
        }
    }

    /**
     * Shows a popup anchored to mine_layout with its delete option off; status 1 takes a photo,
     * status 2 picks from the gallery, and any other value does nothing.
     */
    public void picOnclick() {
        PopupWindows pw = new PopupWindows(mine_layout, activity);
        pw.setHasDelete(false);
        pw.setShowPhoto(new PopupWindows.showPhoto() {
            @Override
            public void onclick(int status) {
                if (status == 1) {
                    // Each shot gets a fresh file named with the current millisecond time, e.g. a
                    // clock of 1234 gives external storage root + "/1234photo.jpg", so earlier
                    // shots are not overwritten; onActivityResult later reads this same field.
                    fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + "photo.jpg");
                    imageUri = Uri.fromFile(fileUri);
                    imageUri = FileProvider.getUriForFile(activity, "com.cynetor.FileProvider", fileUri);
                    // Request code 5 sends the result to the camera branch of onActivityResult.
                    AppUtils.takePicture(activity, imageUri, 5);
                } else if (status == 2) {
                    // Request code 2 sends the result to the gallery branch of onActivityResult.
                    AppUtils.openPic(activity, 2);
                }
            }
        });
    }

    /**
     * Camera output file; picOnclick replaces this default path for each shot, and the path is
     * saved and restored across re-creation because the camera result can arrive after the
     * fragment has been rebuilt.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the path saved by onSaveInstanceState under the same key, so a camera result
        // that returns to a re-created fragment still finds its file.
        if (savedInstanceState != null && savedInstanceState.getString("fileUri") != null) {
            fileUri = new File(savedInstanceState.getString("fileUri"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileUri", fileUri.getPath());
    }

    /**
     * Only RESULT_OK is handled, so a cancelled capture or pick does nothing; the camera case
     * uploads the file at fileUri, while the gallery case first resolves the picked content URI to
     * a file path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 5: //拍照
                    getQNTk(fileUri.getPath());
                    break;

                case 2: //相册
                    // The gallery branch needs external storage; without it a long toast reports
                    // that there is no SD card.
                    if (AppUtils.hasSdcard()) {
                        String path = AppUtils.getPath(activity, data.getData());
                        Uri uri1 = Uri.parse(path);
                        getQNTk(uri1.getPath());
                    } else {
                        Toast.makeText(activity, "设备没有SD卡", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    }

    /**
     * Path of the image to upload, kept in a field because the Handler reads it only after the
     * token request returns.
     */
    String fileCropUri;

    /**
     * First upload step: shows a loading dialog, requests a Qiniu upload token with an empty
     * parameter map, and on success stores the domain URL and posts the token to the handler. A
     * failed response shows its message, and a thrown error goes to loginError, which also closes
     * the dialog.
     */
    public void getQNTk(String file) {
        fileCropUri = file;
        UIhelper.showLoadingDialog(activity);
        HashMap<String, Object> map = new HashMap<>();
        ApiRetrofit.getInstance().getQNToken(map)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())      //请求完成后在主线程中执行
                .subscribe((bean) -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        mQNDominUrl = bean.getData().getUrl();
                        // The token travels as the message object; the handler does not check the
                        // value 123 and starts the upload for fileCropUri on any message.
                        handler.obtainMessage(123, bean.getData().getToken()).sendToTarget();
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, this::loginError);
    }

    /**
     * Base URL put in front of the uploaded key to form the image address; empty until a token
     * request succeeds.
     */
    String mQNDominUrl = "";

    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment, so
     * upToQN starts from a message handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The object key is the current millisecond time; upToQN appends .jpg, e.g. 1234
            // becomes key 1234.jpg.
            upToQN(new File(fileCropUri), System.currentTimeMillis() + "", (String) msg.obj);   //上传到七牛
        }
    };

    /**
     * Uploaded image URL, set by upToQN and read by changeUserInfo.
     */
    String img;

    /**
     * Builds a new config on each call: files over 1 MB (1024*1024 bytes) go up in 512 KB chunks
     * over HTTPS, with 10 s connect and 30 s response timeouts, to zone2; e.g. a 2.5 MB photo is
     * sent as five chunks.
     */
    private void upToQN(File file, String path, String token) {
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时
                .zone(FixedZone.zone2)        // 设置机房+区域
                .build();
        UploadManager uploadManager = new UploadManager(config);
        // The final null passes no UploadOptions, so the SDK defaults apply.
        uploadManager.put(file, path + ".jpg", token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            try {
                                // Image URL is the domain plus the returned key, e.g. domain D and
                                // key 1234.jpg give D1234.jpg, so the domain must carry any
                                // separating slash itself.
                                String imgurl = mQNDominUrl + res.getString("key");
                                img = imgurl;
                                // The server update runs before the finishing check, so the new
                                // avatar URL is still saved if the screen has closed; only the
                                // image load is skipped.
                                changeUserInfo();
                                /*****  防止上传后返回慢，已退出当前activity ******/
                                if (activity.isFinishing()) {
                                    return;
                                }
                                Glide.with(CenterFragment.this.activity).load(imgurl).into(CenterFragment.this.mineHeadIv);
                                Log.e("QNUPUPUPUP", "最后上传文件路径：" + imgurl);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.i("qiniu", "Upload Fail");
                            // Upload failures only show a short toast; the profile is not changed.
                            Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                        Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null
        );
    }

    /**
     * Sends img as header_img. The dialog is shown only while the activity is still alive, a
     * failed response shows its message, and errors go to loginError.
     */
    public void changeUserInfo() {
        if (!activity.isFinishing()) {
            UIhelper.showLoadingDialog(activity);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("header_img", img);
        ApiRetrofit.getInstance().changeUserInfo(map)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())      //请求完成后在主线程中执行
                .subscribe((bean) -> {
                    UIhelper.stopLoadingDialog();
                    if (!bean.isSuccess()) {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, this::loginError);
    }

    /**
     * 请求错误
     */
    protected void loginError(Throwable throwable) {
        // Shared error path for both requests: logs and toasts the throwable's message, then
        // closes the loading dialog the request left open.
        LogUtils.e(throwable.getLocalizedMessage());
        UIUtils.showToast(throwable.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }

    /**
     * The presenter fills the bound views through the getters below, then the cache label is set;
     * if the size lookup throws, the label keeps its old text.
     */
    @Override
    public void initData() {
        super.initData();
        mPresenter.initData();
        try {
            cache_tv.setText(DataCleanManager.getTotalCacheSize(MyApp.applicationContext));
        } catch (Exception e) {

        }
    }

    /**
     * Gives the presenter the host activity captured in onAttach.
     */
    @Override
    protected CenterFrPresenter createPresenter() {
        return new CenterFrPresenter(activity);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.centerfragment;
    }

    /**
     * The getters let the presenter write into the bound views; they return null once the
     * binding's unbind has run.
     */
    @Override
    public TextView getallPriceTv() {
        return allPriceTv;
    }

    @Override
    public TextView getorderPriceTv() {
        return orderPriceTv;
    }

    @Override
    public TextView getpmNumTv() {
        return pmNumTv;
    }

    @Override
    public TextView getnshNumTv() {
        return nshNumTv;
    }

    @Override
    public TextView getorderNumTv() {
        return orderNumTv;
    }

    @Override
    public TextView getyshNumTv() {
        return yshNumTv;
    }

    @Override
    public TextView getn_time_tv() {
        return n_time_tv;
    }

    @Override
    public TextView gety_time_tv() {
        return y_time_tv;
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
    public TextView getnumTv() {
        return numTv;
    }
}
