/*
 * Lets a salesman submit an after-sales decision made up of an opinion text, a refund amount
 * capped by the order price from the launching Intent, and at least one uploaded photo. Photos
 * come from the camera (request 5) or the gallery (request 2). onActivityResult hands the file
 * path to getQNTk, which fetches an upload token and domain and posts the token to handler;
 * handleMessage then calls upToQN, which uploads the file and appends the resulting URL to list.
 * Tapping logout_tv validates the inputs, joins the URLs and calls userHandle. fileCropUri and
 * mQNDominUrl carry state between these asynchronous steps.
 */
package com.cynetor.view.activity.salesman;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.ImageBean;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.salesman.DisposeSaleAcPresenter;
import com.cynetor.ui.ui.salesman.DisposeSaleAcView;
import com.cynetor.util.AppUtils;
import com.cynetor.util.LogUtils;
import com.cynetor.util.Tools;
import com.cynetor.util.UIUtils;
import com.cynetor.util.UIhelper;
import com.cynetor.view.adapter.salesman.DisposeSaleAdapter;
import com.cynetor.view.windows.PopupWindows;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DisposeSaleActivity extends BaseActivity<DisposeSaleAcView, DisposeSaleAcPresenter> implements DisposeSaleAcView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.yj_edt)
    EditText yjEdt;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.logout_tv)
    TextView logoutTv;
    @BindView(R.id.dis_layout)
    RelativeLayout dis_layout;
    @BindView(R.id.all_tv)
    TextView all_tv;
    @BindView(R.id.t_edt)
    EditText t_edt;

    /**
     * Taken from the Intent in initData and sent unchanged as request parameters by userHandle.
     */
    private String type;
    private String id;

    DisposeSaleAdapter adapter;
    /**
     * Backs the adapter; entry 0 is a seeded entry with no image, and uploaded images are appended
     * after it by upToQN.
     */
    private List<ImageBean> list;
    /**
     * Scratch list used only by delete to rebuild list without the removed position.
     */
    private List<ImageBean> listtwo;

    @Override
    protected int provideContentViewId() {
        return R.layout.disposesaleactivity;
    }

    @Override
    protected DisposeSaleAcPresenter createPresenter() {
        return new DisposeSaleAcPresenter(this);
    }

    /**
     * Comma-joined image URLs, rebuilt on every submit, with a trailing comma left after the last
     * URL.
     */
    private String sale_user_imgs = "";
    private String sale_user_reason;
    /**
     * Path of the file waiting for upload: getQNTk sets it and handleMessage reads it later, so a
     * second pick made before the token returns replaces the first file.
     */
    String fileCropUri;
    /**
     * Camera output file; picOnclick replaces it with a timestamped file for each capture.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file path after recreation, so that a result arriving in
        // onActivityResult case 5 still uploads the file the camera wrote.
        if (savedInstanceState != null && savedInstanceState.getString("fileUri") != null) {
            fileUri = new File(savedInstanceState.getString("fileUri"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileUri", fileUri.getPath());
    }
    /**
     * Domain returned alongside the upload token and prefixed to each uploaded key in upToQN.
     */
    String mQNDominUrl = "";
    private Uri imageUri;
    /**
     * Set to 1 before a submit; the kefu_tv click sets 0 but sends no request.
     */
    private int status;
    private String money;
    private String price;

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        price = getIntent().getStringExtra("price");
        activityTitleIncludeCenterTv.setText("处理上传");
        // The price string is shown as received, and the same value is the upper bound checked on
        // submit.
        all_tv.setText("最大退款金额("+price+"元)");
        adapter = new DisposeSaleAdapter();
        imageRv.setLayoutManager(new LinearLayoutManager(this));
        imageRv.setAdapter(adapter);
        // Seeds one entry with an empty image before any upload; the submit loop skips it because
        // its img fails the Tools.isEmpty check.
        list = new ArrayList<>();
        ImageBean bean = new ImageBean();
        bean.setImg("");
        list.add(bean);
        adapter.setList(list);
        adapter.setDisposeInterface(new DisposeSaleAdapter.DisposeInterface() {
            @Override
            public void delete(int position) {
                // Copies every entry except position into listtwo, then refills the same list
                // object, which the submit loop and upToQN keep using.
                listtwo = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        listtwo.add(list.get(i));
                    }
                }
                list.clear();
                list.addAll(listtwo);
                adapter.setList(list);
            }

            @Override
            public void add(int position) {
                // The position is ignored; the picker always appends a new image at the end of the
                // list.
                picOnclick();
            }
        });

        yjEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Truncates to 100 characters. The setText call fires afterTextChanged again, but
                // the new length is exactly 100, so the check stops the recursion.
                if (s.length() > 100) {
                    Toast.makeText(DisposeSaleActivity.this, "处理意见字数不能超过100", Toast.LENGTH_SHORT).show();
                    yjEdt.setText(s.toString().substring(0, 100));
                }
            }
        });
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.logout_tv,R.id.kefu_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.logout_tv:
                // Checks run in order (opinion, amount, amount ≤ price, at least one image), and
                // the first failure shows a toast and returns without sending anything.
                sale_user_reason = yjEdt.getText().toString();
                if (Tools.isEmpty(sale_user_reason)) {
                    Toast.makeText(DisposeSaleActivity.this, "请输入售后处理意见", Toast.LENGTH_SHORT).show();
                    return;
                }
                money = t_edt.getText().toString();
                if (Tools.isEmpty(money)) {
                    Toast.makeText(DisposeSaleActivity.this, "请输入退款金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // Compares numerically, for example price "50" with money "60.5" gives 60.5 >
                    // 50, so it is rejected. Text that Double cannot parse in either field falls
                    // into the catch and is reported as a missing amount.
                    if (Double.valueOf(money) > Double.valueOf(price)) {
                        Toast.makeText(DisposeSaleActivity.this, "退款金额不能大于订单最大金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(DisposeSaleActivity.this, "请输入退款金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reset first so that repeated taps do not append the same URLs twice.
                sale_user_imgs = "";
                for (int i = 0; i < list.size(); i++) {
                    if (!Tools.isEmpty(list.get(i).getImg())) {
                        sale_user_imgs = sale_user_imgs + list.get(i).getImg() + ",";
                    }
                }
                // Any kept URL plus its comma is at least 2 characters long, so a shorter string
                // means no image was uploaded.
                if (sale_user_imgs.length() < 2) {
                    Toast.makeText(DisposeSaleActivity.this, "请上传图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                status = 1;
                userHandle();
                break;

            case R.id.kefu_tv:
                status = 0;
                break;
        }
    }

    /**
     * Sends the decision and hides the loading dialog in both the success and failure branches. On
     * success it sets SchangNum to 1 before starting SalesmanMainActivity and finishing; on
     * failure it shows the server message. Stream errors go to loginError.
     */
    public void userHandle() {
        UIhelper.showLoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        params.put("status", status);
        // On the submit path money has already passed the empty check; the guard only matters for
        // other callers.
        if (!Tools.isEmpty(money)) {
            params.put("money", money);
        }

        params.put("sale_user_imgs", sale_user_imgs);
        params.put("sale_user_reason", sale_user_reason);

        ApiRetrofit.getInstance()
                .userHandle(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        hideSoftInput();
                        SalesmanMainActivity.SchangNum = 1;
                        Intent intent = new Intent(DisposeSaleActivity.this, SalesmanMainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, this::loginError);

    }

    /**
     * Choice 1 captures with the camera into a fresh timestamped file shared through FileProvider
     * under the given authority. Choice 2 opens the gallery. The request codes 5 and 2 must match
     * the cases in onActivityResult.
     */
    public void picOnclick() {
        PopupWindows popupWindows = new PopupWindows(dis_layout, this);
        popupWindows.setHasDelete(false);
        popupWindows.setShowPhoto(which -> {
            if (which == 1) {
                fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + "photo.jpg");
                imageUri = Uri.fromFile(fileUri);
                imageUri = FileProvider.getUriForFile(DisposeSaleActivity.this, "com.cynetor.FileProvider", fileUri);
                AppUtils.takePicture(DisposeSaleActivity.this, imageUri, 5);
            } else if (which == 2) {
                AppUtils.openPic(DisposeSaleActivity.this, 2);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are dropped with no upload.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 5:
                // The camera wrote to fileUri, so no data is read from the result Intent.
                getQNTk(fileUri.getPath());
                break;
            case 2:
                if (AppUtils.hasSdcard()) {
                    // Converts the gallery content Uri into a file path with AppUtils.getPath,
                    // because upToQN uploads a File.
                    Uri newUri = Uri.parse(AppUtils.getPath(this, data.getData()));
                    String pathPh = newUri.getPath();
                    getQNTk(pathPh);
                } else {
                    Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    //获取七牛数据
    public void getQNTk(String _fileCropUri) {
        // Kept in a field because the upload starts later, from handleMessage, once the token
        // arrives.
        fileCropUri = _fileCropUri;
        UIhelper.showLoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        ApiRetrofit.getInstance()
                .getQNToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    UIhelper.stopLoadingDialog();
                    if (bean.isSuccess()) {
                        mQNDominUrl = bean.getData().getUrl();
                        // The token travels as msg.obj; handleMessage does not look at the message
                        // code.
                        handler.obtainMessage(0x7B, bean.getData().getToken()).sendToTarget();
                    } else {
                        UIhelper.ToastMessage(bean.getMessage());
                    }
                }, this::loginError);
    }

    /**
     * Shared error handler for both requests; it also closes the loading dialog that either
     * request opened.
     */
    protected void loginError(Throwable throwable) {
        LogUtils.e(throwable.getLocalizedMessage());
        UIUtils.showToast(throwable.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Uploads the pending file under a key built from the current time in milliseconds.
            upToQN(new File(fileCropUri), System.currentTimeMillis() + "", (String) msg.obj);
        }
    };

    private void upToQN(File data, String trandsactionKey, String responseToken) {

        // Files over the 1 MB threshold are sent in 512 KB chunks, so a 3 MB photo goes up as 6
        // chunks; smaller files go up in a single request.
        Configuration config = new Configuration.Builder()
                //设置分块上传时，每片的大小
                .chunkSize(512 * 1024)
                //启用分块上传阀值
                .putThreshhold(1024 * 1024)
                //连接超时（秒）
                .connectTimeout(10)
                //是否使用https上传域名
                .useHttps(true)
                //设置post与非post请求的超时时间（秒）
                .responseTimeout(30)
                .zone(FixedZone.zone2)
                .build();

        UploadManager uploadManager = new UploadManager(config);
        // The requested key is "<millis>.jpg". The URL later built from the response key is
        // mQNDominUrl followed directly by the key, with no separator added.
        uploadManager.put(data, trandsactionKey + ".jpg", responseToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            try {
                                String filePathtwo = mQNDominUrl + res.getString("key");
                                ImageBean bean = new ImageBean();
                                bean.setImg(filePathtwo);
                                // Appending and then resetting the list makes the new image appear
                                // after the existing entries.
                                list.add(bean);
                                adapter.setList(list);
                                Log.e("QNUPUPUPUP", "最后上传文件路径：" + filePathtwo);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(DisposeSaleActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.i("qiniu", "Upload Fail");
                            Toast.makeText(DisposeSaleActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                        Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);
    }


}
