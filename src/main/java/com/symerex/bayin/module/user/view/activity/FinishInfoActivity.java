/*
 * Lets the user pick a profile picture from the device gallery and shows it on ivHead. A tap on
 * the avatar does not open the gallery; it goes to FinishInfoPermissions. The activity forwards
 * the system's permission result to that helper in onRequestPermissionsResult. openGallery and the
 * two toast methods have package access and nothing in this class calls them, so the permission
 * helper in the same package can reach them. The picked image comes back through onActivityResult.
 */
package com.symerex.bayin.module.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.utils.ToastUtils;

/**
 * 完善资料：点头像从相册选一张图（先经 FinishInfoPermissions 取得存储权限），选中的图显示在头像上。
 */
public class FinishInfoActivity extends BaseActivity {

    /**
     * Ties the result that arrives in onActivityResult to the pick started by openGallery; results
     * with any other code are ignored.
     */
    private static final int REQUEST_GALLERY = 1;

    @BindView(R.id.iv_head)
    ImageView ivHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_info);
        ButterKnife.bind(this);
        initTitleWithBack("完善资料");
    }

    @OnClick({R.id.iv_head})
    public void onViewClicked(View view) {
        // All taps defer to the permission helper, so the gallery only opens if that path calls
        // openGallery.
        FinishInfoPermissions.requestPermissions(this);
    }

    void openGallery() {
        // ACTION_PICK on the external images URI asks a gallery app to return a content URI for
        // one image.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
    }

    void showPermissionNeverAskAgain() {
        ToastUtils.show("请手动打开相册权限");
    }

    void showPermissionDenied() {
        ToastUtils.show("未获得相册权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results on to the helper after the base class has seen
        // them.
        FinishInfoPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code other than RESULT_OK, another request code or a null Intent leaves the
        // current avatar unchanged.
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && data != null) {
            ivHead.setImageURI(data.getData());
        }
    }
}
