/*
 * Serializable id and title pair.
 */
package com.symerex.bayin.module.school.model;

import java.io.Serializable;

public class SchoolGiceLessontTypeModel implements Serializable {
    public String id;
    public String title;
}
