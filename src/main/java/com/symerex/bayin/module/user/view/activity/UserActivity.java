/*
 * Profile screen that shows the nickname and avatar and lets the user replace the avatar. A change
 * runs camera or gallery (request codes 160 and 161), then a square UCrop crop, then
 * compressAndUpload, which passes a Luban-compressed copy through CompressListener, UploadListener
 * and UserInfoSubscriber in turn. imageUri is the state shared by these steps: it first names the
 * camera output and then the crop destination, and it is saved across recreation. Each resume
 * refreshes the header and fetches STS credentials; onTokenReady then builds ossUploader, which
 * stays null until that happens.
 */
package com.symerex.bayin.module.user.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yalantis.ucrop.UCrop;
import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UserSession;
import com.symerex.bayin.common.network.StsCredentialFetcher;
import com.symerex.bayin.common.receiver.OssUploader;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.BitmapUtils;
import com.symerex.bayin.common.utils.CacheUtils;
import com.symerex.bayin.common.utils.NetworkUtils;
import com.symerex.bayin.common.views.ImageLoader;
import com.symerex.bayin.module.user.model.ModifyInfoEvent;
import com.symerex.bayin.module.user.view.dialog.AvatarSourceDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * 个人信息、资料设置
 */

public class UserActivity extends BaseActivity implements StsCredentialFetcher.TokenListener {

    @BindView(R.id.tv_name_little)
    TextView tvNameLittle;
    @BindView(R.id.iv_head_little)
    CircleImageView ivHeadLittle;
    /**
     * Holds the camera output file and later the crop destination; onActivityResult reads it
     * instead of the returned Intent in both cases.
     */
    private Uri imageUri;

    private StsCredentialFetcher stsFetcher;
    /**
     * Null until onTokenReady runs while a network is available; CompressListener checks for null
     * before uploading.
     */
    OssUploader ossUploader;
    AvatarSourceDialog avatarDialog;


    /**
     * Creates an empty, uniquely named .jpg in the app's external pictures dir and records its
     * file Uri in imageUri as a side effect. createTempFile adds random digits after the timestamp
     * prefix, so two calls in the same second still get distinct files.
     */
    private File createImageFile() throws IOException {
        // 创建文件名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* 前缀 */
                ".jpg",         /* 后缀 */
                storageDir      /* 目录 */
        );

        // 保存图片路径，后面有用
        imageUri = Uri.fromFile(image);
        return image;
    }

    /**
     * 显示权限缺失提示
     *
     * @param type 1 摄像头权限，2 相册权限
     */
    private void showPermissionDeniedDialog(int type) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle("提醒");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Sizes scale by display density. At density 2.0 the side padding is 50 px, the top
        // padding 30 px and the maximum message height 500 px.
        float density = context.getResources().getDisplayMetrics().density;
        TextView message = new TextView(context);
        message.setTextColor(ContextCompat.getColor(context, R.color.c_81));
        message.setTextSize(16);
        message.setMaxHeight((int) (density * 250));
        int padding = (int) (25 * density);
        int paddingTop = (int) (15 * density);
        dialog.setView(message, padding, paddingTop, padding, 0);
        // Type 1 is camera and type 2 is gallery; any other value leaves the message blank.
        if (type == 1) {
            message.setText("请手动打开摄像头权限");
        } else if (type == 2) {
            message.setText("请手动打开相册权限");
        }
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "好的", (dialog1, which) -> {
        });
        // getButton only returns the button after show() has built the dialog, so the color and
        // size changes must follow this call.
        dialog.show();

        // 调整确定按钮的文字颜色和大小
        final Button positionButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positionButton.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        positionButton.setTextSize(14);
    }

    /**
     * Reads the nickname and avatar from UserSession. It is called on every resume and whenever a
     * ModifyInfoEvent arrives.
     */
    private void initData() {
        tvNameLittle.setText(UserSession.getInstance().getNickname());
        ImageLoader.loadAvatar(UserSession.getInstance().getAvatar(), ivHeadLittle);
    }

    /**
     * Replaces any earlier uploader each time a token becomes ready; initClient runs right after
     * construction, before any upload.
     */
    public void initOssUploader() {
        ossUploader = new OssUploader(
                this,
                AppConstants.ossAccessKeyId,
                AppConstants.ossAccessKeySecret,
                AppConstants.ossEndpoint,
                AppConstants.ossBucket
        );
        ossUploader.initClient();
    }

    /**
     * Does nothing if no app handles ACTION_IMAGE_CAPTURE or the temp file can't be created.
     * Otherwise the camera writes straight into that file, so case 160 relies on imageUri rather
     * than on returned data.
     */
    public void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有相机
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }
            if (photoFile != null) {
                Uri photoUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 适配Android 7.0 权限问题需要使用provider
                    photoUri = FileProvider.getUriForFile(context, "com.symerex.bayin.provider", photoFile);
                } else {
                    photoUri = Uri.fromFile(photoFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePictureIntent, 160);
            }
        }
    }


    /**
     * 从相册中选择
     */
    public void pickFromGallery() {
//        --------------兼容处理-begin---------------------------
        List<Intent> intentList = new ArrayList<>();
        Intent pickIntent = new Intent();
        pickIntent.setType("image/*");
        pickIntent.setAction(Intent.ACTION_PICK);
        pickIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        List<ResolveInfo> resolveInfoList = getApplicationContext().getPackageManager().queryIntentActivities(pickIntent, 0);
        // Builds one ACTION_PICK intent for each gallery app found, skipping the three listed
        // packages.
        for (ResolveInfo resolveInfo : resolveInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (!packageName.equals("com.google.android.apps.photos") &&
                    !packageName.equals("com.google.android.apps.plus") &&
                    !packageName.equals("com.android.documentsui")) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                intent.setPackage(packageName);
                intentList.add(intent);
            }
        }
        // With three eligible apps, for example, the first becomes the chooser's main intent and
        // the other two are added as EXTRA_INITIAL_INTENTS. With none, a plain chooser over every
        // image picker is shown.
        if (intentList.size() > 0) {
            Intent chooserIntent = Intent.createChooser(intentList.remove(0), "相册选取");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[intentList.size()]));
            startActivityForResult(chooserIntent, 161);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "相册选取"), 161);
        }
//        --------------------end-----------------------------------
    }

    /**
     * Called by StsCredentialFetcher once credentials arrive. With no network no uploader is
     * built, and if none exists yet, CompressListener shows its failure toast.
     */
    @Override
    public void onTokenReady() {
        if (NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_NO){
            initOssUploader();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so imageUri keeps its last value.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 160:
                    // 拍照返回
                    startCrop(imageUri);
                    break;
                case 161:
                    // 相册选取返回
                    imageUri = data.getData();
                    startCrop(imageUri);
                    break;
                case UCrop.REQUEST_CROP:
                    // UCrop wrote its output to the imageUri set in startCrop, so that Uri is
                    // compressed and uploaded. Any decode or IO error is printed and the upload is
                    // skipped.
                    final Uri resultUri = imageUri;
                    String cropMessage = "onActivityResult:Crop " + resultUri;
                    try {
                        compressAndUpload(resultUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the Uri saved in onSaveInstanceState, so a result that arrives after recreation
        // still finds its file.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.act_user);
        ButterKnife.bind(this);
        initTitleWithBack("个人信息");
        stsFetcher = new StsCredentialFetcher(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    /**
     * Posted by UserInfoSubscriber after an avatar update and delivered on the main thread,
     * because initData touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModifyInfoEvent event) {
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The codes match the activity-result codes. Only the first grant result is checked, and
        // an empty array counts as denied.
        switch (requestCode) {
            case 160:
                // 拍照回调
                if (grantResults.length > 0
                        && grantResults[0] == PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    showPermissionDeniedDialog(1);
                }
                break;
            case 161:
                // 相册权限回调
                if (grantResults.length > 0
                        && grantResults[0] == PERMISSION_GRANTED) {
                    pickFromGallery();
                } else {
                    showPermissionDeniedDialog(2);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
        // Fetched on every resume, so a new uploader is built each time a token arrives.
        stsFetcher.fetchToken();
    }

    @OnClick({R.id.ll_name, R.id.ll_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_name:
                ActivityNavigator.openUserUpdate(this);
                break;
            case R.id.ll_head:
                avatarDialog = new AvatarSourceDialog(this);
                avatarDialog.show(this);
                break;
        }
    }

    /**
     * The crop destination is a fresh temp file whose Uri replaces imageUri. The crop is fixed at
     * 1:1 with the bottom controls hidden.
     */
    private void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.white));
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        options.setToolbarTitle("图片裁切");
        //底部将控制组件隐藏
        options.setHideBottomControls(true);
        options.setActiveWidgetColor(ContextCompat.getColor(context, R.color.colorPrimary));
        try {
            imageUri = Uri.fromFile(createImageFile());
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        UCrop.of(uri, imageUri)
                .withAspectRatio(1, 1)
                .withOptions(options)
                .start(this);
    }

    private void compressAndUpload(Uri uri) throws IOException {
        // Decodes the cropped image and saves it as head.jpg in the image cache dir, so Luban
        // always loads one fixed path, and each avatar change overwrites it.
        Bitmap compressBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        BitmapUtils.saveBitmap(compressBitmap, CacheUtils.getImageCacheDir() + "head.jpg");
        File compressImageFile = new File(CacheUtils.getImageCacheDir() + "head.jpg");
        Luban.Builder builder = Luban.with(this);
        builder.load(compressImageFile);
        // Luban leaves files under this size (counted in KB) uncompressed and writes its output to
        // the image cache dir; CompressListener builds the upload path from that same dir.
        builder.ignoreBy(100);
        builder.setTargetDir(CacheUtils.getImageCacheDir());
        // 跳过 gif 图片
        builder.filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
        builder.setCompressListener(new CompressListener(this));
        builder.launch();
    }
}
