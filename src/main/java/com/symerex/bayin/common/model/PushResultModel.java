/*
 * Top-level push payload whose detail object sits in result; GeTuiEvent wraps one instance of it.
 */
package com.symerex.bayin.common.model;

import java.io.Serializable;

public class PushResultModel implements Serializable {

    public String content;

    /**
     * Lists every field for logging. result goes through its own toString, which PushDetailsModel
     * does not override, so only its class name and hash code appear, or "null" when it is absent.
     */
    @Override
    public String toString() {
        return "PushResultModel{" +
                "content='" + content + '\'' +
                ", logo_img='" + logo_img + '\'' +
                ", gourl='" + gourl + '\'' +
                ", pushsend_id='" + pushsend_id + '\'' +
                ", title='" + title + '\'' +
                ", pushtemplatetype_id='" + pushtemplatetype_id + '\'' +
                ", intro='" + intro + '\'' +
                ", s_id='" + s_id + '\'' +
                ", params='" + params + '\'' +
                ", result=" + result +
                '}';
    }

    public String logo_img;
    public String gourl;
    public String pushsend_id;
    public String   title;
    public String pushtemplatetype_id;
    public String intro;
    public String s_id;
    public String params;
    public PushDetailsModel result;


}
