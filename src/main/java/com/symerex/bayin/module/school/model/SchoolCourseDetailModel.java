/*
 * Serializable pairing of one online lesson record with its list of videos.
 */
package com.symerex.bayin.module.school.model;

import java.io.Serializable;
import java.util.List;

public class SchoolCourseDetailModel implements Serializable{
    public LessononlineBean lessononline;
    public List<LessononlinevideoBean> lessononlinevideo;

}
