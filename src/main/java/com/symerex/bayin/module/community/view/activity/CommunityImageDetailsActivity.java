/*
 * Shows one picture full screen from a LocalMedia passed in the intent under "LocalMedia", with
 * its position under "index". The title's delete action posts an ImagesDeleteEvent carrying that
 * index on the default EventBus and closes the screen, leaving removal of the picture to
 * subscribers of that event. loadPreview chooses which stored file to show and which of two views
 * shows it: a long non-GIF image goes to the subsampling view, anything else to the PhotoView.
 */
package com.symerex.bayin.module.community.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.views.lib.config.PictureConfig;
import com.symerex.bayin.common.views.lib.entity.LocalMedia;
import com.symerex.bayin.common.views.lib.photoview.PhotoView;
import com.symerex.bayin.common.views.lib.widget.longimage.SubsamplingScaleImageView;
import com.symerex.bayin.module.community.model.ImagesDeleteEvent;

import org.greenrobot.eventbus.EventBus;

public class CommunityImageDetailsActivity extends BaseActivity {

    @BindView(R.id.preview_image)
    PhotoView previewImage;
    @BindView(R.id.longImg)
    SubsamplingScaleImageView longImg;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    private LocalMedia media;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_image_details);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is absent, so the delete event then names position 0.
        index = getIntent().getIntExtra("index", 0);
        media = (LocalMedia) getIntent().getSerializableExtra("LocalMedia");
        initTitleWithMenu("相机胶卷","删除",v ->{
            EventBus.getDefault().post(new ImagesDeleteEvent(index));
            finish();
        });
        loadPreview();
    }

    private void loadPreview() {
        // With no media in the intent nothing is loaded and both views keep their layout state.
        if (media != null) {
            String path = media.getPictureType();
            // pick the cut, compressed or original file to display
            String url;
            // Worked cases: cut only gives the cut path; compressed, cut or not, gives the
            // compressed path; neither gives the original path.
            if (media.isCut() && !media.isCompressed()) {
                url = media.getCutPath();
            } else {
                if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    url = media.getCompressPath();
                } else {
                    url = media.getPath();
                }
            }
            PictureConfig.isLongImage(url);
            // GIF detection uses the picture type string, not the chosen url.
            boolean eqImgGif = (PictureConfig.isGif(path));
            boolean isAndroidQLongImg = PictureConfig.isLongImage(media);
            // Exactly one of the two views is visible, and the same condition later decides which
            // one receives the bitmap.
            previewImage.setVisibility((isAndroidQLongImg && !eqImgGif) ? View.GONE : View.VISIBLE);
            longImg.setVisibility((isAndroidQLongImg && !eqImgGif) ? View.VISIBLE : View.GONE);
            // Only an uncompressed GIF loads as an animation, scaled to 480 by 800 at high
            // priority and kept out of the disk cache; a compressed GIF takes the bitmap branch
            // and shows as a still frame.
            if (eqImgGif && !media.isCompressed()) {
                RequestOptions override = new RequestOptions().override(480, 800).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(this).asGif().apply(override).load(url)
                        .listener(new RequestListener<GifDrawable>() {
                            // Both callbacks return false, so Glide still handles the outcome
                            // itself and sets the GIF into previewImage when ready.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean
                                    isFirstResource) {
                                return false;
                            }
                        })
                        .into(previewImage);
            } else {
                // Bitmaps are cached on disk and requested at 480 by 800; the target places the
                // result by hand into the long-image view or the PhotoView.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).asBitmap().load(url).apply(options).into(new SimpleTarget<Bitmap>(480, 800) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        if (isAndroidQLongImg && !eqImgGif) {
                            longImg.setImageBitmap(bitmap);
                        } else {
                            previewImage.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }
    }
}
