/*
 * Holds one tutorial category as public string fields plus a boolean flag, and is Serializable so
 * instances can be written with Java serialization.
 */
package com.symerex.bayin.module.learnsound.model;

import java.io.Serializable;

/*
 *教程分类 Cat
 */
public class Cat implements Serializable {
    public String id;
    public String title;
    public String sort;
    public String create_time;
    public String update_time;
    public String delete_time;
    public String is_used;
    public String first;
    public boolean isFlag;
}
