/*
 * Reads its options from the launching Intent, shows a grid of local media loaded from MediaStore
 * on a worker thread, and keeps an ordered list of picked items matched by file path. Taps go to
 * onMediaClick, which returns at once in single mode and otherwise toggles the item, then
 * refreshes the grid and the counters. On finish it can re-encode large still images, then returns
 * a copy of the picked list. A full-screen pager overlays the grid for preview and is closed by
 * back or by its own callback.
 */
package com.symerex.bayin.common.views.lib;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.common.views.lib.adapter.PreviewPagerAdapter;
import com.symerex.bayin.common.views.lib.config.PictureConfig;
import com.symerex.bayin.common.views.lib.entity.LocalMedia;
import com.symerex.bayin.common.views.lib.widget.PreviewViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择页：从媒体库列出本机图片或视频（新的在前），单选时点一下即返回，多选时最多勾 maxSelectNum 个，
 * “预览”看已勾的，“完成”把已勾的按勾选顺序放进结果 Intent（PictureSelector.obtainMultipleResult 读取）。
 */
public class PictureSelectorActivity extends AppCompatActivity {

    /**
     * Everything shown in the grid, newest first; it is replaced wholesale when the query
     * finishes.
     */
    private final List<LocalMedia> medias = new ArrayList<>();
    /**
     * Picked items in pick order, where index + 1 is the number shown on a cell. It is seeded from
     * the caller's earlier selection, which may hold paths not present in medias.
     */
    private final List<LocalMedia> selected = new ArrayList<>();
    private int mimeType;
    private int maxSelectNum;
    private int minSelectNum;
    private int selectionMode;
    private RequestOptions thumbOptions;
    private GridAdapter adapter;
    private TextView tvOk;
    private TextView tvPreview;
    private TextView tvEmpty;
    private PreviewViewPager previewPager;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The theme must be applied before super.onCreate and setContentView so the inflated
        // layout uses it; 0 keeps the manifest theme.
        int theme = intent.getIntExtra(PictureSelectionBuilder.THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_selector_activity);
        mimeType = intent.getIntExtra(PictureSelectionBuilder.MIME_TYPE, PictureConfig.TYPE_IMAGE);
        // Defaults when the builder did not set a value: at most 9, at least 0, multiple mode,
        // images.
        maxSelectNum = intent.getIntExtra(PictureSelectionBuilder.MAX_SELECT_NUM, 9);
        minSelectNum = intent.getIntExtra(PictureSelectionBuilder.MIN_SELECT_NUM, 0);
        selectionMode = intent.getIntExtra(PictureSelectionBuilder.SELECTION_MODE, PictureConfig.MULTIPLE);
        thumbOptions = new RequestOptions().centerCrop().placeholder(R.drawable.picture_image_placeholder)
                .sizeMultiplier(intent.getFloatExtra(PictureSelectionBuilder.SIZE_MULTIPLIER, 1f));
        // The caller's earlier items keep their own state, so one already compressed is not
        // re-encoded on finish.
        List<LocalMedia> chosen = (List<LocalMedia>) intent.getSerializableExtra(PictureSelectionBuilder.SELECTION_MEDIA);
        if (chosen != null) {
            selected.addAll(chosen);
        }
        boolean video = mimeType == PictureConfig.TYPE_VIDEO;

        TextView title = findViewById(R.id.picture_title);
        title.setText(video ? R.string.picture_all_video : R.string.picture_camera_roll);
        tvEmpty = findViewById(R.id.picture_empty);
        tvEmpty.setText(video ? R.string.picture_empty_video : R.string.picture_empty_image);
        tvOk = findViewById(R.id.picture_tv_ok);
        tvPreview = findViewById(R.id.picture_tv_preview);
        previewPager = findViewById(R.id.picture_preview_pager);
        // The preview switch is read from the key that matches the media type and defaults to on;
        // single mode never shows the button, because a tap returns at once.
        boolean preview = intent.getBooleanExtra(video ? PictureSelectionBuilder.PREVIEW_VIDEO : PictureSelectionBuilder.PREVIEW_IMAGE, true);
        tvPreview.setVisibility(preview && selectionMode != PictureConfig.SINGLE ? View.VISIBLE : View.GONE);
        findViewById(R.id.picture_left_back).setOnClickListener(v -> onBackPressed());
        tvOk.setOnClickListener(v -> finishWithResult());
        tvPreview.setOnClickListener(v -> showPreview());

        RecyclerView recyclerView = findViewById(R.id.picture_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, intent.getIntExtra(PictureSelectionBuilder.IMAGE_SPAN_COUNT, 4)));
        adapter = new GridAdapter();
        recyclerView.setAdapter(adapter);
        // Sets the counter and button states before any media arrive, reflecting the preselected
        // items.
        updateSelectCount();
        // Runs last so that the adapter and tvEmpty exist when the worker posts back.
        loadMedia(video);
    }

    /** 在后台线程查询媒体库，查完回到主线程刷新网格。没有读取权限时列表为空。 */
    private void loadMedia(final boolean video) {
        new Thread(() -> {
            // The query lists the shared external collection, newest first by DATE_ADDED.
            Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = video
                    ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH,
                    MediaStore.MediaColumns.HEIGHT, MediaStore.Video.VideoColumns.DURATION}
                    : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH,
                    MediaStore.MediaColumns.HEIGHT};
            final List<LocalMedia> found = new ArrayList<>();
            try (Cursor cursor = getContentResolver().query(uri, projection, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                // A null cursor from query ends the loop with nothing found.
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    // Rows without a file path are skipped, because selection and thumbnails are
                    // keyed by path.
                    if (path == null) {
                        continue;
                    }
                    // MediaStore stores the duration in milliseconds; images get 0.
                    long duration = video ? cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)) : 0;
                    LocalMedia media = new LocalMedia(path, duration,
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)));
                    media.setWidth(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH)));
                    media.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT)));
                    found.add(media);
                }
            } catch (SecurityException e) {
                // 未授予存储权限
            }
            // The list is swapped only on the UI thread, because the adapter reads medias while
            // binding.
            runOnUiThread(() -> {
                medias.clear();
                medias.addAll(found);
                adapter.notifyDataSetChanged();
                // The empty message appears only after loading, so it does not show while the
                // query is still running.
                tvEmpty.setVisibility(medias.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    /** 已选列表里同一路径的位置，没有为 -1。 */
    private int indexOfSelected(LocalMedia media) {
        // Matching by path lets preselected items, which are different objects, still show as
        // checked.
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).getPath().equals(media.getPath())) {
                return i;
            }
        }
        return -1;
    }

    private void onMediaClick(int position) {
        // getAdapterPosition returns NO_POSITION (-1) while the grid is being updated, so such
        // taps are dropped.
        if (position < 0) {
            return;
        }
        LocalMedia media = medias.get(position);
        // Single mode replaces any earlier selection with this item and returns at once.
        if (selectionMode == PictureConfig.SINGLE) {
            selected.clear();
            selected.add(media);
            finishWithResult();
            return;
        }
        int index = indexOfSelected(media);
        // Tapping a checked item removes it and shifts the numbers of later items down by one:
        // with A, B and C checked, removing A makes B number 1 and C number 2.
        if (index >= 0) {
            selected.remove(index);
        } else if (selected.size() >= maxSelectNum) {
            ToastUtils.show(getString(R.string.picture_message_max_num, maxSelectNum));
            return;
        } else {
            selected.add(media);
        }
        // The whole grid is rebound, because a removal renumbers every later check mark.
        adapter.notifyDataSetChanged();
        updateSelectCount();
    }

    private void updateSelectCount() {
        tvOk.setText(getString(R.string.picture_done_num, selected.size(), maxSelectNum));
        // Done is disabled until minSelectNum items are picked; with the default of 0 it is always
        // enabled, even with nothing picked.
        tvOk.setEnabled(selected.size() >= minSelectNum);
        tvPreview.setEnabled(!selected.isEmpty());
    }

    private void showPreview() {
        // Each preview gets its own copy of the current selection, along with a callback that
        // hides the pager.
        previewPager.setAdapter(new PreviewPagerAdapter(new ArrayList<>(selected), this,
                () -> previewPager.setVisibility(View.GONE)));
        previewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open preview and leaves the screen only when no preview is shown.
        if (previewPager.getVisibility() == View.VISIBLE) {
            previewPager.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private void finishWithResult() {
        // Compression is skipped for video pickers and runs synchronously before the result is
        // built, so the returned items already carry their compressed paths.
        if (getIntent().getBooleanExtra(PictureSelectionBuilder.COMPRESS, false) && mimeType != PictureConfig.TYPE_VIDEO) {
            for (int i = 0; i < selected.size(); i++) {
                compress(selected.get(i), i);
            }
        }
        // A copy of the list is sent, and obtainMultipleResult reads it under the same key.
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(selected)));
        finish();
    }

    /**
     * 大于 minimumCompressSize KB 的图片（GIF 除外）按压缩质量重新编码为 JPEG，存进 outputPath；
     * 其余的压缩路径就是原图。
     */
    private void compress(LocalMedia media, int index) {
        // An item compressed before, such as one passed back in from an earlier result, is left as
        // it is.
        if (media.isCompressed()) {
            return;
        }
        Intent intent = getIntent();
        String path = media.getPath();
        // The KB threshold becomes bytes: the default 100 gives 102400, so a 150 KB photo is
        // re-encoded and an 80 KB one keeps its own path.
        long minSize = intent.getIntExtra(PictureSelectionBuilder.MINIMUM_COMPRESS_SIZE, 100) * 1024L;
        // File.length is 0 for a missing file, so such an item falls below the threshold and keeps
        // its original path.
        if (!PictureConfig.isGif(media.getPictureType()) && new File(path).length() > minSize) {
            String dir = intent.getStringExtra(PictureSelectionBuilder.OUTPUT_PATH);
            String suffix = intent.getStringExtra(PictureSelectionBuilder.IMAGE_FORMAT);
            // The index is appended after the millisecond timestamp so that files written in the
            // same loop get different names.
            File out = new File(dir != null ? dir : getCacheDir().getAbsolutePath(),
                    "IMG_" + System.currentTimeMillis() + index + (suffix != null ? suffix.toLowerCase(Locale.US) : ".jpg"));
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // A file that does not decode keeps its original path.
            if (bitmap != null) {
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    // The path switches to the new file only when Bitmap.compress returns true.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, intent.getIntExtra(PictureSelectionBuilder.COMPRESS_QUALITY, 90), stream)) {
                        path = out.getAbsolutePath();
                    }
                } catch (IOException e) {
                    // 写不出就用原图
                }
                // The bitmap is recycled after the stream closes, whether or not the write worked.
                bitmap.recycle();
            }
        }
        // Every item that reaches this point is marked compressed, including those left at their
        // original path, so each returned item has a compress path.
        media.setCompressed(true);
        media.setCompressPath(path);
    }

    /** 网格的一格：缩略图，多选时右上角显示勾选序号，视频显示时长。 */
    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return medias.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_image_grid_item, parent, false);
            // An anonymous holder is enough, because the views are looked up again on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            LocalMedia media = medias.get(position);
            View view = holder.itemView;
            ImageView image = view.findViewById(R.id.fiv);
            // Glide loads by file path with the shared thumbnail options; calling into() on a
            // recycled cell's ImageView replaces the earlier load.
            Glide.with(image).load(media.getPath()).apply(thumbOptions).into(image);
            // The shared grid item layout includes an add tile that this grid never shows.
            view.findViewById(R.id.tv_add).setVisibility(View.GONE);
            TextView check = view.findViewById(R.id.tv_check);
            int index = indexOfSelected(media);
            check.setVisibility(selectionMode == PictureConfig.SINGLE ? View.GONE : View.VISIBLE);
            check.setSelected(index >= 0);
            // The number shown is the 1-based pick order, and unpicked cells show empty text.
            check.setText(index >= 0 ? String.valueOf(index + 1) : "");
            TextView duration = view.findViewById(R.id.tv_duration);
            duration.setVisibility(mimeType == PictureConfig.TYPE_VIDEO ? View.VISIBLE : View.GONE);
            // The duration text is set on every cell but is visible only for videos; images carry
            // 0.
            duration.setText(PictureConfig.formatDuration(media.getDuration()));
            // The position is read at click time rather than captured at bind time, so it stays
            // right after items move; a stale holder gives -1, which onMediaClick ignores.
            view.setOnClickListener(v -> onMediaClick(holder.getAdapterPosition()));
        }
    }
}
