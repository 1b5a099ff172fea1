/*
 * Queues document conversions and runs them one at a time through WorkManager. A schedule call
 * stores a ConvertSpec through the DAO, then scheduleWorker starts a network-constrained
 * ConvertWorker for an ENQUEUED spec unless a tagged request is already enqueued or running. An
 * observer on that request copies progress, the output path and the work state back into the same
 * spec row. When the request finishes, the observer removes itself and calls scheduleWorker again,
 * so queued specs run in sequence. isWorkerRunning blocks on a WorkManager query, so each
 * scheduling call waits for it.
 */
package com.pelveno.document.reader.convert.task;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import com.pelveno.document.reader.Ads.SharedPrefUtils;
import com.pelveno.document.reader.App;
import com.pelveno.document.reader.convert.room.ConvertDatabase;
import com.pelveno.document.reader.convert.room.dao.ConvertSpecDao;
import com.pelveno.document.reader.convert.room.entity.ConvertSpec;
import com.pelveno.document.reader.convert.task.utils.ConvertUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class ConvertManager {

    /**
     * 30 minutes, i.e. 1,800,000 ms, stored on each spec scheduled without an explicit timeout.
     */
    private static final long CONVERT_TIMEOUT = TimeUnit.MINUTES.toMillis(30);
    private final WorkManager mWorkManager;
    private final ConvertSpecDao mConvertSpecDao;

    /**
     * Shared by every conversion request; isWorkerRunning queries by this tag, which keeps to one
     * conversion job at a time.
     */
    private static final String CONVERT_TAG = "convert-worker";

    private static ConvertManager sInstance = null;

    /**
     * Created lazily on first call; the constructor takes its context from App.getMyApp, so that
     * must already return the application.
     */
    public static ConvertManager getInstance() {
        if (sInstance == null)
            sInstance = new ConvertManager();
        return sInstance;
    }

    private ConvertManager() {
        mWorkManager = WorkManager.getInstance(getContext());
        mConvertSpecDao = ConvertDatabase.getInstance(getContext()).convertSpecDao();
    }

    private Context getContext() {
        return App.getMyApp();
    }

    public void scheduleConvertSpec(Uri fileUri, ConvertType type, String fileNameInput) {
        scheduleConvertSpec(fileUri, type, CONVERT_TIMEOUT, fileNameInput);
    }

    /**
     * The row is stored before scheduleWorker runs, so if another conversion is active this spec
     * waits as ENQUEUED until the observer of the current job schedules the next one.
     */
    public void scheduleConvertSpec(Uri fileUri, ConvertType type, long timeout, String fileNameInput) {
        ConvertSpec spec = new ConvertSpec(fileUri.toString(), type, timeout, fileNameInput);
        mConvertSpecDao.insert(spec);
        scheduleWorker();
    }

    /**
     * Cancels every WorkManager request of the app, not only the conversion-tagged ones; any
     * exception is printed and swallowed.
     */
    public void cancelWork() {
        try {
            WorkManager.getInstance(getContext()).cancelAllWork();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LiveData<List<ConvertSpec>> getConvertSpecs() {
        return mConvertSpecDao.getAllConvert();
    }

    public ConvertSpec findConvertSpec(String uuid) {
        return mConvertSpecDao.findByUuid(uuid);
    }

    /**
     * Does nothing when a conversion request is already active, or when there is no ENQUEUED spec
     * or that spec has no convert type.
     */
    private void scheduleWorker() {
        if (isWorkerRunning()) {
            return;
        }
        final ConvertSpec convertSpec = mConvertSpecDao.findOldestByState(WorkInfo.State.ENQUEUED);
        if (convertSpec == null || convertSpec.getConvertType() == null)
            return;
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ConvertWorker.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(ConvertWorker.newInputData(convertSpec))
                .addTag(CONVERT_TAG)
                .build();
        mWorkManager.enqueue(request);
        LiveData<WorkInfo> ld = mWorkManager.getWorkInfoByIdLiveData(request.getId());

        // observeForever has no lifecycle owner, so this observer stays attached until it removes
        // itself on a finished state.
        ld.observeForever(new Observer<WorkInfo>() {
            @Override
            public void onChanged(WorkInfo workInfo) {
                if (workInfo == null)
                    return;
                WorkInfo.State state = workInfo.getState();
                try {
                    // A reported progress of 40, for example, stores 40; values other than 0, 20,
                    // 40, 60 and 80 leave the stored progress as it was, though the row is still
                    // written.
                    switch (workInfo.getProgress().getInt("progress", 0)) {
                        case 0:
                            convertSpec.setProgress(0);
                            break;
                        case 20:
                            convertSpec.setProgress(20);
                            break;
                        case 40:
                            convertSpec.setProgress(40);
                            break;
                        case 60:
                            convertSpec.setProgress(60);
                            break;
                        case 80:
                            convertSpec.setProgress(80);
                            break;
                    }
                    mConvertSpecDao.update(convertSpec);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The output file name comes from the worker's KEY_URI output. It is placed under
                // Downloads/All Document Reader, and the "converted" preference is set.
                if (state == WorkInfo.State.SUCCEEDED) {
                    App.trackingEvent("convert_success");
                    Uri uri = Uri.parse(workInfo.getOutputData().getString(ConvertWorker.KEY_URI));
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "All Document Reader");
                    String fileName = ConvertUtils.getFileNameFromUri(getContext(), uri);
                    String newFilePath = new File(file, fileName).getAbsolutePath();
                    convertSpec.setPathConverted(newFilePath);
                    convertSpec.setFileNameOutPut(fileName);
                    mConvertSpecDao.update(convertSpec);
                    SharedPrefUtils.saveData(App.getMyApp(), "converted", true);
                }
                // A change such as ENQUEUED to RUNNING is saved to the row, which takes the spec
                // out of the ENQUEUED lookup so it is not picked again.
                if (!state.equals(convertSpec.getState())) {
                    convertSpec.setState(state);
                    mConvertSpecDao.update(convertSpec);
                    // By now this request is finished, so isWorkerRunning no longer counts it and
                    // the next ENQUEUED spec can be started.
                    if (state.isFinished()) {
                        ld.removeObserver(this);
                        //schedule next worker
                        scheduleWorker();
                    }
                }
            }
        });
    }

    /**
     * Blocks until the query's future completes; an interruption or execution failure is read as
     * no worker running, which lets scheduleWorker enqueue a new request.
     */
    private boolean isWorkerRunning() {
        try {
            WorkQuery query = WorkQuery
                    .Builder.fromTags(Collections.singletonList(CONVERT_TAG))
                    .addStates(Arrays.asList(WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED))
                    .build();
            List<WorkInfo> workInfo = mWorkManager.getWorkInfos(query).get();
            return workInfo != null && !workInfo.isEmpty();
        } catch (InterruptedException | ExecutionException e) {
            return false;
        }
    }
}
