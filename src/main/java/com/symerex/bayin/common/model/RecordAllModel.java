/*
 * Groups a list of AllBrowseRecordModel entries under one time string.
 */
package com.symerex.bayin.common.model;

import java.util.List;

public class RecordAllModel {
    public String time;
    public List<AllBrowseRecordModel> lists;
}
