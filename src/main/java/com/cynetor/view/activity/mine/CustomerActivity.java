/*
 * After-sales request screen for one order. It reads the order from the "ItemsBean" extra and
 * shows its time, total, summed item count and product images. It also manages a grid of photo
 * slots backed by imgsBeanList, where the last entry is treated as the "add" slot. Tapping a slot
 * stores its position in imgId and offers camera, gallery or delete. A chosen image goes from
 * onActivityResult to getQNTk, which fetches an upload token and domain, then to upToQN, which
 * uploads to Qiniu, and then to changeImage, which writes the resulting URL into the stored slot.
 * Submitting checks the reason and images, and applyForSale posts them and closes the screen on
 * success.
 */
package com.cynetor.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.ImgsBean;
import com.cynetor.app.bean.OrderListBean;
import com.cynetor.app.textpic.Bimp;
import com.cynetor.app.textpic.FileUtils;
import com.cynetor.app.textpic.ScreenUtil;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.CustomerAcPresenter;
import com.cynetor.ui.ui.CustomerAcView;
import com.cynetor.ui.widget.MyGridView;
import com.cynetor.util.AppUtils;
import com.cynetor.util.LogUtils;
import com.cynetor.util.Tools;
import com.cynetor.util.UIUtils;
import com.cynetor.util.UIhelper;
import com.cynetor.view.adapter.OrderFrChildAdapte;
import com.cynetor.view.windows.PopupWindows;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerActivity extends BaseActivity<CustomerAcView, CustomerAcPresenter> implements CustomerAcView {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.yj_edt)
    EditText yjEdt;
    @BindView(R.id.gridview)
    MyGridView noScrollgridview;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    /**
     * Grid of photo slots. It reads imgsBeanList directly, so any change to that list must be
     * followed by adapter.update().
     */
    GridAdapter adapter;
    /**
     * Photo slots in display order. The entry at the last index is shown as the add button and is
     * excluded when the image list is built on submit.
     */
    private List<ImgsBean> imgsBeanList = new ArrayList<>();
    /**
     * Scratch list, used only while a slot is being deleted.
     */
    private List<ImgsBean> imgsBeanListTwo = new ArrayList<>();
    /**
     * Position of the slot waiting for an image; -1 means none. It must survive the camera or
     * gallery round trip and the upload, because changeImage reads it when the upload completes.
     */
    private int imgId = -1;

    /**
     * Requests with this code are handled in onActivityResult before the result-code check, so
     * they run even on cancel.
     */
    private static final int TAKE_PICTURE = 0;
    /**
     * Where the camera writes its photo. Each capture replaces it with a timestamped file.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture path after the activity is recreated, so a camera result (request
        // 5) still uploads the file the camera wrote instead of the default path.
        if (savedInstanceState != null && savedInstanceState.getString("fileUri") != null) {
            fileUri = new File(savedInstanceState.getString("fileUri"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileUri", fileUri.getPath());
    }
    private Uri imageUri;
    OrderListBean.ItemsBean itemsBean;
    OrderFrChildAdapte adapte;
    /**
     * Caches one inflated row view per grid position; getView reuses it instead of convertView.
     */
    private HashMap<Integer, View> viewMap = new HashMap<>();
    /**
     * Domain prefix returned with the upload token. It is set before each upload and prepended to
     * the stored key once the upload finishes.
     */
    String mQNDominUrl = "";
    private String reason;

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("申请售后");
        // The extra is required: if it is missing, itemsBean is null and the next line throws a
        // NullPointerException.
        itemsBean = (OrderListBean.ItemsBean) getIntent().getSerializableExtra("ItemsBean");
        orderTimeTv.setText("订单时间：" + itemsBean.getCreated_at());
        priceTv.setText(itemsBean.getTotal());
        // Item count is the sum of getNum over all detail lines, e.g. nums 2 and 3 give "共5件".
        int num = 0;
        for (int i = 0; i < itemsBean.getDetails().size(); i++)
            num += itemsBean.getDetails().get(i).getNum();
        numTv.setText("共"+num+"件");
        imageRv.setLayoutManager(new GridLayoutManager(this,5));
        adapte = new OrderFrChildAdapte();
        imageRv.setAdapter(adapte);
        adapte.setDetails(itemsBean.getDetails());

        yjEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        // Seeds the list with a single empty entry, which becomes the add slot at index 0.
        ImgsBean imgsBean = new ImgsBean();
        imgsBean.setImg("");
        imgsBean.setImg_id(0);
        imgsBeanList.add(0, imgsBean);

        /*设置适配器*/
        adapter = new GridAdapter(this);
        noScrollgridview.setSelector(new ColorDrawable(0));
        noScrollgridview.setAdapter(adapter);
        adapter.update();


        noScrollgridview.setOnItemClickListener((parent, view, position, id) -> {//显示选择照片
            PopupWindows popupWindows = new PopupWindows(noScrollgridview, this);
            // The add slot (last position) gets no delete option.
            if (position == imgsBeanList.size() - 1) {
                popupWindows.setHasDelete(false);
            } else {
                popupWindows.setHasDelete(true);
            }
            popupWindows.setShowPhoto((imgId) -> {

                // Records the tapped slot before the asynchronous result arrives; changeImage and
                // the delete branch both read it.
                this.imgId = position;
                if (imgId == 1) {//拍照


                    // Each capture gets a distinct file name from the current millisecond.
                    fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + "photo.jpg");
                    imageUri = Uri.fromFile(fileUri);
                    // The file Uri is replaced by a FileProvider content Uri; the authority must
                    // match a provider declared with that exact string.
                    imageUri = FileProvider.getUriForFile(this, "com.cynetor.FileProvider", fileUri);
                    AppUtils.takePicture(this, imageUri, 5);

                } else if (imgId == 2) {//图库
                    AppUtils.openPic(this, 2);
                } else {
                    // Delete rebuilds the list without the tapped slot, e.g. [A, B, add] with slot
                    // 1 tapped becomes [A, add]; the scratch list is emptied again after copying
                    // back.
                    for (int i = 0; i < imgsBeanList.size(); i++) {
                        if (this.imgId != i) {
                            imgsBeanListTwo.add(imgsBeanList.get(i));
                        }


                    }
                    imgsBeanList.clear();
                    imgsBeanList.addAll(imgsBeanListTwo);
                    imgsBeanListTwo.clear();
                    this.imgId = -1;
                    adapter.update();
                }
            });


        });
        Bimp.setSelectMaxPhoto(5);

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.customeractivity;
    }

    @Override
    protected CustomerAcPresenter createPresenter() {
        return new CustomerAcPresenter(this);
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.ok_tv, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:

                this.finish();
                break;
            case R.id.ok_tv:
                startActivity(new Intent(this, OrderDetailActivity.class).putExtra("order_id", itemsBean.getId() + ""));

                break;
            case R.id.commit_tv:
                // Reason must be non-empty and between 6 and 200 characters; e.g. 5 characters is
                // rejected with the "少于6" toast.
                reason = yjEdt.getText().toString();
                if (Tools.isEmpty(reason)) {
                    Toast.makeText(this, "请输入售后处理意见", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (reason.length() > 200) {
                    Toast.makeText(this, "字数不能超过200", Toast.LENGTH_SHORT).show();

                    return;
                }
                if (reason.length() < 6) {
                    Toast.makeText(this, "字数不能少于6", Toast.LENGTH_SHORT).show();

                    return;
                }
                // Joins the URLs of every slot except the last, each followed by a comma, e.g.
                // [u1, u2, add] gives "u1,u2,". With only the add slot the string stays "" and
                // fails the length check below.
                imgs = "";
                for (int i = 0; i < imgsBeanList.size(); i++) {
                    if (i != imgsBeanList.size() - 1) {
                        imgs += imgsBeanList.get(i).getImg() + ",";
                    }
                }
                if (imgs.length() < 2) {
                    Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();

                    return;
                }
                applyForSale();
                break;

        }
    }

    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater; // 视图容器
        private boolean shape;

        /**
         * Handler created with no looper binds to the thread that constructs the adapter; a
         * message with what 1 refreshes the grid from loading's background thread.
         */
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            notifyDataSetChanged();
        }

        public int getCount() {

            return imgsBeanList.size();

        }

        public Object getItem(int arg0) {

            return imgsBeanList.get(arg0);
        }

        public long getItemId(int arg0) {

            // Every item reports id 0.
            return 0;
        }

        private int selectedPosition = -1;// 选中的位置

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view = null;
            // A cached view is reused for its position, so each position inflates once; the image
            // is reset below on every call.
            if (viewMap.containsKey(position) && viewMap.get(position) != null) {
                view = viewMap.get(position);
                holder = (ViewHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.item_published_grida,
                        parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) view
                        .findViewById(R.id.item_grida_image);
                view.setTag(holder);
                viewMap.put(position, view);
            }
            // Each cell is square with side a quarter of the screen width minus 23 px, e.g. 1080
            // px wide gives 247 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidthPix(CustomerActivity.this) / 4 - 23, ScreenUtil.getScreenWidthPix(CustomerActivity.this) / 4 - 23);

            // The last slot always shows the add icon. Other slots load their URL through Glide
            // with the add icon as placeholder and error image; an empty URL leaves the previous
            // image in place.
            if (position == imgsBeanList.size() - 1) {
                holder.image.setImageResource(R.mipmap.add_image);
            } else {
                if (!Tools.isEmpty(imgsBeanList.get(position).getImg())) {
                    Glide.with(CustomerActivity.this).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.add_image).error(R.mipmap.add_image)).load(imgsBeanList.get(position).getImg()).into(holder.image);


                }
            }
            //设置显示图片的大小
            params.setMargins(3, 3, 3,3);
            holder.image.setLayoutParams(params);

            return view;
        }
        public class ViewHolder {
            public ImageView image;
        }


        /**
         * 刷新图片
         */
        public void loading() {
            // Runs on a new thread. It processes Bimp.drr from index Bimp.max onward: it decodes
            // each path, keeps the bitmap, saves it under the file name without its extension
            // (e.g. "/a/b/pic.jpg" is saved as "pic"), advances Bimp.max and posts a refresh. It
            // stops after a final refresh once Bimp.max equals the list size.
            new Thread(new Runnable() {
                public void run() {
                    while (true) {
                        if (Bimp.max == Bimp.drr.size()) {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                            break;
                        } else {
                            try {
                                String path = Bimp.drr.get(Bimp.max);
                                System.out.println(path);
                                Bitmap bm = Bimp.revitionImageSize(path);
                                Bimp.bmp.add(bm);
                                String newStr = path.substring(path.lastIndexOf("/") + 1,
                                        path.lastIndexOf("."));
                                FileUtils.saveBitmap(bm, "" + newStr);
                                Bimp.max += 1;
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                            } catch (IOException e) {

                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads data.getData() without checking resultCode or null data, then always clears
        // Bimp.drr.
        if (requestCode == TAKE_PICTURE) {
            if (AppUtils.hasSdcard()) {
                getQNTk(Uri.parse(AppUtils.getPath(this, data.getData())).getPath());


            } else {
                Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_LONG).show();
            }
            Bimp.drr.clear();
        }

        // Camera (5) and gallery (2) results are handled only when the user did not cancel.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {


                case 5: // 拍照返回
                   // The camera result carries no data here; the photo is read from fileUri, which
                   // was set before launching the camera.
                   getQNTk(fileUri.getPath());
                    break;
                case 2: // 如果是从图库获取
                    if (AppUtils.hasSdcard()) {
                        // The gallery Uri is turned into a file path through AppUtils.getPath
                        // before uploading.
                        getQNTk(Uri.parse(AppUtils.getPath(this, data.getData())).getPath());


                    } else {
                        Toast.makeText(this, "设备没有SD卡", Toast.LENGTH_LONG).show();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Comma-joined image URLs built by the submit click and consumed by applyForSale.
     */
    private String imgs = "";

    /**
     * Shows the loading dialog and fetches the upload token and domain. On success the upload
     * takes over and the dialog is stopped in its completion callback; on failure or error it is
     * stopped here or in loginError.
     */
    public void getQNTk(String path) {

        UIhelper.showLoadingDialog(this);


        Map<String, Object> params = new HashMap<>();
        ApiRetrofit.getInstance().getQNToken(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    if (baseBean.isSuccess()) {
                        mQNDominUrl =   baseBean.getData().getUrl();

                        // The upload key is the current time in milliseconds plus ".jpg".
                        upToQN(new File(path), System.currentTimeMillis() + "", baseBean.getData().getToken());


                    } else {
                        UIhelper.ToastMessage(baseBean.getMessage());
                        UIhelper.stopLoadingDialog();

                    }

                }, throwable -> loginError(throwable));

    }

    private void upToQN(File f, String name, String token) {

        // Uploads in 512 KB chunks once a file exceeds 1 MB, over HTTPS, with a 10 s connect and
        // 30 s response timeout, to a fixed zone.
        Configuration config = new Configuration.Builder().chunkSize(512 * 1024)  //分块上传时，每块的大小
                .putThreshhold(1024 * 1024) // 启用分块上传阀值
                .connectTimeout(10) // 链接超时，单位秒
                .useHttps(true)  // 是否使用 https 上传域名
                .responseTimeout(30) // 服务器响应超时，单位秒
                .zone(FixedZone.zone2) // 设置区域
                .build();

        UploadManager mUploadManager = new UploadManager(config);

        mUploadManager.put(f, name + ".jpg", token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                UIhelper.stopLoadingDialog();
                // On failure a log is written, the user is told, and imgId stays set.
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    try {
                        // The final URL is the stored domain directly followed by the returned
                        // key, so the domain must carry any separator it needs.
                        String url = mQNDominUrl + response.getString("key");
                        changeImage(url);

                        Log.e("QNUPUPUPUP", "最后上传文件路径：" + url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.i("qiniu", "Upload Fail");
                    Toast.makeText(CustomerActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                }
                Log.i("qiniuInfo+++", key + ",\r\n " + info + ",\r\n " + response);
            }
        }, null);
    }

    /**
     * Writes the URL into the slot at imgId. If that was the add slot, a new empty slot is
     * appended so an add slot stays at the end, e.g. [add] with imgId 0 becomes [url, add]. imgId
     * is then reset.
     */
    void changeImage(String url) {
        for (int i = 0; i < imgsBeanList.size(); i++) {
            if (i == imgId) {
                imgsBeanList.get(i).setImg(url);

            }
        }
        if (imgId == imgsBeanList.size() - 1) {
            ImgsBean imgsBean = new ImgsBean();
            imgsBean.setImg("");
            imgsBean.setImg_id(-1);
            imgsBeanList.add(imgsBean);
        }
        imgId = -1;
        adapter.update();
    }

    /**
     * Shared error handler for the token and submit requests. It logs, shows the message and
     * closes the loading dialog.
     */
    protected void loginError(Throwable e) {
        LogUtils.e(e.getLocalizedMessage());
        UIUtils.showToast(e.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }

    /**
     * Sends the order id, the image list without its trailing comma (e.g. "u1,u2," becomes
     * "u1,u2") and the reason. The submit checks make sure imgs ends in a comma before this runs.
     */
    public void applyForSale() {
        UIhelper.showLoadingDialog(this);


        Map<String, Object> params = new HashMap<>();
        params.put("order_id", itemsBean.getId());
        params.put("imgs", imgs.substring(0, imgs.length() - 1));
        params.put("reason", reason);
        ApiRetrofit.getInstance().applyForSale(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    UIhelper.stopLoadingDialog();

                    if (baseBean.isSuccess()) {
                      // The screen closes only when the server reports success; otherwise its
                      // message is shown and the user stays on the form.
                      finish();

                    } else {
                        UIhelper.ToastMessage(baseBean.getMessage());

                    }

                }, throwable -> loginError(throwable));

    }
}
