// Stand-in for the phone's media store (MediaStore, authority "media"): the placeholder pictures and video of stubs/server/files,
// and the phone's decoding of that video's frames and of a picture at a uri.
package com.symerex.bayin;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Answers a query on the pictures (external/images) or the videos (external/video) with one row a file, newest
 * first; without the storage permission it refuses, as the phone does.
 */
public class PhoneMediaStore extends ContentProvider {

    private static final File FILES = new File("stubs/server/files");
    private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.DATE_ADDED};

    /** The phone decodes its videos: a frame of the placeholder video is the first placeholder picture. */
    @Override
    public boolean onCreate() {
        // a video opened by its file descriptor is known by its file's path
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            try {
                Field n = FileDescriptor.class.getDeclaredField("fd");
                n.setAccessible(true);
                return Files.readSymbolicLink(Paths.get("/proc/self/fd/" + n.getInt(fd))).toString();
            } catch (Exception e) {
                return fd.toString();
            }
        });
        File[] pictures = FILES.listFiles((dir, name) -> name.endsWith(".png"));
        Arrays.sort(pictures);
        Bitmap frame = BitmapFactory.decodeFile(pictures[0].getAbsolutePath());
        for (File video : FILES.listFiles((dir, name) -> name.endsWith(".mp4"))) {
            for (long time : new long[]{-1, 0, 1}) ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), time, frame);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (getContext().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("no permission to read the media store");
        }
        boolean video = uri.getPathSegments().contains("video");
        List<File> files = files(video);
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        for (File f : files) {
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getAbsolutePath(), size);
            String ext = f.getName().substring(f.getName().lastIndexOf('.') + 1);
            // the placeholder video holds no track: its duration is 0
            Object[] row = {files.indexOf(f) + 1, f.getAbsolutePath(), (video ? "video/" : "image/") + ext, f.length(),
                    Math.max(size.outWidth, 0), Math.max(size.outHeight, 0), 0L, f.lastModified() / 1000};
            MatrixCursor.RowBuilder out = cursor.newRow();
            for (String column : cursor.getColumnNames()) out.add(row[Arrays.asList(COLUMNS).indexOf(column)]);
        }
        return cursor;
    }

    /** The pictures or the videos, newest first, as the phone's gallery lists them. */
    static List<File> files(boolean video) {
        List<File> files = new ArrayList<>(Arrays.asList(FILES.listFiles((dir, name) -> name.endsWith(".mp4") == video)));
        files.sort(Comparator.comparingLong(File::lastModified).reversed().thenComparing(File::getName));
        return files;
    }

    /**
     * The phone's MediaStore.Images.Media.getBitmap decodes the picture at the uri, read through the content resolver
     * (Robolectric's own answers a blank bitmap); robolectric.properties puts it in place for the tests and the start.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class Pictures {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
