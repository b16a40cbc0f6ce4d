/*
 * Loads the user's addresses from the server into a list that works in one of two modes, chosen by
 * the launching intent. The list object is created once, handed to the adapter, and later refilled
 * in place by loadAddresses, followed by notifyDataSetChanged. The empty label is switched on the
 * same refresh. onCreate binds the views and builds the adapter before the first onResume starts a
 * load, so the success callback always finds them set.
 */
package com.symerex.bayin.module.user.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayin.R;
import com.symerex.bayin.common.base.BaseActivity;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.network.BaseObserver;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.utils.ToastUtils;
import com.symerex.bayin.module.school.model.AddressRefreshEvent;
import com.symerex.bayin.module.user.model.AddressModel;
import com.symerex.bayin.module.user.view.adapter.AddressAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址列表。needSelect 时点一条地址就把它交给下单页（AddressRefreshEvent）并关闭，"selectId" 那条打勾；
 * 否则点一条进入编辑。回到本页时重新加载。
 */
public class AddressListActivity extends BaseActivity {

    @BindView(R.id.lv_address)
    ListView lvAddress;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private boolean needSelect;
    /**
     * Handed to the adapter at creation and only cleared and refilled afterwards; the click
     * handler indexes it with the row position.
     */
    private List<AddressModel.AddressList> addresses = new ArrayList<>();
    private AddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        // Without the extra the default is false, so the screen opens in edit mode.
        needSelect = getIntent().getBooleanExtra("needSelect", false);
        initTitleWithBack(needSelect ? "选择收货地址" : "收货地址");
        // selectId is passed as read and is null when the extra is absent.
        adapter = new AddressAdapter(this, addresses, needSelect, getIntent().getStringExtra("selectId"));
        lvAddress.setAdapter(adapter);
        lvAddress.setOnItemClickListener((parent, view, position, id) -> {
            AddressModel.AddressList address = addresses.get(position);
            if (needSelect) {
                // The default bus delivers the chosen address; the screen that opened this list
                // has to be registered to get it before this one finishes.
                EventBus.getDefault().post(new AddressRefreshEvent(address));
                finish();
            } else {
                ActivityNavigator.openEditAddress(context, address);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume, including the first, shows additions, edits and deletions made
        // on the screens this list opens.
        loadAddresses();
    }

    private void loadAddresses() {
        HttpManager.INSTANCE.getService().getAddressList()
                .compose(HttpManager.INSTANCE.transformer())
                .subscribe(new BaseObserver<AddressModel>() {
                    @Override
                    public void onSuccess(AddressModel model) {
                        // Clearing before addAll replaces the rows instead of appending, so
                        // repeated resumes never duplicate addresses.
                        addresses.clear();
                        addresses.addAll(model.addressList);
                        adapter.notifyDataSetChanged();
                        // The label shows only when the server returned zero addresses; after a
                        // failure the previous rows and label stay as they were.
                        tvEmpty.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * The first address of a user becomes the default one, so the new form starts with the
     * switch on when the list is empty.
     */
    @OnClick({R.id.tv_add})
    public void onViewClicked(View view) {
        // isEmpty reflects the last successful load, so while the first load is still pending or
        // after it failed the form opens with the default switch on.
        ActivityNavigator.openAddAddress(context, addresses.isEmpty());
    }
}
