/*
 * Shows a rich-text page, such as the user agreement or the privacy agreement, that the server
 * returns as HTML for a keyword taken from the starting intent. initData picks the title from the
 * keyword and calls changePsd. changePsd asks appBasic for the content on an IO thread and, when
 * the code is 200, passes the HTML to initViews on the main thread. initViews loads the HTML,
 * configures caching, storage, zoom and layout, and installs clients that serve some requests from
 * local assets and hide the WebView on load errors. onDestroy cancels the request and destroys the
 * WebView.
 */
package com.cynetor.view.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynetor.R;
import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.ui.base.BaseActivity;
import com.cynetor.ui.presenter.WebViewAcPresenter;
import com.cynetor.ui.ui.WebViewAcView;
import com.cynetor.util.LogUtils;
import com.cynetor.util.UIUtils;
import com.cynetor.util.UIhelper;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebViewActivity extends BaseActivity<WebViewAcView, WebViewAcPresenter> implements WebViewAcView {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.my_web)
    WebView web;
    @BindView(R.id.fragment_web_layout)
    LinearLayout fragmentWebLayout;
    @BindView(R.id.web_tv)
    TextView web_tv;
    //缓存目录名
    private static final String APP_CACHE_DIRNAME = "/webcache";
    String url;
    private String keywords;
    /**
     * Assigned in initViews; the anonymous class it holds keeps its own one-time layout flag.
     */
    private WebChromeClient webChromeClient = null;
    /**
     * Set by changePsd and checked in onDestroy.
     */
    private Subscription subscription;

    @Override
    protected int provideContentViewId() {
        return R.layout.webviewactivity;
    }

    @Override
    protected WebViewAcPresenter createPresenter() {
        return new WebViewAcPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        darkImmerseFontColor();
        // The intent must carry a keywords extra, since equals is called on it directly. Only
        // about_us and privacy_agreement change the title, but any value is still sent to the
        // server.
        keywords = getIntent().getStringExtra("keywords");
        if (keywords.equals("about_us")) {
            activityTitleIncludeCenterTv.setText("用户协议");
        }else if (keywords.equals("privacy_agreement")) {
            activityTitleIncludeCenterTv.setText("隐私协议");
        }
        web.setVisibility(View.VISIBLE);
        changePsd(keywords);
    }
    //显示错误信息
    protected void loginError(Throwable throwable) {
        LogUtils.e(throwable.getLocalizedMessage());
        UIUtils.showToast(throwable.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }

    public void changePsd(String keywords){
        // Shown before the request; both the success and the error callbacks close it.
        UIhelper.showLoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("keywords",keywords);//关键字
        subscription = ApiRetrofit.getInstance().appBasic(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(result -> {
                    UIhelper.stopLoadingDialog();
                    // Success is judged by code 200 alone; any other code shows the server message
                    // and never calls initViews.
                    if (result.getCode()==200) {
                        initViews(result.getData());
                    }else{
                        UIhelper.ToastMessage(result.getMessage());
                    }
                }, this::loginError);
    }

    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        // Only the back icon is bound here, and it finishes the activity.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    /**
     * 设置页面
     */
    protected void initViews(String data) {
        //加载富文本数据
        web.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        // The HTML string is loaded with a null base URL, so relative links in it have no real
        // base; every setting below is applied after that load call.
        web.getSettings().setDefaultTextEncodingName("utf-8");
        //加载WebView
        web.loadUrl(url);
        //清除缓存 清除本次使用的缓存
        web.clearCache(true);
        web.clearHistory();
        //优先使用缓存
        web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //开启DOM storage API 功能
        web.getSettings().setDomStorageEnabled(true);
        //开启database storage API功能
        web.getSettings().setDatabaseEnabled(true);
        // With this path the cache lands in a webcache directory under the app's private files
        // directory. setAppCachePath is called again further down with the getDir("cache")
        // directory, and that later value is the one that stays.
        String cachePath = getFilesDir().getAbsolutePath() + APP_CACHE_DIRNAME;
        Log.i("cachePath", cachePath);
        //设置 Application Caches 缓存目录
        web.getSettings().setAppCachePath(cachePath);
        //开启Application Cache功能
        web.getSettings().setAppCacheEnabled(true);
        // The same settings object is configured again from here; where a call repeats an earlier
        // one, the value set last applies.
        WebSettings webSettings = web.getSettings();
        //允许js交互(打开js支持)
        webSettings.setJavaScriptEnabled(true);
        //打开本地缓存 提供JS调用，(必须的H5存储)
        webSettings.setDomStorageEnabled(true);
        //使画面根据容器最佳比例进行缩放
        webSettings.setUseWideViewPort(true);
        //缩小内容以适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //支持混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images,
            // while blocking others; the call is skipped below API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDatabaseEnabled(true);
        // 禁用内容访问
        webSettings.setAllowContentAccess(false);
        //禁用地理位置
        webSettings.setGeolocationEnabled(false);
        // One private app directory serves as both the database path and the geolocation database
        // path.
        String dir = this.getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(this.getDir("cache", Context.MODE_PRIVATE).getPath());
        // 优先使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置缓存的最大值
        webSettings.setAppCacheMaxSize(1024 * 1024 * 10);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //这里设置文本缩放
        webSettings.setTextZoom(200);
        // Built-in zoom enables pinch gestures, while setDisplayZoomControls(false) below hides
        // the on-screen zoom buttons.
        webSettings.setBuiltInZoomControls(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        //  隐藏缩放控件
        webSettings.setDisplayZoomControls(false);
        // 滚动条覆盖在内容区域内
        web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The transparent color is set first and then replaced by the white resource, so white is
        // what shows behind the content.
        web.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        web.setBackgroundResource(R.color.white);
        // The chrome client stretches the WebView to fill its parent once loading is nearly done,
        // and gives pages that open new windows a separate WebView.
        webChromeClient = new WebChromeClient() {
            /**
             * 是否已调整过WebView布局参数的标识
             */
            boolean changeLayoutParam = false;

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 加载进度达到90%后，将WebView高度设为铺满父布局
                if (newProgress >= 90 && !changeLayoutParam) {
                    // The cast requires the WebView's layout params to be LinearLayout params.
                    // changeLayoutParam keeps this from running again on later progress values,
                    // e.g. 95 and then 100.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) web.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    web.setLayoutParams(layoutParams);
                    changeLayoutParam = true;
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
            }

            @Override
            public void onHideCustomView() {
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The new WebView is not added to the layout, and its client returns true for
                // every URL, so no page loads in it.
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Uri parse = Uri.parse(url);
                        String price = parse.getQueryParameter("price");
                        return true;
                    }
                });

                // resultMsg carries the WebViewTransport. Setting the new view and sending the
                // message completes the window request, and returning true reports that a window
                // was created.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        };
        web.setWebChromeClient(webChromeClient);
        //WebViewClient帮助WebView去处理一些页面控制和请求通知
        web.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Favicon requests from subframes are answered with the bundled empty_favicon.ico
                // asset. If that asset cannot be opened, the method falls through to null and the
                // WebView loads the request normally.
                if (!request.isForMainFrame() && request.getUrl().getPath().endsWith("/favicon.ico")) {
                    try {
                        return new WebResourceResponse("image/png", null, new BufferedInputStream(view.getContext().getAssets().open("empty_favicon.ico")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // This string overload matches the favicon path case-insensitively and for any
                // frame.
                if (url.toLowerCase().contains("/favicon.ico")) {
                    try {
                        return new WebResourceResponse("image/png", null, new BufferedInputStream(view.getContext().getAssets().open("empty_favicon.ico")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (url.contains("[tag]")) {
                    String path = url.replaceFirst("^http.*[tag]\\]", "");
                    try {
                        // If the asset cannot be opened, the stack trace is printed and null is
                        // returned, so the WebView loads the URL itself.
                        InputStream localCopy = getApplicationContext().getAssets().open(path);
                        String mimeType = "text/javascript";
                        if (path.endsWith("css"))
                            mimeType = "text/css";
                        WebResourceResponse response = new WebResourceResponse(mimeType, "UTF-8", localCopy);
                        return response;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 图片延迟加载
                if (web != null) {
                    // Turns image loading on once a page finishes, which matters below API 19,
                    // where the end of initViews leaves it off during the load.
                    web.getSettings().setLoadsImagesAutomatically(true);
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing rechage closes the activity; every other URL is loaded in
                // this same WebView, and returning true stops the default handling.
                if(url.contains("rechage")){
                    finish();
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failed main-frame load hides the WebView; failed subresources leave it
                // visible.
                if (request.isForMainFrame()) {
                    web.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

                // HTTP error responses do not change visibility, unlike the load errors and auth
                // requests handled here.
                if (!request.isForMainFrame()) {
                    if(request.getUrl().getPath().endsWith("/favicon.ico")){
                        return ;
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older error callback hides the WebView for any failing URL, since it
                // carries no frame information.
                web.setVisibility(View.INVISIBLE);
            }

            /*此回调是WebViewClient提供的一个回调函数，可用于重定向自己的处理方案，
             * 默认是系统自己处理，一般在处理HTTP认证的请求的时候都会用到。
             * WebView* view：触发重定向回调的WebView；
             * HttpAuthHandler* handler：进行处理的一个HttpAuthHandler；
             * String* host：需要身份验证的主机名；
             * String* realm：要进行身份验证的域；*/
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // An authentication challenge hides the WebView instead of prompting for
                // credentials.
                web.setVisibility(View.INVISIBLE);
            }


            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

        });
        // From API 19 up, images load along with the page; below that, they wait until
        // onPageFinished turns them on.
        if (Build.VERSION.SDK_INT >= 19) {
            web.getSettings().setLoadsImagesAutomatically(true);
        } else {
            web.getSettings().setLoadsImagesAutomatically(false);
        }
    }
    @Override
    protected void onDestroy() {
        // The request is cancelled and the WebView is torn down after the base class's onDestroy;
        // removeAllViews comes before destroy, and the WebView must not be used afterwards.
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        web.removeAllViews();
        web.destroy();
    }
}
