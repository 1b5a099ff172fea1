/*
 * Shows a language picker that fills the static LanguageUtils.langList with nine languages and has
 * LanguageAdapter show them in a RecyclerView, starting on the stored code. Next saves
 * LanguageAdapter.selected through LanguageUtils.setLangCode and then opens ActivityMain. The
 * first-open flag from Utils decides both whether Back is shown and how ActivityMain is started. A
 * native ad and a banner are requested for the screen.
 */
package com.pelveno.document.reader.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixronia.app.helper.admob.AdsManager;
import com.pelveno.document.reader.Adapter.LanguageAdapter;
import com.pelveno.document.reader.App;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.databinding.ActivityLanguageBinding;
import com.pelveno.document.reader.utils.AdmobUtils;
import com.pelveno.document.reader.utils.BarsUtils;
import com.pelveno.document.reader.utils.LanguageUtils;
import com.pelveno.document.reader.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;

public class LanguageActivity extends BaseActivity {

    ActivityLanguageBinding binding;

    LanguageAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarsUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarsUtils.setAppearanceLightStatusBars(this, true);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        AdmobUtils.showNative("nt_language", binding.frNative, binding.rlNative);
        // The static list is rebuilt on every creation, with display names read from string
        // resources of the current configuration; each entry pairs a name with its two-letter
        // code.
        LanguageUtils.langList = new ArrayList<>(Arrays.asList(new LanguageUtils.Language(getString(R.string.english), "en"),
                new LanguageUtils.Language(getString(R.string.german), "de"),
                new LanguageUtils.Language(getString(R.string.france), "fr"),
                new LanguageUtils.Language(getString(R.string.portuguese), "pt"),
                new LanguageUtils.Language(getString(R.string.arabic), "ar"),
                new LanguageUtils.Language(getString(R.string.spanish), "es"),
                new LanguageUtils.Language(getString(R.string.korean), "ko"),
                new LanguageUtils.Language(getString(R.string.hindi), "hi"),
                new LanguageUtils.Language(getString(R.string.vietnamese), "vi")));
        mAdapter = new LanguageAdapter(this, s -> {
        });
        // On first launch Back is hidden; the same value is captured by the Next listener below.
        boolean isFirstOpen = Utils.getFirstOpen();
        if (isFirstOpen) {
            binding.back.setVisibility(View.GONE);
        } else {
            binding.back.setVisibility(View.VISIBLE);
        }
        binding.rcvLanguage.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvLanguage.setAdapter(mAdapter);
        // Hands the stored code to the adapter so the list opens on the current choice.
        mAdapter.updatePosition(LanguageUtils.getLangCode());

        binding.next.setOnClickListener(view -> {

            App.trackingEvent("change_language_" +LanguageAdapter.selected);
            LanguageUtils.setLangCode(LanguageAdapter.selected);


            if (isFirstOpen) {
                // On first launch, ActivityMain goes on top of the existing task and the
                // first-open flag is cleared so later visits show Back. This screen then finishes,
                // so back navigation skips it.
                startActivity(new Intent(this, ActivityMain.class));
                Utils.setFirstOpen(false);
                finish();
            } else {
                // On later visits these flags discard every activity in the task, this one
                // included, and start a new ActivityMain as its only screen.
                startActivity(new Intent(this, ActivityMain.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

            }
        });
        binding.back.setOnClickListener(view -> {
            onBackPressed();


        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The banner container is looked up on every resume, and the ad call is skipped when the
        // layout has no view with that id.
        ViewGroup bannerContainer = findViewById(R.id.banner);
        if (bannerContainer != null) {
            AdsManager.getInstance().show("id_banner", bannerContainer);
        }

    }
}
