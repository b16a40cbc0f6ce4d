/*
 * Shared static values: preference keys, category ids, STS signing parameters, OSS upload
 * settings, a share image address and H5 page paths. The fields are not final, so any code can
 * reassign them. Fields built from others take their values once, when the class is first loaded.
 */
package com.symerex.bayin.common.utils;

import com.symerex.bayin.common.navigation.UrlConfig;

/**
 * App-wide constants: preference keys, about/protocol categories, OSS upload settings and H5 paths.
 * Not final: the OSS credentials are written at run time by StsCredentialFetcher.
 */
public class AppConstants {

    // 偏好设置的键
    public static String userIdKey = "user_id";
    /**
     * Copies the value of userIdKey when the class loads, so assigning either field later does not
     * change the other.
     */
    public static String USER_ID_KEY = userIdKey;
    public static String userNameKey = "user_name";
    public static String userHeadKey = "user_head";
    public static String userPhoneKey = "user_phone";
    public static String isReadKey = "is_read";
    public static String sessionIdKey = "session_id";
    public static String isBindingKey = "is_binding";
    public static String latitudeKey = "latitude";
    public static String longitudeKey = "longitude";
    public static String addressKey = "address";
    public static String searchAttentionCountKey = "search_attention_count";
    public static String searchFansCountKey = "search_fans_count";
    // 学员信息（报名时回填）
    public static String titleKey = "student_title";
    /**
     * These keys store the student details that are filled back in on the next sign-up.
     */
    public static String ageNumKey = "student_age_num";
    public static String sexIdKey = "student_sex_id";
    public static String telephoneKey = "student_telephone";
    public static String noteTextKey = "student_note_text";
    public static String basicStudyIdKey = "student_basic_study_id";

    // 协议/说明的分类：8 隐私协议，9 充值说明
    public static String categoryId8 = "8";
    public static String categoryId9 = "9";

    // STS 临时凭证的签名参数
    public static String defaultName = "YOUR_STS_NAME";
    public static String defaultCode = "YOUR_STS_CODE";
    public static String defaultSecret = "YOUR_STS_SECRET";

    // OSS：凭证由 StsCredentialFetcher 写入
    public static String ossAccessKeyId = "";
    public static String ossAccessKeySecret = "";
    public static String ossSecurityToken = "";
    /**
     * OSS calls go to the same host as the API.
     */
    public static String ossEndpoint = UrlConfig.apiHost;
    public static String ossBucket = "bayin";
    /**
     * The upload object key is built from this prefix, a name and one of the suffixes below.
     */
    public static String tempPathPrefix = "temp/";
    public static String jpgSuffix = ".jpg";
    public static String mp4Suffix = ".mp4";

    // 分享图片
    public static String communityShareImageUrl = UrlConfig.imageHost + "share_logo.png";
    /**
     * Another name for the share image address, copied once when the class loads.
     */
    public static String COMMUNITY_SHARE_IMAGE_URL = communityShareImageUrl;

    // H5 详情页（拼在 UrlConfig.frontHost 之后，末尾接 id）
    public static String articleDetailUrl = "app-h5/article/index.html?id=";
    public static String lessonDetailUrl = "app-h5/lesson/index.html?id=";
    public static String schoolDetailUrl = "app-h5/school/index.html?id=";
    public static String institutionDetailUrl = "app-h5/institution/index.html?id=";
}
