/*
 * Serializable paged result with page counters held as strings and two item lists that start empty
 * rather than null.
 */
package com.symerex.bayin.module.index.model;

import com.symerex.bayin.module.school.model.SchoolListLearnModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IndexListCmsModel implements Serializable{
    public String total;
    public String last_page;
    public String current_page;
    public String per_page;
    public List<IndexCmsModel> newsList = new ArrayList<>();
    public List<SchoolListLearnModel> data = new ArrayList<>();
}
