/*
 * Binds conversion jobs to list rows, showing source and target format icons and a status that
 * follows each job's WorkManager state. Rows in progress show a determinate progress bar whose
 * text changes at fixed steps. Finished rows show the output name and a done icon, while failed or
 * cancelled rows keep the cancel button. Taps on a row or its cancel button go back to the owner
 * through OnSelectFileListener, which receives the job as it was when the row was bound.
 * setFileList swaps the whole list and rebinds every row.
 */
package com.pelveno.document.reader.convert;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;

import com.pelveno.document.reader.R;
import com.pelveno.document.reader.convert.room.entity.ConvertSpec;

import java.io.File;
import java.util.List;

public class FileConvertAdapter extends RecyclerView.Adapter<FileConvertAdapter.FileViewHolder> {

    /**
     * May be null, for example when the source LiveData has no value yet; getItemCount reports
     * zero rows in that case.
     */
    private List<ConvertSpec> fileList;
    private final OnSelectFileListener mListener;
    private Context mContext;

    public FileConvertAdapter(List<ConvertSpec> fileList, OnSelectFileListener listener, Context context) {
        mListener = listener;
        this.fileList = fileList;
        this.mContext = context;
    }

    public void setFileList(List<ConvertSpec> fileList) {
        this.fileList = fileList;
        // A full rebind is used because the new list is not compared with the old one.
        notifyDataSetChanged();
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_convert, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FileViewHolder holder, int position) {
        final ConvertSpec file = fileList.get(position);

        // Clearing both icons first matters because holders are recycled: without it, a row of an
        // unlisted type would keep another job's icons.
        try {
            // The first icon is the source format and the second is the target. A type not listed
            // shows neither. The try also covers a null convertType, which makes this switch
            // throw NullPointerException.
            holder.imgFile.setImageDrawable(null);
            holder.imgFile2.setImageDrawable(null);
            switch (file.getConvertType()) {
                case DOC_TO_PDF:
                    holder.imgFile.setImageResource(R.drawable.ic_file_docx);
                    holder.imgFile2.setImageResource(R.drawable.ic_file_pdf);
                    break;
                case XLS_TO_PDF:
                    holder.imgFile.setImageResource(R.drawable.ic_file_xls);
                    holder.imgFile2.setImageResource(R.drawable.ic_file_pdf);
                    break;
                case PPT_TO_PDF:
                    holder.imgFile.setImageResource(R.drawable.ic_file_ppt);
                    holder.imgFile2.setImageResource(R.drawable.ic_file_pdf);
                    break;
                case PDF_TO_DOC:
                    holder.imgFile.setImageResource(R.drawable.ic_file_pdf);
                    holder.imgFile2.setImageResource(R.drawable.ic_file_docx);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The branches are exclusive and cover every WorkInfo.State value. A null state matches
        // none, so the texts, icons and visibilities stay as the recycled holder last had them.
        if (file.getState() == WorkInfo.State.ENQUEUED) {
            try {
                holder.tv_title.setText(file.getFileNameInput());
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.tv_convert.setText(R.string.file_convert_queue_in_processing);
            holder.cvCancel.setVisibility(View.VISIBLE);
            holder.imgDone.setVisibility(View.GONE);
            // Resetting to 0 keeps a queued row from showing progress left over from the job this
            // holder showed before.
            holder.progress.setProgress(0);
            holder.progress.setVisibility(View.VISIBLE);
            holder.progressbarLoading.setVisibility(View.GONE);
        } else if (file.getState() == WorkInfo.State.RUNNING) {
            try {
                holder.tv_title.setText(file.getFileNameInput());
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.cvCancel.setVisibility(View.VISIBLE);
            holder.imgDone.setVisibility(View.GONE);
            holder.progress.setVisibility(View.VISIBLE);
            holder.progressbarLoading.setVisibility(View.GONE);

            try {
                // Only the exact values 0, 20, 40, 60 and 80 change the bar and the text; a value
                // such as 50 or 100 leaves both as they were from the previous bind. The catch
                // covers only a missing string resource.
                switch (file.getProgress()) {
                    case 0:
                        holder.progress.setProgress(0);
                        holder.tv_convert.setText(mContext.getResources().getString(R.string.init_file));
                        break;
                    case 20:
                        holder.progress.setProgress(20);
                        holder.tv_convert.setText(mContext.getResources().getString(R.string.process_file));
                        break;
                    case 40:
                        holder.progress.setProgress(40);
                        holder.tv_convert.setText(mContext.getResources().getString(R.string.upload_file));
                        break;
                    case 60:
                        holder.progress.setProgress(60);
                        holder.tv_convert.setText(mContext.getResources().getString(R.string.converting_file));
                        break;
                    case 80:
                        holder.progress.setProgress(80);
                        holder.tv_convert.setText(mContext.getResources().getString(R.string.downloading_file));
                        break;
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } else if (file.getState() == WorkInfo.State.SUCCEEDED) {
            try {
                // A finished row is titled with the output file name; every other state uses the
                // input name.
                holder.tv_title.setText(file.getFileNameOutPut());
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.tv_convert.setText(R.string.file_convert_file_converted);
            holder.cvCancel.setVisibility(View.GONE);
            holder.imgDone.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.GONE);
            holder.progressbarLoading.setVisibility(View.GONE);
        } else if (file.getState() == WorkInfo.State.FAILED) {
            try {
                holder.tv_title.setText(file.getFileNameInput());
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.tv_convert.setText(R.string.file_convert_false);
            holder.cvCancel.setVisibility(View.VISIBLE);
            holder.imgDone.setVisibility(View.GONE);
            holder.progress.setVisibility(View.GONE);
            holder.progressbarLoading.setVisibility(View.GONE);
        } else if (file.getState() == WorkInfo.State.CANCELLED || file.getState() == WorkInfo.State.BLOCKED) {
            try {
                holder.tv_title.setText(file.getFileNameInput());
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.tv_convert.setText(R.string.file_convert_cancel);
            holder.cvCancel.setVisibility(View.VISIBLE);
            holder.imgDone.setVisibility(View.GONE);
            holder.progress.setVisibility(View.GONE);
            holder.progressbarLoading.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind, so each captures the job now at this position;
        // the null check lets the adapter run without an owner.
        holder.cvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancelFileListener(file);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSelectFileListener(file);
                }
            }
        });
    }

    /**
     * Takes the extension from the file's URI string, so "/docs/report.pdf" gives "pdf" and a name
     * without a dot gives an empty string.
     */
    public static String getFileExtension(File file) {
        return MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
    }

    @Override
    public int getItemCount() {
        return fileList != null ? fileList.size() : 0;
    }


    /**
     * Looks up the row's child views once per holder, so binding does not search the layout again.
     */
    static class FileViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgFile;
        private ImageView imgFile2;
        private RelativeLayout rllCancel;
        private CardView cvCancel;
        private ImageView imgCancel;
        private ImageView imgDone;
        private TextView tv_convert;
        private TextView tv_title;
        private ProgressBar progress;
        private ProgressBar progressbarLoading;

        public FileViewHolder(View itemView) {
            super(itemView);
            imgFile = itemView.findViewById(R.id.img_file);
            imgFile2 = itemView.findViewById(R.id.img_file2);
            progress = itemView.findViewById(R.id.progress);
            progressbarLoading = itemView.findViewById(R.id.progressbarLoading);
            rllCancel = itemView.findViewById(R.id.rll_cancel);
            cvCancel = itemView.findViewById(R.id.cv_cancel);
            imgCancel = itemView.findViewById(R.id.img_cancel);
            imgDone = itemView.findViewById(R.id.img_done);
            tv_convert = itemView.findViewById(R.id.tv_convert);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }


    /**
     * onSelectFileListener fires on a tap anywhere on the row and onCancelFileListener on the
     * cancel card; both receive the job bound to that row.
     */
    public interface OnSelectFileListener {
        void onSelectFileListener(ConvertSpec fileConvert);

        void onCancelFileListener(ConvertSpec fileConvert);
    }
}
