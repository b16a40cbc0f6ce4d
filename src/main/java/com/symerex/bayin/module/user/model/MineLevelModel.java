package com.symerex.bayin.module.user.model;

/**
 * 我的等级的model
 */
public class MineLevelModel {

    /**
     * level : 1
     * rank_name : 一级学士
     * experience : 0
     * min_points : 0
     * max_points : 50
     * next_level : 2
     */

    /**
     * 当前等级数
     */
    public int level;
    /**
     * 当前等级名字
     */
    public String rank_name;
    /**
     * 已获得经验值
     */
    public int experience;
    /**
     * 当前等级最小经验值
     */
    public int min_points;
    /**
     * 当前等级最大经验值
     */
    public int max_points;
    /**
     * 下一等级
     */
    public int next_level;
}
