/*
 * Drives the media picker through a whole run. A fake provider registered under the MediaStore
 * authority supplies the library rows. A plain host activity asks PictureSelector to open the
 * gallery, and openPicker builds the picker from the intent the host started. tap forces a layout
 * of the grid so the row views exist before they are clicked. Results are read back with
 * PictureSelector.obtainMultipleResult from the picker's result intent. Each test registers the
 * provider before inserting, so the inserted rows are exactly what the picker's query sees.
 */
package com.symerex.bayin.common.views.lib;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.views.lib.config.PictureConfig;
import com.symerex.bayin.common.views.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class PictureSelectorTest {

    /** The phone's media library: rows inserted are what a query returns. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * One list in insertion order serves every URI, so query returns all rows whatever uri,
         * selection or sort order it is given.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The returned URI ends with the 1-based row count; for example, the third insert
            // yields a URI ending in /3.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns follow the caller's projection, whose length sizes each row, so projection
            // must not be null. A column that was never inserted comes back as null from
            // ContentValues.get.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void noResultIsAnEmptyList() {
        // A null intent and an intent with no result both give an empty list, not null.
        assertTrue(PictureSelector.obtainMultipleResult(null).isEmpty());
        assertTrue(PictureSelector.obtainMultipleResult(new Intent()).isEmpty());
    }

    @Test
    public void returnsTheTickedPicturesUpToMaxSelectNum() {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        for (String name : new String[]{"a", "b", "c"}) {
            insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/" + name + ".jpg", "image/jpeg");
        }
        // The host only acts as the caller: its record of started activities carries the picker
        // intent to openPicker.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PictureSelector.create(host).openGallery(PictureConfig.ofImage())
                .maxSelectNum(2).selectionMode(PictureConfig.MULTIPLE).forResult(PictureConfig.CHOOSE_REQUEST);
        // Three rows are expected because all three image inserts land in the fake's single list.
        PictureSelectorActivity picker = openPicker(host, 3);
        RecyclerView grid = picker.findViewById(R.id.picture_recycler);

        // Trace: tick a, tick b, untick b, tick c, leaving a and c. Tapping b again would make
        // three, which exceeds maxSelectNum 2, so the picker shows a toast instead.
        tap(grid, 0);
        tap(grid, 1);
        tap(grid, 1); // untick b
        tap(grid, 2);
        tap(grid, 1); // a third pick is refused
        assertEquals("你最多可以选择2张图片", ShadowToast.getTextOfLatestToast());
        // The confirm button returns the ticked items and finishes the picker.
        picker.findViewById(R.id.picture_tv_ok).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(shadowOf(picker).getResultIntent());
        assertEquals(2, picked.size());
        // a comes before c, which matches both the grid order and the order they were ticked.
        assertEquals("/sdcard/DCIM/a.jpg", picked.get(0).getPath());
        assertEquals("/sdcard/DCIM/c.jpg", picked.get(1).getPath());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void singleModeReturnsTheTappedVideoAtOnce() {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // Only the two video rows exist in this test, so the grid must show two items.
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/v1.mp4", "video/mp4");
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/sdcard/DCIM/v2.mp4", "video/mp4");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PictureSelector.create(host).openGallery(PictureConfig.ofVideo()).selectionMode(PictureConfig.SINGLE).forResult(199);
        PictureSelectorActivity picker = openPicker(host, 2);

        // In single mode, tapping an item returns it and finishes the picker at once, with no
        // confirm button press.
        tap(picker.findViewById(R.id.picture_recycler), 1);

        assertTrue(picker.isFinishing());
        List<LocalMedia> picked = PictureSelector.obtainMultipleResult(shadowOf(picker).getResultIntent());
        assertEquals(1, picked.size());
        assertEquals("/sdcard/DCIM/v2.mp4", picked.get(0).getPath());
        // The result's picture type maps back to TYPE_VIDEO; the row was inserted with the mime
        // type video/mp4.
        assertEquals(PictureConfig.TYPE_VIDEO, PictureConfig.getMediaType(picked.get(0).getPictureType()));
    }

    /**
     * Fills every column a query may project, so width, height and duration are set on images too.
     * The insert goes through the application's content resolver, which reaches whichever provider
     * is registered for the authority.
     */
    private static void insert(Uri uri, String path, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.WIDTH, 300);
        values.put(MediaStore.MediaColumns.HEIGHT, 200);
        values.put(MediaStore.Video.VideoColumns.DURATION, 5000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);
    }

    /** Starts the picker the host asked for and waits until its grid holds the media library's rows. */
    private static PictureSelectorActivity openPicker(Activity host, int rows) {
        // Takes the intent the host passed when forResult started the picker, so the picker
        // receives the options set through the builder.
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, started).setup().get();
        RecyclerView grid = picker.findViewById(R.id.picture_recycler);
        // Loading finishes later, so this waits until the adapter count equals rows; rows must
        // therefore match what the provider returns.
        Waits.until(() -> grid.getAdapter().getItemCount() == rows);
        return picker;
    }

    private static void tap(RecyclerView grid, int position) {
        // An explicit measure and layout at 480 by 800 binds view holders. Without it,
        // findViewHolderForAdapterPosition can return null and the click throws, so the tapped
        // position must fall inside that area.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
