/*
 * Covers the buyer's mine tab: the profile text, clearing the cache, opening the password screen,
 * logging out and replacing the avatar by camera or gallery. mineTab switches the main tab host to
 * its third tab and returns the shared tab content, so it must follow openMain. The avatar tests
 * read header_img of user 3 on the server. They poll with settleUntil until that value changes,
 * rather than checking after a single settle.
 */
package com.cynetor.buyer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.cynetor.R;
import com.cynetor.app.MyApp;
import com.cynetor.util.Tools;
import com.cynetor.view.activity.LoginActivity;
import com.cynetor.view.activity.buyer.BuyerMainActivity;
import com.cynetor.view.activity.mine.ChangeNewPsdActivity;
import com.example.mytoollibrary.tabhost.XFragmentTabHost;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BuyerMineTest extends BuyerTest {

    static View mineTab(BuyerMainActivity main) {
        ((XFragmentTabHost) main.findViewById(R.id.main_tabHost)).setCurrentTab(2);
        settle();
        return main.findViewById(R.id.main_tab_content);
    }

    @Test
    public void theMinePageShowsTheProfileAndClearsTheCache() throws Exception {
        // A 4096-byte file in the cache directory makes the cache size non-zero before the clear.
        // The "0K" afterwards, together with the file being gone, proves the clear ran.
        File cached = new File(MyApp.applicationContext.getCacheDir(), "old.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        logIn(BUYER, 3);
        BuyerMainActivity main = openMain().get();
        View mine = mineTab(main);
        assertEquals("王采购", text(mine, R.id.name_tv));
        assertEquals("绑定手机号：13800000003", text(mine, R.id.ziliao_tv));
        assertNotEquals("0K", text(mine, R.id.cache_tv));

        mine.findViewById(R.id.clean_layout).performClick();
        // No settle is needed, so clearing the cache and updating the label both happen on the
        // click itself.
        assertEquals("0K", text(mine, R.id.cache_tv));
        assertFalse(cached.exists());
    }

    @Test
    public void passwordOpensWithThePhoneAndLogoutReturnsToLogin() {
        logIn(BUYER, 3);
        BuyerMainActivity main = openMain().get();
        View mine = mineTab(main);
        mine.findViewById(R.id.psd_layout).performClick();
        settle();
        Intent psd = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangeNewPsdActivity.class.getName(), psd.getComponent().getClassName());
        assertEquals("13800000003", psd.getStringExtra("phone"));

        mine.findViewById(R.id.logout_tv).performClick();
        // The token is already empty without a settle, so logout clears it synchronously before
        // starting the login screen.
        assertEquals("", Tools.getSharedPreferencesValues(MyApp.applicationContext, "token"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCameraPictureBecomesTheNewAvatar() throws Exception {
        logIn(BUYER, 3);
        BuyerMainActivity main = openMain().get();
        View mine = mineTab(main);
        mine.findViewById(R.id.mine_head_iv).performClick();
        popup().getContentView().findViewById(R.id.popupwindows_camera_tv).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        // The camera intent is sent with request code 5. receiveResult below answers this same
        // intent, so the result comes back under that code.
        assertEquals(5, camera.requestCode);
        // the camera writes its picture where the app asked (the provider's "external" root)
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.cynetor.FileProvider", output.getAuthority());
        // picture() writes its ten-byte file at the path named by the output URI's last segment,
        // inside external storage. That way a file exists where the app will look once the result
        // arrives.
        picture(new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment()));
        // The camera returns no data intent, so the app must take the picture from the output path
        // it chose itself.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        String before = server.state().byId("users", 3).get("header_img").getAsString();
        // before is captured so the wait ends as soon as the server stores a different header_img.
        settleUntil(() -> !before.equals(server.state().byId("users", 3).get("header_img").getAsString()));
        String avatar = server.state().byId("users", 3).get("header_img").getAsString();
        assertTrue(avatar, avatar.endsWith(".jpg") && !avatar.equals(before));
        // The newest upload is the last entry of the uploads table.
        JsonObject stored = server.state().table("uploads").get(server.state().table("uploads").size() - 1);
        assertTrue(avatar.endsWith("/" + stored.get("key").getAsString()));
        // A size of 10 matches the bytes picture() wrote, so the uploaded file is the camera's
        // picture.
        assertEquals(10, stored.get("size").getAsInt());
    }

    @Test
    public void anAvatarUploadedAfterTheScreenClosedIsStillSaved() {
        logIn(BUYER, 3);
        ActivityController<BuyerMainActivity> screen = openMain();
        mineTab(screen.get()).findViewById(R.id.mine_head_iv).performClick();
        String before = server.state().byId("users", 3).get("header_img").getAsString();
        // closeBeforeTheReply ends the screen while the gallery upload is still pending.
        // header_img changing afterwards shows the avatar is still saved to the server.
        closeBeforeTheReply(screen, () -> pickFromGallery(screen.get()));
        settleUntil(() -> !before.equals(server.state().byId("users", 3).get("header_img").getAsString()));
    }
}
