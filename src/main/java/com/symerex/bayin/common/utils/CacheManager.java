/*
 * Stores strings as UTF-8 files, one file per key, in a folder named CacheManager inside the cache
 * directory. put replaces the whole file, and getAsString reads it back.
 */
package com.symerex.bayin.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A small key/value cache of strings, one file per key under the app's cache directory.
 */
public class CacheManager {

    private final File dir;

    private CacheManager(File dir) {
        this.dir = dir;
    }

    /**
     * Each call makes a new object on the same folder, so separate instances see the same data.
     */
    public static CacheManager getInstance(Context context) {
        File dir = new File(context.getCacheDir(), "CacheManager");
        dir.mkdirs();
        return new CacheManager(dir);
    }

    private File file(String key) {
        // The key is used as the file name as it is.
        return new File(dir, key);
    }

    public void put(String key, String value) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
            // Deletes a half-written file, so a later read gives null and not a partial value.
            file(key).delete();
        }
    }

    /** The stored value, or null when the key was never put or its last put failed. */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        // The buffer is sized from the file length when the read starts.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            // read may return fewer bytes than asked for, so it loops until the buffer is full or
            // the stream ends.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Only the bytes actually read are decoded.
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
