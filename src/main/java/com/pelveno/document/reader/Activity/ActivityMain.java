package com.pelveno.document.reader.Activity;

import android.os.Bundle;

import com.pelveno.document.reader.databinding.ActivityMainBinding;

/** The main screen: hosts FragmentHome with the document lists. */
public class ActivityMain extends BaseActivity {
    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void reloadData() {
    }

    public void checkStoragePermission() {
    }
}
