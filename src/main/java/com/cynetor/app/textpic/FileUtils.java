/*
 * Saves bitmaps as JPEG files under a formats folder in the app cache directory, creating the
 * folder on demand.
 */
package com.cynetor.app.textpic;

import android.graphics.Bitmap;

import com.cynetor.app.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * 压缩后的图片存放目录
     */
    private static File getSaveDir() {
        // MyApp.applicationContext must be set before first use, or this throws.
        File dir = new File(MyApp.applicationContext.getCacheDir(), "formats");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 把图片以JPEG保存为 名字.JPEG
     */
    public static void saveBitmap(Bitmap bm, String picName) {
        try {
            File f = new File(getSaveDir(), picName + ".JPEG");
            if (f.exists()) {
                f.delete();
            }
            FileOutputStream out = new FileOutputStream(f);
            try {
                // Quality 90 of 100. The stream is closed in finally even if compress throws, and
                // IO errors are only printed, so callers get no failure signal.
                bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
