/*
 * Covers the home screen's device-file tabs. Files are written under Robolectric's external
 * storage with set modification times, ActivityMain is built, and the tab fragments are read
 * through tabs() and titles(). Lists load on a background thread, so waitFor pumps the main looper
 * and sleeps until a condition holds. The tests cover type filtering and newest-first order,
 * search, reload after recreation, the all-files-access banner and its grant flow, and which
 * viewer a tapped row opens.
 */
package com.pelveno.document.reader.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.document.reader.Activity.ActivityMain;
import com.pelveno.document.reader.Activity.ActivityPDFViewer;
import com.pelveno.document.reader.Activity.AppActivity;
import com.pelveno.document.reader.R;
import com.permissionx.guolindev.dialog.RationaleDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FragmentDeviceFilesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
    }

    private void allFilesAccess(int mode) {
        // Sets the MANAGE_EXTERNAL_STORAGE app-op for this app's uid. MODE_ERRORED denies
        // all-files access and MODE_ALLOWED grants it.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** Runs the main looper until the condition holds; the lists are read on a background thread. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows up to 200 rounds of 50 ms of looper time with a 10 ms real sleep, so background
        // loads can post back. The final assert turns a timeout into a failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The titles the list's rows show, each row bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static List<String> titles(Fragment tab) {
        RecyclerView list = tab.requireView().findViewById(R.id.recycleDevicePdf);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is created and bound straight from the adapter, so every item is counted no
            // matter how many rows the RecyclerView has laid out. View type 0 is used for all
            // rows.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            titles.add(((TextView) row.itemView.findViewById(R.id.tvPdfTitle)).getText().toString());
        }
        return titles;
    }

    private static List<Fragment> tabs(ActivityMain main) {
        // The home fragment is the first fragment of the activity. Its children are the tabs in
        // order: all, PDF, docx, xls, pptx.
        FragmentHome home = (FragmentHome) main.getSupportFragmentManager().getFragments().get(0);
        return home.getChildFragmentManager().getFragments();
    }

    private static void file(String path, long modified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            // Writing the path as content keeps every file non-empty.
            writer.write(path);
        }
        // The modification time set here is what the lists sort on, newest first.
        file.setLastModified(modified);
    }

    @Test
    public void eachTabListsItsTypeNewestFirstAndSearchNarrowsIt() throws Exception {
        file("Download/report.pdf", 1_000_000L);
        file("Documents/letter.docx", 2_000_000L);
        file("Documents/old/budget.xls", 3_000_000L);
        file("slides.pptx", 4_000_000L);
        file("Download/notes.txt", 5_000_000L);
        file("Download/manual.PDF", 6_000_000L);
        file("Pictures/photo.png", 7_000_000L);
        file(".hidden/secret.pdf", 8_000_000L);

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        List<Fragment> tabs = tabs(main);
        // The expected six files include the txt file and leave out the png and the pdf inside the
        // hidden folder. manual.PDF counts despite its upper-case extension. The order follows the
        // times set above, 6,000,000 down to 1,000,000.
        waitFor(() -> titles(tabs.get(0)).size() == 6);
        assertEquals(Arrays.asList("manual.PDF", "notes.txt", "slides.pptx", "budget.xls", "letter.docx", "report.pdf"), titles(tabs.get(0)));
        assertEquals(Arrays.asList("manual.PDF", "report.pdf"), titles(tabs.get(1)));
        assertEquals(Arrays.asList("letter.docx"), titles(tabs.get(2)));
        assertEquals(Arrays.asList("budget.xls"), titles(tabs.get(3)));
        assertEquals(Arrays.asList("slides.pptx"), titles(tabs.get(4)));
        // The empty-list layout stays hidden while the tab has rows.
        assertEquals(View.GONE, tabs.get(0).requireView().findViewById(R.id.layNoDevicePdf).getVisibility());

        ((EditText) tabs.get(0).requireView().findViewById(R.id.edt_search)).setText("RE");
        // "RE" matches report.pdf, which shows that search ignores case. None of the other visible
        // names contains "re".
        waitFor(() -> titles(tabs.get(0)).size() == 1);
        assertEquals(Arrays.asList("report.pdf"), titles(tabs.get(0)));
        ((EditText) tabs.get(0).requireView().findViewById(R.id.edt_search)).setText("zzz");
        waitFor(() -> titles(tabs.get(0)).isEmpty());
        // A search that matches nothing shows the empty-list layout.
        assertEquals(View.VISIBLE, tabs.get(0).requireView().findViewById(R.id.layNoDevicePdf).getVisibility());
    }

    @Test
    public void pullToRefreshAfterTheScreenIsRecreatedReloadsTheShownLists() throws Exception {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        controller.recreate(); // a rotation: the tabs come back from the saved state
        ActivityMain main = controller.get();
        Fragment all = tabs(main).get(0);
        // Waiting for the first load to finish means report.pdf can only appear through
        // reloadData.
        waitFor(() -> all.requireView().findViewById(R.id.progressDevicePdf).getVisibility() == View.GONE);
        file("Download/report.pdf", 1_000_000L);
        // reloadData on the recreated activity must reach the tab that was restored from saved
        // state.
        main.reloadData();
        waitFor(() -> titles(all).size() == 1);
    }

    @Test
    public void bannerShowsUntilAccessIsGrantedThroughTheAskFlow() throws Exception {
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        // the explanation dialog names the permission's group, as the device's framework declares it
        PermissionGroupInfo storage = new PermissionGroupInfo();
        storage.name = "android.permission-group.STORAGE";
        // Registers the storage group so the explanation dialog can be built.
        shadowOf(app.getPackageManager()).addPermissionGroupInfo(storage);
        file("Download/report.pdf", 1_000_000L);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View banner = main.findViewById(R.id.rll_permission);
        assertEquals(View.VISIBLE, banner.getVisibility());
        List<Fragment> tabs = tabs(main);
        // With access denied, the all tab stays empty even though report.pdf exists.
        waitFor(() -> tabs.get(0).requireView().findViewById(R.id.layNoDevicePdf).getVisibility() == View.VISIBLE);

        banner.findViewById(R.id.btn_grant).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((RationaleDialog) reason).getPositiveButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(app).getNextStartedActivity();
        // Confirming the explanation leads to the system settings screen for all-files access.
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, settings.getAction());

        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Access is granted before the result is delivered, so returning from settings hides the
        // banner and reloads the list.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        waitFor(() -> banner.getVisibility() == View.GONE);
        waitFor(() -> titles(tabs.get(0)).size() == 1);
    }

    @Test
    public void tappingAnOfficeFileOpensItInTheOfficeViewer() throws Exception {
        file("Documents/letter.docx", 1_000_000L);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Fragment all = tabs(main).get(0);
        waitFor(() -> titles(all).size() == 1);
        RecyclerView list = all.requireView().findViewById(R.id.recycleDevicePdf);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        // Tapping a docx row opens AppActivity, passing the file's full path and its name as
        // extras.
        row.itemView.performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Documents/letter.docx").getPath(), viewer.getStringExtra("filePath"));
        assertEquals("letter.docx", viewer.getStringExtra("KEY_SELECTED_FILE_NAME"));
    }

    @Test
    public void tappingAPdfOpensItInThePdfViewer() throws Exception {
        file("Download/report.pdf", 1_000_000L);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Index 1 is the PDF tab, and a tap there opens ActivityPDFViewer with the file's full
        // path.
        Fragment pdfs = tabs(main).get(1);
        waitFor(() -> titles(pdfs).size() == 1);
        RecyclerView list = pdfs.requireView().findViewById(R.id.recycleDevicePdf);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPDFViewer.class.getName(), viewer.getComponent().getClassName());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download/report.pdf").getPath(), viewer.getStringExtra("filePath"));
    }
}
