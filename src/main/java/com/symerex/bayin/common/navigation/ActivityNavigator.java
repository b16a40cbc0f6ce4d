/*
 * Gathers the app's screen launches into static methods. Each builds an explicit Intent for one
 * Activity class, attaches its arguments as extras under fixed string keys, and starts it from the
 * given Context. The key strings are the only link to the screens that read them back, so a key
 * changed here must change in the receiver too, and several keys differ from their parameter
 * names. Most methods call startActivity on the Context as given. openLogin and openMineNews add
 * FLAG_ACTIVITY_NEW_TASK. openPay, openPayForUser, openSchoolPay and openBigImages cast the
 * Context to Activity, and both picker methods take an Activity, because a result or transition is
 * bound to the calling Activity. The class has no fields, so no state carries over between calls.
 */
package com.symerex.bayin.common.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.symerex.bayin.R;
import com.symerex.bayin.common.utils.CacheUtils;
import com.symerex.bayin.common.views.lib.PictureSelectionBuilder;
import com.symerex.bayin.common.views.lib.PictureSelector;
import com.symerex.bayin.common.views.lib.config.PictureConfig;
import com.symerex.bayin.common.views.lib.entity.LocalMedia;
import com.symerex.bayin.main.view.activity.BigImagesActivity;
import com.symerex.bayin.main.view.activity.MainActivity;
import com.symerex.bayin.module.community.model.CommunityModel;
import com.symerex.bayin.module.community.view.activity.CommunityDetailsActivity;
import com.symerex.bayin.module.community.view.activity.CommunityFansListActivity;
import com.symerex.bayin.module.community.view.activity.CommunityImageDetailsActivity;
import com.symerex.bayin.module.community.view.activity.CommunityMyselfActivity;
import com.symerex.bayin.module.community.view.activity.CommunityUserActivity;
import com.symerex.bayin.module.community.view.activity.CommunityUserListActivity;
import com.symerex.bayin.module.community.view.activity.CommunityVideoActivity;
import com.symerex.bayin.module.community.view.activity.ReportCommunityActivity;
import com.symerex.bayin.module.community.view.activity.SendImageActivity;
import com.symerex.bayin.module.community.view.activity.SendTextActivity;
import com.symerex.bayin.module.community.view.activity.SendVideoActivity;
import com.symerex.bayin.module.course.view.activity.CourseNewListActivity;
import com.symerex.bayin.module.course.view.activity.VideoDetailActivity;
import com.symerex.bayin.module.course.view.activity.VideoQAActivity;
import com.symerex.bayin.module.course.view.activity.VideoQADetailsActivity;
import com.symerex.bayin.module.course.view.activity.VideoTagActivity;
import com.symerex.bayin.module.curriculum.view.activity.ApplyRetreatActivity;
import com.symerex.bayin.module.curriculum.view.activity.ApplySuccessActivity;
import com.symerex.bayin.module.curriculum.view.activity.CurriculumDetailsActivity;
import com.symerex.bayin.module.curriculum.view.activity.LessonAllActivity;
import com.symerex.bayin.module.curriculum.view.activity.TeacherSubscribeActivity;
import com.symerex.bayin.module.curriculum.view.activity.TeacherTimeConfirmActivity;
import com.symerex.bayin.module.curriculum.view.activity.TimeSubscribeActivity;
import com.symerex.bayin.module.distinction.view.activity.DisMsgListActivity;
import com.symerex.bayin.module.distinction.view.activity.DisScoreListActivity;
import com.symerex.bayin.module.distinction.view.activity.DisVideoDetailActivity;
import com.symerex.bayin.module.distinction.view.activity.DisVideoListActivity;
import com.symerex.bayin.module.distinction.view.activity.ScoreDetailsActivity;
import com.symerex.bayin.module.index.model.ArtLiarnModel;
import com.symerex.bayin.module.index.model.ArticlesModel;
import com.symerex.bayin.module.index.model.IndexCmsModel;
import com.symerex.bayin.module.index.model.SheetMusicModel;
import com.symerex.bayin.module.index.view.activity.ArtLearnActivity;
import com.symerex.bayin.module.index.view.activity.CmsDetailActivity;
import com.symerex.bayin.module.index.view.activity.SheetDetailsActivity;
import com.symerex.bayin.module.index.view.activity.SheetIndexActivity;
import com.symerex.bayin.module.index.view.activity.WebUrlActivity;
import com.symerex.bayin.module.index.view.activity.WebUrlTitleActivity;
import com.symerex.bayin.module.learnsound.view.activity.SchoolDetailsActivity;
import com.symerex.bayin.module.musical.view.activity.DiaryDetailActivity;
import com.symerex.bayin.module.order.view.activity.BudgetDetailsActivity;
import com.symerex.bayin.module.order.view.activity.SchoolOrderStatusActivity;
import com.symerex.bayin.module.order.view.activity.ShareInstrumentOrderStatusActivity;
import com.symerex.bayin.module.school.model.OrderModel;
import com.symerex.bayin.module.school.view.activity.DetailSchoolActivity;
import com.symerex.bayin.module.school.view.activity.PutCommentActivity;
import com.symerex.bayin.module.school.view.activity.SchollListActivity;
import com.symerex.bayin.module.school.view.activity.SchoolSearchActivity;
import com.symerex.bayin.module.shop.view.activity.PayActivity;
import com.symerex.bayin.module.shop.view.activity.SchoolOrderCommitActivity;
import com.symerex.bayin.module.shop.view.activity.SchoolPayActivity;
import com.symerex.bayin.module.shop.view.activity.ShopDetailActivity;
import com.symerex.bayin.module.shop.view.activity.ShopOrderCommitActivity;
import com.symerex.bayin.module.shop.view.activity.ShopStoreDetailActivity;
import com.symerex.bayin.module.user.model.AddressModel;
import com.symerex.bayin.module.user.view.activity.AboutProteclActivity;
import com.symerex.bayin.module.user.view.activity.AboutUsActivity;
import com.symerex.bayin.module.user.view.activity.AccountSafeActivity;
import com.symerex.bayin.module.user.view.activity.AddAddressActivity;
import com.symerex.bayin.module.user.view.activity.AddressListActivity;
import com.symerex.bayin.module.user.view.activity.BudgetListActivity;
import com.symerex.bayin.module.user.view.activity.CouponActivity;
import com.symerex.bayin.module.user.view.activity.CourseSubscribeActivity;
import com.symerex.bayin.module.user.view.activity.EditAddressActivity;
import com.symerex.bayin.module.user.view.activity.FeedbackActivity;
import com.symerex.bayin.module.user.view.activity.FootPrintActivity;
import com.symerex.bayin.module.user.view.activity.LoginActivity;
import com.symerex.bayin.module.user.view.activity.MineNewsActivity;
import com.symerex.bayin.module.user.view.activity.ModifyPayPwdActivity;
import com.symerex.bayin.module.user.view.activity.MyCollectionActivity;
import com.symerex.bayin.module.user.view.activity.MyCourseListActivity;
import com.symerex.bayin.module.user.view.activity.MyQuestionActivity;
import com.symerex.bayin.module.user.view.activity.MyQuestionDetailsActivity;
import com.symerex.bayin.module.user.view.activity.OrderMusicalActivity;
import com.symerex.bayin.module.user.view.activity.PaySettingActivity;
import com.symerex.bayin.module.user.view.activity.RechargeActivity;
import com.symerex.bayin.module.user.view.activity.RetrievePwdActivity;
import com.symerex.bayin.module.user.view.activity.SetModifyPay1Activity;
import com.symerex.bayin.module.user.view.activity.SetModifyPay2Activity;
import com.symerex.bayin.module.user.view.activity.SettingActivity;
import com.symerex.bayin.module.user.view.activity.UserActivity;
import com.symerex.bayin.module.user.view.activity.WalletActivity;
import com.symerex.bayin.module.user.view.activity.WithdrawalActivity;
import com.symerex.bayin.module.user.view.activity.WriteRecordActivity;
import com.symerex.bayin.module.user.view.activity.startUserUpdateActivity;
import com.symerex.bayin.opern.model.OpernItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 页面导航
 */

public class ActivityNavigator {
    /**
     * Can be called from any Context, such as a Service or the Application, because the NEW_TASK
     * flag added below lets the platform start an Activity outside an existing task.
     */
    public static void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // addFlags keeps whatever flags the Intent already holds. Without NEW_TASK, starting an
        // Activity from a non-Activity Context throws on most Android versions.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Launched without flags or extras, so the Context passed here should be an Activity for
     * startActivity to work on every platform version.
     */
    public static void openMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void openMineNews(Context context) {
        Intent mIntent = new Intent(context, MineNewsActivity.class);
        // setFlags replaces the whole flag set, while openLogin uses addFlags. On this freshly
        // built Intent both leave exactly one flag, NEW_TASK, so this screen can also be opened
        // from a non-Activity Context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    public static void openMyCollection(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        context.startActivity(intent);
    }

    public static void doNothing(Context context, String string, String meassage, String content, String type) {
    }

    public static void openOrderMusical(Context context) {
        Intent intent = new Intent(context, OrderMusicalActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opened with no extras, as are the video and text send screens just below, so the receiving
     * screen has no arguments to read.
     */
    public static void openSendImage(Context context) {
        Intent intent = new Intent(context, SendImageActivity.class);
        context.startActivity(intent);
    }

    public static void openSheetIndex(Context context) {
        Intent intent = new Intent(context, SheetIndexActivity.class);
        context.startActivity(intent);
    }

    public static void openSendVideo(Context context) {
        Intent intent = new Intent(context, SendVideoActivity.class);
        context.startActivity(intent);
    }

    public static void openSendText(Context context) {
        Intent intent = new Intent(context, SendTextActivity.class);
        context.startActivity(intent);
    }

    public static void openDiaryDetail(Context context, String id) {
        Intent intent = new Intent(context, DiaryDetailActivity.class);
        // The id is stored under the key "artcile_id", spelled exactly so. DiaryDetailActivity
        // must use that same spelling, or getStringExtra returns null.
        intent.putExtra("artcile_id", id);
        context.startActivity(intent);
    }

    public static void openVideoTag(Context context) {
        Intent intent = new Intent(context, VideoTagActivity.class);
        context.startActivity(intent);
    }

    public static void openUserUpdate(Context context) {
        Intent intent = new Intent(context, startUserUpdateActivity.class);
        context.startActivity(intent);
    }

    public static void openSettings(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    public static void openUser(Context context) {
        context.startActivity(new Intent(context, UserActivity.class));
    }

    public static void openCommunityMyself(Context context) {
        Intent intent = new Intent(context, CommunityMyselfActivity.class);
        context.startActivity(intent);
    }

    /**
     * Casts the Context to Activity, so an Application or Service context throws
     * ClassCastException here. PayActivity's result goes back to that Activity's onActivityResult
     * with request code 1001.
     */
    public static void openPay(Context context){
        Intent intent = new Intent(context, PayActivity.class);
        ((Activity) context).startActivityForResult(intent,1001);
    }

    /**
     * Same launch as openPay with the id added under "user_id". It shares request code 1001 with
     * openPay and openSchoolPay, so onActivityResult cannot tell the three apart by the code
     * alone.
     */
    public static void openPayForUser(Context context,String user_id){
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("user_id",user_id);
        ((Activity) context).startActivityForResult(intent,1001);
    }

    public static void openShareInstrumentOrderStatus(Context context,String order_id){
        Intent intent = new Intent(context, ShareInstrumentOrderStatusActivity.class);
        // The order id goes under "order_id", the same key used by openWriteRecord,
        // openSchoolOrderStatus, openApplyRetreat and the subscribe launches.
        intent.putExtra("order_id",order_id);
        context.startActivity(intent);
    }

    public static void openWithdrawal(Context context){
        Intent intent = new Intent(context, WithdrawalActivity.class);
        context.startActivity(intent);
    }

    public static void openBigImages(Context context,ArrayList<String> urls,int index){
        Intent intent = new Intent(context, BigImagesActivity.class);
        // ArrayList has no dedicated putExtra overload, so this call resolves to putExtra(String,
        // Serializable) and the list travels as one Serializable object. It does not go through
        // putStringArrayListExtra.
        intent.putExtra("image_urls",urls);
        // index is an int extra under "image_index", so the receiver has to read it with
        // getIntExtra.
        intent.putExtra("image_index",index);
        // overridePendingTransition must follow startActivity to affect this launch, and it needs
        // the Activity cast. With a non-Activity Context, the ClassCastException is thrown after
        // BigImagesActivity has already been started.
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_alph_in,R.anim.activity_alph_out);
    }

    public static void openCommunityImageDetails(Context context,LocalMedia media,int index){
        Intent intent = new Intent(context, CommunityImageDetailsActivity.class);
        // The cast to Serializable makes the compiler pick the Serializable overload of putExtra
        // for the media object. The cast fails at runtime if the object does not implement
        // Serializable.
        intent.putExtra("LocalMedia",(Serializable) media);
        intent.putExtra("index",index);
        context.startActivity(intent);
    }

    public static void openCmsDetail(Context context, IndexCmsModel cmsModel){
        Intent intent = new Intent(context, CmsDetailActivity.class);
        // The whole model object goes under "cms". Whether it is parcelled or serialized depends
        // on which interface IndexCmsModel implements, since that decides the putExtra overload.
        intent.putExtra("cms",cmsModel);
        context.startActivity(intent);
    }

    public static void openPaySetting(Context context) {
        context.startActivity(new Intent(context, PaySettingActivity.class));
    }

    public static void openWallet(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
    }

    public static void openMyCourseList(Context context) {
        context.startActivity(new Intent(context, MyCourseListActivity.class));
    }

    public static void openRecharge(Context context,String info) {
        Intent intent = new Intent(context, RechargeActivity.class);
        // info is passed as one opaque string under "info". RechargeActivity receives no other
        // arguments.
        intent.putExtra("info",info);
        context.startActivity(intent);
    }

    public static void openLessonAll(Context context) {
        // Opened without extras, so LessonAllActivity finds no "major" or "major_id".
        // openLessonAllByMajor opens the same screen with both keys set.
        context.startActivity(new Intent(context, LessonAllActivity.class));
    }

    public static void openLessonAllByMajor(Context context, String major, String major_id) {
        Intent intent = new Intent(context, LessonAllActivity.class);
        // The major name and its id go as two separate strings, and the receiver gets nothing that
        // ties them together beyond being in the same Intent.
        intent.putExtra("major",major);
        intent.putExtra("major_id",major_id);
        context.startActivity(intent);
    }

    /**
     * max caps how many images can be selected, and it also sets the mode: above 1 gives mode 2,
     * while 1, 0 or a negative value gives mode 1. The Activity parameter type makes an Activity
     * context a compile-time requirement.
     */
    public static void openImagePicker(Activity context, int max) {
        // selection mode depends on how many images may be picked
        int mode;
        if(max>1){
            mode=PictureConfig.MULTIPLE;
        }else{
            mode=PictureConfig.SINGLE;
        }
        // ofImage restricts the gallery to images. Every setter below configures this one builder,
        // and nothing is shown until forResult at the end.
        PictureSelectionBuilder builder = PictureSelector.create(context).openGallery(PictureConfig.ofImage());
        builder.theme(R.style.picture_QQ_style);
        // With max 1 and a minimum of 1, the user must choose exactly one image. With max 9,
        // anywhere from 1 to 9 can be chosen.
        builder.maxSelectNum(max);
        builder.minSelectNum(1);
        builder.imageSpanCount(4);
        builder.enableCrop(false);
        builder.previewImage(true);
        builder.selectionMode(mode);
        builder.isCamera(true);
        builder.imageFormat(".JPEG");
        builder.isZoomAnim(true);
        builder.sizeMultiplier(0.5f);
        // Compressed output is written under the app cache directory that CacheUtils reports, not
        // next to the original photos.
        builder.outputPath(CacheUtils.getCachePath());
        builder.compress(true);
        builder.compressQuality(50);
        builder.minimumCompressSize(100);
        builder.syncCompress(true);
        // Launches the picker, so it must stay the last call. The chosen items arrive in the
        // Activity's onActivityResult under PictureConfig.CHOOSE_REQUEST, and the caller has to
        // check for that code.
        builder.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Opens the gallery on videos only, with video preview, for picking one video. Unlike
     * openImagePicker, this takes no limit and always passes 1 to selectionMode. That is the value
     * openImagePicker uses when max is 1 or less.
     */
    public static void openVideoPicker(Activity context) {
        // ofVideo limits the gallery to videos, and this picker uses a different theme from the
        // image picker.
        PictureSelectionBuilder builder = PictureSelector.create(context).openGallery(PictureConfig.ofVideo());
        builder.theme(R.style.picture_white_style);
        builder.maxSelectNum(9);
        builder.minSelectNum(1);
        builder.imageSpanCount(4);
        builder.enableCrop(false);
        builder.selectionMode(PictureConfig.SINGLE);
        builder.previewVideo(true);
        builder.isZoomAnim(true);
        builder.sizeMultiplier(0.5f);
        // The result comes back under the literal request code 199, not
        // PictureConfig.CHOOSE_REQUEST. onActivityResult must compare against 199 to pick up the
        // video.
        builder.forResult(199);
    }

    public static void openModifyPayPwd(Context context) {
        context.startActivity(new Intent(context, ModifyPayPwdActivity.class));
    }

    public static void openSetModifyPay1(Context context, String originalPwd, boolean isModify) {
        Intent intent = new Intent(context, SetModifyPay1Activity.class);
        // originalPwd and isModify pass straight through as a String and a boolean. The boolean
        // must be read with getBooleanExtra.
        intent.putExtra("originalPwd",originalPwd);
        intent.putExtra("isModify",isModify);
        context.startActivity(intent);
    }

    public static void openSetModifyPay2(Context context, String originalPwd, String newPwd, boolean isModify) {
        // Carries the same "originalPwd" and "isModify" keys as openSetModifyPay1 plus "newPwd".
        // Everything openSetModifyPay1 sends can be forwarded here with the new value added.
        Intent intent = new Intent(context, SetModifyPay2Activity.class);
        intent.putExtra("originalPwd",originalPwd);
        intent.putExtra("newPwd",newPwd);
        intent.putExtra("isModify",isModify);
        context.startActivity(intent);
    }

    public static void openAccountSafe(Context context) {
        context.startActivity(new Intent(context, AccountSafeActivity.class));
    }

    public static void openRetrievePwd(Context context, String mobile) {
        Intent intent = new Intent(context, RetrievePwdActivity.class);
        // The argument named mobile is stored under "wechatid". RetrievePwdActivity must read
        // "wechatid" to get it.
        intent.putExtra("wechatid",mobile);
        context.startActivity(intent);
    }

    public static void openMyQuestion(Context context) {
        context.startActivity(new Intent(context, MyQuestionActivity.class));
    }

    /**
     * questionId is sent as "user_id" and videoId as "video_id".
     */
    public static void openMyQuestionDetails(Context context, String videoId, String questionId) {
        // videoId comes first and questionId second in the parameter list. Both are Strings, so a
        // caller that swaps them compiles fine and sends the values under the wrong keys.
        Intent intent = new Intent(context, MyQuestionDetailsActivity.class);
        intent.putExtra("user_id",questionId);
        intent.putExtra("video_id",videoId);
        context.startActivity(intent);
    }

    public static void openFootPrint(Context context) {
        context.startActivity(new Intent(context, FootPrintActivity.class));
    }

    public static void openShopStoreDetail(Context context, String userId) {
        Intent intent = new Intent(context, ShopStoreDetailActivity.class);
        intent.putExtra("user_id",userId);
        context.startActivity(intent);
    }

    public static void openCommunityFansList(Context context) {
       context.startActivity(new Intent(context, CommunityFansListActivity.class));
    }

    public static void openCoupons(Context context) {
        context.startActivity(new Intent(context, CouponActivity.class));
    }

    public static void openCommunityUserList(Context context) {
        context.startActivity(new Intent(context, CommunityUserListActivity.class));
    }

    public static void openCommunityUser(Context context, String userId) {
        Intent intent = new Intent(context, CommunityUserActivity.class);
        // Uses the camelCase key "userId", unlike the "user_id" most other launches here use. A
        // receiver reading "user_id" would get null.
        intent.putExtra("userId",userId);
        context.startActivity(intent);
    }

    public static void openReportCommunity(Context context, String worksId) {
        Intent intent = new Intent(context, ReportCommunityActivity.class);
        // worksId is stored under "user_id", not under a key named after works.
        intent.putExtra("user_id",worksId);
        context.startActivity(intent);
    }

    public static void openAboutUs(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    /**
     * The keys do not follow the parameter names: categoryId goes under "type" and the HTML
     * content goes under "text". Changing either key means changing the receiver too.
     */
    public static void openAboutProtocol(Context context, String categoryId, String html) {
        Intent intent = new Intent(context, AboutProteclActivity.class);
        intent.putExtra("type",categoryId);
        intent.putExtra("text",html);
        context.startActivity(intent);
    }

    public static void openAddressList(Context context,boolean needSelect) {
        Intent intent = new Intent(context, AddressListActivity.class);
        // AddressListActivity gets only the boolean here, so "selectId" is absent.
        // openAddressListSelect opens the same screen with a selected id added.
        intent.putExtra("needSelect",needSelect);
        context.startActivity(intent);
    }

    public static void openAddressListSelect(Context context,boolean needSelect,String selectId) {
        Intent intent = new Intent(context, AddressListActivity.class);
        intent.putExtra("needSelect",needSelect);
        intent.putExtra("selectId",selectId);
        context.startActivity(intent);
    }

    /**
     * isDefault is stored under "isdefault", and the receiver presets its default switch from it.
     */
    public static void openAddAddress(Context context,boolean isDefault) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("isdefault",isDefault);
        context.startActivity(intent);
    }

    public static void openEditAddress(Context context, AddressModel.AddressList address) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        // The address entry goes under "address" as one model object, so the edit screen receives
        // the whole record rather than just an id.
        intent.putExtra("address",address);
        context.startActivity(intent);
    }

    public static void openFeedback(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    public static void openCourseSubscribe(Context context,String user_id,String order_id) {
        Intent intent = new Intent(context, CourseSubscribeActivity.class);
        intent.putExtra("user_id",user_id);
        intent.putExtra("order_id",order_id);
        context.startActivity(intent);
    }

    /**
     * Sends the same "user_id" and "order_id" pair as openCourseSubscribe, but targets
     * TeacherSubscribeActivity.
     */
    public static void openTeacherSubscribe(Context context,String user_id,String order_id) {
        Intent intent = new Intent(context, TeacherSubscribeActivity.class);
        intent.putExtra("user_id",user_id);
        intent.putExtra("order_id",order_id);
        context.startActivity(intent);
    }

    public static void openTimeSubscribe(Context context,String user_id,String goods_id,String order_id) {
        Intent intent = new Intent(context, TimeSubscribeActivity.class);
        intent.putExtra("user_id",user_id);
        // goods_id is stored under "teacher_id", so the receiver knows this value only by that
        // key.
        intent.putExtra("teacher_id",goods_id);
        intent.putExtra("order_id",order_id);
        context.startActivity(intent);
    }

    /**
     * Uses the same keys as openTimeSubscribe plus "time_id", giving four strings: user, teacher
     * (from goods_id), time and order.
     */
    public static void openTeacherTimeConfirm(Context context,String user_id,String goods_id,String time_id,String order_id) {
        Intent intent = new Intent(context, TeacherTimeConfirmActivity.class);
        intent.putExtra("user_id",user_id);
        intent.putExtra("teacher_id",goods_id);
        intent.putExtra("time_id",time_id);
        intent.putExtra("order_id",order_id);
        context.startActivity(intent);
    }

    public static void openCurriculumDetails(Context context,String courseId) {
        Intent intent = new Intent(context, CurriculumDetailsActivity.class);
        // courseId is stored under "user_id", the key many detail screens in this class read their
        // main id from.
        intent.putExtra("user_id",courseId);
        context.startActivity(intent);
    }

    public static void openVideoDetail(Context context, String user_id) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("user_id",user_id);
        context.startActivity(intent);
    }

    /**
     * Opens the same VideoDetailActivity as openVideoDetail and adds "index_id". The plain version
     * leaves that key absent.
     */
    public static void openVideoDetailByIndex(Context context, String user_id,String index_id) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("user_id",user_id);
        intent.putExtra("index_id",index_id);
        context.startActivity(intent);
    }

    public static void openVideoQA(Context context, String user_id) {
        Intent intent = new Intent(context, VideoQAActivity.class);
        intent.putExtra("user_id",user_id);
        context.startActivity(intent);
    }

    /**
     * content is the typed question text and is sent under "content".
     */
    public static void openVideoQADetails(Context context,String question_id,String content ) {
        Intent intent = new Intent(context, VideoQADetailsActivity.class);
        intent.putExtra("content",content);
        intent.putExtra("question_id",question_id);
        context.startActivity(intent);
    }

    /**
     * Targets WebUrlTitleActivity with title and url only. openWebUrlTitleWithData opens the same
     * screen and also sets "data".
     */
    public static void openWebUrlWithTitle(Context context,String title,String url) {
        Intent intent = new Intent(context, WebUrlTitleActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    public static void openSchoolOrderCommit(Context context,String rec_id,String seller_name) {
        Intent intent = new Intent(context, SchoolOrderCommitActivity.class);
        // rec_id is stored under "user_id" and seller_name under "shopType". Neither key matches
        // its parameter.
        intent.putExtra("user_id",rec_id);
        intent.putExtra("shopType",seller_name);
        context.startActivity(intent);
    }

    /**
     * pageType goes under "id_fds" and recordId under "user_id".
     */
    public static void openBudgetDetails(Context context, String pageType,String recordId) {
        Intent intent = new Intent(context, BudgetDetailsActivity.class);
        intent.putExtra("id_fds",pageType);
        intent.putExtra("user_id",recordId);
        context.startActivity(intent);
    }

    public static void openWriteRecord(Context context, String id) {
        Intent intent = new Intent(context, WriteRecordActivity.class);
        intent.putExtra("order_id",id);
        context.startActivity(intent);
    }

    public static void openShopDetail(Context context, String id) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("user_id",id);
        context.startActivity(intent);
    }

    public static void openDisVideoDetail(Context context, OpernItem data) {
        Intent intent = new Intent(context, DisVideoDetailActivity.class);
        // The OpernItem goes under "model". openScoreDetail sends the same type under the same key
        // to ScoreDetailsActivity.
        intent.putExtra("model",data);
        context.startActivity(intent);
    }

    public static void openBudgetList(Context context) {
        context.startActivity(new Intent(context, BudgetListActivity.class));
    }

    public static void openCommunityVideo(Context context) {
        context.startActivity(new Intent(context, CommunityVideoActivity.class));
    }

    public static void openWebUrl(Context context, String title,String url,String isMain){
        // Targets WebUrlActivity, not the WebUrlTitleActivity used by openWebUrlWithTitle. isMain
        // is a String, not a boolean, so it must be read with getStringExtra.
        Intent intent = new Intent(context, WebUrlActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        intent.putExtra("isMain",isMain);
        context.startActivity(intent);
    }

    public static void openCommunityDetails(Context context, CommunityModel item){
        Intent intent = new Intent(context, CommunityDetailsActivity.class);
        // The community item goes under "data", the same key openWebUrlTitleWithData uses for a
        // different model type.
        intent.putExtra("data",item);
        context.startActivity(intent);
    }

    public static void openWebUrlTitleWithData(Context context, String title, String url,
                                               ArtLiarnModel model){
        // Same "title" and "url" keys as openWebUrlWithTitle, plus the ArtLiarnModel under "data".
        Intent intent = new Intent(context, WebUrlTitleActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        intent.putExtra("data",model);
        context.startActivity(intent);
    }

    public static void openSheetDetails(Context context, SheetMusicModel item) {
        Intent intent = new Intent(context, SheetDetailsActivity.class);
        // "model" is reused across several screens in this class, and each receiver expects its
        // own type under it. Here that type is SheetMusicModel.
        intent.putExtra("model",item);
        context.startActivity(intent);
    }

    public static void openScoreDetail(Context context, OpernItem item) {
        Intent intent = new Intent(context,ScoreDetailsActivity.class);
        intent.putExtra("model",item);
        context.startActivity(intent);
    }

    public static void openSchoolList(Context context, String searchText) {
        Intent intent = new Intent(context, SchollListActivity.class);
        intent.putExtra("searchText",searchText);
        context.startActivity(intent);
    }

    public static void openSchoolSearch(Context context, String type) {
        Intent intent = new Intent(context, SchoolSearchActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    public static void openSchoolSearchWithVideo(Context context, String type,String videoId) {
        Intent intent = new Intent(context, SchoolSearchActivity.class);
        intent.putExtra("type",type);
        // Same SchoolSearchActivity and "type" key as openSchoolSearch, plus "video_id". Without
        // it, the receiver finds no video id.
        intent.putExtra("video_id",videoId);
        context.startActivity(intent);
    }

    public static void openSchoolDetail(Context context, String id) {
        Intent intent = new Intent(context, DetailSchoolActivity.class);
        intent.putExtra("user_id",id);
        context.startActivity(intent);
    }

    /**
     * Like openSchoolDetail, the id goes under "user_id"; this one adds "pos".
     */
    public static void openSchoolDetailWithPos(Context context, String id,String pos) {
        Intent intent = new Intent(context, DetailSchoolActivity.class);
        intent.putExtra("pos",pos);
        intent.putExtra("user_id",id);
        context.startActivity(intent);
    }

    public static void openSchoolDetails(Context context, String id) {
        // Targets SchoolDetailsActivity, a different screen from the DetailSchoolActivity opened
        // by openSchoolDetail, though both read the id from "user_id".
        Intent intent = new Intent(context, SchoolDetailsActivity.class);
        intent.putExtra("user_id",id);
        context.startActivity(intent);
    }

    public static void openApplyRetreat(Context context, String order_id,String order_type) {
        Intent intent = new Intent(context, ApplyRetreatActivity.class);
        intent.putExtra("order_id",order_id);
        // order_type is stored under the plain key "type".
        intent.putExtra("type",order_type);
        context.startActivity(intent);
    }

    public static void openApplySuccess(Context context, String type) {
        Intent intent = new Intent(context, ApplySuccessActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    public static void openApplyRetreatWithLesson(Context context,String type, String lesson_id,String appointment_id,String time_id) {
        // Opens the same ApplyRetreatActivity as openApplyRetreat but sends lesson_id,
        // appointment_id and time_id instead of order_id. Both share "type", so the receiver gets
        // one of two argument sets.
        Intent intent = new Intent(context, ApplyRetreatActivity.class);
        intent.putExtra("lesson_id",lesson_id);
        intent.putExtra("appointment_id",appointment_id);
        intent.putExtra("time_id",time_id);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    public static void openSchoolPay(Context context, OrderModel orderModel) {
        Intent intent = new Intent(context, SchoolPayActivity.class);
        intent.putExtra("orderModel",orderModel);
        ((Activity) context).startActivityForResult(intent,1001);
    }

    public static void openSchoolOrderStatus(Context context,String id) {
        Intent intent = new Intent(context, SchoolOrderStatusActivity.class);
        intent.putExtra("order_id",id);
        context.startActivity(intent);
    }

    public static void openDisMsgList(Context context) {
        context.startActivity(new Intent(context, DisMsgListActivity.class));
    }

    public static void openDisScoreList(Context context) {
        context.startActivity(new Intent(context, DisScoreListActivity.class));
    }

    public static void openDisVideoList(Context context) {
        context.startActivity(new Intent(context, DisVideoListActivity.class));
    }

    public static void openPutComment(Context context, String detailId,String sellerName,
                                      String sellerImg,String goodsName) {
        Intent intent = new Intent(context, PutCommentActivity.class);
        // detailId is stored under "product_id". The other three values use keys named like their
        // parameters.
        intent.putExtra("product_id",detailId);
        intent.putExtra("sellerName",sellerName);
        intent.putExtra("sellerImg",sellerImg);
        intent.putExtra("goodsName",goodsName);
        context.startActivity(intent);
    }

    public static void openArtLearn(Context context) {
        context.startActivity(new Intent(context, ArtLearnActivity.class));
    }

    public static void openCourseNewList(Context context, ArticlesModel article) {
        Intent intent = new Intent(context,CourseNewListActivity.class);
        // The article model goes under "model", just as sheet and score screens use that key for
        // their own types.
        intent.putExtra("model",article);
        context.startActivity(intent);
    }

    public static void openShopOrderCommit(Context context, int goodsNum, String recId,boolean isRent) {
        Intent intent = new Intent(context, ShopOrderCommitActivity.class);
        intent.putExtra("rec_id",recId);
        // goodsNum is an int under "type", so it needs getIntExtra, unlike the String "type"
        // extras elsewhere. isRent goes under "instrumentContinueRent".
        intent.putExtra("type",goodsNum);
        intent.putExtra("instrumentContinueRent",isRent);
        context.startActivity(intent);
    }
}
