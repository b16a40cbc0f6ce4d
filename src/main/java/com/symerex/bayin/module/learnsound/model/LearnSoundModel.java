/*
 * Holds the data for the learn-sound home screen. This is a banner group, a list of recommended
 * schools, tutorial categories as Cat records, and featured videos. institutions_recomment starts
 * as an empty list, so it is never null unless it is reassigned, while major_ids and videoList
 * stay null until set. VideoModel and District are non-static inner classes, so creating one needs
 * an enclosing LearnSoundModel instance.
 */
package com.symerex.bayin.module.learnsound.model;

import com.symerex.bayin.module.school.model.SchoolCourseListModel;
import com.symerex.bayin.module.school.model.SchoolListLearnModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LearnSoundModel implements Serializable {
    //轮播图
    public SchoolCourseListModel banners;
    //热门学校
    public List<SchoolListLearnModel> institutions_recomment = new ArrayList<>();
    //教程分类
    public List<Cat> major_ids;
    //精品视频
    public List<VideoModel> videoList;
    public class VideoModel{
        public String title;
        public String info;
        public String path;
        public String img_thumb;
        public String course_id;
        public String course_title;
        public String add_time;
        public String school_id;
        public String course_teacher;
        public String course_school;
        public String schoolInfo;
    }

    public class District {
        public String parent_id;
        public String region_id;
        public String region_name;

    }
}
