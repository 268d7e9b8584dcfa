/*
 * Drives the address screens under Robolectric and checks each change both on screen and in the
 * served address list, which served() reads for user "1" straight from the HTTP service. The list
 * screen is built through an ActivityController, so it can be paused and stopped while a child
 * screen is open, then restarted and resumed afterwards, as Android does on return. The tests then
 * wait until its adapter shows the new count or text. The region picker's result is handed back
 * with receiveResult, since Robolectric does not deliver results between activities.
 */
package com.alvebex.wanlianhui.mine;

import static com.alvebex.wanlianhui.Views.right;
import static com.alvebex.wanlianhui.Views.row;
import static com.alvebex.wanlianhui.Views.text;
import static com.alvebex.wanlianhui.Views.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.ShopTestBase;
import com.alvebex.wanlianhui.common.http.HttpManager;
import com.alvebex.wanlianhui.model.AddressModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The address list, add and edit (with the region picker) and delete, the picker mode for
 * SubmitOrderActivity, and the refusals of empty fields.
 */
public class AddressTest extends ShopTestBase {

    /**
     * Blocks on the first answer of the list call and gives its data.
     */
    static List<AddressModel> served() {
        return HttpManager.get().getHttpService().address_list("1").blockingFirst().getData();
    }

    private static RecyclerView rv(Activity a) {
        return a.findViewById(R.id.rv);
    }

    @Test
    public void addAndEditFromTheListShowTheChangeBackOnTheList() {
        logIn();
        ActivityController<DeliveryAddressActivity> c = Robolectric.buildActivity(DeliveryAddressActivity.class, new Intent()).setup();
        RecyclerView rv = c.get().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        right(c.get().findViewById(R.id.fragment_container));
        AddAddressActivity add = next(c.get(), AddAddressActivity.class);
        // The list goes to the background under the add screen, so the restart and resume below
        // take it through its return path.
        c.pause().stop();
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_mobile, "13900000000");
        type(add, R.id.et_address, "文三路9号");
        add.findViewById(R.id.ll_choose_city).performClick();
        RegionActivity region = next(add, RegionActivity.class);
        // Each picker level is expected to arrive in a new adapter, so an adapter different from
        // the last one seen marks the next level as loaded; the one-element array lets the lambda
        // read what the loop changes.
        RecyclerView.Adapter[] last = {null};
        // Row 1 at each level gives 浙江省, 宁波市 and 海曙区 in the served regions.
        for (int i = 0; i < 3; i++) {
            waitFor(() -> rv(region).getAdapter() != last[0]);
            last[0] = rv(region).getAdapter();
            row(rv(region), 1).performClick();
        }
        tap(region.findViewById(R.id.tv_sure));
        // Passes the picker's result code and intent to the add screen's onActivityResult, matched
        // to the request by the picker's intent.
        shadowOf(add).receiveResult(region.getIntent(), shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        right(add.getWindow().getDecorView());
        waitFor(add::isFinishing);
        c.restart().resume();
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // The row line joins province, city, district and the typed detail.
        assertEquals("浙江省宁波市海曙区文三路9号", text(row(rv, 1), R.id.tv_address));

        row(rv, 1).findViewById(R.id.iv_edit).performClick();
        EditAddressActivity edit = next(c.get(), EditAddressActivity.class);
        c.pause().stop();
        assertEquals("李四", text(edit.getWindow().getDecorView(), R.id.et_name));
        type(edit, R.id.et_name, "王五");
        right(edit.getWindow().getDecorView());
        waitFor(edit::isFinishing);
        c.restart().resume();
        waitFor(() -> text(row(rv, 1), R.id.tv_name).equals("王五"));
        // The server still holds two, so the edit changed the address in place.
        assertEquals(2, served().size());
    }

    @Test
    public void deleteFromTheListAsksFirstAndTheRowGoes() {
        logIn();
        // 个人资料's 地址管理 opens the list to manage, not to pick.
        PersonDataActivity person = open(PersonDataActivity.class, new Intent());
        tap(person.findViewById(R.id.tv_address_manage));
        Intent manage = shadowOf(person).getNextStartedActivity();
        assertEquals(DeliveryAddressActivity.class.getName(), manage.getComponent().getClassName());
        // No type extra here, unlike the "1" that opens the list as a picker.
        assertNull(manage.getStringExtra("type"));
        ActivityController<DeliveryAddressActivity> c = Robolectric.buildActivity(DeliveryAddressActivity.class, manage).setup();
        RecyclerView rv = c.get().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).findViewById(R.id.iv_edit).performClick();
        EditAddressActivity edit = next(c.get(), EditAddressActivity.class);
        c.pause().stop();
        tap(edit.findViewById(R.id.tv_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog and the server still holds its address.
        assertEquals(1, served().size());
        tap(edit.findViewById(R.id.tv_delete));
        dialog.findViewById(R.id.tv_ok).performClick();
        waitFor(edit::isFinishing);
        // With no address left, the check reads the answer's code, expected as "0", not its data.
        assertEquals("0", HttpManager.get().getHttpService().address_list("1").blockingFirst().getCode());
        c.restart().resume();
        // The last one gone, the empty view shows and adds an address.
        View empty = c.get().findViewById(R.id.ll_null);
        waitFor(() -> rv.getAdapter().getItemCount() == 0 && empty.isShown());
        tap(empty.findViewById(R.id.tv_goto_add));
        next(c.get(), AddAddressActivity.class);
    }

    @Test
    public void openedAsPickerATapReturnsTheAddress() {
        logIn();
        DeliveryAddressActivity list = open(DeliveryAddressActivity.class, new Intent().putExtra("type", "1"));
        waitFor(() -> rv(list).getAdapter().getItemCount() == 1);
        // With type "1", a row tap finishes the list with result code 1 and the AddressModel under
        // "address".
        row(rv(list), 0).performClick();
        assertTrue(list.isFinishing());
        assertEquals(1, shadowOf(list).getResultCode());
        assertEquals("天河路1号", ((AddressModel) shadowOf(list).getResultIntent().getSerializableExtra("address")).getAddress());
    }

    @Test
    public void emptyFieldsAreRefusedOneByOne() {
        logIn();
        AddAddressActivity add = open(AddAddressActivity.class, new Intent());
        String[] want = {"请输入收货人姓名", "请输入收货人手机号", "请输入收货人所在地区"};
        int[] fill = {R.id.et_name, R.id.et_mobile};
        // Each round saves with one more field filled, so its toast names the first field still
        // missing; the region cannot be typed, so only the first two rounds fill a field.
        for (int i = 0; i < want.length; i++) {
            right(add.getWindow().getDecorView());
            assertEquals(want[i], ShadowToast.getTextOfLatestToast());
            if (i < fill.length) type(add, fill[i], "x");
        }
        add.findViewById(R.id.ll_choose_city).performClick();
        // The picker is not run: its result goes in directly with code 1 and only the three ids,
        // and peek leaves the started intent queued. Only the detail address is then missing.
        shadowOf(add).receiveResult(shadowOf(add).peekNextStartedActivity(), 1, new Intent()
                .putExtra("provinceId", 1).putExtra("cityId", 11).putExtra("areaId", 111));
        right(add.getWindow().getDecorView());
        assertEquals("请输入收货人详细地址", ShadowToast.getTextOfLatestToast());

        EditAddressActivity edit = open(EditAddressActivity.class, new Intent().putExtra("address", served().get(0)));
        int[] fields = {R.id.et_name, R.id.et_mobile, R.id.et_address};
        String[] toasts = {"请输入收货人姓名", "请输入收货人手机号", "请输入收货人详细地址"};
        for (int i = 0; i < fields.length; i++) {
            String old = text(edit.getWindow().getDecorView(), fields[i]);
            // A single space must count as empty.
            type(edit, fields[i], " ");
            right(edit.getWindow().getDecorView());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // Restoring the value keeps one blank field per round, so each toast belongs to that
            // field.
            type(edit, fields[i], old);
        }
        // After a pause for late work, neither screen may have finished, and the served list still
        // holds one address, still 张三.
        settle(300);
        assertFalse(add.isFinishing() || edit.isFinishing());
        assertEquals("张三", served().get(0).getConsignee());
        assertEquals(1, served().size());
    }
}
