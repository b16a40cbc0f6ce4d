/*
 * Serializable record of one person's details, with every field stored as a string.
 */
package com.symerex.bayin.module.shop.model;

import java.io.Serializable;

public class StudentInformationModel implements Serializable{

    public String id;
    public String title;
    public String age_num;
    public String sex_id;
    public String xuexijichu_id;
    public String telephone;
    public String note_texta;
    public String is_used;


    /**
     * The no-arg constructor leaves every field null.
     */
    public StudentInformationModel(){}

    /**
     * Sets six fields; id and is_used are not parameters, so they stay null after this
     * constructor.
     */
    public StudentInformationModel(String title, String age_num, String sex_id, String xuexijichu_id, String telephone, String note_texta) {
        this.title = title;
        this.age_num = age_num;
        this.sex_id = sex_id;
        this.telephone = telephone;
        this.note_texta = note_texta;
        this.xuexijichu_id = xuexijichu_id;

    }
}
