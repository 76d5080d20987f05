package com.cynetor;

import com.cynetor.app.api.ApiRetrofit;
import com.cynetor.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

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
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newClient() {
        ApiRetrofit.mInstance = null;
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
}
