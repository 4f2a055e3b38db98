/*
 * Drives the app's Mine tab under Robolectric: each test starts from the saved customer through
 * the shared AppRunner, opens an entry and checks both what the screens show and what the backend
 * answers. Views are read by id through small helpers, dialogs through the latest one Robolectric
 * saw, and the camera is played by writing a JPEG where the capture intent says. The nested Media
 * provider must be registered before any capture, because the photo helpers resolve the capture's
 * output uri through it to a file path. Camera and certification results are handed back by hand
 * with receiveResult.
 */
package com.jalvezo.slcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvezo.slcustomer.bean.KY_Result;
import com.jalvezo.slcustomer.ui.Activity_RegUser_Idcard;
import com.jalvezo.slcustomer.ui.Activity_Webview;
import com.jalvezo.slcustomer.ui.UserCertificate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Jobs 27-31: personal information, certification, settings, about and feedback. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own runner.
     */
    final AppRunner run = new AppRunner();

    /** From the start with the saved customer to the Mine tab, then a tap on one of its entries. */
    Activity mine(int entry) {
        Main main = run.startSaved();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_fun4);
        // The tab's content is a child activity of the LocalActivityManager, so the entry is
        // looked up there and not in main's own views.
        Activity gl = main.getLocalActivityManager().getCurrentActivity();
        gl.findViewById(entry).performClick();
        // Returns the screen the tap opened, allowing up to 2000 ms for it.
        return run.next(2000);
    }

    /** User1 logs out and in again when it opens (and after a certification): wait for the second login. */
    User1 user1() {
        User1 u = (User1) mine(R.id.lay_person);
        // The username showing the saved phone number marks that login as done; runUntil gives
        // false after 5000 ms, which fails the test.
        assertTrue(run.runUntil(() -> text(u, R.id.tv_username).equals("13800000001"), 5000));
        return u;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String snackbar(Activity a) {
        TextView t = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Gives "" rather than null when no snackbar is shown, so predicates can call equals on it
        // directly.
        return t == null ? "" : t.getText().toString();
    }

    static View inDialog(int id) {
        // Reads from the most recently shown dialog, so it must run after the tap that opened it
        // and before another dialog appears.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void nicknameAndLinkedSalesAreChangedOnTheServer() throws Exception {
        User1 u = user1();
        assertEquals("张三", text(u, R.id.tv_surname));

        u.findViewById(R.id.lay_name).performClick();
        // Confirming with the field still empty must be refused with the "nickname cannot be
        // empty" snackbar.
        inDialog(R.id.tv_yes).performClick();
        assertTrue(run.runUntil(() -> snackbar(u).equals("昵称不能为空"), 5000));
        ((EditText) inDialog(R.id.ed_text)).setText("小张");
        inDialog(R.id.tv_yes).performClick();
        assertTrue(run.runUntil(() -> snackbar(u).equals("昵称修改成功!"), 5000));
        assertEquals("小张", text(u, R.id.tv_surname));
        // A fresh login through the raw API checks the server side: the surName inside its result
        // JSON must be the new nickname, not only the label on screen.
        HashMap<String, Object> p = new HashMap<>();
        p.put("mobilePhone", "13800000001");
        p.put("passWord", "secret1");
        p.put("accountType", 0);
        // A one-element array lets the callback store the result, since a lambda can only capture
        // effectively final locals.
        KY_Result[] login = new KY_Result[1];
        XwhAPI.post("http://www.server.example:40000/Account/UserLogin", p, r -> login[0] = r);
        assertTrue(run.runUntil(() -> login[0] != null, 5000));
        assertEquals("小张", new JSONObject(login[0].getJsonObject().getString("result")).getString("surName"));

        assertEquals("800002", text(u, R.id.tv_cs_zh));
        // Linking another account by its phone and password moves the shown number from 800002 to
        // 800006 and the rate to 20%.
        u.findViewById(R.id.lay_cs).performClick();
        ((EditText) inDialog(R.id.ed_name)).setText("13800000006");
        ((EditText) inDialog(R.id.ed_pass)).setText("secret1");
        inDialog(R.id.b_ok).performClick();
        assertTrue(run.runUntil(() -> text(u, R.id.tv_cs_zh).equals("800006"), 5000));
        assertEquals("20%", text(u, R.id.tv_cs_bl));
    }

    @Test
    public void certificationWithANumberAndTwoPhotosCertifiesTheCustomer() throws Exception {
        // Registers the in-memory Media provider under the "media" authority before any screen
        // starts the camera, so capture URIs resolve to files this test can write.
        Robolectric.setupContentProvider(Media.class, "media");
        User1 u = user1();
        assertEquals("未验证用户", text(u, R.id.tv_auth));
        u.findViewById(R.id.tv_auth).performClick();
        // The auth label starts the certification form for a result; the intent is kept so the
        // same request can be answered when the form finishes.
        Intent certify = shadowOf(u).getNextStartedActivityForResult().intent;
        UserCertificate c = (UserCertificate) run.open(certify);

        // Submitting the empty form must first mark the number field as required.
        c.findViewById(R.id.btn_OK).performClick();
        TextView number = c.findViewById(R.id.tv_idcard);
        assertEquals("必填", number.getError().toString());
        // A five-digit number is marked wrong; the 18-character number ending in X clears the
        // error.
        type(c, R.id.view_idcard, "12345");
        assertEquals("错误", number.getError().toString());
        type(c, R.id.view_idcard, "42010619900307123X");
        assertNull(number.getError());
        photo(c, R.id.view_idcard1, R.id.tv_idcard1);
        photo(c, R.id.view_idcard2, R.id.tv_idcard2);

        c.findViewById(R.id.btn_OK).performClick();
        // With a valid number and both photos, the form must finish within 10 s.
        assertTrue(run.runUntil(c::isFinishing, 10000));
        // The finished form's result code is passed to the person screen by hand, which then shows
        // the customer as verified.
        shadowOf(u).receiveResult(certify, shadowOf(c).getResultCode(), null);
        assertTrue(run.runUntil(() -> text(u, R.id.tv_auth).equals("已验证"), 5000));
    }

    /** Taps an entry that asks for a text and types it in the input dialog. */
    static void type(Activity a, int entry, String text) {
        a.findViewById(entry).performClick();
        // The entry must open an AlertDialog whose custom view has the EditText as its first
        // child.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) d.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(text);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted, so the caller can check the field's error
        // right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays the camera: a picture at the place the capture intent names, then RESULT_OK. */
    void photo(Activity a, int entry, int status) throws IOException {
        // No data intent is needed, as the picture already sits at the EXTRA_OUTPUT uri.
        shadowOf(a).receiveResult(shoot(a, entry), Activity.RESULT_OK, null);
        assertTrue(run.runUntil(() -> text(a, status).equals("已拍照"), 5000));
    }

    /** Taps the entry and writes the camera's picture; the capture intent, for its result. */
    static Intent shoot(Activity a, int entry) throws IOException {
        a.findViewById(entry).performClick();
        // The form must start ACTION_IMAGE_CAPTURE for a result and name the output uri in
        // EXTRA_OUTPUT.
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 1600 by 1000 single-colour bitmap gives the form a real JPEG to read.
        Bitmap b = Bitmap.createBitmap(1600, 1000, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        // Media answers with one DATA column holding the file path; getString(0) reads it, which
        // needs a row, so shoot must run before that row is deleted.
        Cursor c = a.getContentResolver().query(out, null, null, null, null);
        c.moveToFirst();
        // Closing the stream completes the file before the result is delivered.
        try (OutputStream os = new FileOutputStream(c.getString(0))) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return capture;
    }

    @Test
    public void anIdCardPhotoReachesAFormRecreatedMeanwhileAndOneTheCameraDroppedIsIgnored() throws IOException {
        Robolectric.setupContentProvider(Media.class, "media");
        for (Class<? extends Activity> form : List.of(UserCertificate.class, Activity_RegUser_Idcard.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(form).setup();
            Intent capture = shoot(screen.get(), R.id.view_idcard1);
            // recreate destroys and rebuilds the activity, as on a configuration change, between
            // starting the camera and getting its result; the new instance must still take the
            // photo.
            screen.recreate();
            Activity a = screen.get();
            shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
            assertTrue(run.runUntil(() -> text(a, R.id.tv_idcard1).equals("已拍照"), 5000));

            String before = text(a, R.id.tv_idcard2);
            capture = shoot(a, R.id.view_idcard2);
            // Deleting the row leaves the provider's cursor empty, as if the camera saved nothing,
            // while the form still gets RESULT_OK.
            a.getContentResolver().delete(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), null, null);
            shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
            // A never-true predicate just runs the app for 300 ms, giving the result handler time
            // to act before the unchanged status is checked.
            run.runUntil(() -> false, 300);
            assertEquals(before, text(a, R.id.tv_idcard2));
        }
    }

    @Test
    public void aLargerTextSizeScalesTheNextScreen() {
        User1 u = user1();
        u.findViewById(R.id.img_set).performClick();
        A2018_Set set = (A2018_Set) run.next(2000);
        // The cache size is whole bytes or a value with two decimals and K, M or G, e.g. 512B or
        // 3.25MB.
        assertTrue(text(set, R.id.tv_datasize).matches("\\d+(\\.\\d\\d[KMG])?B"));

        set.findViewById(R.id.tv_size).performClick();
        inDialog(R.id.lay_s).performClick();
        RecyclerView list = (RecyclerView) inDialog(R.id.lv);
        // Waits for the list's five rows before tapping the last, after which the size label reads
        // 大.
        run.runUntil(() -> list.getChildCount() == 5, 2000);
        list.getChildAt(4).performClick();
        inDialog(R.id.btn_go).performClick();
        assertEquals("大", text(set, R.id.tv_size));

        set.findViewById(R.id.lay_about).performClick();
        Activity about = run.next(2000);
        assertEquals(A2018_AboutSL.class, about.getClass());
        TextView title = about.findViewById(R.id.tv_title);
        assertEquals("关于示例科技", title.getText().toString());
        // The larger size sets fontScale 1.2 for screens opened afterwards, so the title grows
        // past 18 dp, i.e. 18 times density in pixels.
        assertEquals(1.2f, about.getResources().getConfiguration().fontScale, 0f);
        assertTrue(title.getTextSize() > 18 * about.getResources().getDisplayMetrics().density);

        // The settings screen is still used after About opened; its agreement entry loads the app
        // server's user agreement page.
        set.findViewById(R.id.lay_xieyi).performClick();
        Activity_Webview page = (Activity_Webview) run.next(2000);
        assertEquals("http://www.app.example:40000/notes/UserAgreement",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void emptyFeedbackIsRefusedAndAFilledOneIsSent() {
        A2018_Kf kf = (A2018_Kf) mine(R.id.lay_customer);
        EditText text = kf.findViewById(R.id.ed_text);
        // Empty feedback is marked required and the field stays editable.
        kf.findViewById(R.id.btn_go).performClick();
        assertEquals("必填", text.getError().toString());
        assertTrue(text.isEnabled());
        text.setText("水有异味");
        kf.findViewById(R.id.btn_go).performClick();
        assertTrue(run.runUntil(() -> snackbar(kf).startsWith("谢谢您的反馈!"), 5000));
    }

    /** The phone's media store as the camera and the app use it: a row per picture, kept in a file. */
    public static class Media extends ContentProvider {
        /**
         * A row's id is its index here; a deleted row becomes null instead of being removed, so
         * later ids keep pointing at the right files.
         */
        final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Each insert takes the next index as id, e.g. the first gives id 0 and IMG_0.jpg
            // under the files dir; the file is written only by shoot.
            files.add(new File(getContext().getFilesDir(), "IMG_" + files.size() + ".jpg"));
            return ContentUris.withAppendedId(uri, files.size() - 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // parseId reads the uri's last segment; an id never inserted makes get throw
            // IndexOutOfBoundsException.
            File f = files.get((int) ContentUris.parseId(uri));
            // A deleted row gives a cursor with no rows.
            if (f != null) c.addRow(new Object[]{f.getPath()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            // Always reports one row and leaves any written file on disk.
            files.set((int) ContentUris.parseId(uri), null);
            return 1;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
