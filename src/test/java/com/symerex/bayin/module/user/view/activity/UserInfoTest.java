/*
 * Robolectric tests for the personal-info screen and its sub-flows: renaming on
 * startUserUpdateActivity, the avatar menu, and the gallery-to-crop-to-upload chain. Rename and
 * upload results are checked both on screen and by reading the user back through the app's own
 * HttpManager service. Request code 161 links the gallery pick, the activity result and the
 * permission callback. The upload test runs with native graphics so that real bitmaps can be
 * decoded and compared.
 */
package com.symerex.bayin.module.user.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.network.HttpManager;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static com.symerex.bayin.module.user.view.UserScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 个人信息: name and avatar, 用户名 editing, a new avatar. */
@RunWith(AppTestRunner.class)
public class UserInfoTest {

    @Test
    public void theNicknameIsShownAndChanged() {
        signIn("13700001201");
        UserActivity a = start(UserActivity.class);
        // The expected default name is "用户" followed by the last four digits of the signed-in
        // phone number.
        assertEquals("用户1201", text(a, R.id.tv_name_little));
        tap(a, R.id.ll_name);
        startUserUpdateActivity edit = next(a, startUserUpdateActivity.class);
        assertEquals("用户1201", text(edit, R.id.et_name));
        // Saving the name unchanged is refused with "请输入新用户名"; saving an empty field gets a
        // different toast.
        tap(edit, R.id.tv_menu);
        waitToast("请输入新用户名");
        // The clear icon empties the name field, which sets up the empty-name check.
        tap(edit, R.id.iv_log_close);
        assertEquals("", text(edit, R.id.et_name));
        tap(edit, R.id.tv_menu);
        waitToast("请输入用户名");
        type(edit, R.id.et_name, "小明同学");
        tap(edit, R.id.tv_menu);
        waitToast("修改成功");
        assertTrue(edit.isFinishing());
        // The profile screen shows the new name as soon as the edit screen closes, without
        // restarting.
        assertEquals("小明同学", text(a, R.id.tv_name_little));
        assertEquals("小明同学", HttpManager.INSTANCE.getService().getUserInfo().blockingFirst().data.nickname);
    }

    /** The gallery is asked for a picture; the crop screen (UCrop) comes next. */
    @Test
    public void theAvatarMenuOffersCameraAndGallery() {
        signIn("13700001202");
        // Storage is granted before starting, so choosing the gallery launches the picker instead
        // of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserActivity a = start(UserActivity.class);
        tap(a, R.id.ll_head);
        Dialog menu = dialog();
        assertEquals("拍照|从相册选取|取消", texts(menu.getWindow().getDecorView()));
        tap(withText(menu.getWindow().getDecorView(), "从相册选取"));
        assertTrue(!menu.isShowing());
        // 161 is the gallery request code; the upload test feeds its result back under the same
        // code.
        assertEquals(161, shadowOf(a).getNextStartedActivityForResult().requestCode);
    }

    /** What the crop screen hands back is compressed, uploaded and becomes the avatar: the picked picture's colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPictureIsCroppedAndUploadedAsTheAvatar() throws Exception {
        signIn("13700001204");
        UserActivity a = start(UserActivity.class);
        // The result below is only fed in once the activity's ossUploader exists, so the upload
        // after cropping has it ready.
        Waits.until(() -> a.ossUploader != null);
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        // The fixture picture is copied into the app's files directory so that a plain file Uri
        // can point at it.
        Files.copy(new File("stubs/server/files/banner2.png").toPath(), picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The gallery's answer is simulated by handing the picked file's Uri back under the pick
        // request code.
        a.onActivityResult(161, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        // Run with the intent the activity started, the crop screen finishes at once with its
        // result.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        assertTrue(cropper.isFinishing());
        // The crop result goes back to the activity as if the crop screen had returned normally.
        shadowOf(a).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitToast("修改成功");
        String avatar = HttpManager.INSTANCE.getService().getUserInfo().blockingFirst().data.avatar_img;
        // The saved avatar URL must end in /temp/ followed by digits and .jpg; the URL itself is
        // the failure message.
        assertTrue(avatar, avatar.matches(".*/temp/\\d+\\.jpg"));
        Bitmap uploaded;
        try (InputStream in = new URL(avatar).openStream()) {
            uploaded = BitmapFactory.decodeStream(in);
        }
        // The centre pixel of the uploaded image is compared with pixel (0,0) of the picked file;
        // this only works because the picked picture is a single colour.
        int shown = uploaded.getPixel(uploaded.getWidth() / 2, uploaded.getHeight() / 2), chosen = BitmapFactory.decodeFile(picked.getPath()).getPixel(0, 0);
        // Shifts 16, 8 and 0 pick the red, green and blue bytes; for example 0xFF336699 gives red
        // 0x33, green 0x66 and blue 0x99.
        for (int shift : new int[]{16, 8, 0}) {
            // Each channel may differ by up to 4 to allow for the loss from JPEG compression; the
            // hex value of the shown pixel is the failure message.
            assertEquals(Integer.toHexString(shown), (chosen >> shift) & 0xff, (shown >> shift) & 0xff, 4);
        }
    }

    @Test
    public void aRefusedPermissionTellsWhereToTurnItOn() {
        signIn("13700001203");
        UserActivity a = start(UserActivity.class);
        // Calling the permission callback with code 161 and a denial stands in for the user
        // refusing storage access.
        a.onRequestPermissionsResult(161, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("请手动打开相册权限"));
    }
}
