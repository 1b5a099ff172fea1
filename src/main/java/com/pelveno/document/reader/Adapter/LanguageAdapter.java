/*
 * Lists the languages of LanguageUtils.langList as radio rows, where the checked row is the one
 * whose key equals the static selected code. Because selected is static, every instance shares it
 * and it keeps its value for the life of the process. A tap stores the key, rebinds all rows so
 * only that row stays checked, and then passes the code to the listener.
 */
package com.pelveno.document.reader.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.document.reader.databinding.ItemLanguageBinding;
import com.pelveno.document.reader.utils.LanguageUtils;

/** The languages of LanguageUtils.langList, one checked; a tap checks it and names its code. */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    /** The code of the checked language. */
    public static String selected;
    private final Activity activity;
    private final OnLanguageSelected listener;

    public interface OnLanguageSelected {
        void onSelected(String code);
    }

    public LanguageAdapter(Activity activity, OnLanguageSelected listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Also usable from outside to preselect a language; rebinding every row clears the old check
     * and sets the new one.
     */
    public void updatePosition(String code) {
        selected = code;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LanguageUtils.Language language = LanguageUtils.langList.get(position);
        holder.binding.language.setText(language.name);
        // While selected is still null, equals is false for every key, so no row is checked.
        holder.binding.radioBtn.setChecked(language.key.equals(selected));
        holder.binding.main.setOnClickListener(v -> {
            // The check moves first, then the listener hears the code, so the list already shows
            // the choice when the callback runs.
            updatePosition(language.key);
            listener.onSelected(language.key);
        });
    }

    @Override
    public int getItemCount() {
        return LanguageUtils.langList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemLanguageBinding binding;

        ViewHolder(ItemLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
