/*
 * A two-level picker with a province list and a city list, both loaded over the network. The
 * constructor inflates the layout, binds views, styles the window and starts the province request.
 * Picking a province clears the city state and requests that province's cities by its id.
 * Selection is kept both in the selected fields and in the models' isSelect flags, which
 * CityAdapter reads to style rows. OK passes only the chosen city to the listener, and only once
 * both a province and a city are chosen.
 */
package com.symerex.bayin.module.user.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.user.model.CityModel;
import com.symerex.bayin.module.user.view.adapter.CityAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressDialog extends Dialog{
    /**
     * May stay null. In that case the OK button does nothing at all.
     */
    OnCitySelectedListener listener;
    Context context;
    @BindView(R.id.lv_pro)
    ListView lvPro;
    @BindView(R.id.lv_city)
    ListView lvCity;
    /**
     * Replaced wholesale by the first non-empty province response. Until then it is an empty list
     * with no adapter attached.
     */
    List<CityModel> provinces = new ArrayList<CityModel>();
    List<CityModel> cities = new ArrayList<CityModel>();//保存当前省份下的市级信息

    CityAdapter provinceAdapter;
    CityAdapter cityAdapter;

    CityModel selectedProvince;
    CityModel selectedCity;
    CityModel selectedArea;

    /**
     * initView needs the context field, so it must run after that field is set.
     */
    public ChooseAddressDialog(Context context) {
        super(context, R.style.ButtomDialog);
        new ArrayList<>();
        this.context = context;
        initView();
    }

    private void bindListeners() {
        lvPro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectedProvince != null) {
                    // Clicking the province that is already selected, matched by title, returns
                    // early and keeps the loaded cities and the city choice.
                    if (selectedProvince.title.equals(provinces.get(position).title)) {
                        return;
                    }
                }
                ChooseAddressDialog.this.selectedCity = null;
                selectedArea = null;
                // Empties the same list the current city adapter holds, so the city list goes
                // blank while the new request is pending.
                cities.clear();
                if (cityAdapter != null) {
                    cityAdapter.notifyDataSetChanged();
                }

                selectedProvince = provinces.get(position);
                // Every flag is reset before one is set, so only one province is drawn as
                // selected.
                for (CityModel c : provinces) {
                    c.isSelect = false;
                }
                selectedProvince.isSelect = true;
                provinceAdapter.notifyDataSetChanged();
                // The selected province's id is passed as the parent id for the city request.
                loadCities(selectedProvince.id);
            }
        });
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectedCity != null) {
                    // Re-clicking the selected city, matched by title, changes nothing.
                    if (selectedCity.title.equals(cities.get(position).title)) {
                        return;
                    }
                }
                selectedArea = null;
                selectedCity = cities.get(position);
                // Same reset as for provinces, so only the tapped city is drawn highlighted.
                for (CityModel c : cities) {
                    c.isSelect = false;
                }
                selectedCity.isSelect = true;
                cityAdapter.notifyDataSetChanged();
            }
        });
        // The province request starts only after both listeners are attached.
        loadProvinces();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_select_address, null);

        // lvPro and lvCity are null until this binding runs, so it must come before bindListeners.
        ButterKnife.bind(this, contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setContentView(contentView);

        //给window设置透明背景
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Full screen width, with the height following the content, anchored at the bottom by the
        // gravity set above.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bindListeners();
    }

    @OnClick({R.id.tv_cancle, R.id.tv_ok})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_ok:
                if (listener != null) {
                    // A missing province or city shows a toast instead. On success only the city
                    // is passed, and this method leaves the dialog open.
                    if (selectedProvince != null && selectedCity != null) {
                        listener.onCitySelected(selectedCity);
                    } else {
                        ToastUtils.show("请先选择省/市");
                    }
                }
                break;
        }
    }

    private void loadProvinces() {
        // Passes "0" as the parent id. A null or empty result leaves provinces and the list
        // unchanged, and failures are silently ignored.
        HttpManager.INSTANCE.getService().getDistrict("0")
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<List<CityModel>>() {
                    @Override
                    public void onSuccess(List<CityModel> cityModels) {

                        try {
                            if (cityModels != null && cityModels.size() > 0) {
                                // The adapter wraps the new list itself, so isSelect changes made
                                // by the click handler appear after notifyDataSetChanged.
                                provinces = cityModels;

                                provinceAdapter = new CityAdapter(context, provinces);
                                lvPro.setAdapter(provinceAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {

                    }
                });
    }

    private void loadCities(String parentId) {
        HttpManager.INSTANCE.getService().getDistrict(parentId)
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<List<CityModel>>() {
                    @Override
                    public void onSuccess(List<CityModel> cityModels) {

                        try {
                            // Unlike the province load, an empty non-null result is accepted and
                            // shows an empty city list. Each response gets a new adapter.
                            if (cityModels != null) {
                                cities = cityModels;

                                cityAdapter = new CityAdapter(context, cities);
                                lvCity.setAdapter(cityAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Failures are ignored, so after a failed request the city list stays cleared.
                    @Override
                    public void onFailure(String errorCode, String msg) {

                    }
                });
    }

    public void setListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnCitySelectedListener {
        void onCitySelected(CityModel city);
    }
}
