package com.symerex.bayin.common.utils;

import com.symerex.bayin.App;

import java.io.File;
import java.util.Locale;

/**
 * Folders under the app's cache directory (paths end in a separator), their size and clearing.
 */
public class CacheUtils {

    public static String getCacheDir() {
        return App.getInstance().getCacheDir().getAbsolutePath() + File.separator;
    }

    /** Pictures and videos picked, saved or compressed for upload. */
    public static String getCachePath() {
        return dir(getCacheDir() + "media" + File.separator);
    }

    /** The avatar and its compressed copies. */
    public static String getImageCacheDir() {
        return dir(getCacheDir() + "image" + File.separator);
    }

    private static String dir(String path) {
        new File(path).mkdirs();
        return path;
    }

    /** The cache size as "x.xxM". */
    public static String getCacheSize() {
        return String.format(Locale.US, "%.2fM", size(new File(getCacheDir())) / 1024f / 1024f);
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    /** Deletes everything in the cache directory. */
    public static void clearCache() {
        File[] children = new File(getCacheDir()).listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void delete(String path) {
        delete(new File(path));
    }

    public static void deleteDir(String path) {
        delete(path);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
