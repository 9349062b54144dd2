/*
 * Sums file sizes under the internal and external cache directories recursively and formats the
 * total; clearAllCache empties both directories but keeps them. A null or missing directory, such
 * as an absent external cache, counts as 0 bytes and is skipped when deleting.
 */
package com.velvifen.commonlibrary.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class CacheUtil {

    /** The total cache size, written like "12.5KB" or "3.2MB". */
    public static String getTotalCacheSize(Context context) {
        return formatSize(size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /** Deletes what is inside the folder, keeping the folder. */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                // The child is emptied first because File.delete fails on a folder that still has
                // contents.
                child.delete();
            }
        }
    }

    private static String formatSize(long bytes) {
        String[] units = {"KB", "MB", "GB", "TB"};
        // Sizes start in KB: 512 bytes gives 0.5KB, and 3,355,443 bytes is 3276.8 KB, divided once
        // more to 3.2MB. Zero bytes formats as 0KB, and the loop stops at TB however large the
        // value.
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(size == 0 ? 0 : 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }
}
