/*
 * Serializable holder for an appointment order as returned through getConfirmAppointment,
 * including the booked TimeSlot and the student; counts such as totalclass and stock are kept as
 * strings.
 */
package com.symerex.bayin.school.bean;

import com.symerex.bayin.module.shop.model.StudentInformationModel;

import java.io.Serializable;

public class CourseOrder implements Serializable {
    public String ol_title;
    public String order_id;
    public String institution_id;
    public String ins_title;
    public String teacher;
    public TimeSlot time;
    public String totalclass;
    public String stock;
    public String stock_used;
    public StudentInformationModel student;
}
