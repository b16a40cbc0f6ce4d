/*
 * City entry that a picker can show, with an id, a title and a parent id.
 */
package com.symerex.bayin.module.school.model;

import com.contrarywind.interfaces.IPickerViewData;

public class SelectCityModel implements IPickerViewData {

    public String id;
    public String title;//名称

    public String parent_id;

    @Override
    public String getPickerViewText() {
        return title;
    }
}
