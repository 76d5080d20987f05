/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize sums
 * file lengths recursively through getFolderSize and formats the total with getFormatSize;
 * clearAllCache empties both directories through deleteDir. A null directory counts as zero bytes
 * and is skipped.
 */
package com.cynetor.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小和清除缓存
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // then adds 0.
        cacheSize += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    //删除目录下的所有文件，目录本身保留
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return true;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    File f = new File(dir, child);
                    // Children are emptied first because File.delete fails on a non-empty
                    // directory.
                    if (f.isDirectory()) {
                        deleteDir(f);
                    }
                    // Delete results are ignored, so the method still returns true when some files
                    // remain.
                    f.delete();
                }
            }
            return true;
        }
        return dir.delete();
    }

    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] fileList = file.listFiles();
        // listFiles returns null for a plain file or an unreadable directory, which counts as 0
        // here.
        if (fileList == null) {
            return 0;
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                size += getFolderSize(f);
            } else {
                size += f.length();
            }
        }
        return size;
    }

    /**
     * 格式化大小，例如 0K、12.50KB、3.20MB
     */
    private static String getFormatSize(double size) {
        // Anything under 1024 bytes shows 0K; 13107 bytes gives 12.7998 KB, shown as 12.80KB.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from Double.toString rounds half-up on the decimal digits
            // shown rather than the binary value; 3355443 bytes gives 3.1999998 MB, shown as
            // 3.20MB.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
