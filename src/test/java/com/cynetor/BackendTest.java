package com.cynetor;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.stubserver.StubServer;
import com.cynetor.stubserver.UploadReceiver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.app.base.BaseBean;
import com.cynetor.app.bean.Loginbean;
import com.cynetor.util.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Runs the app under Robolectric against a fresh stand-in backend for each test class. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        // MyApp hands this to URLs.setAppStoreHost when the test's application starts
        System.setProperty("cynetor.host", "http://127.0.0.1:" + server.port());
        // Qiniu's https uploads (up-z2.qiniup.com ...) go through the JVM's proxy to the stand-in's upload
        // receiver, which ends the TLS with its own certificate
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(UploadReceiver.port()));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(UploadReceiver.port()));
        System.setProperty("javax.net.ssl.trustStore", UploadReceiver.trustStore());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", UploadReceiver.PASSWORD);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newClient() throws ReflectiveOperationException {
        server.reset();
        ApiRetrofit.mInstance = null;
        // FileProvider keeps the folders of the first test that used it; each test has new ones
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void releaseGlide() {
        Glide.tearDown();
    }

    /** Logs in through the app's own login call and stores what LoginAcPresenter stores. */
    protected static void logIn(String phone, int cate) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", "123456");
        map.put("cate", cate);
        BaseBean<Loginbean> reply = ApiRetrofit.getInstance().login(map).toBlocking().first();
        if (!reply.isSuccess()) {
            throw new IllegalStateException(reply.getMessage());
        }
        Tools.setSharedPreferencesValues(MyApp.applicationContext, "token", reply.getData().getToken());
        Tools.setSharedPreferencesValues(MyApp.applicationContext, "cate", cate);
    }

    /** Lets the replies of the io thread arrive and runs what they post on the main looper. */
    protected static void settle() {
        for (int i = 0; i < 50; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(getMainLooper()).idle();
        }
    }

    protected static void idleFor(long ms) {
        shadowOf(getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** Does what sends a request, then closes the screen; the backend answers only once the screen is gone. */
    protected static void closeBeforeTheReply(ActivityController<?> screen, Runnable action) {
        synchronized (server.state()) {
            action.run();
            idleFor(500);
            screen.get().finish();
            screen.pause().stop().destroy();
        }
        settle();
    }

    /**
     * Picks a picture from the album in the picture popup that is showing, as the gallery would answer
     * the activity's request: a small JPEG file on the external storage.
     */
    protected static void pickFromGallery(Activity host) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.popupwindows_photo_tv).performClick();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        File picture = new File(Environment.getExternalStorageDirectory(), System.nanoTime() + ".jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Settles until the condition holds (uploads go through Qiniu's own threads), at most 20 s. */
    protected static void settleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            settle();
        }
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Lays the list out tall enough for its rows and returns row position's view. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Clicks a view and lets the io replies arrive and the main looper idle (ButterKnife's debounce). */
    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    protected static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }
}
