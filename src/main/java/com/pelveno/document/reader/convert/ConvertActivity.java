/*
 * Lists document conversion jobs and can queue a new one when opened with a file path. The job
 * list comes from ConvertManager's LiveData and is pushed into FileConvertAdapter on every change,
 * with an empty view shown when there are no jobs. A new job needs both the "path" extra and the
 * static App.convertType, which newIntent sets together and setUpData reads once. Tapping a
 * finished job shows an interstitial ad and then opens the output, either in the PDF viewer or in
 * AppActivity. The cancel button either cancels running work or deletes the job's record.
 */
package com.pelveno.document.reader.convert;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.WorkInfo;

import com.ixronia.app.helper.admob.Callback;
import com.pelveno.document.reader.Activity.ActivityPDFViewer;
import com.pelveno.document.reader.Activity.AppActivity;
import com.pelveno.document.reader.Activity.BaseBindingActivity;
import com.pelveno.document.reader.Activity.HomeViewModel;
import com.pelveno.document.reader.App;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.convert.room.ConvertDatabase;
import com.pelveno.document.reader.convert.room.entity.ConvertSpec;
import com.pelveno.document.reader.convert.task.ConvertManager;
import com.pelveno.document.reader.convert.task.ConvertType;
import com.pelveno.document.reader.databinding.ActivityConvertBinding;
import com.pelveno.document.reader.utils.AdmobUtils;
import com.pelveno.document.reader.utils.BarsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ConvertActivity
 * Màn hình danh sách file sử dụng tính năng convert
 */
public class ConvertActivity extends BaseBindingActivity<ActivityConvertBinding, HomeViewModel> {

    private ImageView itemViewAcFilesHolderIv;
    private TextView tvFileName;
    private RelativeLayout rllPdfToDocx;
    private CardView cvPdfToDocx;
    private RelativeLayout rllDocxToPdf;
    private CardView cvDocxToPdf;
    private RelativeLayout rllPptToPdf;
    private CardView cvPptToPdf;
    private RelativeLayout rllExcelToPdf;
    private CardView cvXlsToPdf;
    FileConvertAdapter fileConvertAdapter;
    private List<ConvertSpec> fileConverts;
    /**
     * URI of the file named by the "path" extra, built in setUpData and passed to the scheduled
     * conversion.
     */
    Uri uri;

    /**
     * pickFile goes into the intent under "path" and convertType into App.convertType, where
     * setUpData reads them.
     */
    public static Intent newIntent(Context context, ConvertType convertType, String pickFile) {
        // The type is held in a static field rather than in the intent, so a later newIntent call
        // overwrites it for any ConvertActivity that has not yet run setUpData.
        App.convertType = convertType;
        Intent intent = new Intent(context, ConvertActivity.class);
        intent.putExtra("path", pickFile);
        return intent;
    }

    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        BarsUtils.setAppearanceLightStatusBars(this, true);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.convert_file));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void setUpData() {
        fileConverts = new ArrayList<>();
        // The adapter starts with whatever the LiveData holds at this moment, which may be null;
        // getItemCount treats null as an empty list until the observer delivers data.
        fileConvertAdapter = new FileConvertAdapter(
                ConvertManager.getInstance().getConvertSpecs().getValue(), new FileConvertAdapter.OnSelectFileListener() {
            @Override
            public void onSelectFileListener(ConvertSpec fileConvert) {
                // Only finished jobs open anything; taps on queued, running, failed or cancelled
                // rows are ignored.
                if (fileConvert.getState() == WorkInfo.State.SUCCEEDED) {
                    File file = new File(fileConvert.getPathConverted());
                    String internalPath = file.getAbsolutePath();
                    String fileName = file.getName();
                    Uri uriPdf;
                    try {
                        // The authority is the package name plus ".provider"; if FileProvider
                        // rejects the file, a plain file URI is used instead.
                        uriPdf = FileProvider.getUriForFile(ConvertActivity.this, getPackageName() + ".provider", file);
                    } catch (Exception e) {
                        e.printStackTrace();
                        uriPdf = Uri.fromFile(file);
                    }
                    intentOnItemClick(uriPdf, internalPath, fileName);
                }
            }

            @Override
            public void onCancelFileListener(ConvertSpec fileConvert) {
                // cancelWork is given no spec, so a running row is cancelled through the manager
                // as a whole. Every other state, including ENQUEUED and SUCCEEDED, removes the
                // row's record from the database instead.
                if (fileConvert.getState() == WorkInfo.State.RUNNING) {
                    ConvertManager.getInstance().cancelWork();
                } else {
                    ConvertDatabase.getInstance(ConvertActivity.this).convertSpecDao().delete(fileConvert);
                }
            }
        }, ConvertActivity.this);
        // Bound to this activity's lifecycle, so updates stop once it is destroyed. A null or
        // empty list shows the empty view; any other list hides it.
        ConvertManager.getInstance().getConvertSpecs().observe(this, new Observer<List<ConvertSpec>>() {
            @Override
            public void onChanged(List<ConvertSpec> convertSpecs) {
                fileConvertAdapter.setFileList(convertSpecs);
                try {
                    if (convertSpecs != null && convertSpecs.size() > 0) {
                        binding.toDoEmptyView.setVisibility(View.GONE);
                    } else {
                        binding.toDoEmptyView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.rcvFileConvert.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvFileConvert.setAdapter(fileConvertAdapter);

        if (getIntent().hasExtra("path")) {
            String filePath = getIntent().getStringExtra("path");
            File file = new File(filePath);
            // For example, an existing file at "/sdcard/report.docx" is scheduled under the name
            // "report.docx", while a folder or a missing path only shows the unsupported-file
            // toast.
            if (file.isFile()) {
                try {
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                } catch (Exception e) {
                    e.printStackTrace();
                    uri = Uri.fromFile(file);
                }
                if (uri != null) {
                    ConvertManager.getInstance().scheduleConvertSpec(uri, App.convertType, file.getName());
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.file_not_support), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * The choice is made inside the interstitial callback and goes by the suffix alone,
     * case-sensitively: "out.pdf" opens in ActivityPDFViewer, while "out.PDF" or "out.docx" goes
     * to AppActivity with the path and the file name.
     */
    private void intentOnItemClick(Uri uri, String filePath, String fileName) {
        AdmobUtils.showInterstitial(this, new Callback() {
            @Override
            public void callback() {
                if (filePath.endsWith(".pdf")) {
                    App.trackingEvent("OPEN_PDF");
                    openFile(uri, filePath);
                } else {
                    Intent intent = new Intent(ConvertActivity.this, AppActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("filePath", filePath);
                    intent.putExtra("KEY_SELECTED_FILE_NAME", fileName);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The read and write grant flags let the viewer use a FileProvider content URI. With CLEAR_TOP
     * and SINGLE_TOP, a viewer already in the task has the activities above it cleared and
     * receives this intent. A failure to start is only logged.
     */
    public void openFile(Uri uri, String filePath) {
        try {
            Intent intent = new Intent(this, ActivityPDFViewer.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setData(uri);
            intent.putExtra("filePath", filePath);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns true for every item, so all menu selections count as handled; only the home
        // button navigates back.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_convert;
    }
}
