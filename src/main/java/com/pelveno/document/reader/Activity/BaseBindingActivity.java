/*
 * Template for screens built on data binding: a subclass names a layout and a ViewModel class.
 * onCreate inflates the layout, obtains the ViewModel and then calls setUpView and setUpData in
 * that order, so both can use binding and viewModel.
 */
package com.pelveno.document.reader.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** A screen on a data-binding layout: binds getLayoutId(), then setUpView and setUpData. */
public abstract class BaseBindingActivity<B extends ViewDataBinding, VM extends ViewModel> extends BaseActivity {
    protected B binding;
    protected VM viewModel;

    public abstract Class<VM> getViewModel();

    public abstract void setUpView(Bundle savedInstanceState);

    public abstract void setUpData();

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // A provider scoped to this activity returns the same ViewModel instance after
        // configuration changes such as rotation.
        viewModel = new ViewModelProvider(this).get(getViewModel());
        setUpView(savedInstanceState);
        // Runs after setUpView, so data loading can rely on views already being configured.
        setUpData();
    }

    /**
     * Hides the status and navigation bars; in sticky immersive mode a swipe shows them briefly
     * before they hide again.
     */
    public void FullScreencall() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
