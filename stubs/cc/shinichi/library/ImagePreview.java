// Stand-in for BigImageViewer's ImagePreview (not served): start() opens the app's BigImagesActivity on the list at the index.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The viewer options are kept, but BigImagesActivity shows the pictures its own way.
 */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private static final String VIEWER = "com.symerex.bayin.main.view.activity.BigImagesActivity";

    private Context context;
    private final ArrayList<String> imageList = new ArrayList<>();
    private int index;
    private int zoomTransitionDuration;
    private boolean showDownButton = true;
    private boolean showCloseButton;
    private boolean enableDragClose;
    private boolean enableClickClose = true;
    private boolean showIndicator = true;
    private boolean showErrorToast;
    private int errorPlaceHolder;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList.clear();
        this.imageList.addAll(imageList);
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int duration) {
        this.zoomTransitionDuration = duration;
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        this.showDownButton = show;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        this.showCloseButton = show;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enable) {
        this.enableDragClose = enable;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enable) {
        this.enableClickClose = enable;
        return this;
    }

    public ImagePreview setShowIndicator(boolean show) {
        this.showIndicator = show;
        return this;
    }

    public ImagePreview setShowErrorToast(boolean show) {
        this.showErrorToast = show;
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int resId) {
        this.errorPlaceHolder = resId;
        return this;
    }

    /** Opens the viewer; the context must have been set. */
    public void start() {
        if (context == null) throw new IllegalStateException("ImagePreview: context not set");
        if (imageList.isEmpty()) throw new IllegalStateException("ImagePreview: image list is empty");
        Intent intent = new Intent();
        // Opens the app's BigImagesActivity by class name, with the URLs and a clamped index as
        // extras, where the library opens its own preview activity.
        intent.setClassName(context, VIEWER);
        intent.putStringArrayListExtra("image_urls", new ArrayList<>(imageList));
        // The index is clamped into the list; for example, index 7 with 3 images gives 2, and -1
        // gives 0.
        intent.putExtra("image_index", Math.max(0, Math.min(index, imageList.size() - 1)));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        context = null;
    }
}
