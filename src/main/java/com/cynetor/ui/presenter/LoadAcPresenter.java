/*
 * Drives the splash screen. On a repeat launch a timer fills a round countdown for about 3.3
 * seconds and then routes onward. On the first launch it records that the app has been opened and
 * shows a one-image banner with no countdown. Routing goes through startMain: for a logged-in user
 * it registers with the push service that matches the phone's ROM and picks a home activity from
 * the saved cate role, and otherwise it targets the login screen. Either target waits until
 * getVersion has fetched the server version, requestPermission has found every listed permission
 * granted and Version has offered any newer build; only then is the target started and the splash
 * finished.
 */
package com.cynetor.ui.presenter;

import android.Manifest.permission;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.cynetor.R;
import com.cynetor.app.AppConst;
import com.cynetor.app.MyApp;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.app.bean.VersionBean;
import com.cynetor.app.model.main.BannerBean;
import com.cynetor.dialogview.AppUpdateProgressDialog;
import com.cynetor.service.DownloadApk;
import com.cynetor.service.RomUtil;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.base.BasePresenter;
import com.cynetor.ui.ui.LoadAcView;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.LoginActivity;
import com.cynetor.view.activity.MainActivity;
import com.cynetor.view.activity.buyer.BuyerMainActivity;
import com.cynetor.view.activity.motorman.MotormanActivity;
import com.cynetor.view.activity.salesman.SalesmanMainActivity;
import com.cynetor.view.activity.supply.SupplyMainActivity;
import com.cynetor.view.windows.MainPopWindows;
import com.bumptech.glide.Glide;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.vivo.push.ups.VUpsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.util.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//闪屏页面
public class LoadAcPresenter extends BasePresenter<LoadAcView> {

    private Timer timer=new Timer();//用于倒计时

    /**
     * Countdown progress in steps of 3, changed only on the UI thread. The timer stops once it
     * reaches 99, the first multiple of 3 that is not below 97.5.
     */
    private int roundProgress=0;

    /**
     * Whether the end of the countdown may still navigate. startLogin clears it, and so does a
     * finishing activity, so the handler does not start a second activity.
     */
    private boolean isLoad=true;

    private List<BannerBean> bannerList;//banner的image列表

    /**
     * Update popup that Version builds when the server reports a newer build.
     */
    private MainPopWindows mainPopWindows;

    public LoadAcPresenter(BaseActivity aty) {
        super(aty);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the presenter, so
     * the message posted from the timer thread runs startMain back on that thread.
     */
    private Handler mHander=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(isLoad){
                try {
                    timer.cancel();
                }catch (Exception e){
                    e.printStackTrace();
                }
                startMain();
            }
        }
    };


    /**
     * Chooses between the countdown and the first-launch banner using the "is" flag in the "frist"
     * preferences, which reads as true when it has never been written.
     */
    public void init(){
        getView().getJoinTv().setVisibility(View.VISIBLE);


        AppConst.isFrist = mContext.getSharedPreferences("frist", 0).getBoolean("is", true);
        if(!AppConst.isFrist){//不是第一次
            getView().getXbanner().setVisibility(View.GONE);
            //添加延时线程和进度处位值
            TimerTask task=new TimerTask() {
                @Override
                public void run() {
                    // Checked on the timer thread before this tick's increment is queued. Example:
                    // after 33 ticks roundProgress is 99, so the next tick, about 3.3 seconds in,
                    // fills the ring to 100 and posts to mHander instead of counting further.
                    if (roundProgress >= 97.5) {
                        if(timer!=null){
                            timer.cancel();
                        }

                        getView().getLoadGotoGg().setProgress(100);
                        mHander.obtainMessage().sendToTarget();
                        return;
                    }
                    // The increment and the view updates run on the UI thread. The label shows 3 -
                    // roundProgress / 30 with integer division, so 3 through 29 show 3, 30 shows
                    // 2, 60 shows 1 and 90 shows 0.
                    mContext.runOnUiThread(() -> {
                        roundProgress += 3;
                        if (!mContext.isFinishing()) {
                            getView().getLoadGotoGg().setProgress(roundProgress);
                            getView().getLoadGotoGg().setText("" + (3 - roundProgress / 30));
                        } else {
                            // A finishing activity stops the countdown and clears isLoad, so a
                            // tick that has already passed the threshold will not navigate away
                            // from a closing screen.
                            timer.cancel();
                            isLoad = false;
                        }

                    });
                }
            };
            // The first tick runs at once, then one runs every 100 ms.
            timer.schedule(task,0,100);

        }else {
            // The flag is written before the banner is shown, so the next launch takes the
            // countdown path even if this one is cut short.
            mContext.getSharedPreferences("frist", 0).edit().putBoolean("is", false).commit();
            bannerList = new ArrayList<>();
            BannerBean model1 = new BannerBean();
            model1.setImage_id(R.mipmap.bj_qidong);
            bannerList.add(model1);

            getView().getXbanner().setBannerData(R.layout.loadbanner, bannerList);//R.layout.loadbanner为item布局文件
            // The list holds one local drawable. loadImage hands each item back as a BannerBean,
            // and Glide loads its getXBannerUrl value into the item's banner_iv.
            getView().getXbanner().loadImage(
                    (banner, model, view, position) -> {
                        //加载轮播图数据
                        ImageView iv_banner = view.findViewById(R.id.banner_iv);
                        BannerBean banner_model=(BannerBean)model;
                        Glide.with(mContext).load(banner_model.getXBannerUrl()).into(iv_banner);
                    }
            );

            getView().getXbanner().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    /**
     * Creates a channel under channelId with no sound, red lights and badges. The caller must be
     * on Android O or later, because NotificationChannel exists only from API 26.
     */
    public static void createNotifyChannel(Context context, String channelId) {
        NotificationChannel notificationChannel = new NotificationChannel(channelId,
                "通知", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setSound(null, null);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setShowBadge(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);//获取通知服务

        manager.createNotificationChannel(notificationChannel);
    }



    /**
     * 跳转到主页，或登录
     */
    private void startMain(){
        // Push registration happens only for a logged-in user. Each vendor reports its id later
        // through a thread or a callback, so registration does not hold up the navigation below.
        boolean isLoadSu=LoginActivity.isLogin(mContext);
        if(isLoadSu){
            if (RomUtil.isEmui()) {
                getToken();
            }else if (RomUtil.isVivo()){
                vivoToken();
            } else if (RomUtil.isOppo()) {
                //判断能否使用OPPO Push
                boolean isSupportPush = HeytapPushManager.isSupportPush();
                if (isSupportPush) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        //创建通知通道
                        createNotifyChannel(MyApp.applicationContext, "subscribe");
                    }
                    //注册接口
                    HeytapPushManager.init(mContext, false);
                    HeytapPushManager.register(mContext, MyApp.appKey, MyApp.appSecret, mPushCallback);
                    //通知栏权限申请
                    HeytapPushManager.requestNotificationPermission();
                }
            }

            Intent intent=null;
            // The role that LoginAcPresenter saved at login, defaulting to 1. Values 1, 2, 3, 4
            // and 7 map to the five home activities; any other value leaves intent null, so
            // neither the version check nor navigation happens.
            int openSourceInt= Tools.getSharedPreferencesValues(MyApp.applicationContext,"cate",1);
            switch (openSourceInt){
                case 1:
                    intent=new Intent(mContext, MainActivity.class);
                    break;
                case 2:
                    intent=new Intent(mContext, SalesmanMainActivity.class);
                    break;
                case 3:
                    intent=new Intent(mContext, BuyerMainActivity.class);
                    break;
                case 4:
                    intent=new Intent(mContext, SupplyMainActivity.class);
                    break;
                case 7:
                    intent=new Intent(mContext, MotormanActivity.class);
                    break;
            }
            if(intent!=null){
                getVersion(intent);
            }
        }else {
            // Without a login the version check still runs, with the login screen as its target.
            getVersion(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Vivo推送的token获取
     */
    private void vivoToken(){
        String appId="YOUR_VIVO_APP_ID";
        String appKey="YOUR_VIVO_APP_KEY";
        String appSecret="YOUR_VIVO_APP_SECRET";
        // A return code of 0 means a token was issued and it becomes j_push_id; any other code
        // leaves j_push_id as it was.
        VUpsManager.getInstance().registerToken(mContext, appId, appKey, appSecret, result -> {
            if (result.getReturnCode() == 0) {
                //请求成功
                String regId = result.getToken();
                j_push_id=regId;
            }
        });
    }

    /**
     * 华为推送的获取token
     */
    private void getToken() {
        // 创建一个新线程
        new Thread() {
            @Override
            public void run() {
                try {
                    // 从agconnect-services.json文件中读取APP_ID
                    String appId = AGConnectServicesConfig.fromContext(mContext).getString("client/app_id");
                    // 输入token标识"HCM"
                    String tokenScope = "HCM";
                    // HmsInstanceId.getToken blocks while it talks to the service, so it runs on
                    // its own thread. An ApiException is swallowed and leaves j_push_id unchanged.
                    String token = HmsInstanceId.getInstance(mContext).getToken(appId, tokenScope);
                    j_push_id=token;
                } catch (ApiException e) {
                }
            }
        }.start();
    }


    /**
     * Navigates at once instead of waiting for the countdown. Cancelling a timer that was never
     * scheduled, as on the first-launch path, has no effect.
     */
    public void startLogin(){
        //停止倒计时, 以免再跳转一次
        timer.cancel();
        isLoad=false;
        startMain();
    }

    /**
     * 开始轮播
     */
    public void startAutoPlay(){
        getView().getXbanner().startAutoPlay();
    }

    /**
     * 停止轮播
     */
    public void stopAutoPlay(){
        getView().getXbanner().stopAutoPlay();
    }

    /**
     * Latest version reply. getVersion sets it before requestPermission runs, and Version and
     * showDialog read it without a null check.
     */
    VersionBean versionBean;

    /**
     * Requests the server version with an empty parameter map on the IO scheduler and handles the
     * reply on the main thread. A request error goes to the base presenter's loginError, and the
     * intent is not started.
     */
    public void getVersion(Intent intent) {
        Map<String, Object> map = new HashMap<>();
        ApiRetrofit.getInstance().getVersion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(retrofitInfoBean -> {
                    if (retrofitInfoBean.isSuccess()) {
                        versionBean = retrofitInfoBean.getData();
                        requestPermission(intent);
                    } else {
                        // Without a version there is no update to offer, so the app goes on.
                        mContext.startActivity(intent);
                        mContext.finish();
                    }
                }, this::loginError);
    }

    private void requestPermission(Intent intent) {
        // Below Android M, permissions are granted at install time, so Version runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            String[] permissions={
                    permission.ACCESS_NETWORK_STATE,
                    permission.INTERNET,
                    permission.WRITE_EXTERNAL_STORAGE,
                    permission.READ_EXTERNAL_STORAGE,
                    permission.ACCESS_COARSE_LOCATION,
                    permission.ACCESS_FINE_LOCATION,
                    permission.ACCESS_WIFI_STATE
            };
            boolean isOk = true;
            for (String p : permissions) {
                // Each missing permission is collected, so one request with code 0 asks for all of
                // them together.
                if (mContext.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(p);
                    isOk = false;
                }
            }
            if (!permissionList.isEmpty()) {
                String[] permission = new String[permissionList.size()];
                mContext.requestPermissions(permissionList.toArray(permission), 0);
            }
            // If any permission was missing, the flow stops here without calling Version, so the
            // intent is not started on this path.
            if (!isOk){
                return;
            }

            Version(intent);
        }else {
            Version(intent);
        }
    }



    /**
     * Compares the server version_code, parsed as an int, with the installed versionCode; parseInt
     * throws NumberFormatException if the server text is not a whole number. Example: server "12"
     * against local 10 shows the popup, while an equal or lower code starts the intent at once.
     */
    public void Version(Intent intent) {
        //强制更新
        int is_force = versionBean.getIs_force();

        //版本更新
        View rootView = ((ViewGroup) mContext.findViewById(android.R.id.content))
                .getChildAt(0);

        int versionCode = Integer.parseInt(versionBean.getVersion_code());
        int localVersion = getLocalVersion(mContext);
        if (versionCode > localVersion) {

            // The popup needs a live window, so a finishing activity returns here and starts
            // nothing.
            if (mContext.isFinishing()) {
                return;
            }

            mainPopWindows = new MainPopWindows(mContext, rootView, versionBean.getDetail(), is_force);
            // Option 2 opens the download dialog and keeps this screen open. Any other option
            // continues to the target and finishes the splash.
            mainPopWindows.setMainListerner(option -> {
                if(option==2){
                    showDialog();
                }else {
                    mContext.startActivity(intent);
                    mContext.finish();
                }
            });
        }else {
            mContext.startActivity(intent);
            mContext.finish();
        }
    }




    /**
     * Returns the installed versionCode, or 0 if the package lookup fails; with 0, any positive
     * server code counts as newer.
     */
    public static int getLocalVersion(Context ctx) {
        int localVersion = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * Download progress dialog, handed to DownloadApk together with the APK URL.
     */
    AppUpdateProgressDialog dialog;

    private void showDialog() {
        dialog = new AppUpdateProgressDialog(mContext);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back-key event is consumed, with a hint, so the dialog stays
                // open. Repeat events and other keys return false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    Toast.makeText(mContext, "正在下载请稍后", Toast.LENGTH_SHORT).show();
                    return true;
                } else {
                    return false;
                }
            }
        });
        dialog.show();
        // DownloadApk runs on its own thread while the dialog is showing.
        new Thread(new DownloadApk(mContext, dialog, versionBean.getUrl() + "")).start();
    }


    /**
     * Push registration id from whichever vendor path succeeded last. vivoToken, getToken's thread
     * and mPushCallback all write it.
     */
    private String j_push_id;

    /**
     * Receives OPPO push results after HeytapPushManager.register in startMain. In every callback
     * here, a response code of 0 is treated as success.
     */
    private ICallBackResultService mPushCallback = new ICallBackResultService() {
        /**
         * 注册回调，通过该方法获取registerId
         */
        @Override
        public void onRegister(int responseCode, String registerId) {
            if (responseCode == 0) {
                //通过客户端动态获取registerId
                LogUtil.d("注册成功", "registerId:"+registerId+"");
                j_push_id=registerId;
            } else {
                LogUtil.d("注册失败","code=" + responseCode + ",msg=" + registerId);
            }
        }

        /**
         * 解注册回调，SDK通过该方法返回解注册结果
         */
        @Override
        public void onUnRegister(int responseCode) {
            if (responseCode == 0) {
                LogUtil.d("注销成功", "code=" + responseCode);
            } else {
                LogUtil.d("注销失败", "code=" + responseCode);
            }
        }

        /**
         * Push状态回调，SDK通过该方法返回Push当前状态
         */
        @Override
        public void onGetPushStatus(int responseCode, int status) {
            // Both the response code and the status must be 0 to count as normal. Either outcome
            // is logged and shown as a toast.
            if (responseCode == 0 && status == 0) {
                LogUtil.d("Push状态正常", "code=" + responseCode + ",status=" + status);
                Toast.makeText(mContext, "Push状态正常==" + responseCode, Toast.LENGTH_SHORT).show();
            } else {
                LogUtil.d("Push状态错误", "code=" + responseCode + ",status=" + status);
                Toast.makeText(mContext, "Push状态错误==", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * 通知状态回调，SDK通过该方法返回通知当前状态
         */
        @Override
        public void onGetNotificationStatus(int responseCode, int status) {
            if (responseCode == 0 && status == 0) {
                LogUtil.d("通知状态正常", "code=" + responseCode + ",status=" + status);
                Toast.makeText(mContext, "通知状态正常==" + responseCode + ",status=" + status, Toast.LENGTH_SHORT).show();
            } else {
                LogUtil.d("通知状态错误", "code=" + responseCode + ",status=" + status);
                Toast.makeText(mContext, "通知状态错误==" + responseCode + ",status=" + status, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSetPushTime(int responseCode, String s) {
            LogUtil.d("SetPushTime", "code=" + responseCode + ",result:" + s);
        }
    };

}
