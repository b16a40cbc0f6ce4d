/*
 * Pairs an int icon with a title. Both are set in the constructor and both stay public and
 * mutable.
 */
package com.symerex.bayin.module.user.model;

/**
 * 等级权益
 */
public class LevelModel {
    public LevelModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int icon;
    public String title;
}
