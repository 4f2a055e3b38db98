/*
 * Adds up the bytes under the internal cache folder, plus the external one when storage is
 * mounted, and formats the sum with a unit of 1024 steps.
 */
package com.jalvezo.slcustomer;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Size of the app's caches: its cache folder and, when external storage is mounted, its external
 * cache folder.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    private static long getFolderSize(File file) {
        // A missing external cache folder arrives as null and counts as 0.
        if (file == null) return 0;
        File[] files = file.listFiles();
        // listFiles gives null for a plain file, so its own length is counted.
        if (files == null) return file.length();
        long size = 0;
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 0B, 512B, 1.50KB, 2.00MB, 1.20GB.
     */
    private static String getFormatSize(long size) {
        if (size < 1024) return size + "B";
        String[] units = {"KB", "MB", "GB"};
        double s = size / 1024.0;
        int i = 0;
        // The loop stops at GB: 1536 bytes gives 1.50KB, while 5 TB stays as 5120.00GB.
        while (s >= 1024 && i < units.length - 1) {
            s /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.2f%s", s, units[i]);
    }
}
