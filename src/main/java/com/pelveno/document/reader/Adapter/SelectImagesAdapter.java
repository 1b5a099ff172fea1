/*
 * Shows one bitmap per position in a grid and overlays a mark on positions contained in the
 * selected set. The thumbs list and the set are shared with the owning screen, as in
 * ActivityOrganizePages. Edits made there show up once that screen notifies the adapter.
 * OnItemClickListener is also the tap callback of PdfSelectAdapter.
 */
package com.pelveno.document.reader.Adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.document.reader.databinding.ListItemSelectImagesGridBinding;

import java.util.List;
import java.util.Set;

/** A grid of thumbnails (pages or images); the selected positions show their mark. */
public class SelectImagesAdapter extends RecyclerView.Adapter<SelectImagesAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<Bitmap> thumbs;
    private final Set<Integer> selected;
    private final OnItemClickListener listener;

    public SelectImagesAdapter(List<Bitmap> thumbs, Set<Integer> selected, OnItemClickListener listener) {
        this.thumbs = thumbs;
        this.selected = selected;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemSelectImagesGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.imgThumbPdf.setImageBitmap(thumbs.get(position));
        // Marks by index, so the owner must keep the set's positions in step with any reordering
        // of thumbs.
        holder.binding.laySelectedPhoto.setVisibility(selected.contains(position) ? View.VISIBLE : View.GONE);
        // The position is looked up at tap time, so after moves or removals the listener gets the
        // row's current index, or NO_POSITION (-1) during a pending layout.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return thumbs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemSelectImagesGridBinding binding;

        ViewHolder(ListItemSelectImagesGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
