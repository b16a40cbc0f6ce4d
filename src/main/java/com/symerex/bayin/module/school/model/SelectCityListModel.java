/*
 * Holds first-level cities in one and their second-level lists in two.
 */
package com.symerex.bayin.module.school.model;

import java.util.List;

public class SelectCityListModel {

    public List<SelectCityModel> one;
    public List<List<SelectCityModel>> two;
    
}
