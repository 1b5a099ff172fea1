/*
 * Exercises document conversion end to end against a local conversion server. Files are written
 * into the public Documents folder, ConvertActivity queues them, WorkManager runs ConvertWorker,
 * and the Room-backed list, the worker output and the notifications are checked. setUp points
 * RetrofitClient at the server through a system property and waits until a device access token
 * exists. It also installs a test WorkManager with a synchronous executor, so queued jobs run only
 * when the test driver marks their constraints met. The other two tests bind the list adapter on
 * its own and run the worker directly.
 */
package com.pelveno.document.reader.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.pelveno.document.reader.Activity.ActivityPDFViewer;
import com.pelveno.document.reader.App;
import com.pelveno.document.reader.DeviceStorage;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.TestPdfs;
import com.pelveno.document.reader.convert.retrofit.RetrofitClient;
import com.pelveno.document.reader.convert.room.ConvertDatabase;
import com.pelveno.document.reader.convert.room.entity.ConvertSpec;
import com.pelveno.document.reader.convert.task.ConvertType;
import com.pelveno.document.reader.convert.task.ConvertWorker;
import com.pelveno.document.reader.convert.task.utils.ConvertUtils;
import com.pelveno.document.reader.convert.task.utils.SecurityHelper;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipInputStream;

import convertserver.ConvertServer;

/** Conversions through the stand-in server, which converts with LibreOffice; all tests share one server. */
@RunWith(RobolectricTestRunner.class)
public class ConvertActivityTest {

    /**
     * The field is static, so the server started by the first test is reused by every later one;
     * it is never stopped here.
     */
    private static ConvertServer server;

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            // Port 0 lets the system choose a free port, which getPort then reports.
            server = ConvertServer.start(0);
        }
        // The address is set before any client call so requests reach this server's port. It ends
        // in a slash because Retrofit requires base URLs to end with one.
        System.setProperty(RetrofitClient.SERVER_URL_PROPERTY, "http://127.0.0.1:" + server.getPort() + "/");
        RetrofitClient.authorizeDeviceClient(app);
        // The token is not there when authorizeDeviceClient returns, so the test polls until
        // SecurityHelper reports one.
        waitFor(() -> SecurityHelper.getAccessToken(app) != null);
        // The grant allows notifications to be posted, and the test later reads them back from the
        // shadow NotificationManager.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // SynchronousExecutor runs work on the calling thread. With the test init helper,
        // constrained work stays ENQUEUED until the test driver marks its constraints met.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        PDFBoxResourceLoader.init(app);
    }

    private static File document(String name) {
        // All test documents go into the shared Documents folder that DeviceStorage.publicFolder
        // returns.
        return new File(DeviceStorage.publicFolder(Environment.DIRECTORY_DOCUMENTS), name);
    }

    private static File docx(String name, String words) throws Exception {
        File file = document(name);
        try (XWPFDocument document = new XWPFDocument(); OutputStream out = new FileOutputStream(file)) {
            document.createParagraph().createRun().setText(words);
            document.write(out);
        }
        return file;
    }

    /**
     * Polls for up to 180 seconds of wall-clock time, 50 ms apart, and runs the main looper each
     * round so LiveData and posted callbacks move forward. Once the deadline passes, the assertion
     * fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 180_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private ConvertActivity convert(File file, ConvertType type) {
        // This path hands the conversion type over through the static App.convertType and passes
        // only the file path in the intent. The first queued job instead goes through
        // ConvertActivity.newIntent.
        App.convertType = type;
        return Robolectric.buildActivity(ConvertActivity.class,
                new Intent(app, ConvertActivity.class).putExtra("path", file.getPath())).setup().get();
    }

    /**
     * The field is kept across calls so exactly one forever-observer stays registered for the
     * whole test.
     */
    private LiveData<List<ConvertSpec>> all;

    /** Every stored conversion (a Room LiveData holds a value only while observed). */
    private List<ConvertSpec> specs() {
        if (all == null) {
            all = ConvertDatabase.getInstance(app).convertSpecDao().getAllConvert();
            all.observeForever(list -> {
            });
        }
        // Returns null until the first query result is delivered on the main looper, which waitFor
        // keeps running.
        return all.getValue();
    }

    /** The list row whose title is the given text. */
    private static View row(ConvertActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.rcv_file_convert);
        // A spec of 0 is UNSPECIFIED with size 0 in both axes. The layout to 1000x2000 then fixes
        // the bounds, so only rows fitting that height become children that can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                return row;
            }
        }
        // Returns null when no laid-out row carries the title, which the first test uses to
        // confirm a deletion.
        return null;
    }

    private static String state(View row) {
        return ((TextView) row.findViewById(R.id.tv_convert)).getText().toString();
    }

    @Test
    public void officeFilesConvertOneAfterAnotherAndTheListFollows() throws Exception {
        File report = docx("report.docx", "Harvest totals for the northern valley");
        // The content is not a valid presentation, so this PPT_TO_PDF job is expected to fail
        // while the docx job succeeds.
        File broken = document("broken.pptx");
        Files.write(broken.toPath(), "PK\3\4 not a presentation".getBytes(StandardCharsets.ISO_8859_1));
        Robolectric.buildActivity(ConvertActivity.class, ConvertActivity.newIntent(app, ConvertType.DOC_TO_PDF, report.getPath())).setup();
        ConvertActivity activity = convert(broken, ConvertType.PPT_TO_PDF);
        // Both specs are in Room before any job runs. Since no constraint has been met yet, the
        // report row still shows the queued text.
        waitFor(() -> specs() != null && specs().size() == 2);
        assertEquals(activity.getString(R.string.file_convert_queue_in_processing), state(row(activity, "report.docx")));

        // the network is there: each queued job runs in turn, the next one scheduled when one finishes
        WorkManager workManager = WorkManager.getInstance(app);
        // Later jobs are enqueued only as earlier ones finish, so every pass marks constraints met
        // on whatever is ENQUEUED at that moment. Passes continue until every spec is finished.
        waitFor(() -> {
            try {
                for (WorkInfo info : workManager.getWorkInfosByTag("convert-worker").get()) {
                    if (info.getState() == WorkInfo.State.ENQUEUED) {
                        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(info.getId());
                    }
                }
            } catch (Exception e) {
                // Future.get throws checked exceptions that a BooleanSupplier cannot throw, so
                // they are rethrown as an AssertionError that fails the test.
                throw new AssertionError(e);
            }
            return specs().stream().allMatch(ConvertSpec::isFinished);
        });

        // The successful spec is the docx one, and its output PDF must contain the paragraph
        // written into the docx.
        ConvertSpec done = specs().stream().filter(s -> s.getState() == WorkInfo.State.SUCCEEDED).findFirst().get();
        try (PDDocument pdf = PDDocument.load(new File(done.getPathConverted()))) {
            assertTrue(new PDFTextStripper().getText(pdf).contains("Harvest totals for the northern valley"));
        }
        // The converted row is found by its output file name, not by the input name.
        View doneRow = row(activity, done.getFileNameOutPut());
        assertEquals(activity.getString(R.string.file_convert_file_converted), state(doneRow));
        assertEquals(activity.getString(R.string.file_convert_false), state(row(activity, "broken.pptx")));
        WorkInfo failed = workManager.getWorkInfosByTag("convert-worker").get().stream()
                .filter(info -> info.getState() == WorkInfo.State.FAILED).findFirst().get();
        // The failure text comes back in the failed worker's output data under KEY_MESSAGE.
        assertEquals("False to convert file", failed.getOutputData().getString(ConvertWorker.KEY_MESSAGE));
        // the success notification names the file written and opens that file
        File written = new File(done.getPathConverted());
        // Only the ending of the parent path is checked, so the test does not depend on where the
        // shared storage root lies.
        assertTrue(written.getParent().endsWith("Download/All Document Reader"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification success = Shadows.shadowOf(notifications).getAllNotifications().stream().filter(n ->
                "Convert success".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        assertEquals("File: " + written.getName(), success.extras.getString(Notification.EXTRA_TEXT));
        // The PendingIntent is unwrapped through its shadow to get the intent it would fire. That
        // intent's data URI must resolve to the written file's name.
        Uri opened = Shadows.shadowOf(success.contentIntent).getSavedIntent().getData();
        assertEquals(written.getName(), ConvertUtils.getFileNameFromUri(app, opened));

        // a finished PDF opens in the PDF viewer; a failed row is deleted
        doneRow.performClick();
        Intent viewer = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPDFViewer.class.getName(), viewer.getComponent().getClassName());
        assertEquals(done.getPathConverted(), viewer.getStringExtra("filePath"));
        // Tapping cv_cancel on the failed row removes its spec. The removal reaches the list
        // through the LiveData, which is why the test waits for a size of 1.
        row(activity, "broken.pptx").findViewById(R.id.cv_cancel).performClick();
        waitFor(() -> specs().size() == 1);
        assertEquals(null, row(activity, "broken.pptx"));
    }

    @Test
    public void aReusedRowShowsAndCancelsOnlyItsOwnJob() {
        ConvertSpec report = new ConvertSpec("content://files/report.docx", ConvertType.DOC_TO_PDF, 1000, "report.docx");
        // The two specs differ in URI (the second is null), type and name, so the listener's
        // argument shows which one was bound.
        ConvertSpec budget = new ConvertSpec(null, ConvertType.XLS_TO_PDF, 1000, "budget.xls");
        List<ConvertSpec> cancelled = new ArrayList<>();
        FileConvertAdapter adapter = new FileConvertAdapter(Arrays.asList(report, budget), new FileConvertAdapter.OnSelectFileListener() {
            @Override
            public void onSelectFileListener(ConvertSpec fileConvert) {
            }

            @Override
            public void onCancelFileListener(ConvertSpec fileConvert) {
                cancelled.add(fileConvert);
            }
        }, app);
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        // One holder is bound to position 0 and then to position 1, as a reused row would be. The
        // cancel click must report only budget, not the spec of the first bind.
        FileConvertAdapter.FileViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals("budget.xls", ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        row.itemView.findViewById(R.id.cv_cancel).performClick();
        assertEquals(Arrays.asList(budget), cancelled);
    }

    @Test
    public void pdfConvertsToDocx() throws Exception {
        File pdfFile = TestPdfs.make(document("letter.pdf"), "Meeting moved to Thursday");
        // The worker's input data carries a Uri rather than a path, built here from the generated
        // PDF.
        Uri uri = ConvertUtils.getUriFromFile(app, pdfFile);
        // TestWorkerBuilder builds the worker outside any WorkManager queue, so doWork runs at
        // once on this thread without constraints. The executor is the background executor given
        // to the worker.
        ConvertWorker worker = TestWorkerBuilder.from(app, ConvertWorker.class, Executors.newSingleThreadExecutor())
                .setInputData(ConvertWorker.newInputData(uri, ConvertType.PDF_TO_DOC))
                .build();
        ListenableWorker.Result result = worker.doWork();
        // result.toString() goes into the message, so a Failure shows its output data.
        assertTrue(result.toString(), result instanceof ListenableWorker.Result.Success);
        Uri docx = Uri.parse(result.getOutputData().getString(ConvertWorker.KEY_URI));
        assertTrue(ConvertUtils.getFileNameFromUri(app, docx).endsWith(".docx"));
        // A docx is a zip package. Entries are skipped until word/document.xml, which holds the
        // document body.
        try (ZipInputStream zip = new ZipInputStream(app.getContentResolver().openInputStream(docx))) {
            while (!zip.getNextEntry().getName().equals("word/document.xml")) {
                zip.closeEntry();
            }
            // Removing every XML tag joins the text of the runs, so the sentence can be found
            // however it was split into elements.
            String text = new String(zip.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<[^>]+>", "");
            assertTrue(text, text.contains("Meeting moved to Thursday"));
        }
    }
}
