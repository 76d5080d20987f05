/*
 * Shows the record named by the "id" intent extra, and can upload a picked or captured image to
 * Qiniu storage, then hand the resulting URL to the presenter. The upload runs in three steps that
 * share two fields. onActivityResult resolves a local path and calls getQNTk, which stores the
 * path, fetches a token and a domain URL, and posts the token to handler. handler then calls
 * upToQN, which uploads the file and on success passes the domain plus the returned key to
 * mPresenter.changeAdapter. The loading dialog stays up from the token request until the upload
 * ends or a step fails.
 */
package com.cynetor.view.activity.buyer;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.buyer.BuyerDetailAcPresenter;
import com.cynetor.ui.ui.buyer.BuyerDetailAcView;
import com.cynetor.ui.widget.RoundImageView;
import com.cynetor.util.AppUtils;
import com.cynetor.util.LogUtils;
import com.cynetor.util.UIUtils;
import com.cynetor.util.UIhelper;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyerDetailActivity extends BaseActivity<BuyerDetailAcView, BuyerDetailAcPresenter> implements BuyerDetailAcView{
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.mine_head_iv)
    RoundImageView mineHeadIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.buy_layout)
    RelativeLayout buyLayout;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.buy_rv)
    RecyclerView buyRv;
    @BindView(R.id.logout_tv)
    TextView logoutTv;
    @BindView(R.id.buyde_layout)
    RelativeLayout buyde_layout;
    @BindView(R.id.stat_tv)
    TextView stat_tv;
    @BindView(R.id.image_layout)
    LinearLayout image_layout;
    @BindView(R.id.image_Relalayout)
    RelativeLayout image_Relalayout;
    /**
     * Domain prefix from the latest token response; the upload callback puts it in front of the
     * key the server returns.
     */
    String mQNDominUrl = "";

    @Override
    protected BuyerDetailAcPresenter createPresenter() {
        return new BuyerDetailAcPresenter(this);
    }
    /**
     * Record id from the launching intent; it is null when the extra is absent and is passed to
     * the presenter as is.
     */
    private String id ;

    @Override
    public void initData() {
        super.initData();
        id = getIntent().getStringExtra("id");
        activityTitleIncludeCenterTv.setText("采购详情");
        darkImmerseFontColor();
        mPresenter.initData(id);
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.logout_tv})
    public void onViewClicked(View view) {
        // The back icon and logout_tv both just close this screen.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.logout_tv:
                finish();
                break;
        }

    }
    /**
     * Built while the activity is constructed, so the no-argument Handler binds to that thread's
     * looper. handleMessage ignores msg.what and reads only msg.obj as the token. The file comes
     * from fileCropUri, so getQNTk must already have stored it. The current time in milliseconds
     * becomes the upload name, e.g. 12345 gives "12345.jpg".
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            upToQN(new File(fileCropUri),System.currentTimeMillis()+"",(String) msg.obj);
        }
    };

    /**
     * Local path of the image to upload; getQNTk sets it and handler reads it once the token
     * arrives.
     */
    String fileCropUri;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, or a request code other than 2 or 5, is ignored and no
        // upload starts.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // 在此取得資訊
                    if (AppUtils.hasSdcard()) {
                        // For request code 2, data holds the picked item's URI; AppUtils.getPath
                        // resolves it, and Uri.parse(...).getPath() reduces that to the plain file
                        // path.
                        getQNTk(Uri.parse(AppUtils.getPath(this, data.getData())).getPath());
                    } else {
                        // Without external storage no token is requested, so the loading dialog
                        // never opens in this branch.
                        Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_LONG).show();
                    }
                    break;
                case 5:
                    // Request code 5 reads nothing from data; the file location comes from the URI
                    // the presenter holds.
                    getQNTk(mPresenter.getFileUri().getPath());
                    break;
            }
        }
    }
    public void getQNTk(String fileCropUri) {
        this.fileCropUri = fileCropUri;
        // The dialog is closed by the failure branches below or by the upload callback, so each
        // exit path dismisses it.
        UIhelper.showLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // The token request runs on the io scheduler and its result arrives on the main thread,
        // where the toast and handler calls run. The map is sent empty.
        ApiRetrofit.getInstance().getQNToken(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(qntkBean -> {
                    if (qntkBean.isSuccess()) {
                        mQNDominUrl = qntkBean.getData().getUrl();
                        // Posts the token through handler rather than calling upToQN directly, so
                        // the upload starts on a later turn of the main looper.
                        handler.obtainMessage(123, qntkBean.getData().getToken()).sendToTarget();
                    }else {
                        UIhelper.stopLoadingDialog();
                        UIhelper.ToastMessage(qntkBean.getMessage());
                    }
                }, this::loginError);
    }
    /**
     * Error path for the token request: it logs and shows the throwable's message and closes the
     * dialog, and no upload is attempted.
     */
    protected void loginError(Throwable throwable) {
        LogUtils.e(throwable.getLocalizedMessage());
        UIUtils.showToast(throwable.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }
    private void upToQN(File localImgPath, String qnNickname, String qNToken) {
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(30)         // 服务器响应超时
                .zone(FixedZone.zone2)        // 设置空间的区域
                .build();
        //创建上传对象
        UploadManager uploadManager = new UploadManager(config);
        // The key is qnNickname plus ".jpg". With the settings above, a file up to the threshold
        // goes in one request and a larger one in chunks; e.g. a 1.5 MiB file is 1536 KiB, which
        // splits into three 512 KiB chunks.
        uploadManager.put(localImgPath, qnNickname + ".jpg", qNToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // The dialog closes before the result is checked, so both success and failure end
                // the loading state.
                UIhelper.stopLoadingDialog();
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        // The URL is the stored domain plus the key from the response, e.g. domain
                        // "D/" and key "12345.jpg" give "D/12345.jpg". If "key" is missing, the
                        // JSONException is only printed and the presenter is not updated.
                        String fileUrl = mQNDominUrl + response.getString("key");
                        // Checked before the presenter is touched, so a screen that is already
                        // closing gets no list update.
                        if (isFinishing()) {
                            return;
                        }
                        mPresenter.changeAdapter(fileUrl);
                        Log.e("QNUPUPUPUP", "最后上传文件路径：" + fileUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.i("qiniu", "Upload Fail");
                    Toast.makeText(BuyerDetailActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                }
                Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + response);
            }
        }, null);
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.buyerdetailactivity;
    }

    @Override
    public RecyclerView getbuyRv() {
        return buyRv;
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
    public TextView getphoneTv() {
        return phoneTv;
    }

    @Override
    public TextView getnumTv() {
        return numTv;
    }

    @Override
    public RelativeLayout getbuyde_layout() {
        return buyde_layout;
    }

    @Override
    public TextView getstat_tv() {
        return stat_tv;
    }

    @Override
    public LinearLayout gwtimage_layout() {
        return image_layout;
    }

    @Override
    public RelativeLayout getimage_Relalayout() {
        return image_Relalayout;
    }
}
