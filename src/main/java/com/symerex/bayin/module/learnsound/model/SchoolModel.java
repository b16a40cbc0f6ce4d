/*
 * Holds one page of institution results. The page total and page index are kept as strings, and
 * each entry in organizaList carries image, name, tags, store id, address, distance and
 * coordinates, all as strings.
 */
package com.symerex.bayin.module.learnsound.model;

import java.util.List;

public class SchoolModel {
    public String pageTotal;
    public String pageIndex;
    public List<SchoolInstitutionListModel> organizaList;
    /**
     * A non-static inner class, so an instance needs an enclosing SchoolModel. tag is an array
     * while tag_name is a single string.
     */
    public class SchoolInstitutionListModel {
        public String image;
        public String merchants_name;
        public String tag_name;
        public String store_id;
        public String address;
        public String[] tag;
        public String distance;
        public String latitude;
        public String longitude;
    }
}
