/*
 * Robolectric tests for four small user screens: account safety, phone binding after a WeChat
 * sign-in, feedback, and completing a profile. Each test signs in where the screen needs a user
 * and starts the activity. It then drives the screen through the static helpers of UserScreens and
 * checks the toast texts, the view state, or the intent the screen starts next. Each validation
 * toast is awaited before the next field is filled, so every check shows its own message.
 */
package com.symerex.bayin.module.user.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.views.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.symerex.bayin.module.user.view.UserScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 账户安全, 绑定手机号, 意见反馈 and 完善资料. */
@RunWith(AppTestRunner.class)
public class SmallScreensTest {

    @Test
    public void accountSafetyShowsTheMaskedPhoneAndOpensPaySettings() {
        signIn("13700001701");
        AccountSafeActivity a = start(AccountSafeActivity.class);
        // The expected number keeps the first three and last four digits of "13700001701" and
        // stars the middle four, giving "137****1701".
        assertEquals("137****1701", text(a, R.id.tv_phone));
        tap(a, R.id.ll_pay_setting);
        assertEquals(PaySettingActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void bindingAPhoneAfterWeChatNeedsACodeAndIsRefused() {
        // The "wechatid" extra is what this test uses to start the screen; the title check
        // confirms it then shows as phone binding.
        RetrievePwdActivity a = start(RetrievePwdActivity.class, new Intent().putExtra("wechatid", "sign-1"));
        assertEquals("绑定手机号", text(a, R.id.title));
        // Commit checks run in a fixed order: a valid phone, then a typed code, then a code
        // actually requested; each tap here fails at the next check.
        tap(a, R.id.tv_commit);
        waitToast("请输入正确的手机号");
        type(a, R.id.et_phone, "13700001702");
        tap(a, R.id.tv_commit);
        waitToast("请输入验证码");
        type(a, R.id.et_code, "123456");
        tap(a, R.id.tv_commit);
        waitToast("请获取验证码");
        tap(a, R.id.tv_send_code);
        // Right after sending, the send button is disabled, so a second request cannot be started
        // straight away.
        assertFalse(a.findViewById(R.id.tv_send_code).isEnabled());
        later(100);
        // tap until the code's token is in (no "请获取验证码" toast): that tap sends the one bind request
        Waits.until(() -> {
            // The toast count before the tap tells whether this tap was refused with "请获取验证码" or
            // passed every check.
            int toasts = ShadowToast.shownToastCount();
            tap(a, R.id.tv_commit);
            return ShadowToast.shownToastCount() == toasts;
        });
        // The backend refuses the binding, and the screen reports that WeChat login is not
        // available.
        waitToast("微信登录暂不可用，请使用手机号登录");
        // A refused binding leaves the screen open so the user can switch to phone login.
        assertFalse(a.isFinishing());
    }

    @Test
    public void feedbackNeedsATypeAndTextThenIsStored() {
        signIn("13700001703");
        FeedbackActivity a = start(FeedbackActivity.class);
        // The four feedback types are listed in this order, joined with "|" by texts.
        assertEquals("功能建议|内容问题|使用异常|其他", texts(a.findViewById(R.id.tag_flow)));
        tap(a, R.id.tv_commit);
        waitToast("请选择反馈类型");
        TagFlowLayout tags = a.findViewById(R.id.tag_flow);
        tap(tags.getChildAt(2));
        assertTrue(tags.getChildAt(2).isSelected());
        tap(tags.getChildAt(1));
        // Choosing the type at index 1 clears the one at index 2, so at most one type is selected.
        assertFalse("one type at a time", tags.getChildAt(2).isSelected());
        tap(a, R.id.tv_commit);
        waitToast("请输入反馈内容");
        type(a, R.id.et_content, "曲谱加载慢");
        tap(a, R.id.tv_commit);
        waitToast("提交成功");
        assertTrue(a.isFinishing());
        // The backend console log shows the submitted text, which proves the feedback reached the
        // server.
        assertTrue(server.BackendServer.console().stream().anyMatch(l -> l.contains("曲谱加载慢")));
    }

    @Test
    public void theAvatarOfFinishInfoComesFromTheGalleryOnceStorageIsAllowed() {
        FinishInfoActivity a = start(FinishInfoActivity.class);
        tap(a, R.id.iv_head);
        // Without storage permission, tapping the avatar asks for it with request code 0.
        assertEquals(0, shadowOf(a).getLastRequestedPermission().requestCode);
        // The permission callback is called by hand with both permissions denied, as if the user
        // had refused.
        a.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("请手动打开相册权限", ShadowToast.getTextOfLatestToast());

        // Once both permissions are granted, the same tap goes straight to the gallery with no
        // further request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(a, R.id.iv_head);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // Action and data are joined into one string so that a single assertion reports both.
        assertEquals(Intent.ACTION_PICK + "|" + MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getAction() + "|" + pick.getData());
    }
}
