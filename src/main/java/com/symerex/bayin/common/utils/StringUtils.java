package com.symerex.bayin.common.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 字符串工具：判空、用户文字（含表情）的编码与解码、网页内容的头部。
 */
public class StringUtils {

    private static final String HTML_HEAD = "<head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">"
            + "<style>body{margin:0;padding:8px;word-wrap:break-word;color:#333;font-size:15px;}"
            + "img,video{max-width:100%;height:auto;}</style></head>";

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * The head put before HTML fragments loaded into a WebView: viewport plus pictures fitted to the width.
     */
    public static String getHtmlHead() {
        return HTML_HEAD;
    }

    public static String htmlHead() {
        return getHtmlHead();
    }

    public static String getStyle() {
        return getHtmlHead();
    }

    /**
     * User text (posts, comments) is URL-encoded as UTF-8 before it is sent, so emoji survive the server.
     */
    public static String encodeText(String text) {
        try {
            return URLEncoder.encode(nullToEmpty(text), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return nullToEmpty(text);
        }
    }

    /**
     * The reverse of encodeText. Text that is not encoded comes back as it is; null gives "".
     */
    public static String decodeText(String text) {
        try {
            return URLDecoder.decode(nullToEmpty(text), "UTF-8");
        } catch (Exception e) {
            return nullToEmpty(text);
        }
    }

    public static String getDisplayText(String text) {
        return decodeText(text);
    }

    public static String formatText(String text) {
        return decodeText(text);
    }

    public static String stripHtml(String html) {
        return nullToEmpty(html).replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }

    public static String safeText(String text) {
        return nullToEmpty(text);
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
