/*
 * Converts one document through a remote service as a WorkManager job. doWork reads the URI,
 * convert type and timeout from the input data, copies the URI content to a per-work cache file,
 * uploads it as multipart, polls the conversion status every two seconds until done, failed or out
 * of time, and then downloads the result. The steps pass state through fields (mUri, mConvertType,
 * mConvertTimeout, mConvertStatus, mQueue, mDownloadFile), so they must run in that order. endWork
 * posts a success or failure notification if the work was not stopped, deletes the upload cache
 * file and returns the result.
 */
package com.pelveno.document.reader.convert.task;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.pelveno.document.reader.R;
import com.pelveno.document.reader.convert.ConvertActivity;
import com.pelveno.document.reader.convert.model.queue.Queue;
import com.pelveno.document.reader.convert.model.status.ConvertStatus;
import com.pelveno.document.reader.convert.retrofit.APIService;
import com.pelveno.document.reader.convert.retrofit.RetrofitClient;
import com.pelveno.document.reader.convert.room.entity.ConvertSpec;
import com.pelveno.document.reader.convert.task.utils.ConvertUtils;
import com.pelveno.document.reader.convert.task.utils.SecurityHelper;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@SuppressWarnings("ALL")
public class ConvertWorker extends Worker {

    private static final String TAG = "ConvertWorker";

    /**
     * One channel id serves both the ongoing progress notification and the result notifications;
     * createChannel registers it before each notification is built.
     */
    private static final String CHANNEL_ID = "convert-worker";
    private static final String CHANNEL_NAME = "convert-file-channel";

    /**
     * These input keys are written by the newInputData factories and read back in initialize;
     * KEY_URI is also reused in the output data for the converted file's URI.
     */
    public static final String KEY_URI = "_uri";
    public static final String KEY_CONVERT_TYPE = "_convert_type";
    public static final String KEY_CONVERT_TIMEOUT = "_convert_timeout";
    /**
     * This is the default conversion budget of 60000 ms, used by the two-argument newInputData.
     */
    private static final long ONE_MINUTE = 1000 * 60;

    /**
     * These are the output keys every result carries: a ConvertResult code and a message, plus
     * KEY_URI from makeDataResult.
     */
    public static final String KEY_RESULT = "_result";
    public static final String KEY_MESSAGE = "_message";

    /**
     * This is the progress bar maximum; doWork publishes 0, 20, 40, 60 and 80, and the bar never
     * reaches 100.
     */
    private static final int PROGRESS_MAX = 100;
    /**
     * Each status poll waits this many milliseconds and subtracts them from mConvertTimeout. With
     * the 60000 ms default, at most 30 status requests are made before the work fails with
     * "Convert timeout".
     */
    private static final int TIMEOUT_PERIOD = 2000;

    /**
     * These three fields are filled by initialize and read by every later step.
     */
    private Uri mUri;
    private ConvertType mConvertType;
    private long mConvertTimeout;

    /**
     * This holds the upload response; its data id is the job id that checkStateFromServer polls.
     */
    private ConvertStatus mConvertStatus;
    /**
     * This is set by downloadFromServer and read by endWork to name the file in the success
     * notification.
     */
    private File mDownloadFile;
    /**
     * This holds the last poll response; downloadFromServer takes the converted file's URL from
     * it.
     */
    private Queue mQueue;

    @NonNull
    public static Data newInputData(@NonNull Uri uri, @NonNull ConvertType convertType) {
        return newInputData(uri, convertType, ONE_MINUTE);
    }

    @NonNull
    public static Data newInputData(@NonNull Uri uri, @NonNull ConvertType convertType, long convertTimeOut) {
        // The type is stored as its ordinal and mapped back through ConvertType.values() in
        // initialize, so reordering the enum constants changes the meaning of already queued work.
        return new Data.Builder()
                .putString(KEY_URI, uri.toString())
                .putInt(KEY_CONVERT_TYPE, convertType.ordinal())
                .putLong(KEY_CONVERT_TIMEOUT, convertTimeOut)
                .build();
    }

    /**
     * This builds the same keys from a stored ConvertSpec, passing its URI string through
     * unparsed.
     */
    @NonNull
    public static Data newInputData(@NonNull ConvertSpec convertSpec) {
        return new Data.Builder()
                .putString(KEY_URI, convertSpec.getUri())
                .putInt(KEY_CONVERT_TYPE, convertSpec.getConvertType().ordinal())
                .putLong(KEY_CONVERT_TIMEOUT, convertSpec.getConvertTimeout())
                .build();
    }

    /**
     * Failure results carry Uri.EMPTY under KEY_URI, so readers always find the key present.
     */
    @NonNull
    private static Data makeDataResult(int result, @NonNull String message) {
        return makeDataResult(result, message, Uri.EMPTY);
    }

    @NonNull
    private static Data makeDataResult(int result, @NonNull String message, @NonNull Uri uri) {
        return new Data.Builder()
                .putInt(KEY_RESULT, result)
                .putString(KEY_MESSAGE, message)
                .putString(KEY_URI, uri.toString())
                .build();
    }

    public ConvertWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Runs the steps in a fixed order, since each fills fields the next one reads (URI and type,
     * cache file, convert status, queue). Any step returning non-null ends the work, and any
     * exception thrown along the way becomes RESULT_ERROR "Unknown error!".
     */
    @Override
    @SuppressLint("MissingPermission")
    public Result doWork() {
        Result result;
        try {
            setProgressAsync(new Data.Builder().putInt("progress", 0).build());
            // On API 34 and above no foreground notification is requested, and only the progress
            // data is published.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                setForegroundAsync(createForegroundInfo("Initialize", 0));
            }

            result = initialize();
            if (result != null)
                return endWork(result);
            // Pauses between steps through ConvertUtils.sleepRand with bounds 100 and 300.
            ConvertUtils.sleepRand(100, 300);

            setProgressAsync(new Data.Builder().putInt("progress", 20).build());
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                setForegroundAsync(createForegroundInfo("Process file", 20));
            }

            result = saveUriToCache();
            if (result != null)
                return endWork(result);
            ConvertUtils.sleepRand(100, 300);

            setProgressAsync(new Data.Builder().putInt("progress", 40).build());
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                setForegroundAsync(createForegroundInfo("Uploading file", 40));
            }

            result = uploadToServer();
            if (result != null)
                return endWork(result);
            ConvertUtils.sleepRand(100, 300);

            setProgressAsync(new Data.Builder().putInt("progress",60).build());
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                setForegroundAsync(createForegroundInfo("Converting file", 60));
            }

            // This step blocks for the whole polling loop, which can take up to the convert
            // timeout.
            result = checkStateFromServer();
            if (result != null)
                return endWork(result);
            ConvertUtils.sleepRand(100, 300);

            setProgressAsync(new Data.Builder().putInt("progress",80).build());
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                setForegroundAsync(createForegroundInfo("Downloading file", 80));
            }

            result = downloadFromServer();
            if (result != null)
                return endWork(result);
        } catch (Exception ignore) {
        }
        // This line is reached only when a step throws, because downloadFromServer returns
        // non-null on both its paths. It runs outside the try, so an exception from endWork itself
        // propagates.
        return endWork(Result.failure(makeDataResult(ConvertResult.RESULT_ERROR, "Unknown error!")));
    }

    /**
     * Notifications are skipped once the work is stopped. A success names the downloaded file; a
     * failure names the upload cache file. The upload cache is then deleted, and the downloaded
     * file is kept.
     */
    @SuppressLint("MissingPermission")
    @NonNull
    private Result endWork(@NonNull Result result) {
        if (!isStopped()) {
            if (result instanceof Result.Success) {
                createResultNotification(mDownloadFile, true);
            }
            if (result instanceof Result.Failure) {
                createResultNotification(requiredUploadCacheFile(), false);
            }
        }
        cleanCache();
        return result;
    }

    @Nullable
    private Result initialize() {
        // Each step checks isStopped first, so a cancel between steps ends the work with
        // RESULT_ERROR "Worker is stopped".
        if (isStopped()) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR, "Worker is stopped"));
        }
        String uriStr = getInputData().getString(KEY_URI);
        // Missing values default to 0. A missing timeout therefore fails below, while a missing
        // type silently becomes the first ConvertType constant.
        int ordinal = getInputData().getInt(KEY_CONVERT_TYPE, 0);
        long convertTimeout = getInputData().getLong(KEY_CONVERT_TIMEOUT, 0);

        if (uriStr == null || uriStr.isEmpty()) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR_PARAM, "Invalid URI"));
        }
        // The range check guards the values()[ordinal] lookup below against an
        // ArrayIndexOutOfBoundsException.
        if (ordinal < 0 || ordinal >= ConvertType.values().length) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR_PARAM, "Invalid convert type"));
        }
        if (convertTimeout <= 0) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR_PARAM, "Invalid convert timeout"));
        }

        mUri = Uri.parse(uriStr);
        mConvertType = ConvertType.values()[ordinal];
        mConvertTimeout = convertTimeout;

        if (mUri == null) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR_PARAM, "False to parse uri"));
        }
        if (mConvertType == null) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR_PARAM, "False to parse convert type"));
        }
        return null;
    }

    @Nullable
    private Result saveUriToCache() {
        if (isStopped()) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR, "Worker is stopped"));
        }
        // The cache path is derived from mUri, the "convert/upload" folder and this work's id, so
        // concurrent works don't share a file and later calls find the same file again.
        File file = getUploadCacheFile();
        if (file == null) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR_FILE, "False to process file"));
        }
        // Copies the source content into the cache file; a false return, not an exception, signals
        // failure here.
        if (!ConvertUtils.copyUri(getApplicationContext(), mUri, file)) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR_FILE, "False when cache file"));
        }
        return null;
    }

    @Nullable
    private Result uploadToServer() {
        if (isStopped()) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR, "Worker is stopped"));
        }
        String token = SecurityHelper.getAccessToken(getApplicationContext());
        Single<ConvertStatus> single;
        // The three office types share one PDF endpoint. Image conversions send the part under the
        // form field "image", and the others under "file".
        switch (mConvertType) {
            case DOC_TO_PDF:
            case XLS_TO_PDF:
            case PPT_TO_PDF:
                single = getApiService().convert2PDF(token, createPart("file"));
                break;
            case PDF_TO_DOC:
                single = getApiService().convertPDF2Docx(token, createPart("file"));
                break;
            case IMG_TO_DOC:
                single = getApiService().convertImage2Docx(token, createPart("image"));
                break;
            case IMG_TO_XLS:
                single = getApiService().convertImage2Xls(token, createPart("image"));
                break;
            default:
                // Thrown outside any local catch, so doWork reports it as RESULT_ERROR.
                throw new IllegalStateException("Unknown convert type");
        }
        try {
            // blockingGet waits on the worker thread for the upload response; any network or parse
            // error becomes RESULT_ERROR_UPLOAD.
            mConvertStatus = single.blockingGet();
        } catch (Exception ignore) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR_UPLOAD, "False to upload file"));
        }
        if (mConvertStatus == null) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR_UPLOAD, "False to get convert status"));
        }
        return null;
    }

    @Nullable
    private Result checkStateFromServer() {
        if (isStopped()) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR, "Worker is stopped"));
        }
        // The remaining budget is checked before each poll. For example, a timeout of 5000 allows
        // polls at 5000 and 3000 and one at 1000 (after which it is -1000), and the fourth call
        // fails here.
        if (mConvertTimeout <= 0) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR_CONVERT, "Convert timeout"));
        }

        // The sleep comes before the request, so the first status query is sent 2000 ms after the
        // upload returns.
        ConvertUtils.sleep(TIMEOUT_PERIOD);
        mConvertTimeout -= TIMEOUT_PERIOD;

        String token = SecurityHelper.getAccessToken(getApplicationContext());
        // The id from the upload response goes to the queue endpoint as a string.
        Integer id = mConvertStatus.getData().getId();
        try {
            mQueue = getApiService().getFileConverted(token, String.valueOf(id)).blockingGet();
        } catch (Exception ignore) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR_CONVERT, "False to get convert queue"));
        }
        if (mQueue == null) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR_CONVERT, "False to get convert queue"));
        }

        Integer status = mQueue.getData().getStatus();

        // 2: converted, 3: failed, anything else: poll again
        if (status == null) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR_CONVERT, "False to get convert status"));
        } else if (status == 2) {
            return null;
        } else if (status == 3) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR_CONVERT, "False to convert file"));
        } else {
            // Each pending status adds one level of recursion, bounded by timeout /
            // TIMEOUT_PERIOD, which is 30 levels for the one-minute default.
            return checkStateFromServer();
        }
    }

    @Nullable
    private Result downloadFromServer() {
        if (isStopped()) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR, "Worker is stopped"));
        }
        // The URL comes from the final poll response, which reported status 2.
        String url = mQueue.getData().getConvertedData().getUrl();
        // mDownloadFile is assigned before the download starts, but endWork reads it only for a
        // Success result.
        File file = mDownloadFile = getDownloadCacheFile();
        // The resources close in reverse order, file stream first. Any exception, including a
        // missing URL or body, becomes RESULT_ERROR_DOWNLOAD.
        try (ResponseBody body = getApiService().downloadFile(url).blockingGet();
             InputStream inputStream = body.byteStream();
             FileOutputStream outputStream = new FileOutputStream(file)) {
            // Copies the response body to the file in 1024-byte chunks until read returns -1.
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            // The shareable URI for the written file becomes the success output under KEY_URI.
            Uri uri = ConvertUtils.getUriFromFile(getApplicationContext(), file);
            return Result.success(makeDataResult(ConvertResult.RESULT_SUCCESS, "Success", uri));
        } catch (Exception ignore) {
            return Result.failure(makeDataResult(ConvertResult.RESULT_ERROR_DOWNLOAD, "False to download file"));
        }
    }

    /**
     * Posts the final notification. On API 33 and above it returns silently when
     * POST_NOTIFICATIONS is not granted.
     */
    @SuppressLint("MissingPermission")
    private void createResultNotification(@NonNull File file, boolean success) {
        createChannel();
        Context context = getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        String title = "Convert " + (success ? "success" : "fail");
        String message = "File: " + file.getName();
        Intent openIntent;
        PendingIntent contentIntent;
        // Adding the instance hash to the work id hash keeps this id apart from the foreground
        // notification, whose id is the work id hash alone.
        int notificationId = getId().hashCode() + this.hashCode();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setAutoCancel(true)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_file_pdf);

        // Only a success gets a tap action. It opens ConvertActivity with ACTION_VIEW on the
        // converted file and grants read access to its URI.
        if (success) {
            Uri uri = ConvertUtils.getUriFromFile(context, file);
            openIntent = new Intent(context, ConvertActivity.class);
            openIntent.setAction(Intent.ACTION_VIEW);
            openIntent.setDataAndType(uri, ConvertUtils.getMimeType(context, uri));
            openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            int flag = PendingIntent.FLAG_UPDATE_CURRENT;
            // From API 31 a PendingIntent must state its mutability explicitly, so FLAG_MUTABLE is
            // added there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag |= PendingIntent.FLAG_MUTABLE;
            }
            contentIntent = PendingIntent.getActivity(context, 0, openIntent, flag);
            builder.setContentIntent(contentIntent);
        }

        NotificationManagerCompat.from(context).notify(notificationId, builder.build());
    }

    @NonNull
    private ForegroundInfo createForegroundInfo(@NonNull String message, int progress) {
        createChannel();
        Context context = getApplicationContext();
        PendingIntent pendingIntent = WorkManager.getInstance(context).createCancelPendingIntent(getId());
        int notificationId = getId().hashCode();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setTicker("Converting...")
                .setContentTitle("Converting...")
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_file_pdf)
                .setProgress(PROGRESS_MAX, progress, false)
                .addAction(0, "Cancel", pendingIntent);
        Notification notification = builder.build();
        return new ForegroundInfo(notificationId, notification);
    }

    /**
     * This is called before every notification. Registering an existing channel id again does not
     * change its importance.
     */
    private void createChannel() {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        NotificationManager manager = getApplicationContext().getSystemService(NotificationManager.class);
        if (manager != null) manager.createNotificationChannel(channel);
    }

    @NonNull
    private MultipartBody.Part createPart(@NonNull String key) {
        File file = requiredUploadCacheFile();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), requestBody);
    }

    /**
     * Deletes only the upload copy and leaves the downloaded result in place.
     */
    private void cleanCache() {
        File file = getUploadCacheFile();
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    @NonNull
    private File requiredUploadCacheFile() {
        // Turns an unresolved cache path into a NullPointerException, which doWork reports as
        // "Unknown error!".
        return Objects.requireNonNull(getUploadCacheFile());
    }

    @Nullable
    private File getUploadCacheFile() {
        // The path is recomputed on every call from mUri and the work id rather than stored.
        return ConvertUtils.getCacheFile(getApplicationContext(), mUri, "convert/upload", getId().toString());
    }

    @NonNull
    private File getDownloadCacheFile() {
        // The name carries the current time in milliseconds; the file written is kept in
        // mDownloadFile for the result notification.
        return ConvertUtils.getDownloadFileDir(getApplicationContext(), getConvertToExtension(),
                "All Document Reader", "All_Document_Reader_" + System.currentTimeMillis());
    }

    @NonNull
    private APIService getApiService() {
        return RetrofitClient.apiService();
    }

    @NonNull
    private String getConvertToExtension() {
        switch (mConvertType) {
            case DOC_TO_PDF:
            case XLS_TO_PDF:
            case PPT_TO_PDF:
                return "pdf";
            case PDF_TO_DOC:
            case IMG_TO_DOC:
                return "docx";
            case IMG_TO_XLS:
                return "xlsx";
            default:
                throw new IllegalArgumentException("Unknown convert type");
        }
    }
}
