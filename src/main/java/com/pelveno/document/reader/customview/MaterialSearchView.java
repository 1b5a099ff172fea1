package com.pelveno.document.reader.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pelveno.document.reader.databinding.MaterialSearchViewBinding;

/** The main screen's search bar: the material_search_view layout in a frame. */
public class MaterialSearchView extends FrameLayout {
    final MaterialSearchViewBinding binding;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MaterialSearchViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
