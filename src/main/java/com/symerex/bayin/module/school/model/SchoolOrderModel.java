/*
 * Holds an order's total count, total price and goods list. Each good is a static Model.
 */
package com.symerex.bayin.module.school.model;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class is not Serializable, but Model is, so only a Model can be passed on its own.
 */
public class SchoolOrderModel {



    public String order_total_num;//总数量
    public String order_total_price;//总
    public List<Model> goods_list;

    public static class Model implements Serializable{

        public String  id;
        public String  title;
        public SchoolBannerModel banner_img_change;
        /**
         * All prices are strings, with original, current, single and total kept apart.
         */
        public String  goods_price;//原价格
        public String  taoke_price;//现价格
        public String  single_price;//单次价格
        public String  total_price;//价格
        public String  total_num;//商品数量
        public String  schooltime;//上课时间
        public String  teacher;//教师
        public String  institution;//机构名称
        public String  institution_address;//机构地址

        public String  institution_id;//机构ID
        /**
         * The id string and the expanded institution object can both be present.
         */
        public InstitutionModel institution_id_change;


        public String  start_time;//开始上课时间
        public String  end_time;//上课结束时间
        public String  lessonperiod;//课时周期
        public String  totalclass;//总课时
        public String  detailtime;//上课时间明细
        public String  givelessontype_id;//赠送课程
        /**
         * The object form of givelessontype_id.
         */
        public SchoolGiceLessontTypeModel givelessontype_id_change;//赠送课程

        public String  lesson_content;//课程内容
        public String  major_id;//专业
        public String  introduce;//介绍
        public String  allowbuytype_ids;
        public String  lessontags;

        public String  is_used;
        public String  is_hot;
        public String  is_recomment;

        /**
         * Coordinates are strings.
         */
        public String  longitude;
        public String  latitude;
        public String  stock;
    }


}
