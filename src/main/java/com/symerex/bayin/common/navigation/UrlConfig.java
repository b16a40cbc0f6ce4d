/*
 * Base addresses for the API, h5 pages, images, videos and OSS uploads. Each is read once, when
 * the class loads, from its bayin.* system property, or else from the literal default. The fields
 * are not final, so code can reassign them at runtime.
 */
package com.symerex.bayin.common.navigation;

/**
 * 链接地址的配置
 */

public class UrlConfig {
    public static String apiHost = System.getProperty("bayin.apiHost", "https://api.example/");  //  apiHost主链接
    public static String frontHost = System.getProperty("bayin.frontHost", "http://web.example/"); //  h5 页面主链接
    public static String imageHost = System.getProperty("bayin.imageHost", "https://images.example/imgs/"); //  图片链接前缀
    public static String videoHost = System.getProperty("bayin.videoHost", "http://media.example/videos/"); //  视频链接前缀
    public static String ossTempHost = System.getProperty("bayin.ossTempHost", "https://sts.example/index/index/oss_upload0tmp");//oss 上传地址
}
