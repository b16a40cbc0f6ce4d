/*
 * Exercises the shipping address screens against the test server, and each test signs in its own
 * phone number so that the address lists do not mix. Forms are filled through the shared helpers,
 * the region dialog is driven by pickRegion, and saved() reads the server's list back to check
 * what a save, edit or delete stored. The last test registers a Chosen subscriber on the default
 * EventBus before it opens the list in select mode, so the AddressRefreshEvent that follows a tap
 * on a row is caught.
 */
package com.symerex.bayin.module.user.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.Waits;
import com.symerex.bayin.common.network.ApiService;
import com.symerex.bayin.common.network.HttpManager;
import com.symerex.bayin.common.views.switchButton.SwitchButton;
import com.symerex.bayin.module.school.model.AddressRefreshEvent;
import com.symerex.bayin.module.user.model.AddressModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import static com.symerex.bayin.module.user.view.UserScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 收货地址: the list, a new address with its region, editing, the default one, deleting, choosing one for an order. */
@RunWith(AppTestRunner.class)
public class AddressTest {

    /**
     * Keeps the address from the last AddressRefreshEvent it receives, and it only receives events
     * while it is registered.
     */
    public static class Chosen {
        AddressModel.AddressList address;

        @Subscribe
        public void on(AddressRefreshEvent e) {
            address = e.addressModel;
        }
    }

    private static ApiService api() {
        return HttpManager.INSTANCE.getService();
    }

    /**
     * Blocks on the first response of the address list call for the signed-in user.
     */
    private static List<AddressModel.AddressList> saved() {
        return api().getAddressList().blockingFirst().data.addressList;
    }

    /** Picks PROVINCE then CITY in the region dialog and confirms. */
    private static void pickRegion(String province, String city) {
        // The region dialog must already be showing, as it is after a tap on ll_city. If it is
        // not, dialog() returns null and the next line throws.
        Dialog d = dialog();
        ListView pro = d.findViewById(R.id.lv_pro), cities = d.findViewById(R.id.lv_city);
        Waits.until(() -> pro.getAdapter() != null && pro.getAdapter().getCount() > 0);
        int p = 0;
        while (!province.equals(text(pro.getAdapter().getView(p, null, pro), R.id.tv_city))) p++;
        // A null view is enough for performItemClick to run the item click listener at position p.
        // The wait that follows holds until the city list has rows.
        pro.performItemClick(null, p, p);
        Waits.until(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 0);
        int c = 0;
        while (!city.equals(text(cities.getAdapter().getView(c, null, cities), R.id.tv_city))) c++;
        cities.performItemClick(null, c, c);
        // tv_ok confirms the chosen region.
        tap(d.findViewById(R.id.tv_ok));
    }

    @Test
    public void aNewAddressIsCheckedThenSavedWithItsRegionAndListed() {
        signIn("13700001601");
        AddressListActivity list = start(AddressListActivity.class);
        // Phone 1601 starts with no addresses, so the list shows its empty view.
        Waits.until(() -> list.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        tap(list, R.id.tv_add);
        AddAddressActivity add = next(list, AddAddressActivity.class);
        assertTrue("the first address starts as the default one", ((SwitchButton) add.findViewById(R.id.sb_default)).isChecked());
        // tv_del is the save button on this screen. The fields are checked in order (name, then
        // phone, then region), and each missing one gives its own toast.
        tap(add, R.id.tv_del);
        waitToast("请填写收货人");
        type(add, R.id.et_name, "小明");
        // Ten digits starting with 2 fails the phone check, so this tap gives the phone toast
        // rather than the name toast.
        type(add, R.id.et_phone, "2370000160");
        tap(add, R.id.tv_del);
        waitToast("请填写正确的手机号");
        type(add, R.id.et_phone, "13700001601");
        tap(add, R.id.tv_del);
        waitToast("请选择所在地区");
        tap(add, R.id.ll_city);
        pickRegion("陕西省", "西安市");
        assertEquals("西安市", text(add, R.id.tv_city));
        // Confirming the region also closes the dialog.
        assertFalse(dialog() != null);
        type(add, R.id.et_address, "钟楼1号");
        tap(add, R.id.tv_del);
        waitToast("保存成功");
        assertTrue(add.isFinishing());
        AddressModel.AddressList a = saved().get(0);
        // is_default 1 shows that the address was saved as the default, matching the switch that
        // started on.
        assertEquals("小明|13700001601|西安市|钟楼1号|1", a.first_name + "|" + a.telephone + "|" + a.city + "|" + a.street1 + "|" + a.is_default);

        AddressListActivity again = start(AddressListActivity.class);
        ListView rows = again.findViewById(R.id.lv_address);
        Waits.until(() -> rows.getAdapter().getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        // The row masks the middle four digits of the phone and joins city and street into one
        // text. The 默认 text is shown because this address is the default.
        assertEquals("小明|137****1601|默认|西安市钟楼1号", texts(row));
    }

    @Test
    public void anAddressIsEditedMadeDefaultAndDeleted() {
        signIn("13700001602");
        AddAddressActivity add = start(AddAddressActivity.class);
        type(add, R.id.et_name, "小红");
        type(add, R.id.et_phone, "13700001602");
        tap(add, R.id.ll_city);
        pickRegion("北京市", "北京市");
        type(add, R.id.et_address, "王府井1号");
        tap(add, R.id.tv_del);
        waitToast("保存成功");
        AddAddressActivity second = start(AddAddressActivity.class);
        type(second, R.id.et_name, "小红");
        type(second, R.id.et_phone, "13700001602");
        tap(second, R.id.ll_city);
        pickRegion("陕西省", "宝鸡市");
        type(second, R.id.et_address, "渭滨路2号");
        tap(second, R.id.tv_del);
        waitToast("保存成功");

        AddressListActivity list = start(AddressListActivity.class);
        ListView rows = list.findViewById(R.id.lv_address);
        Waits.until(() -> rows.getAdapter().getCount() == 2);
        // The list order is not assumed: item 0 is read, and the row holding 渭滨路2号 is picked as
        // position 0 or 1.
        int other = ((AddressModel.AddressList) rows.getAdapter().getItem(0)).street1.equals("渭滨路2号") ? 0 : 1;
        rows.performItemClick(null, other, other);
        EditAddressActivity edit = next(list, EditAddressActivity.class);
        assertEquals("小红|13700001602|宝鸡市|渭滨路2号", text(edit, R.id.et_name) + "|" + text(edit, R.id.et_phone) + "|" + text(edit, R.id.tv_city) + "|" + text(edit, R.id.et_address));
        SwitchButton isDefault = edit.findViewById(R.id.sb_default);
        tap(isDefault);
        // The switch is expected to become disabled after the tap, and the wait holds for that
        // before the street is changed.
        Waits.until(() -> !isDefault.isEnabled());
        type(edit, R.id.et_address, "渭滨路3号");
        tap(edit, R.id.tv_del);
        waitToast("保存成功");
        AddressModel.AddressList first = saved().get(0);
        // The edited address is read as get(0). Its new street and is_default 1 show that both
        // changes were saved.
        assertEquals("渭滨路3号|1", first.street1 + "|" + first.is_default);

        // The edit screen is started directly with the saved address as its "address" extra, not
        // through the list.
        EditAddressActivity delete = start(EditAddressActivity.class, new Intent().putExtra("address", first));
        tap(delete, R.id.tv_menu);
        // The positive button of the confirm dialog carries out the delete.
        tap(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitToast("删除成功");
        assertEquals(1, saved().size());
        // Only the 王府井 address remains.
        assertEquals("王府井1号", saved().get(0).street1);
    }

    @Test
    public void anOrderChoosesOneOfTheAddresses() {
        signIn("13700001603");
        AddAddressActivity add = start(AddAddressActivity.class);
        type(add, R.id.et_name, "小刚");
        type(add, R.id.et_phone, "13700001603");
        tap(add, R.id.ll_city);
        pickRegion("北京市", "北京市");
        type(add, R.id.et_address, "长安街1号");
        tap(add, R.id.tv_del);
        waitToast("保存成功");
        String id = saved().get(0).address_id;

        Chosen chosen = new Chosen();
        // Registered before the list starts, so the event that follows the tap is not missed.
        EventBus.getDefault().register(chosen);
        // needSelect makes the list a chooser titled 选择收货地址, and selectId marks which row shows
        // iv_choose.
        AddressListActivity list = start(AddressListActivity.class, new Intent().putExtra("needSelect", true).putExtra("selectId", id));
        assertEquals("选择收货地址", text(list, R.id.title));
        ListView rows = list.findViewById(R.id.lv_address);
        Waits.until(() -> rows.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.iv_choose).getVisibility());
        rows.performItemClick(null, 0, 0);
        assertTrue(list.isFinishing());
        assertEquals(id, chosen.address.address_id);
        EventBus.getDefault().unregister(chosen);
    }
}
