/*
 * Serializable home-page payload that groups one banner with lists of institutions, lessons, new
 * and hot articles, welfare lessons and recommended courses.
 */
package com.symerex.bayin.module.index.model;

import com.symerex.bayin.module.course.model.CourserListModel;
import com.symerex.bayin.module.school.model.SchoolCourseListModel;
import com.symerex.bayin.module.school.model.SchoolListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IndexModel implements Serializable{

    public BannerModel banners;

    public List<SchoolListModel> institutions = new ArrayList<>();
    public List<SchoolCourseListModel> lessons = new ArrayList<>();
    public List<ArtLiarnModel> articles_new = new ArrayList<>();
    /**
     * Unlike the other lists, this one has no initializer, so it stays null unless set.
     */
    public List<ArticlesModel> articles_hot;//秘笈列表
    public List<ArticlesModel> lessons_welfare = new ArrayList<>();//福利好课列表
    public List<CourserListModel.Model> lesson_recommends = new ArrayList<>();//推荐的课程

}
