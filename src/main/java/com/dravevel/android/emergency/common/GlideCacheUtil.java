/*
 * Measures and empties the image disk cache folder under the app's cache dir by walking it
 * recursively: size adds up the lengths of all files below it, and delete removes children before
 * their folder. The single shared instance holds no state, so calls need no order.
 */
package com.dravevel.android.emergency.common;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the image disk cache (the folder "image_manager_disk_cache" in the cache dir).
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    private static File dir(Context context) {
        return new File(context.getCacheDir(), "image_manager_disk_cache");
    }

    /** Readable size of the cache, e.g. "0.0Byte", "12.5KB", "3.2MB". */
    public String getCacheSize(Context context) {
        double size = size(dir(context));
        String[] units = {"Byte", "KB", "MB", "GB"};
        int i = 0;
        // The loop divides by 1024 until the value is under 1024 or the unit is GB. For example,
        // 12800 bytes gives 12.5KB, and a missing folder gives "0.0Byte".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[i]);
    }

    /** Deletes everything in the cache folder. */
    public void clearImageAllCache(Context context) {
        File[] files = dir(context).listFiles();
        if (files != null) {
            for (File f : files) {
                delete(f);
            }
        }
    }

    private static long size(File f) {
        File[] files = f.listFiles();
        if (files == null) {
            // listFiles is null for a plain file or a missing path, and only a file adds its
            // length.
            return f.isFile() ? f.length() : 0;
        }
        long total = 0;
        for (File c : files) {
            total += size(c);
        }
        return total;
    }

    /**
     * Children are removed first because File.delete fails on a non-empty folder.
     * clearImageAllCache keeps the top folder itself.
     */
    private static void delete(File f) {
        File[] files = f.listFiles();
        if (files != null) {
            for (File c : files) {
                delete(c);
            }
        }
        f.delete();
    }
}
