/*
 * Version-check data: app_version plus an Android block of string settings. The block is created
 * up front, so android is non-null even if never assigned.
 */
package com.symerex.bayin.common.model;

public class UpdateModel {

    public Android android = new Android();
    public String app_version;

    public static class Android {

        public String set;
        public String url;
        public String title;
        public String content;
        public String welcome_url;
        public String hot_fix_ver;

    }

}
