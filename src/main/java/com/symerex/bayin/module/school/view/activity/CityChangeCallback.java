/*
 * Applies a city picked on the school list screen once the user confirms the switch. It writes the
 * new city into the activity's shared fields and reloads the first page. Cancelling only closes
 * the address dialog, if one exists.
 */
package com.symerex.bayin.module.school.view.activity;

import com.symerex.bayin.common.views.BaseDialog;

// 切换城市确认框的回调
class CityChangeCallback implements BaseDialog.ConfirmListener {
    final SchollListActivity activity;
    final String title;
    final int provinceIndex;
    final int cityIndex;

    CityChangeCallback(SchollListActivity activity, String title, int provinceIndex, int cityIndex) {
        this.activity = activity;
        this.title = title;
        this.provinceIndex = provinceIndex;
        this.cityIndex = cityIndex;
    }

    @Override
    public void onConfirm() {
        activity.setCityName(title);
        activity.page = 1;
        activity.searchText = "";
        // The indexes must still fit the areas list that showCities filled, and both the id and
        // the name come from that same entry.
        activity.cityId = activity.areas.get(provinceIndex).get(cityIndex).id;
        activity.cityName = activity.areas.get(provinceIndex).get(cityIndex).title;

        // The reload starts at page 1 with no search text, so showNews replaces the old rows.
        activity.presenter.loadSchoolNews(activity.page, activity.cityId, activity.searchText, activity.lessonType);
        activity.changeAddressDialog.dismissDialog();
    }

    @Override
    public void onCancel() {
        if (activity.addressDialog != null) {
            activity.addressDialog.dismiss();
        }
    }
}
