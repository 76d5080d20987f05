/*
 * Keeps app-wide static state for picking photos: chosen paths in drr, a selection limit, an
 * activity type, a bitmap list and a progress index max. bitmapCompression walks drr from index
 * max on a worker thread, downscales each non-GIF path with revitionImageSize, saves it through
 * FileUtils under its file name without extension, then calls the listener. max is not reset in
 * this class, so a later run only handles paths added after the previous one.
 */
package com.cynetor.app.textpic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Bimp {
    public static int ACTIVITY_TYPE = 1;
    public static List<String> drr = new ArrayList<String>();
    public static int selectMaxPhoto = 6;
    public static boolean act_bool = true;

    public static int max = 0;

    public static void setSelectMaxPhoto(int selectMaxPhoto) {
        Bimp.selectMaxPhoto = selectMaxPhoto;
    }

    public static void setActivityType(int activityType) {
        ACTIVITY_TYPE = activityType;
    }

    public static List<Bitmap> bmp = new ArrayList<Bitmap>();

    public static Bitmap revitionImageSize(String path) throws IOException {
        BufferedInputStream in = new BufferedInputStream(
                new FileInputStream(new File(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        // After a bounds-only decode, i grows until both sides shifted right by i are at most
        // 1000; for 4000x3000, i=2 gives 1000x750, so inSampleSize becomes 4.
        int i = 0;
        while (true) {
            if ((options.outWidth >> i <= 1000)
                    && (options.outHeight >> i <= 1000)) {
                in = new BufferedInputStream(
                        new FileInputStream(new File(path)));
                options.inSampleSize = (int) Math.pow(2.0D, i);
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                in.close();
                return bitmap;
            }
            i += 1;
        }
    }

    public static void bitmapCompression(OnCompresListener onCompresListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The lock lets only one run of this method advance max at a time; the listener is
                // called after the lock is released, on the worker thread.
                synchronized (Bimp.class) {
                while (max < drr.size()) {
                    try {
                        String path = drr.get(max);
                        System.out.println(path);
                        Bitmap bitmap = null;
                        if (!StringUtil.isGif(path)) {
                            String newStr = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
                            bitmap = revitionImageSize(path);
                            FileUtils.saveBitmap(bitmap, "" + newStr);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    max += 1;
                }
                }
                onCompresListener.OnCompresOver();
            }
        }).start();
    }

    public interface OnCompresListener {
        void OnCompresOver();
    }
}
