package com.symerex.bayin.common.navigation;

/**
 * 链接地址的配置
 */

public class UrlConfig {
    /**
     * Every host is a public static field, so any code can replace it at runtime.
     */
    public static String apiHost = "https://api.example/";  //  apiHost主链接
    public static String frontHost = "http://web.example/"; //  h5 页面主链接
    public static String imageHost = "https://images.example/imgs/"; //  图片链接前缀
    public static String videoHost = "http://media.example/videos/"; //  视频链接前缀
    public static String ossTempHost = "https://sts.example/index/index/oss_upload0tmp";//oss 上传地址
}
