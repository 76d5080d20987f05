/*
 * Runs the user's profile screen: it binds the layout's views, sends most taps to MineFgPresenter,
 * and lets the presenter fill the text and image views through the MineFgView getters, refreshing
 * them on every resume. Order entries first check the stored "phone" preference and show a
 * TrueRePopWiondow prompt when it is empty. Changing the head image is one chain: picOnclick
 * starts the camera or gallery, onActivityResult picks the file path, getQNTk fetches an upload
 * token and domain, the handler starts upToQN, and a successful Qiniu upload calls changeUserInfo
 * and loads the new URL with Glide. The chain passes its state through the fields fileUri,
 * fileCropUri, mQNDominUrl and img rather than through parameters.
 */
package com.cynetor.view.fragment;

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
import android.view.ViewGroup;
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
import com.cynetor.app.base.BaseBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BaseFragment;
import com.cynetor.ui.presenter.MineFgPresenter;
import com.cynetor.ui.ui.MineFgView;
import com.cynetor.util.AppUtils;
import com.cynetor.util.LogUtils;
import com.cynetor.util.Tools;
import com.cynetor.util.UIUtils;
import com.cynetor.util.UIhelper;
import com.cynetor.view.activity.ClerkActivity;
import com.cynetor.view.windows.PopupWindows;
import com.cynetor.view.windows.TrueRePopWiondow;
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

/**
 * Implements MineFgView by returning its own bound views, so the presenter writes into the same
 * widgets this fragment lays out.
 */
public class Fragment_Mine extends BaseFragment<MineFgView, MineFgPresenter> implements MineFgView {
    @BindView(R.id.mine_head_iv)
    ImageView mineHeadIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.kefu_iv)
    ImageView kefuIv;
    @BindView(R.id.ziliao_tv)
    TextView ziliaoTv;
    @BindView(R.id.yue_tv)
    TextView yueTv;
    @BindView(R.id.near_zd_tv)
    TextView near_zd_tv;
    @BindView(R.id.yue_layout)
    LinearLayout yueLayout;
    @BindView(R.id.zd_tv)
    TextView zdTv;
    @BindView(R.id.zd_layout)
    LinearLayout zdLayout;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.dfk_layout)
    LinearLayout dfkLayout;
    @BindView(R.id.dsh_layout)
    LinearLayout dshLayout;
    @BindView(R.id.ywc_layout)
    LinearLayout ywcLayout;
    @BindView(R.id.all_layout)
    LinearLayout allLayout;
    @BindView(R.id.title2_layout)
    LinearLayout title2Layout;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.qianbao_layout)
    RelativeLayout qianbaoLayout;
    @BindView(R.id.my_js_layout)
    RelativeLayout myJsLayout;
    @BindView(R.id.zl_tv)
    TextView zlTv;
    @BindView(R.id.dp_layout)
    RelativeLayout dpLayout;
    @BindView(R.id.js_layout)
    RelativeLayout jsLayout;
    @BindView(R.id.xitong_layout)
    RelativeLayout xitongLayout;
    @BindView(R.id.mine_layout)
    RelativeLayout mine_layout;

    /**
     * Stores the given value under the "from" key of the fragment's arguments bundle.
     */
    public static Fragment_Mine newInstance(String from) {
        Fragment_Mine fragment_mine = new Fragment_Mine();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment_mine.setArguments(bundle);
        return fragment_mine;
    }

    /**
     * Host activity, set in onAttach; the cast throws ClassCastException if the host is not a
     * BaseActivity. createPresenter, showP and the upload callbacks all read it, and it is null
     * before onAttach has run.
     */
    BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @OnClick({R.id.mine_head_iv, R.id.kefu_iv, R.id.zd_layout,
            R.id.order_layout, R.id.dfk_layout, R.id.dp_layout,
            R.id.dsh_layout, R.id.xitong_layout, R.id.ywc_layout, R.id.qianbao_layout, R.id.all_layout})
    public void onViewClicked(View view) {
        // Order entries pass a status number to startOrder: 1, 2 and 3 for the three status
        // layouts and 4 for both order_layout and all_layout. Each of them returns early through
        // showP when the "phone" preference is empty, so no order screen opens without it.
        switch (view.getId()) {
            case R.id.mine_head_iv:
                picOnclick();
                break;
            case R.id.kefu_iv:
                // Anchors the presenter's popup on mine_layout, the root view bound for this
                // screen.
                mPresenter.showPOp(mine_layout,activity);
                break;
            case R.id.zd_layout:
                mPresenter.startZQActivity();
                break;
            case R.id.order_layout:
                if(Tools.isEmpty(Tools.getSharedPreferencesValues( MyApp.applicationContext,"phone"))){
                    showP();
                    return;
                }
                mPresenter.startOrder(4);
                break;
            case R.id.dfk_layout:
                if(Tools.isEmpty(Tools.getSharedPreferencesValues( MyApp.applicationContext,"phone"))){
                    showP();
                    return;
                }
                mPresenter.startOrder(1);
                break;
            case R.id.dsh_layout:
                if(Tools.isEmpty(Tools.getSharedPreferencesValues( MyApp.applicationContext,"phone"))){
                    showP();
                    return;
                }
                mPresenter.startOrder(2);
                break;
            case R.id.ywc_layout:
                if(Tools.isEmpty(Tools.getSharedPreferencesValues( MyApp.applicationContext,"phone"))){
                    showP();
                    return;
                }
                mPresenter.startOrder(3);
                break;
            case R.id.all_layout:
                if(Tools.isEmpty(Tools.getSharedPreferencesValues( MyApp.applicationContext,"phone"))){
                    showP();
                    return;
                }
                mPresenter.startOrder(4);
                break;
            case R.id.xitong_layout:
                mPresenter.startSerttingActivity();
                break;
            case R.id.qianbao_layout:
                mPresenter.wallet();
                break;
            case R.id.dp_layout:
                mPresenter.startStoreActivity();
                break;
        }
    }

    /**
     * Kept so showP can return while a prompt is already showing instead of stacking a second one.
     */
    private TrueRePopWiondow trueRePopWiondow;

    public void showP() {
        if (trueRePopWiondow != null && trueRePopWiondow.isShowing()) {
            return;
        }
        // Anchors the prompt on the first child of the activity's content frame, which is the root
        // of the layout the activity set.
        View parent = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        trueRePopWiondow = new TrueRePopWiondow(activity, parent);
        // Only type 2 is acted on here, by opening ClerkActivity.
        trueRePopWiondow.setTg_listener(type -> {
            if(type==2){
                activity.startActivity(new Intent(activity,ClerkActivity.class));
            }
        });
    }

    private Uri imageUri;
    /**
     * Target file for camera captures. It starts as photo.jpg in external storage and gets a
     * timestamped name on each capture; it is saved in onSaveInstanceState and restored in
     * onCreate so that case 5 of onActivityResult still reads the same path after the fragment is
     * recreated while the camera app is open.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both a non-null bundle and a saved path are needed; otherwise the default path from the
        // field initializer stays.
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
     * Shows the photo chooser without its delete option; choice 1 captures with the camera under
     * request code 5 and choice 2 opens the gallery under request code 2, matching the cases in
     * onActivityResult.
     */
    public void picOnclick() {
        PopupWindows popupWindows = new PopupWindows(mine_layout, activity);
        popupWindows.setHasDelete(false);
        popupWindows.setShowPhoto(new PopupWindows.showPhoto() {
            @Override
            public void onclick(int id) {
                if (id == 1) {
                    // A fresh name per capture, such as <millis>photo.jpg, keeps each shot in its
                    // own file.
                    fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + "photo.jpg");
                    imageUri = Uri.fromFile(fileUri);
                    // Overwrites the file URI from the previous line; the camera gets this content
                    // URI, whose authority must match a FileProvider declared for the app, while
                    // the File itself is kept for the later upload.
                    imageUri = FileProvider.getUriForFile(activity, "com.cynetor.FileProvider", fileUri);
                    AppUtils.takePicture(activity, imageUri, 5);
                } else if (id == 2) {
                    AppUtils.openPic(activity, 2);
                }
            }
        });
    }

    /**
     * Path of the file to upload, set by getQNTk and read by the handler when the token arrives.
     */
    String fileCropUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled capture or pick, is ignored and nothing is
        // uploaded.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 5:
                    // The camera writes to the file behind imageUri, so the upload reads fileUri's
                    // path directly and does not use the returned intent.
                    getQNTk(fileUri.getPath());
                    break;
                case 2:
                    if (AppUtils.hasSdcard()) {
                        // The gallery returns a content URI in the intent; AppUtils.getPath turns
                        // it into a path string, and Uri.parse(...).getPath() keeps only its path
                        // part before the upload.
                        String path = AppUtils.getPath(activity, data.getData());
                        getQNTk(Uri.parse(path).getPath());
                    } else {
                        Toast.makeText(activity, "设备没有SD卡", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    }

    /**
     * 获取七牛token和domin
     */
    public void getQNTk(String file) {
        // Stores the path in a field because the upload starts later from the handler. The token
        // request sends an empty parameter map and runs on the IO scheduler with its result on the
        // main thread; the loading dialog is closed on success and on a server-reported failure,
        // while thrown errors go to loginError, which closes it too.
        fileCropUri = file;
        UIhelper.showLoadingDialog(activity);
        HashMap<String, Object> params = new HashMap<>();
        ApiRetrofit.getInstance().getQNToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(qnTokenBean -> {
                    UIhelper.stopLoadingDialog();
                    if (qnTokenBean.isSuccess()) {
                        // The domain is kept for upToQN, which prefixes it to the stored key to
                        // form the image URL.
                        mQNDominUrl = qnTokenBean.getData().getUrl();
                        // Hands the token to the handler as msg.obj; handleMessage does not check
                        // the 123 code, so any message it gets starts an upload of fileCropUri.
                        handler.obtainMessage(123, qnTokenBean.getData().getToken()).sendToTarget();
                    } else {
                        UIhelper.ToastMessage(qnTokenBean.getMessage());
                    }
                }, this::loginError);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The upload key is the current time in milliseconds, and upToQN appends .jpg, so keys
            // look like <millis>.jpg.
            upToQN(new File(fileCropUri), System.currentTimeMillis() + "", (String) msg.obj);
        }
    };

    private void upToQN(File file, String path, String value) {
        String getQiniuToken = value;
        // With 512 KiB chunks (524,288 bytes) and a 1 MiB threshold (1,048,576 bytes), a 3 MiB
        // photo goes up in 6 chunks, while a smaller file is sent in one request.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)    // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(30)          // 服务器响应超时
                .zone(FixedZone.zone2)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .build();
        // A new UploadManager is built for each upload; the null last argument passes no upload
        // options.
        UploadManager uploadManager = new UploadManager(config);
        uploadManager.put(file, path + ".jpg", getQiniuToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            try {
                                // The domain and the key the server returns are joined with no
                                // separator, so the domain must carry any slash itself, for
                                // example a domain ending in / followed by <millis>.jpg.
                                String fileDownPath = mQNDominUrl + res.getString("key");
                                img = fileDownPath;
                                // The profile update is sent before the finishing check, so it
                                // still goes out when the activity is closing; only the Glide load
                                // below is skipped.
                                changeUserInfo();
                                /*****  防止上传后返回慢，已退出当前activity ******/
                                if (activity.isFinishing()) {
                                    return;
                                }
                                Glide.with(activity).load(img).into(mineHeadIv);
                                Log.e("QNUPUPUPUP", "最后上传文件路径：" + img);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.i("qiniu", "Upload Fail");
                            // A failed upload only shows a toast; img and the profile stay
                            // unchanged.
                            Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                        Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);
    }

    /**
     * URL of the last uploaded image, sent as header_img by changeUserInfo.
     */
    String img;
    /**
     * Upload domain, empty until a token request succeeds.
     */
    String mQNDominUrl = "";

    public void changeUserInfo() {
        // The loading dialog is shown only while the activity is alive, since this runs from an
        // upload callback that can arrive after the user has left.
        if (!activity.isFinishing()) {
            UIhelper.showLoadingDialog(activity);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("header_img", img);
        ApiRetrofit.getInstance().changeUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((BaseBean bean) -> {
                    UIhelper.stopLoadingDialog();
                    // Success needs no further work here because the head image is loaded from img
                    // by the upload callback; a failure shows the server's message.
                    if (bean.isSuccess()) {
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, this::loginError);
    }

    /**
     * Shared error path for both requests: logs and toasts the message, and closes the loading
     * dialog that getQNTk or changeUserInfo opened.
     */
    protected void loginError(Throwable throwable) {
        LogUtils.e((throwable.getLocalizedMessage()));
        UIUtils.showToast(throwable.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }

    @Override
    protected MineFgPresenter createPresenter() {
        // Builds the presenter with the host activity stored in onAttach.
        return new MineFgPresenter(activity);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the presenter's data on every resume, including returns from the camera, gallery
        // and order screens.
        mPresenter.initData();
    }

    @Override
    public TextView getyueTv() {
        return yueTv;

    }

    @Override
    public TextView getnear_zd_tv() {
        return near_zd_tv;
    }

    @Override
    public TextView getorderNumTv() {
        return orderNumTv;
    }

    @Override
    public TextView getpriceTv() {
        return priceTv;
    }

    @Override
    public TextView getnameTv() {
        return nameTv;
    }

    @Override
    public ImageView getmineHeadIv() {
        return mineHeadIv;
    }

    @Override
    public TextView getzlTv() {
        return zlTv;
    }

    @Override
    public TextView getziliaoTv() {
        return ziliaoTv;
    }
}
