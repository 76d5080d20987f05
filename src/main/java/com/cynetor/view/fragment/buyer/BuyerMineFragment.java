/*
 * Runs the buyer "mine" screen: cached-data size, password change, cache clearing, logout and
 * avatar replacement. For the avatar, picOnclick opens a popup whose choice starts a capture
 * (request 5) or a pick (request 2). onActivityResult passes the chosen file path to getQNTk,
 * which fetches an upload token and domain. The token goes through handler to upToQN, which
 * uploads the file and, on success, stores the resulting URL in img and calls changeUserInfo to
 * save it as header_img. The fields fileCropUri, mQNDominUrl and img carry state between these
 * asynchronous steps, so each step relies on the one before having set them. Errors from both
 * network calls end in loginError.
 */
package com.cynetor.view.fragment.buyer;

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

public class BuyerMineFragment extends BaseFragment<BuyerMineFrView, BuyerMineFrPresenter> implements BuyerMineFrView {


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
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.psd_layout)
    RelativeLayout psdLayout;
    @BindView(R.id.zl_tv)
    TextView zlTv;
    @BindView(R.id.versionCode_layout)
    RelativeLayout versionCodeLayout;
    @BindView(R.id.cache_tv)
    TextView cache_tv;
    @BindView(R.id.clean_layout)
    RelativeLayout cleanLayout;
    @BindView(R.id.logout_tv)
    TextView logoutTv;
    @BindView(R.id.mine_layout)
    RelativeLayout mine_layout;

    BaseActivity activity;
    private Uri imageUri;
    /**
     * Default capture path; picOnclick replaces it with a timestamped name. It is saved across
     * re-creation so the capture result can still find the file.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the path written by onSaveInstanceState, so recreating the fragment while
        // another app is in front keeps track of where the capture was written.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity or the cast throws; it is the context used for the
        // presenter, popups, dialogs and Glide throughout this class.
        this.activity = (BaseActivity) context;
    }

    /**
     * 得到实例
     */
    public static BuyerMineFragment newInstance(String from) {
        BuyerMineFragment newFragment = new BuyerMineFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.initData();
        try {
            // Size is read from the application context; if reading throws, the label keeps its
            // previous text.
            String cache = DataCleanManager.getTotalCacheSize(MyApp.applicationContext);
            cache_tv.setText(cache);
        } catch (Exception e) {
        }

    }

    @OnClick({R.id.psd_layout, R.id.clean_layout, R.id.logout_tv, R.id.versionCode_layout, R.id.mine_head_iv})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id, one action per case.
        switch (view.getId()) {
            case R.id.psd_layout:
                mPresenter.changePsd();
                break;
            case R.id.clean_layout:
                // Clears first, then re-reads the size so the label shows what remains after
                // clearing.
                DataCleanManager.clearAllCache(MyApp.applicationContext);
                try {
                    String cache = DataCleanManager.getTotalCacheSize(MyApp.applicationContext);
                    cache_tv.setText(cache);
                } catch (Exception e) {
                }
                break;
            case R.id.logout_tv:
                // Logout blanks only the stored token and expiry values, then opens LoginActivity;
                // the current activity is not finished here.
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "token", "");
                Tools.setSharedPreferencesValues(MyApp.applicationContext, "expires_in", "");
                startActivity(new Intent(activity, LoginActivity.class));
                break;
            case R.id.mine_head_iv:
                picOnclick();
                break;
        }
    }

    @Override
    protected BuyerMineFrPresenter createPresenter() {
        return new BuyerMineFrPresenter(activity);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.buyerminefragment;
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


    public void picOnclick() {
        // The popup is anchored on mine_layout; in its callback, type 1 leads to
        // AppUtils.takePicture with request code 5 and type 2 to AppUtils.openPic with request
        // code 2. These codes must match the cases in onActivityResult.
        PopupWindows windows = new PopupWindows(mine_layout, activity);
        windows.setHasDelete(false);
        windows.setShowPhoto(type -> {
            if (type == 1) {
                // Each capture gets a fresh name such as "<millis>photo.jpg" under the external
                // storage root, so repeated captures do not overwrite each other.
                fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + "photo.jpg");
                imageUri = Uri.fromFile(fileUri);
                // The Uri handed on is a content Uri from the FileProvider authority
                // "com.cynetor.FileProvider", which must match a provider declared for the app.
                imageUri = FileProvider.getUriForFile(activity, "com.cynetor.FileProvider", fileUri);
                AppUtils.takePicture(activity, imageUri, 5);
            } else if (type == 2) {
                AppUtils.openPic(activity, 2);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled or failed results return here, so no upload starts.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case 5:
                // For request 5 the image was written to fileUri, so its path is uploaded directly
                // without reading data.
                getQNTk(fileUri.getPath());
                break;
            case 2:
                if (AppUtils.hasSdcard()) {
                    // For request 2 the result carries a content Uri in data; AppUtils.getPath
                    // converts it to a file path, which is parsed and reduced to its path part
                    // before uploading.
                    String filePath = AppUtils.getPath(activity, data.getData());
                    getQNTk(Uri.parse(filePath).getPath());
                } else {
                    Toast.makeText(activity, "设备没有SD卡", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Holds the local file path between getQNTk and the handler callback that starts the upload.
     */
    String fileCropUri;
    /**
     * Domain prefix returned with the upload token; upToQN prepends it to the uploaded key to form
     * the image URL.
     */
    String mQNDominUrl = "";
    public void getQNTk(String fileCropUri) {
        this.fileCropUri = fileCropUri;
        UIhelper.showLoadingDialog(activity);
        Map<String, Object> map = new HashMap<>();
        // The request runs on the io scheduler and its result is handled on the main thread, so
        // the dialog and toast calls below run on the UI thread.
        ApiRetrofit.getInstance().getQNToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((bean) -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        mQNDominUrl = bean.getData().getUrl();
                        // The message uses what 123 and carries the token as obj; handleMessage
                        // ignores what and starts the upload of fileCropUri with that token.
                        handler.obtainMessage(123, bean.getData().getToken()).sendToTarget();
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }

                }, this::loginError);
    }

    /**
     * 上传七牛
     */
    private void upToQN(File localFile, String qiniu_key, String qiniu_token) {
        // Files above 1024 KiB (putThreshhold) are sent in 512 KiB chunks, so a 3072 KiB photo
        // goes up as 6 chunks while a 900 KiB one goes in a single request; the timeouts are in
        // seconds.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时，单位秒
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时，单位秒
                .zone(FixedZone.zone2)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        UploadManager uploadManager = new UploadManager(config);
        // The object key is the millisecond timestamp passed in from handler plus ".jpg", so each
        // upload gets a new name.
        uploadManager.put(localFile, qiniu_key + ".jpg", qiniu_token, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo info, JSONObject jsonObject) {
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        // The URL is the domain prefix followed directly by the returned key, with
                        // no separator added, so any needed separator has to be part of
                        // mQNDominUrl.
                        String fileUrl = mQNDominUrl + jsonObject.getString("key");
                        img = fileUrl;
                        // The profile update is sent before the finishing check, so the new avatar
                        // is saved even if the screen has closed; only the Glide display is
                        // skipped then.
                        changeUserInfo();
                        /*****  防止上传后返回慢，已退出当前activity ******/
                        if (activity.isFinishing()) {
                            return;
                        }
                        Glide.with(activity).load(fileUrl).into(mineHeadIv);
                        Log.e("QNUPUPUPUP", "最后上传文件路径：" + fileUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Log.i("qiniu", "Upload Fail");
                    Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
                }
                Log.i("qiniuInfo+++", s + ",\r\n " + info + ",\r\n " + jsonObject);
            }
        }, null);
    }

    String img;

    /**
     * 更新头像
     */
    public void changeUserInfo() {
        // The dialog is shown only while the activity is alive, because this can run from the
        // upload callback after the user has left.
        if (!activity.isFinishing()) {
            UIhelper.showLoadingDialog(activity);
        }
        Map<String, Object> map = new HashMap<>();
        // Only header_img is sent; img must already hold the uploaded image URL.
        map.put("header_img", img);
        ApiRetrofit.getInstance().changeUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((bean) -> {
                    UIhelper.stopLoadingDialog();
                    if (!bean.isSuccess()) {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, this::loginError);
    }

    /**
     * Receives the token message posted by getQNTk and starts the upload. The no-argument Handler
     * uses the Looper of the thread that builds the fragment, normally the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //上传文件
            upToQN(new File(fileCropUri), (System.currentTimeMillis() + ""), ((String) msg.obj));
        }
    };

    /**
     * Shared error handler for both network calls: it logs and shows the throwable's message, then
     * closes any loading dialog.
     */
    protected void loginError(Throwable throwable) {
        LogUtils.e(throwable.getLocalizedMessage());
        UIUtils.showToast(throwable.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }
}
