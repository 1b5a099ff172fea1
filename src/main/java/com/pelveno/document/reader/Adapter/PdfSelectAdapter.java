/*
 * Binds PDF files to selectable rows showing name, formatted size and modification time. The files
 * list and the selected set are the caller's own objects, held by reference. After the caller
 * changes either one, it has to notify the adapter before the rows redraw. A row tap reports its
 * position through SelectImagesAdapter.OnItemClickListener, the same callback type the thumbnail
 * grid uses.
 */
package com.pelveno.document.reader.Adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.document.reader.databinding.ListItemPdfSelectBinding;
import com.pelveno.document.reader.utils.FileUtils;

import java.io.File;
import java.util.List;
import java.util.Set;

/** PDF files with name, size and date; the selected positions show their mark. */
public class PdfSelectAdapter extends RecyclerView.Adapter<PdfSelectAdapter.ViewHolder> {

    private final List<File> files;
    private final Set<Integer> selected;
    private final SelectImagesAdapter.OnItemClickListener listener;

    public PdfSelectAdapter(List<File> files, Set<Integer> selected, SelectImagesAdapter.OnItemClickListener listener) {
        this.files = files;
        this.selected = selected;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemPdfSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        File file = files.get(position);
        holder.binding.tvPdfTitle.setText(file.getName());
        holder.binding.tvPdfSize.setText(FileUtils.GetSize(file.length()));
        // Pattern gives a four-digit year, month and day, then hour and minute on a 24-hour clock.
        holder.binding.tvPdfModifiedTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", file.lastModified()));
        // Selection is stored by position, so moving or removing a file in the list without
        // remapping the set marks a different row.
        holder.binding.rlayPdfSelected.setVisibility(selected.contains(position) ? View.VISIBLE : View.GONE);
        // The position is read at tap time rather than captured at bind time, so the listener gets
        // the current index after inserts or removals. During a pending layout it can be
        // RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemPdfSelectBinding binding;

        ViewHolder(ListItemPdfSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
