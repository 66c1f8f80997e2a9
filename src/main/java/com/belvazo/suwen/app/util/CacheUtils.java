/*
 * Sums the bytes under the internal and external cache directories for display, and deletes
 * everything inside them; both walks recurse and treat a missing directory as empty.
 */
package com.belvazo.suwen.app.util;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size of the app's internal and external cache directories, and clearing them.
 */
public class CacheUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Two decimals and a unit, e.g. "0.00 B" for empty caches or "1.50 KB".
     */
    public static String getCacheSize(Context context) {
        double size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is TB: 1536 bytes gives 1.5
        // and KB, shown as "1.50 KB".
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("0.00").format(size) + " " + UNITS[unit];
    }

    public static void clearAppCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles gives null when the directory can't be read, which counts as zero bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children go first because File.delete removes only empty directories; the cache
            // directories themselves are kept.
            deleteContents(child);
            child.delete();
        }
    }
}
