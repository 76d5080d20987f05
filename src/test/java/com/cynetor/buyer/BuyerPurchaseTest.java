/*
 * Tests how a buyer fills in the lines of a purchase on the detail screen, and what the server
 * stores for each line. detail builds BuyerDetailActivity for a purchase id and lets its load
 * finish. photos returns the photo list of the first line, and line reads a purchase_details row
 * from the server state. Once sent, a line is locked, the header count rises and the task's state
 * on the main list changes. The server refuses a line that is missing required fields or was
 * already bought.
 */
package com.cynetor.buyer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynetor.R;
import com.cynetor.view.activity.buyer.BuyerDetailActivity;
import com.cynetor.view.activity.buyer.BuyerMainActivity;
import com.cynetor.stubserver.Json;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BuyerPurchaseTest extends BuyerTest {

    /**
     * The id is passed as a string extra, the same way the task list passes it.
     */
    static BuyerDetailActivity detail(String id) {
        BuyerDetailActivity a = Robolectric.buildActivity(BuyerDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        settle();
        return a;
    }

    /**
     * Only the first row's photo list is reachable here, so the photo test puts the line under
     * test in row 0.
     */
    static RecyclerView photos(BuyerDetailActivity detail) {
        return row(detail.getbuyRv(), 0).findViewById(R.id.add_image_rv);
    }

    static JsonObject line(int id) {
        return server.state().byId("purchase_details", id);
    }

    @Test
    public void purchasingALineLocksItCountsItAndMovesTheTaskOn() {
        // Two vouchers are put on purchase 4, so the reload after buying can show whether each one
        // is drawn only once.
        JsonArray vouchers = new JsonArray();
        vouchers.add("https://img.shop.example/voucher/4-1.jpg");
        vouchers.add("https://img.shop.example/voucher/4-2.jpg");
        server.state().byId("purchases", 4).add("pay_voucher", vouchers);
        logIn(BUYER, 3);
        ActivityController<BuyerMainActivity> mainCtl = openMain();
        RecyclerView tasks = tasks(mainCtl.get(), 0, "全部");
        row(tasks, 0).findViewById(R.id.ok_tv).performClick(); // CG20240301001 "采购"
        Intent open = shadowOf(mainCtl.get()).getNextStartedActivity();
        // The main screen is paused while the detail screen is open and resumed after it closes.
        // The refreshed row after the resume shows the list is read again.
        mainCtl.pause();
        BuyerDetailActivity detail = Robolectric.buildActivity(BuyerDetailActivity.class, open).setup().get();
        settle();
        // The header counts bought lines over all lines: 0 of 2 before anything is sent.
        assertEquals("采购清单（0/2）", detail.getnumTv().getText().toString());

        View line = row(detail.getbuyRv(), 0);
        type(line, R.id.bzprice_edt, "25");
        type(line, R.id.sjprice_edt, "13.6");
        // Only quantity and total are required (see the next test); unit price and remark are
        // optional extras.
        type(line, R.id.zjprice_edt, "340");
        type(line, R.id.bz_edt, "肥瘦均匀");
        line.findViewById(R.id.ok_tv).performClick();
        settle();

        JsonObject bought = line(8);
        assertEquals(1, bought.get("status").getAsInt());
        // The server keeps the quantity as typed but stores money with two decimals, so 13.6
        // becomes "13.60" and 340 becomes "340.00".
        assertEquals("25", bought.get("real_num").getAsString());
        assertEquals("340.00", bought.get("total").getAsString());
        assertEquals("13.60", bought.get("unit_price").getAsString());
        assertEquals("肥瘦均匀", bought.get("remark").getAsString());
        // No photo was picked, so the line is sent with an empty imgs array.
        assertEquals(0, bought.getAsJsonArray("imgs").size());

        assertEquals("采购清单（1/2）", detail.getnumTv().getText().toString());
        View locked = row(detail.getbuyRv(), 0);
        assertEquals("实际采购量:25", text(locked, R.id.bzprice_edt));
        assertEquals("采购总价:340.00", text(locked, R.id.zjprice_edt));
        assertFalse(locked.findViewById(R.id.bzprice_edt).isEnabled());
        assertEquals(View.GONE, locked.findViewById(R.id.ok_tv).getVisibility());
        // the reload shows each voucher once
        assertEquals(2, detail.gwtimage_layout().getChildCount());

        // back to the list: the task is now in progress
        detail.findViewById(R.id.logout_tv).performClick();
        // The finished detail screen gets a second of looper time before the main screen resumes
        // and reloads.
        idleFor(1000);
        mainCtl.resume();
        settle();
        assertEquals("采购中", text(row(tasks, 0), R.id.state_tv));
        assertEquals("已采购商品：1件", text(row(tasks, 0), R.id.had_shop_num_tv));
        // Purchase 4 has now joined the in-progress tab, which held one task before (see
        // BuyerTasksTest), making two.
        assertEquals(2, tasks(mainCtl.get(), 1, "正在采购").getAdapter().getItemCount());
    }

    @Test
    public void onlyOpenLinesCanBeFilledAndBothRequiredFieldsAreAsked() {
        logIn(BUYER, 3);
        // Purchase 3 has a bought line in row 0 and open lines in rows 1 and 2. The next two tests
        // rely on that order.
        BuyerDetailActivity detail = detail("3");
        View done = row(detail.getbuyRv(), 0);
        assertEquals("实际采购量:60", text(done, R.id.bzprice_edt));
        assertFalse(done.findViewById(R.id.bzprice_edt).isEnabled());
        assertEquals(View.GONE, done.findViewById(R.id.ok_tv).getVisibility());
        assertEquals(View.VISIBLE, done.findViewById(R.id.head_layout).getVisibility());

        View open = row(detail.getbuyRv(), 1);
        assertTrue(open.findViewById(R.id.bzprice_edt).isEnabled());
        assertEquals(View.VISIBLE, open.findViewById(R.id.ok_tv).getVisibility());
        // An open line starts with a single photo cell, the one used for adding a photo.
        assertEquals(1, ((RecyclerView) open.findViewById(R.id.add_image_rv)).getAdapter().getItemCount());

        // The first click is refused for the missing quantity, the second for the missing total.
        // The checks run in that order, before any request is made.
        open.findViewById(R.id.ok_tv).performClick();
        assertEquals("请输入实际采购量", ShadowToast.getTextOfLatestToast());
        type(open, R.id.bzprice_edt, "40");
        open.findViewById(R.id.ok_tv).performClick();
        assertEquals("请输入采购总价", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(0, line(6).get("status").getAsInt());
    }

    @Test
    public void aLinePurchasedMeanwhileIsRefused() {
        logIn(BUYER, 3);
        BuyerDetailActivity first = detail("3");
        BuyerDetailActivity stale = detail("3");
        View line = row(first.getbuyRv(), 2);
        type(line, R.id.bzprice_edt, "80");
        type(line, R.id.zjprice_edt, "120");
        line.findViewById(R.id.ok_tv).performClick();
        settle();
        // 2/3 counts the line bought here plus the one that was already done.
        assertEquals("采购清单（2/3）", first.getnumTv().getText().toString());

        View old = row(stale.getbuyRv(), 2);
        type(old, R.id.bzprice_edt, "70");
        type(old, R.id.zjprice_edt, "99");
        old.findViewById(R.id.ok_tv).performClick();
        settle();
        assertEquals("该商品已采购", ShadowToast.getTextOfLatestToast());
        assertEquals("120.00", line(7).get("total").getAsString());
    }

    @Test
    public void aGalleryPhotoIsUploadedShownAndSentWithTheLine() throws Exception {
        // A new buyer with one purchase and one open line keeps row 0's photo list free of other
        // seeded data.
        server.state().table("users").add(Json.obj("id", 34, "cate", 3, "phone", "13800000034", "password", "123456",
                "name", "周采购", "header_img", "", "money", "0.00"));
        server.state().table("purchases").add(Json.obj("id", 50, "buyer_id", 34, "no", "CG-PHOTO",
                "created_at", "2024-03-01 08:00:00", "latest_at", "2024-03-02 08:00:00", "pay_status", 0, "pay_voucher", new JsonArray()));
        server.state().table("purchase_details").add(Json.obj("id", 50, "purchase_id", 50, "goods_id", 5, "goods_name", "牛腩",
                "goods_img", "", "goods_unit", "斤", "predict_num", "10", "norm_price", "33.00", "sale_price", "39.00",
                "status", 0, "imgs", new JsonArray()));
        logIn("13800000034", 3);
        BuyerDetailActivity detail = detail("50");

        // the add-photo cell -> gallery -> the picked picture is uploaded and shows before a new add-photo cell
        View line = row(detail.getbuyRv(), 0);
        row(photos(detail), 0).findViewById(R.id.ms_iv).performClick();
        popup().getContentView().findViewById(R.id.popupwindows_photo_tv).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(detail).getNextStartedActivityForResult();
        // The gallery is opened with request code 2, and receiveResult answers that intent.
        assertEquals(2, gallery.requestCode);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device has its SD card
        File pic = picture(new File(Environment.getExternalStorageDirectory(), "DCIM/beef.jpg"));
        // The gallery result carries a file URI to the picture as its data.
        shadowOf(detail).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        // Two cells means the uploaded photo, followed by a fresh add-photo cell.
        settleUntil(() -> photos(detail).getAdapter().getItemCount() == 2);
        assertEquals(2, photos(detail).getAdapter().getItemCount());

        line = row(detail.getbuyRv(), 0); // the row was bound again
        type(line, R.id.bzprice_edt, "10");
        type(line, R.id.zjprice_edt, "330");
        line.findViewById(R.id.ok_tv).performClick();
        settle();
        // The line is saved with exactly one image address, the uploaded .jpg.
        JsonArray imgs = line(50).getAsJsonArray("imgs");
        assertEquals(1, imgs.size());
        assertTrue(imgs.get(0).getAsString(), imgs.get(0).getAsString().endsWith(".jpg"));
        // Once the line is bought, its photo list shows a single cell again.
        assertEquals(1, photos(detail).getAdapter().getItemCount());
    }
}
