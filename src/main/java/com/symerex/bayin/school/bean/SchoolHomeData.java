package com.symerex.bayin.school.bean;

import com.symerex.bayin.module.school.model.ListSchoolCourseModel;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable reply of getLessonIndex: a course list, a hot-course list initialised to an empty
 * list rather than null, and a banner entry.
 */
public class SchoolHomeData implements Serializable {
    public ListSchoolCourseModel lessons;
    public List<SchoolCourseListModel> lessons_hot = new ArrayList<>();
    public SchoolCourseListModel banners;
}
