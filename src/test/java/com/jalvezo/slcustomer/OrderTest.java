/*
 * Each test reaches the order list through orders(), which runs the saved-login start, opens the
 * Mine tab and its order entry, and waits for the list's adapter. Screens opened from the list are
 * followed with run.follow. Their results go back through back(), which also waits for the list's
 * refresh to end. Staff steps that the customer's app cannot take are sent straight to the backend
 * over HTTP by staff() and dispose(), which log in on each call. tap() forces a layout on dialog
 * lists before searching their rows by text.
 */
package com.jalvezo.slcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvezo.slcustomer.bean.KY_Order;
import com.jalvezo.slcustomer.bean.KY_Order_Web;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.ui.Change_Area;
import com.jalvezo.slcustomer.ui.Order.D_Action_6;
import com.jalvezo.slcustomer.ui.Order.D_Step;
import com.jalvezo.slcustomer.ui.Order_Web;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Service orders (JOBS rows 18-24), from the start with the saved customer: Mine → 我的订单. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * A new runner per test, so the backend orders and static lists such as KY_Comm.orders start
     * from the reset state.
     */
    final AppRunner run = new AppRunner();

    @Test
    public void anInstallOrderIsListedUnderOpenAndIsRefusedWithoutAnAddress() {
        A2018_Order list = orders();
        // Counted before the new order is made, so the final size check expects exactly one more.
        int open = KY_Comm.orders.size();
        list.findViewById(R.id.tv_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_install).performClick();
        Activity form = run.follow();
        assertEquals(A2018_OrderCreateInstall.class, form.getClass());

        form.findViewById(R.id.tv_name).performClick();
        type("张三");
        form.findViewById(R.id.tv_mobile).performClick();
        type("13800000001");
        form.findViewById(R.id.tv_model).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.lay_s).performClick();
        tap(d.findViewById(R.id.lv), "厨上式净水器");
        d.findViewById(R.id.btn_go).performClick();
        form.findViewById(R.id.tv_area).performClick();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_p).performClick();
        tap(d.findViewById(R.id.lv), "湖北省");
        d.findViewById(R.id.btn_go).performClick();
        assertTrue("the area needs its district", d.isShowing());
        d.findViewById(R.id.tv_c).performClick();
        tap(d.findViewById(R.id.lv), "武汉市");
        d.findViewById(R.id.tv_a).performClick();
        tap(d.findViewById(R.id.lv), "洪山区");
        d.findViewById(R.id.btn_go).performClick();
        assertEquals("湖北省-武汉市-洪山区", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());

        // The first submit, with no address, must leave the form open with an error on the address
        // field.
        form.findViewById(R.id.btn_go).performClick();
        run.runUntil(() -> false, 500);
        assertEquals("必填", ((TextView) form.findViewById(R.id.tv_address)).getError().toString());
        assertFalse(form.isFinishing());
        form.findViewById(R.id.tv_address).performClick();
        // An empty address typed into its dialog is refused with a snackbar, and the dialog stays
        // open.
        type("");
        run.runUntil(() -> false, 300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("地址不能为空", snack(form.getWindow().getDecorView()));
        type("珞喻路2号");

        form.findViewById(R.id.btn_go).performClick();
        // The form finishes once the server accepts the order; back() then delivers its result so
        // the list reloads.
        assertTrue(run.runUntil(form::isFinishing, 5000));
        back(form, list);
        assertEquals(open + 1, KY_Comm.orders.size());
        View row = row(list, 0);
        assertEquals("安装单", text(row, R.id.tv_name));
        assertEquals("等待审批", text(row, R.id.tv_step));
    }

    @Test
    public void anOrderCancelledWithAReasonIsListedUnderFinishedOnceTheApproverAgrees() throws IOException {
        A2018_Order list = orders();
        // Rows are found by order number rather than a fixed index, so the order of the seeded
        // rows does not matter.
        int i = position(KY_Comm.orders, "AZ202405010001");
        row(list, i).findViewById(R.id.btn_look).performClick();
        D_Step steps = (D_Step) run.follow();
        // Idles a second so the step screen's background work runs before its cancel button is
        // used.
        run.runUntil(() -> false, 1000);
        steps.findViewById(R.id.tv_cancel).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming without a chosen reason must keep the dialog open and show the snackbar.
        d.findViewById(R.id.tv_select).performClick();
        run.runUntil(() -> false, 300);
        assertTrue(d.isShowing());
        assertEquals("请选择一项取消原因，谢谢！", snack(d.getWindow().getDecorView()));
        tap(d.findViewById(R.id.lv), "不需要服务了");
        d.findViewById(R.id.tv_select).performClick();
        assertTrue(run.runUntil(steps::isFinishing, 5000));
        back(steps, list);
        assertEquals("等待取消审批", text(row(list, i), R.id.tv_step));

        // The approving account agrees to the cancel over HTTP. The answer is passed as the
        // assertion message, so a failure shows what the server said.
        String approved = staff("13800000004", 3, "DisposeInstall.api", "id=1&stepIndex=1&args="
                + URLEncoder.encode("{\"id\":4,\"name\":\"赵审批\",\"pass\":true,\"remark\":\"同意\"}", StandardCharsets.UTF_8));
        assertTrue(approved, approved.contains("\"isEnd\":true"));
        // tv_ywc switches the list to finished orders, which fill KY_Comm.orders_over by the time
        // the refresh ends.
        list.findViewById(R.id.tv_ywc).performClick();
        loaded(list);
        View row = row(list, position(KY_Comm.orders_over, "AZ202405010001"));
        assertEquals("订单已取消", text(row, R.id.tv_step));
    }

    @Test
    public void anOrderWhoseStaffStepsAreDoneIsRatedButNotWithoutStars() {
        A2018_Order list = orders();
        View row = row(list, position(KY_Comm.orders, "WX202405010002"));
        assertEquals("评价", text(row, R.id.btn_look));
        row.findViewById(R.id.btn_look).performClick();
        D_Action_6 rate = (D_Action_6) run.follow();
        ((TextView) rate.findViewById(R.id.ed_text)).setText("修得很快");
        rate.findViewById(R.id.tv_do).performClick();
        run.runUntil(() -> false, 500);
        // Submitting without stars sets an error on tv_score and keeps the screen open.
        assertEquals("必选", ((TextView) rate.findViewById(R.id.tv_score)).getError().toString());
        assertFalse(rate.isFinishing());

        rate.findViewById(R.id.star5).performClick();
        rate.findViewById(R.id.tv_do).performClick();
        assertTrue(run.runUntil(rate::isFinishing, 5000));
        back(rate, list);
        // Once rated, the order has left the open list and shows as finished under the other tab.
        assertFalse(KY_Comm.orders.stream().anyMatch(o -> o.getNumber().equals("WX202405010002")));
        list.findViewById(R.id.tv_ywc).performClick();
        loaded(list);
        assertEquals("已完成", text(row(list, position(KY_Comm.orders_over, "WX202405010002")), R.id.tv_step));
    }

    @Test
    public void aFinishedInstallsPicturesOpenInTheViewerThroughTheAppsFileProvider() throws IOException {
        // Moves the seeded install order through steps 1 to 4 over HTTP. Each step is sent by the
        // mobile number and account type given for it, and the args of steps 2 and 3 name a
        // picture.
        dispose("13800000004", 3, 1, "{\"id\":4,\"name\":\"赵审批\",\"pass\":true,\"engineerid\":3,\"remark\":\"同意\"}");
        dispose("13800000003", 2, 2, "{\"id\":3,\"name\":\"王工\",\"pic\":\"s3.jpg\"}");
        dispose("13800000003", 2, 3, "{\"id\":3,\"name\":\"王工\",\"serialnumber\":\"1805000125\",\"address\":\"珞喻路1号\",\"pic\":\"s5.jpg\"}");
        dispose("13800000001", 5, 4, "{\"id\":1,\"name\":\"13800000001\",\"score\":5,\"remark\":\"好\"}");
        // Creates empty files, named like the pictures in those steps, in KYCloud/download on the
        // shadowed external storage.
        File download = new File(Environment.getExternalStorageDirectory(), "KYCloud/download");
        download.mkdirs();
        new File(download, "s3.jpg").createNewFile();
        new File(download, "s5.jpg").createNewFile();
        A2018_Order list = orders();
        list.findViewById(R.id.tv_ywc).performClick();
        loaded(list);
        row(list, position(KY_Comm.orders_over, "AZ202405010001")).findViewById(R.id.btn_look).performClick();
        D_Step steps = (D_Step) run.follow();
        for (int step : new int[]{2, 3}) {
            // showNowStep is called by reflection to show steps 2 and 3 in turn, the two whose
            // args carried a picture.
            ReflectionHelpers.callInstanceMethod(steps, "showNowStep", ClassParameter.from(int.class, step));
            run.runUntil(() -> false, 300);
            steps.findViewById(R.id.step3_item_pic).performClick();
            Intent viewer = shadowOf(AppRunner.app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            assertEquals("content", viewer.getData().getScheme());
            // The viewer intent must carry a content URI with read permission granted, so the
            // viewing app can open the file without storage access of its own.
            assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }
    }

    @Test
    public void anOrdersStepScreenTurnedOnThePhoneShowsItsStepAgain() {
        A2018_Order list = orders();
        row(list, position(KY_Comm.orders, "AZ202405010001")).findViewById(R.id.btn_look).performClick();
        // Built from the intent the list started for a result, so the controller can later
        // recreate the screen as a configuration change would.
        ActivityController<D_Step> steps = Robolectric.buildActivity(D_Step.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup();
        assertTrue(run.runUntil(() -> AppRunner.screen(steps.get()).contains("[等待审批..."), 5000));
        // recreate() destroys the activity and builds a new one from its saved state; the step
        // text must appear again.
        steps.recreate();
        assertTrue(run.runUntil(() -> AppRunner.screen(steps.get()).contains("[等待审批..."), 5000));
    }

    @Test
    public void theAreaPickerOpensWithoutAnAreaAndReturnsAProvinceOnlyOneAsGiven() {
        run.startSaved();
        // An empty area still fills the province picker.
        Change_Area all = (Change_Area) run.open(new Intent(AppRunner.app(), Change_Area.class).putExtra("area", ""));
        assertEquals(2, ((NumberPicker) all.findViewById(R.id.np_province)).getMaxValue());
        // A province-only code leaves the city box unchecked but enabled, and confirming returns
        // the code unchanged.
        Change_Area province = (Change_Area) run.open(new Intent(AppRunner.app(), Change_Area.class).putExtra("area", "4200"));
        CheckBox city = province.findViewById(R.id.cb_c);
        assertFalse(city.isChecked());
        assertTrue(city.isEnabled());
        province.findViewById(R.id.btn_do).performClick();
        assertEquals("4200", shadowOf(province).getResultIntent().getStringExtra("new_area"));
    }

    @Test
    public void anApprovedWebOrderKeepsItsScreenForTheSnackbarThenClosesWithOk() throws Exception {
        // The list is set directly, so Order_Web has an order to show without loading one.
        KY_Comm.orders_web = KY_Order_Web.parseList("[{\"id\":1,\"name\":\"孙女士\",\"area\":\"湖北省-武汉市-武昌区\"}]");
        Order_Web web = (Order_Web) run.open(new Intent(AppRunner.app(), Order_Web.class));
        // The result is handed straight to doMsg instead of coming back from a request; right
        // after it, the screen must not be finishing yet.
        web.doMsg(Message.obtain(null, 2, KY_Result.parse("{\"success\":true}")));
        assertFalse(web.isFinishing());
        assertTrue(run.runUntil(web::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
    }

    /** A step of the seeded install order disposed of over HTTP by the account that acts on it. */
    static void dispose(String mobile, int accountType, int stepIndex, String args) throws IOException {
        // The query carries the order id, the step index and the URL-encoded args JSON, and the
        // answer must report success.
        String answer = staff(mobile, accountType, "DisposeInstall.api", "id=1&stepIndex=" + stepIndex + "&args="
                + URLEncoder.encode(args, StandardCharsets.UTF_8));
        assertTrue(answer, answer.contains("\"success\":true"));
    }

    /** The README's start with the saved customer, then Mine (GL) → layOrder. */
    A2018_Order orders() {
        Main main = run.startSaved();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_fun4);
        main.getLocalActivityManager().getCurrentActivity().findViewById(R.id.lay_order).performClick();
        A2018_Order list = (A2018_Order) run.follow();
        // Waits for both the loaded orders and the adapter, so rows can be looked up at once.
        assertTrue(run.runUntil(() -> KY_Comm.orders != null && ((RecyclerView) list.findViewById(R.id.lv)).getAdapter() != null, 5000));
        return list;
    }

    /** Hands a finished screen's result to the list that started it, as the system does. */
    void back(Activity from, A2018_Order to) {
        // Uses the list's pending start-for-result intent, so the request code matches the one the
        // list asked with.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        loaded(to);
    }

    /** Runs until the list's request for its orders has come back. */
    void loaded(A2018_Order list) {
        SwipeRefreshLayout refresh = list.findViewById(R.id.rf1);
        assertTrue(run.runUntil(() -> !refresh.isRefreshing(), 5000));
    }

    static int position(List<KY_Order> orders, String number) {
        for (int i = 0; i < orders.size(); i++) if (orders.get(i).getNumber().equals(number)) return i;
        // A missing number fails the test with that number as the message.
        throw new AssertionError(number);
    }

    View row(A2018_Order list, int i) {
        RecyclerView lv = list.findViewById(R.id.lv);
        // Scrolling first makes the RecyclerView bind that row; for a row off screen, the lookup
        // would otherwise return null.
        lv.scrollToPosition(i);
        run.runUntil(() -> lv.findViewHolderForAdapterPosition(i) != null, 2000);
        return lv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps the row showing the text in a dialog's list (dialogs are not laid out by themselves). */
    static void tap(RecyclerView lv, String text) {
        // Measured and laid out by hand at 480 by 1600 so the list creates its child rows.
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 1600);
        for (int i = 0; i < lv.getChildCount(); i++) {
            StringBuilder sb = new StringBuilder();
            AppRunner.texts(lv.getChildAt(i), sb);
            // Matches the bracketed form that texts() writes, so a view's whole text must equal
            // the label, not merely contain it.
            if (sb.toString().contains("[" + text + "]")) {
                lv.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(text);
    }

    /** Types into the open d_change_text dialog and confirms. */
    static void type(String s) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.ed_text)).setText(s);
        d.findViewById(R.id.tv_yes).performClick();
    }

    static String snack(View root) {
        TextView t = root.findViewById(R.id.snackbar_text);
        // Null when no snackbar is shown under that root.
        return t == null ? null : t.getText().toString();
    }

    /** A staff member's step over HTTP, as the staff's app sends it. */
    static String staff(String mobile, int accountType, String path, String query) throws IOException {
        // Logs in as the given account first. The session cookie, taken from Set-Cookie up to its
        // first semicolon, is then sent with the step request.
        HttpURLConnection c = (HttpURLConnection) new URL("http://server.example:40000/Account/UserLogin").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("mobilePhone=" + mobile + "&passWord=secret1&accountType=" + accountType).getBytes());
        String cookie = c.getHeaderField("Set-Cookie").split(";")[0];
        c = (HttpURLConnection) new URL("http://server.example:40000/api/UserEquipmentOrder/" + path + "?" + query).openConnection();
        c.setRequestProperty("Cookie", cookie);
        // Reads the error stream on any answer other than 200, so the server's message is still
        // returned for the assertion.
        InputStream in = c.getResponseCode() == 200 ? c.getInputStream() : c.getErrorStream();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
