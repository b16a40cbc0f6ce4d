package com.symerex.bayin.school.bean;

import java.io.Serializable;

/**
 * Serializable time slot with every server field kept as a string, plus a boolean isClick
 * selection flag.
 */
public class TimeSlot implements Serializable {

    public String id;
    public String title;
    public String teacher_id;
    public String create_time;
    public String update_time;
    public String delete_time;
    public String sort;
    public String userinstitution_id;
    public String is_appointment;
    public String appoinmentday_time;
    public String is_used;
    public String start_time;
    public String end_time;
    public String userback_id;

    /**
     * Starts false on each new instance.
     */
    public boolean isClick;
}
