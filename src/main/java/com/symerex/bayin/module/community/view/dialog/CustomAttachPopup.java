/*
 * A popup from the XPopup library, attached to an anchor view, that lists three ways to post:
 * video, images or text. It opens the matching screen through ActivityNavigator, using the
 * Activity saved by the constructor. onCreate binds the rows with ButterKnife, which routes each
 * row click to onClicks. The layout comes from getImplLayoutId and the background from
 * getPopupBackground.
 */
package com.symerex.bayin.module.community.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.AttachPopupView;
import com.symerex.bayin.R;
import com.symerex.bayin.common.navigation.ActivityNavigator;

/**
 * Lint's ViewConstructor warning is silenced because the only constructor takes an Activity, so
 * this view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class CustomAttachPopup extends AttachPopupView {
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.iv_text)
    ImageView ivText;
    @BindView(R.id.rl_text)
    RelativeLayout rlText;

    private Activity activity;


    public CustomAttachPopup(Activity con) {
        super(con);
        activity = con;
    }

    @Override
    protected Drawable getPopupBackground() {
        return getResources().getDrawable(R.mipmap.rectangle);
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come after super.onCreate, so the layout named by getImplLayoutId exists
        // when the ids are looked up. Until then the @BindView fields are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_video, R.id.rl_image, R.id.rl_text})
    public void onClicks(View v) {
        // Only the three row ids are handled, and any other id falls through and does nothing. In
        // each branch the popup closes first, and only when popupInfo.autoDismiss is set.
        // Navigation then happens either way.
        switch (v.getId()) {
            case R.id.rl_video:
                if(popupInfo.autoDismiss){dismiss();}
                ActivityNavigator.openVideoPicker(activity);
                break;
            case R.id.rl_image:
                if(popupInfo.autoDismiss){dismiss();}
                ActivityNavigator.openImagePicker(activity,9);
                break;
            case R.id.rl_text:
                if(popupInfo.autoDismiss){dismiss();}
                ActivityNavigator.openSendText(activity);
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_attach_popup;
    }
}
