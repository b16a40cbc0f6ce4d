/*
 * Shows a paged list of schools filtered by city, search text and a tab type, all fetched through
 * SchoolPresenter. onCreate binds the views and builds the presenter, then initData wires refresh
 * and load-more to loadSchoolNews and requests the first page and the city lists. Every reload
 * sends the shared fields page, cityId, searchText and lessonType. The presenter answers through
 * showNews, showLoadError, showCities and showRegion, which check page == 1 to decide between
 * replacing and appending. CityChangeCallback writes these same fields directly when a city switch
 * is confirmed.
 */
package com.symerex.bayin.module.school.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.views.BaseDialog;
import com.symerex.bayin.common.views.picker.CityPickerBuilder;
import com.symerex.bayin.common.views.picker.CityPickerView;
import com.symerex.bayin.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayin.module.school.model.SchoolListModel;
import com.symerex.bayin.module.school.model.SchoolNewsListModel;
import com.symerex.bayin.module.school.model.SelectCityListModel;
import com.symerex.bayin.module.school.model.SelectCityModel;
import com.symerex.bayin.module.school.view.adapter.SchoolListAdapter;
import com.symerex.bayin.module.user.view.dialog.ChooseAddressDialog;
import com.symerex.bayin.school.presenter2.SchoolPresenter;

import java.util.ArrayList;
import java.util.List;

public class SchollListActivity extends BaseActivity implements SchoolPresenter.SchoolNewsView {

    @BindView(R.id.recyclerView)
    RefreshRecyclerView mRecyclerView;
    /**
     * The page to request; at 1 the reply replaces the list, and at higher values it appends.
     */
    int page = 1;
    SchoolListAdapter adapter;
    /**
     * Stays empty until a city switch is confirmed, so the first loads send an empty city id.
     */
    String cityId = "";
    /**
     * Null on the first load. Tab and city changes clear it to empty, and onNewIntent sets it from
     * the incoming intent.
     */
    String searchText;
    BaseDialog changeAddressDialog;
    // 列表筛选类型：0为全部，1为按地区
    String lessonType = "0";
    @BindView(R.id.tv_lesson_all)
    TextView tvLessonAll;
    @BindView(R.id.tv_lesson_address)
    TextView tvLessonAddress;

    /**
     * cities fills the picker's first column and areas its second, with inner list i belonging to
     * entry i of cities; both stay empty until showCities runs.
     */
    private List<SelectCityModel> cities = new ArrayList<>();
    List<List<SelectCityModel>> areas = new ArrayList<>();
    // 提示用的dialog
    private BaseDialog noticeDialog;
    // 城市列表选择
    ChooseAddressDialog addressDialog;
    /**
     * Last picker position, stored before the switch is confirmed, so the picker reopens on it
     * even after a cancel.
     */
    private int selectedProvince;
    private int selectedCity;
    /**
     * The name in the city label, compared with the picked name to skip switching to the same city
     * and quoted in the switch prompt.
     */
    String cityName;
    SchoolPresenter presenter;

    /**
     * Needs the bound views and a non-null presenter, so onCreate calls it only after
     * ButterKnife.bind and after creating the presenter.
     */
    private void initData() {
        hideKeyboard();
        adapter = new SchoolListAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        // Pull-to-refresh resets to page 1 so the reply replaces the rows.
        mRecyclerView.addRefreshAction(() -> {
            page = 1;
            presenter.loadSchoolNews(page, cityId, searchText,lessonType);
        });
        // Load-more raises the page before requesting, so from page 1 it asks for page 2 and the
        // reply is appended.
        mRecyclerView.setLoadMoreAction(() -> {
            page++;
            presenter.loadSchoolNews(page, cityId, searchText,lessonType);
        });
        // Starts the first list page and the city lists; the city picker shows nothing until
        // showCities has filled them.
        presenter.loadSchoolNews(page, cityId, searchText,lessonType);
        presenter.loadCities();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result clears the search and reloads page 1 with the current city and tab,
        // whatever the request code.
        if (resultCode == RESULT_OK) {
            searchText = "";
            page = 1;
            presenter.loadSchoolNews(page, cityId, searchText,lessonType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_list_act);
        // The status bar colour is set only on API levels above LOLLIPOP_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        }
        // Must come before initData, which uses mRecyclerView.
        ButterKnife.bind(this);
        initTitleWithBack("输入您想找的机构名称");
        presenter = new SchoolPresenter(this);
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // searchText becomes null when the extra is absent; the list restarts at page 1 with the
        // current city and tab.
        searchText = intent.getStringExtra("searchText");
        page = 1;
        presenter.loadSchoolNews(page, cityId, searchText,lessonType);
    }

    @OnClick({R.id.iv_back, R.id.title, R.id.ll_city, R.id.tv_lesson_all, R.id.tv_lesson_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title:
                ActivityNavigator.openSchoolSearch(context, "organiza");
                break;
            case R.id.ll_city:
                // 选择城市
                CityPickerBuilder pickerBuilder = new CityPickerBuilder(this, (options1, option2, option3, v) -> {
                    // options1 and option2 index cities and areas (province, then city); option3
                    // is not used.
                    selectedProvince = options1;
                    selectedCity = option2;
                    String tx = "";
                    // With empty lists, tx and address stay empty instead of being read from the
                    // lists.
                    if (cities.size() > 0)
                        tx = cities.get(options1).title;


                    String address = "";

                    if (areas.size() > 0 && areas.get(options1).size() > 0)
                        address = areas.get(options1).get(option2).title;
                    // Picking the city already shown ends here with no prompt; while cityName is
                    // still null, any pick goes on to the prompt.
                    if (address.equals(cityName))
                        return;
                    String content = "检测到从" + cityName + "到" + address + "，是否切换？";

                    // The chosen indexes go to CityChangeCallback, which looks up the city id only
                    // if the user confirms.
                    changeAddressDialog = new BaseDialog("地址更换", content, getResources().getString(R.string.string_cancel),
                            "确定", new CityChangeCallback(this, address, options1, option2));
                    changeAddressDialog.showDialog(getSupportFragmentManager(), "");
                });

                // Restores the last chosen position.
                pickerBuilder.setSelectOptions(selectedProvince, selectedCity);
                pickerBuilder.setOuterTextColor(getResources().getColor(R.color.c_999999));
                pickerBuilder.setAccentColor(getResources().getColor(R.color.c_009f8a));
                pickerBuilder.setDividerColor(getResources().getColor(R.color.c_eeeeee));
                pickerBuilder.setCenterTextColor(Color.BLACK);
                pickerBuilder.setTextSize(16);
                CityPickerView pickerView = pickerBuilder.build();
                pickerView.setPicker(cities, areas);
                pickerView.show();
                break;
            // Switching to the area tab restarts at page 1 with lessonType "1" and drops any
            // search text, keeping the current city; the all tab below does the same with "0".
            case R.id.tv_lesson_address:
                setAllTabSelected(false);
                setAddressTabSelected(true);
                page = 1;
                lessonType = "1";
                searchText = "";
                presenter.loadSchoolNews(page, cityId, searchText,lessonType);
                break;
            case R.id.tv_lesson_all:
                setAllTabSelected(true);
                setAddressTabSelected(false);
                page = 1;
                lessonType = "0";
                searchText = "";
                presenter.loadSchoolNews(page, cityId, searchText,lessonType);
                break;
        }
    }


    @Override
    public void showNews(List<SchoolListModel> list, int state) {
        // On page 1 the old rows are cleared and the refresh spinner stopped before adding. Later
        // pages append, so the empty view depends on the adapter's total, and an empty later page
        // keeps existing rows visible.
        if (page == 1) {
            mRecyclerView.dismissSwipeRefresh();
            adapter.clear();
        }
        adapter.addAll(list);
        if (adapter.getDatas().size() == 0) {
            adapter.setShowEmpty(true);
        } else {
            adapter.setShowEmpty(false);
        }
        // A state of 0 ends paging; any other value re-enables load-more for the next page.
        if (state == 0) {
            mRecyclerView.showNoMore();
        } else {
            mRecyclerView.openLoadMore();
        }
    }

    private void setAddressTabSelected(boolean selected) {
        tvLessonAddress.setTextColor(selected ? getResources().getColor(R.color.c_252628) : getResources().getColor(R.color.c_999da6));
        tvLessonAddress.setBackground(selected ? getResources().getDrawable(R.drawable.stroke_999da6) : getResources().getDrawable(R.drawable.elipse_f7f9fc_r36));
    }

    private void setAllTabSelected(boolean selected) {
        tvLessonAll.setTextColor(selected ? getResources().getColor(R.color.c_252628) : getResources().getColor(R.color.c_999da6));
        tvLessonAll.setBackground(selected ? getResources().getDrawable(R.drawable.stroke_999da6) : getResources().getDrawable(R.drawable.elipse_f7f9fc_r36));
    }

    @Override
    public void showLoadError() {
        // Only a failed first page clears the list and shows the empty view; a failed later page
        // leaves the rows and the page counter as they are.
        if (page == 1) {
            mRecyclerView.dismissSwipeRefresh();
            adapter.clear();
            adapter.setShowEmpty(true);
        }
    }

    @Override
    public void showCities(SelectCityListModel model) {
        // Each reply is appended to what is already held; nothing is cleared first.
        cities.addAll(model.one);
        areas.addAll(model.two);
    }

    // 显示当前城市
    void setCityName(String name) {
        ((TextView) findViewById(R.id.tv_city)).setText(name);
    }

    @Override
    public void showRegion(SchoolNewsListModel.DiquBean bean) {
        // Only the first-page reply sets the label, so loading later pages keeps the current name.
        if (page == 1) {
            // 当前定位城市没有机构时给出提示
            if (bean.is_default.equals("1")) {
                // is_default "1" shows a one-button notice; its confirm just closes it and its
                // cancel does nothing.
                noticeDialog = new BaseDialog("提示", "当前定位城市暂无机构\n已为您切换至西安市机构展示", "", "确定", new BaseDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        noticeDialog.dismissDialog();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                noticeDialog.showDialog(getSupportFragmentManager(), "");
            }
            // Updates both the field the picker compares against and the visible label.
            cityName = bean.title;
            setCityName(cityName);
        }

    }


}
