/*
 * Shows the pages of one music score as a swipeable preview and lets the user share it. onCreate
 * reads the score from the "model" extra, sets its name as the title with a share icon, and asks
 * the presenter for details. showSheetDetail stores the details and builds one preview page per
 * page address. share reads the stored details, so it has no effect before they arrive.
 */
package com.symerex.bayin.module.index.view.activity;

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
import com.symerex.bayin.learn.presenter.SheetPresenter;
import com.symerex.bayin.module.index.model.SheetDetailsModel;
import com.symerex.bayin.module.index.model.SheetMusicModel;
import com.symerex.bayin.module.index.view.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 乐谱详情页面
 */
public class SheetDetailsActivity extends BaseActivity implements SheetPresenter.SheetDetailView {


    @BindView(R.id.preview_pager)
    PreviewViewPager previewPager;

    private SheetMusicModel sheetMusic;
    private SheetPresenter presenter;
    private PreviewPagerAdapter previewAdapter;
    private ShareDialog shareDialog;
    /**
     * Set by showSheetDetail, and null until the presenter answers.
     */
    private SheetDetailsModel details;


    /**
     * Does nothing until showSheetDetail has set details. Needs at least one page; the first
     * page's address is used as the link.
     */
    private void share() {
        if (details == null) {
            return;
        }
        if (shareDialog == null) {
            // The dialog is made once, but its content is set on every share, so it follows the
            // latest details.
            shareDialog = new ShareDialog(context);
        }
        // Builds the share title around the score name, e.g. a name of Moon gives 分享"Moon"乐谱.
        String str = "分享" + "\"" + StringUtils.safeText(details.opern_name) + "\"" + "乐谱";
        shareDialog.setShareContent("", str, "", AppConstants.communityShareImageUrl, details.opern_url.get(0).opern_url);
        shareDialog.show();
    }


    @Override
    public void showSheetDetail(SheetDetailsModel detailsModel) {
        details = detailsModel;
        List<LocalMedia> localMedias = new ArrayList<>();
        LocalMedia media;
        // Keeps the order of opern_url, so the score's first page is the first preview page.
        for (int i = 0; i < detailsModel.opern_url.size(); i++) {
            media = new LocalMedia(detailsModel.opern_url.get(i).opern_url);
            localMedias.add(media);
        }

        previewAdapter = new PreviewPagerAdapter(localMedias, this, null);
        previewPager.setAdapter(previewAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheet_details);
        ButterKnife.bind(this);

        // The extra must be present, because its name and id are read at once and a missing extra
        // throws.
        sheetMusic = (SheetMusicModel) getIntent().getSerializableExtra("model");

        initTitleWithIcon(sheetMusic.opern_name, R.mipmap.fenxiang, view -> share());

        presenter = new SheetPresenter(this);
        presenter.loadSheetDetail(sheetMusic.id);
    }
}
