/*
 * Checks the store details form for a new store. openStore goes from the mine tab through the
 * dp_layout entry and builds the form from the intent that click started. type fills a text field;
 * submit presses the save button and returns the latest toast. The first test fills every field,
 * saves, checks the values written to the user's backend record, then reopens the form and finds
 * it read-only. The second submits again and again, each time expecting a message that names the
 * first field still missing, then saves with no credit term.
 */
package com.cynetor.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cynetor.R;
import com.cynetor.view.activity.MainActivity;
import com.cynetor.view.activity.mine.StoreActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store details (StoreActivity): the form, its required fields, what is saved, read-only afterwards. */
public class StoreTest extends MineTest {

    /** Opens the store details from the mine tab, as the store owner does. */
    static StoreActivity openStore() {
        // A one-element array lets openMineTab hand back the main activity along with the tab's
        // view.
        MainActivity[] main = new MainActivity[1];
        View tab = openMineTab(main);
        click(tab, R.id.dp_layout);
        // started asserts that the click opened StoreActivity; Robolectric does not run it, so the
        // form is built from that intent.
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, started(main[0], StoreActivity.class))
                .setup().get();
        settle();
        return store;
    }

    static void type(StoreActivity store, int id, String text) {
        ((EditText) store.findViewById(id)).setText(text);
    }

    private static String submit(StoreActivity store) {
        // logout_tv acts as the save button on this form.
        click(store.getWindow().getDecorView(), R.id.logout_tv);
        // After a failed check this toast names the missing field; after a good save the return
        // value goes unused.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void newStoreSavesItsDetailsAndShowsThemReadOnlyAfterwards() {
        logIn(NEW_STORE, 1);
        StoreActivity store = openStore();
        store.onLocationChanged(fix());
        // The fix fills in the district and the street at once.
        assertEquals("天河区", text(store.getWindow().getDecorView(), R.id.district_tv));
        assertEquals("天河路", text(store.getWindow().getDecorView(), R.id.address_edt));

        click(store.getWindow().getDecorView(), R.id.store_iv);
        // pickPicture works on the picture popup that the store_iv click just above opened.
        String img = pickPicture(store);
        type(store, R.id.store_name_edt, "周记面馆");
        type(store, R.id.person_edt, "周老板");
        type(store, R.id.phone_edt, "13900000702");
        click(store.getWindow().getDecorView(), R.id.time_edt);
        // Picker row 1 is saved as the time 10:00-12:00.
        OptionsPickerView.getLastShown().pickAndConfirm(1);
        click(store.getWindow().getDecorView(), R.id.zqtime_edt);
        // Row 0 is the 7-day term, saved as zq_id 1.
        OptionsPickerView.getLastShown().pickAndConfirm(0);
        assertEquals("7天账期", text(store.getWindow().getDecorView(), R.id.zqtime_edt));
        submit(store);
        // A save that passes every check finishes the form.
        assertTrue(store.isFinishing());

        // User 702 is the new store's account; the form's values land in its extend object.
        JsonObject shop = user(702).getAsJsonObject("extend");
        assertEquals(img, shop.get("img").getAsString());
        assertEquals("周记面馆", shop.get("shop_name").getAsString());
        assertEquals("周老板", shop.get("user_name").getAsString());
        assertEquals("13900000702", shop.get("user_phone").getAsString());
        assertEquals("10:00-12:00", shop.get("time").getAsString());
        assertEquals(1, shop.get("zq_id").getAsInt());
        assertEquals("广东省广州市天河区天河路", shop.get("province").getAsString() + shop.get("city").getAsString()
                + shop.get("district").getAsString() + shop.get("address").getAsString());
        // Coordinates are stored as strings without trailing zeros: the fix's 23.1320 comes back
        // as 23.132.
        assertEquals("23.132", shop.get("lat").getAsString());
        assertEquals("113.324", shop.get("log").getAsString());

        // Reopening through the mine tab loads the saved details from the backend.
        StoreActivity again = openStore();
        View root = again.getWindow().getDecorView();
        assertEquals("周记面馆", text(root, R.id.store_name_edt));
        assertEquals("10:00-12:00", text(root, R.id.time_edt));
        assertEquals("天河路", text(root, R.id.address_edt));
        // Once saved, the fields are disabled, and the save button and the term picker are hidden.
        assertFalse(root.findViewById(R.id.store_name_edt).isEnabled());
        assertFalse(root.findViewById(R.id.phone_edt).isEnabled());
        assertFalse(root.findViewById(R.id.store_iv).isEnabled());
        assertEquals(View.GONE, root.findViewById(R.id.logout_tv).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.zqtime_edt).getVisibility());
    }

    @Test
    public void theFormNamesTheFirstMissingFieldAndNoTermSendsNone() {
        logIn(NEW_STORE, 1);
        StoreActivity store = openStore();
        // With nothing filled in, the shop photo is named first; each step below fills one field
        // and expects the next missing one.
        assertEquals("请上传门面照", submit(store));
        click(store.getWindow().getDecorView(), R.id.store_iv);
        pickPicture(store);
        assertEquals("请输入店名", submit(store));
        type(store, R.id.store_name_edt, "周记面馆");
        assertEquals("请输入收货人", submit(store));
        type(store, R.id.person_edt, "周老板");
        assertEquals("请输入联系方式", submit(store));
        type(store, R.id.phone_edt, "13900000702");
        assertEquals("请选择配送时间", submit(store));
        click(store.getWindow().getDecorView(), R.id.time_edt);
        OptionsPickerView.getLastShown().pickAndConfirm(0);
        assertEquals("请选择城市", submit(store)); // no location fix yet
        store.onLocationChanged(fix());
        // The fix also filled the address, so it is cleared here to reach the address check.
        type(store, R.id.address_edt, "");
        assertEquals("请填写地址", submit(store));
        // None of the failed submissions wrote anything, so the shop name is still empty.
        assertEquals("", user(702).getAsJsonObject("extend").get("shop_name").getAsString());

        type(store, R.id.address_edt, "天河路1号");
        click(store.getWindow().getDecorView(), R.id.zqtime_edt);
        OptionsPickerView.getLastShown().pickAndConfirm(3); // 不申请账期
        submit(store);
        JsonObject shop = user(702).getAsJsonObject("extend");
        assertEquals("天河路1号", shop.get("address").getAsString());
        // Choosing no credit term sends zq_id 0.
        assertEquals(0, shop.get("zq_id").getAsInt());
    }
}
