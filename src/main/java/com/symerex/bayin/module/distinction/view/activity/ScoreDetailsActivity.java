/*
 * Shows a score's detail as a pager of images and offers sharing from the title bar. onCreate
 * reads the OpernItem passed under the "model" extra, titles the screen with it and asks
 * OpernDetailPresenter to load the full detail by id. The presenter answers through showDetail,
 * which stores the result in detail and fills the pager. The share icon does nothing until that
 * callback has run, since showShareDialog returns early while detail is null.
 */
package com.symerex.bayin.module.distinction.view.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.StringUtils;
import com.symerex.bayin.common.views.lib.adapter.PreviewPagerAdapter;
import com.symerex.bayin.common.views.lib.entity.LocalMedia;
import com.symerex.bayin.common.views.lib.widget.PreviewViewPager;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;
import com.symerex.bayin.opern.model.OpernItem;
import com.symerex.bayin.opern.presenter.OpernDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 曲谱详情
 */

public class ScoreDetailsActivity extends BaseActivity implements OpernDetailPresenter.OpernDetailView {

    /**
     * Created on the first share and reused for later ones.
     */
    private ShareDialog shareDialog;
    private OpernDetailPresenter presenter;
    /**
     * The summary item from the intent, used here for the title and for the id to load; detail
     * holds the loaded version.
     */
    private OpernItem item;
    private OpernItem detail;

    private PreviewPagerAdapter mediaAdapter;
    @BindView(R.id.preview_pager)
    PreviewViewPager previewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheet_details);
        ButterKnife.bind(this);
        // The caller must put a serializable OpernItem under "model"; without it item is null and
        // the title call below fails.
        item = (OpernItem) getIntent().getSerializableExtra("model");
        initTitleWithIcon(item.title, R.mipmap.fenxiang, (view) -> {
            showShareDialog();
        });
        presenter = new OpernDetailPresenter(this);
        // The detail arrives later through showDetail, and detail stays null until then.
        presenter.loadDetail(item.id);
    }

    private void showShareDialog() {
        if (detail == null)
            return;
        if (shareDialog == null)
            shareDialog = new ShareDialog(context);
        // Sharing takes its image from the first entry of detail.images, so it expects the loaded
        // detail to hold at least one image.
        shareDialog.setShareContent("", "分享\"" + StringUtils.formatText(detail.title) + "\"乐谱", "",
                AppConstants.communityShareImageUrl, detail.images.get(0).url);
        shareDialog.show();
    }

    @Override
    public void showDetail(OpernItem item) {
        detail = item;
        // Each image URL becomes one LocalMedia page, in the order the detail lists them; an empty
        // image list gives an empty pager.
        List<LocalMedia> images = new ArrayList<>();
        for (int i = 0; i < item.images.size(); i++) {
            LocalMedia medias = new LocalMedia(item.images.get(i).url);
            images.add(medias);
        }
        // A new adapter replaces any previous one, so a repeated showDetail call rebuilds the
        // pages rather than appending to them.
        mediaAdapter = new PreviewPagerAdapter(images, this, null);
        previewPager.setAdapter(mediaAdapter);
    }
}
