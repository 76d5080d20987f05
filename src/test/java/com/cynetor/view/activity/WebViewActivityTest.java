/*
 * Checks that WebViewActivity loads, as HTML, the text stored under its "keywords" extra in the
 * stub server's app_basic record, with a title picked per key. It also checks that an unknown key
 * shows the server's message and loads no page.
 */
package com.cynetor.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cynetor.BackendTest;
import com.cynetor.R;
import com.cynetor.app.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends BackendTest {

    private static Activity open(String keywords) {
        Activity a = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(MyApp.applicationContext, WebViewActivity.class).putExtra("keywords", keywords)).setup().get();
        // The content request has to finish before page() reads the recorded load, otherwise the
        // last load would still be null.
        settle();
        return a;
    }

    private static ShadowWebView.LoadDataWithBaseURL page(Activity a) {
        // Returns the latest loadDataWithBaseURL call that the shadow recorded, or null when the
        // page never loaded anything.
        return shadowOf((WebView) a.findViewById(R.id.my_web)).getLastLoadDataWithBaseURL();
    }

    @Test
    public void bothAgreementPagesShowTheTextTheServerHolds() {
        // Changing the stored text just before opening shows that the page displays what the
        // server returns at that moment.
        server.state().object("app_basic").addProperty("privacy_agreement", "<p>隐私条款 第2版</p>");
        Activity a = open("privacy_agreement");
        assertEquals("隐私协议", ((TextView) a.findViewById(R.id.activity_title_include_center_tv)).getText().toString());
        assertEquals("<p>隐私条款 第2版</p>", page(a).data);
        assertEquals("text/html", page(a).mimeType);

        Activity u = open("about_us");
        assertEquals("用户协议", ((TextView) u.findViewById(R.id.activity_title_include_center_tv)).getText().toString());
        // The expected text is read from server state rather than written out, so it follows
        // whatever the seed data holds.
        assertEquals(server.state().object("app_basic").get("about_us").getAsString(), page(u).data);
    }

    @Test
    public void anUnknownPageShowsTheServersMessage() {
        Activity a = open("contact");
        assertEquals("内容不存在", ShadowToast.getTextOfLatestToast());
        // The error path only toasts; no load call is recorded at all.
        assertNull(page(a));
    }
}
