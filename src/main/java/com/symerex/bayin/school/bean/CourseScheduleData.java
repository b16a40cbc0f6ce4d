/*
 * Serializable reply body for the lesson-teacher and teacher-time requests: time slots, teachers,
 * and the lesson and teacher ids they belong to.
 */
package com.symerex.bayin.school.bean;

import com.symerex.bayin.module.school.model.SchoolTeacherModel;

import java.io.Serializable;
import java.util.List;

public class CourseScheduleData implements Serializable {

    public List<TimeSlot> times;
    public List<SchoolTeacherModel> teachers;

    public String lesson_id;
    public String teacher_id;
}
