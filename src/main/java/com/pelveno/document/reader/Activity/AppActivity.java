/*
 * Shows an office document inside lnlMain through the library's Application object and wraps it in
 * a toolbar, text search, rotation, theme, brightness, text/page mode, PDF export, go-to-page and
 * a bottom-sheet menu. setUpView calls initView, which opens the file named by the "filePath"
 * extra, then wires every control. Once the file has opened, a draw-settling loop jumps to the
 * page saved in DbHelper, and onDestroy writes the current page back. Several members share state:
 * isNormal is flipped by two mode buttons, isPortrait by rotate and back, "doctheme_pref" is read
 * by each themer, and one fade runnable for the brightness panel is rescheduled from several
 * places.
 */
package com.pelveno.document.reader.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixronia.app.helper.admob.AdsManager;
import com.ixronia.app.helper.admob.Callback;
import com.pelveno.document.reader.Ads.SharedPrefUtils;
import com.pelveno.document.reader.App;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.convert.ConvertActivity;
import com.pelveno.document.reader.convert.task.ConvertType;
import com.pelveno.document.reader.data.DbHelper;
import com.pelveno.document.reader.databinding.ActivityAppBinding;
import com.pelveno.document.reader.utils.AdmobUtils;
import com.pelveno.document.reader.utils.FileUtils;
import com.wxiwei.office.Constant;
import com.wxiwei.office.macro.Application;
import com.wxiwei.office.macro.OpenFileFinishListener;
import com.wxiwei.office.macro.TouchEventListener;
import com.wxiwei.office.scroll.DefaultScrollHandle;
import com.wxiwei.office.ss.view.BoxedVertical;
import com.wxiwei.office.wp.control.Word;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Screen bound to ActivityAppBinding with HomeViewModel. getLayoutId and getViewModel hand the
 * layout and model class to the base class, and setUpView performs all of the view wiring.
 */
public class AppActivity extends BaseBindingActivity<ActivityAppBinding, HomeViewModel> {

    /**
     * Milliseconds between checks in startCheckingDraw. The saved page is restored only after a
     * full interval passes with no frame drawn.
     */
    private static final long CHECK_INTERVAL = 100;
    private LinearLayout lnlMain, lnl_horizontal_view, lnl_page_by_page;
    private RelativeLayout rll_detail;
    private ImageView img,img_logo,img_bookmark,img_convert,img_page_by_page,img_jump,img_horizontal;
    private Button bntSwipeMode, bntPre, bntNext;
    private EditText rdtSearch;
    DbHelper dbHelper;
    /**
     * Zero-based page index read from DbHelper in initView and used by showLastOpenPage. A value
     * of 0 causes no jump.
     */
    private int pageNumber = 0;
    /**
     * These fields point at views of the most recently inflated menu sheet. Each opening of the
     * menu replaces them with the new sheet's views.
     */
    private LinearLayout bottomDialog,lnl_bookmark,lnl_convert,lnl_goto_page;
    private TextView tvFileName, tvDate,tv_bookmark,tvConvert,tv_page_by_page,textView2,tv_horizontal,tvFileSize;
    private View view1,view2,line;
    /**
     * Set once in initView and used only by the share button, which does nothing while this is
     * null.
     */
    private Uri uri;

    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        // Only the presence of the extra is tested, not its value. Its presence makes back
        // navigation go to ActivityMain instead of the previous screen.
        if (getIntent().hasExtra("isFromHandle")) {
            isFromHandle = true;
        }
        FullScreencall();
        // Must run before the listeners below, because it creates application, which the dark-mode
        // and touch listeners use directly without a null check.
        initView();

        // Swaps the toolbar for the search bar. The keyboard request is posted on searchText 200
        // ms later, so the bar is visible before focus and the keyboard arrive.
        binding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.trackingEvent("search_office");
                binding.lnlToolbar.setVisibility(View.GONE);
                binding.rllSearch.setVisibility(View.VISIBLE);
                binding.searchText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showKeyboard();
                        binding.searchText.requestFocus();
                    }
                }, 200);
            }
        });
        // Works in two steps: with text present, a tap only clears it and hides the match arrows;
        // a second tap on the now-empty field also closes the bar and the keyboard.
        binding.cancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.searchText.getText().toString().isEmpty()) {
                    binding.lnlToolbar.setVisibility(View.VISIBLE);
                    binding.rllSearch.setVisibility(View.GONE);
                    hideKeyboard();
                }
                binding.searchText.setText("");
                binding.rllSearchResult.setVisibility(View.GONE);

            }
        });
        // Closes the bar but keeps the typed text, and leaves the match-arrow row at whatever
        // visibility it had.
        binding.imgBackSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.lnlToolbar.setVisibility(View.VISIBLE);
                binding.rllSearch.setVisibility(View.GONE);
                hideKeyboard();
            }
        });
        binding.searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false after searching lets the editor go on with its default handling
                // of the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    search();
                }
                return false;
            }
        });
        binding.searchText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // As with the editor action, false is returned so the key still reaches the view's
                // normal handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Check if the key event is DOWN and if the enter key is pressed.
                    search();
                }
                return false;
            }
        });
        // isPortrait tracks the orientation last requested here. So in landscape the back icon
        // first returns to portrait, and only a tap while portrait leaves the screen.
        binding.imgIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPortrait) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    isPortrait = true;
                } else {
                    onBackPressed();
                }

            }
        });
        // Both arrows step through matches of the last find call, and they do nothing until
        // application exists.
        binding.searchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (application != null) {
                    application.findBackward();
                }
            }
        });
        binding.searchForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (application != null) {
                    application.findForward();
                }
            }
        });
        // Each tap flips between the two requested orientations and, only when the current view is
        // a Word view, sets its zoom to 21000 for landscape or 10000 for portrait using lnlMain's
        // current width. Any failure is rethrown unchecked instead of being swallowed.
        binding.imgRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.trackingEvent("rotate_office");
                if (isPortrait) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    isPortrait = false;
                    try {
                        if (application.getView() != null){
                            if (application.getView() instanceof Word){
                                application.setZoom(21000, lnlMain.getWidth(), 0);
                            }
                        }



                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                } else {

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    isPortrait = true;
                    try {
                        if (application.getView() != null){
                            if (application.getView() instanceof Word){
                                application.setZoom(10000, lnlMain.getWidth(), 0);
                            }
                        }
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }

                }
            }
        });
        // Sends the uri built in initView as a generic binary stream through a chooser, and grants
        // the receiving app read access to it. A failed start is only logged.
        binding.lnlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.trackingEvent("share_office");
                if (uri != null) {
                    try {
                        App.trackingEvent("SHARE");
                        Intent share = new Intent();
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share.setAction(Intent.ACTION_SEND);
                        share.setType("application/octet-stream");
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(share, "Share Document"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        binding.imgPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(AppActivity.this, "Print File", Toast.LENGTH_SHORT).show();
            }
        });
        // Starts the brightness slider and shows its panel for the first two seconds after
        // opening.
        initBrightness();
        // Colors the toolbar and bottom bar from the saved theme at start. Document rendering is
        // changed only by the toggle below and the text-mode button.
        setNightModeThemeIcons(SharedPrefUtils.getBooleanData(this,"doctheme_pref"));
        // Order matters: the preference flips first, then icons, then Constant.nightMode, then the
        // document rendering. The value stored is the one read back by the text-mode button and
        // initBottomView.
        binding.imgDarkMode.setOnClickListener(view -> {
            if (!SharedPrefUtils.getBooleanData(this, "doctheme_pref")) {
                SharedPrefUtils.saveData(this, "doctheme_pref", true);
                setNightModeThemeIcons(true);
                App.trackingEvent("darkMode");
                Constant.nightMode = true;
                application.getMainControl().changeModeView(true);
            } else {
                SharedPrefUtils.saveData(this, "doctheme_pref", false);
                setNightModeThemeIcons(false);
                App.trackingEvent("lightMode");
                Constant.nightMode = false;
                application.getMainControl().changeModeView(false);
            }
        });

        // application comes from initView, so this registration depends on that call having run
        // first.
        application.addTouchEventListener(new TouchEventListener() {
            @Override
            public boolean onEventMethod(View v, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, byte eventMethodType) {
                Log.e("xxx", "onEventMethod: "+velocityX+"/" +velocityY+"/" +eventMethodType +"/"+v.getX()+"/"+v.getY() );
                // A tap toggles the bars, a scroll or a fling hides them
                switch (eventMethodType) {
                    case Word.ON_SCROLL:
                    case Word.ON_FLING:
                        hideBottomNavigationView();
                        break;
                    case Word.ON_SINGLE_TAP_UP:
                        toggleBottomNavigationVisibility();
                        break;
                }

                return false;
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

        // The container is looked up on every resume, so a layout without R.id.banner simply gets
        // no banner under the "id_banner" key.
        ViewGroup bannerView = findViewById(R.id.banner);
        if (bannerView != null) {
            AdsManager.getInstance().show("id_banner", bannerView);
        }
    }

    /**
     * Holds the state being moved to, set at the start of each hide or show, so a tap during an
     * animation reverses it instead of waiting.
     */
    private boolean isBottomNavigationHidden = false;

    /**
     * The returned value is always true, and the touch listener ignores it.
     */
    private boolean toggleBottomNavigationVisibility() {
        if (isBottomNavigationHidden) {
            showBottomNavigationView();
        } else {
            hideBottomNavigationView();
        }
        return true;
    }

    /**
     * Slides rllPreview down by its own height so it leaves the screen, and collapses the app bar
     * with animation. isAnimated is true from animation start to end and appears only in the
     * scroll log.
     */
    private void hideBottomNavigationView() {
        isBottomNavigationHidden = true;
        binding.rllPreview.animate().translationY(binding.rllPreview.getHeight())
                .setDuration(100).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isAnimated = false;
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        isAnimated = true;
                        
                    }
                }).start();
        binding.mainAppbar.setExpanded(false, true);


    }

    /**
     * Returns rllPreview to translation 0 and expands the app bar. It also shows the brightness
     * panel at full opacity and schedules a fade two seconds later, cancelling any fade already
     * pending.
     */
    private void showBottomNavigationView() {
        isBottomNavigationHidden = false;
        binding.rllPreview.animate().translationY(0).setDuration(100);
        binding.mainAppbar.setExpanded(true, true);
        try {
            binding.rllBrightness.animate().cancel();
            binding.rllBrightness.setVisibility(View.VISIBLE);
            binding.rllBrightness.setAlpha(1.0f);
            handlerHideView.removeCallbacks(runnableHideView);
            handlerHideView.postDelayed(runnableHideView, 2000);
        } catch (Exception e) {
        }
    }


    /**
     * Recolors the screen chrome and status bar for night or light. Each view the night branch
     * colors is recolored by the light branch, so switching leaves no view in the old color.
     * imgTextMode is also tinted by the text-mode button with the same two colors.
     */
    public void setNightModeThemeIcons(boolean isNightMode) {
        Resources resources = getResources();

        if (isNightMode) {
            binding.toolbar.setBackgroundColor(resources.getColor(R.color.colorPrimaryDarkNight));
            binding.rllPreview.setBackgroundColor(resources.getColor(R.color.colorPrimaryDarkNight));
            binding.divider.setBackgroundColor(resources.getColor(R.color.colorPrimaryDarkNight));
            binding.divider2.setBackgroundColor(resources.getColor(R.color.colorPrimaryDarkNight));
            binding.tvJump.setTextColor(Color.parseColor("#E4F0F9"));
            binding.tvAutoScroll.setTextColor(Color.parseColor("#E4F0F9"));
            binding.tvTextMode.setTextColor(Color.parseColor("#E4F0F9"));
            binding.tvShare.setTextColor(Color.parseColor("#E4F0F9"));
            binding.toolbarTitleEdit.setTextColor(Color.parseColor("#E4F0F9"));
            binding.imgExportPdf.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            binding.imgTextMode.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            binding.imgIconBack.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            binding.imgBackSearch.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            binding.imgDarkMode.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            binding.imgPrint.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            binding.imgBookmark.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            binding.imgMenu.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            binding.imgRotate.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            binding.imgSearch.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            binding.imgJump.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            binding.imgShare.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            binding.searchBack.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            binding.searchForward.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkNight));


        } else {
            binding.toolbar.setBackgroundColor(resources.getColor(R.color.white));
            binding.rllPreview.setBackgroundColor(Color.parseColor("#ffffff"));
            binding.divider.setBackgroundColor(Color.parseColor("#EAEAEA"));
            binding.divider2.setBackgroundColor(Color.parseColor("#EAEAEA"));
            binding.tvJump.setTextColor(Color.parseColor("#000000"));
            binding.tvAutoScroll.setTextColor(Color.parseColor("#000000"));
            binding.tvTextMode.setTextColor(Color.parseColor("#000000"));
            binding.tvShare.setTextColor(Color.parseColor("#000000"));
            binding.toolbarTitleEdit.setTextColor(Color.parseColor("#000000"));
            binding.imgExportPdf.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            binding.imgTextMode.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            binding.imgIconBack.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            binding.imgBackSearch.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            binding.imgDarkMode.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            binding.imgPrint.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            binding.imgShare.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            binding.imgBookmark.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            binding.imgMenu.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            binding.imgRotate.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            binding.imgSearch.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            binding.imgJump.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            binding.searchBack.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            binding.searchForward.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * True only between touch start and touch stop on the slider. It gates the window brightness
     * update and stops the panel fade while the user drags.
     */
    private boolean isChangeBrightness;
    /**
     * Carries the single pending fade of the brightness panel. Every post is preceded by
     * removeCallbacks, so at most one fade is queued.
     */
    Handler handlerHideView = new Handler();

    private int count;
    private Handler handler1;
    /**
     * Connects the vertical slider to the window's screenBrightness, records the final value in
     * preferences, and wires the text-mode, export, go-to-page and menu buttons.
     */
    private void initBrightness() {
        window = getWindow();
        binding.boxedVertical.setOnBoxedPointsChangeListener(new BoxedVertical.OnValuesChangeListener() {
            @Override
            public void onPointsChanged(BoxedVertical boxedPoints, final int points) {
                // Values only reach the window while a drag is in progress, so changes to the
                // slider's value that do not come from a drag leave the brightness alone.
                if (isChangeBrightness) {
                    try {

                        brightness = points;

                        WindowManager.LayoutParams layoutpars = window.getAttributes();
                        // The points are divided by 100 to give the window's brightness fraction,
                        // for example 40 points gives 0.4.
                        layoutpars.screenBrightness = brightness / (float) 100;
                        window.setAttributes(layoutpars);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(BoxedVertical boxedPoints) {
                isChangeBrightness = true;
                App.trackingEvent("brightness_office");

            }

            @Override
            public void onStopTrackingTouch(BoxedVertical boxedPoints) {
                isChangeBrightness = false;
                // The value is saved when the finger lifts, not on every change. The panel then
                // stays visible for two more seconds before the fade.
                SharedPrefUtils.saveData(AppActivity.this, "brightness", binding.boxedVertical.getValue());
                try {
                    binding.rllBrightness.animate().cancel();
                    binding.rllBrightness.setVisibility(View.VISIBLE);
                    binding.rllBrightness.setAlpha(1.0f);
                    handlerHideView.removeCallbacks(runnableHideView);
                    handlerHideView.postDelayed(runnableHideView, 2000);
                } catch (Exception e) {
                }
            }
        });
        handler1 = new Handler(Looper.getMainLooper());
        count = 30;
        startCounting();
        try {
            binding.rllBrightness.animate().cancel();
            binding.rllBrightness.setVisibility(View.VISIBLE);
            binding.rllBrightness.setAlpha(1.0f);
            handlerHideView.removeCallbacks(runnableHideView);
            handlerHideView.postDelayed(runnableHideView, 2000);
        } catch (Exception e) {
        }
        binding.btnModeOfText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.trackingEvent("text_mode_office");
                boolean isNightMode = SharedPrefUtils.getBooleanData(AppActivity.this, "doctheme_pref");
                if (application != null) {
                    // isNormal false means page mode is active. This branch enters
                    // switchViewMode(1)/setPageMode(1) at zoom 25000 and always forces the light
                    // rendering, whatever the theme preference.
                    if (!isNormal) {
                        application.switchViewMode(1);
                        isNormal = true;
                        application.setZoom(25000, lnlMain.getWidth(), 0);
                        binding.tvTextMode.setText(getResources().getString(R.string.page_mode));
                        binding.imgTextMode.setImageDrawable(getResources().getDrawable(R.drawable.page_mode));
                        Constant.nightMode = false;
                        application.getMainControl().changeModeView(false);
                        application.setPageMode(1);

                    } else {
                        binding.imgTextMode.setImageDrawable(getResources().getDrawable(R.drawable.text_mode));
                        application.switchViewMode(4);
                        isNormal = false;
                        binding.tvTextMode.setText(getResources().getString(R.string.text_mode));
                        Constant.nightMode = isNightMode;
                        application.getMainControl().changeModeView(Constant.nightMode);

                        application.setPageMode(4);
                    }
                }
                // Night mode takes the light tint, as setNightModeThemeIcons(true) does.
                if (isNightMode) {

                    binding.imgTextMode.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
                } else {
                    binding.imgTextMode.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
                }

            }
        });
        // The extension is matched at the end of the path and is case-sensitive. "a.xlsx" selects
        // XLS_TO_PDF, and anything unmatched, such as "a.DOCX", falls back to DOC_TO_PDF. The type
        // travels to ConvertActivity through the static App.convertType, while only the path goes
        // in the intent.
        binding.btnExportPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AppActivity.this, ConvertActivity.class);
                intent.putExtra("path", filePath);
                if (filePath.endsWith("docx") || filePath.endsWith("doc")) {
                    App.convertType = ConvertType.DOC_TO_PDF;
                    App.trackingEvent("doc_to_pdf_office");
                } else if (filePath.endsWith("xls") || filePath.endsWith("xlsx")) {
                    App.trackingEvent("excel_to_pdf_office");
                    App.convertType = ConvertType.XLS_TO_PDF;
                } else if (filePath.endsWith("ppt") || filePath.endsWith("pptx")) {
                    App.convertType = ConvertType.PPT_TO_PDF;
                    App.trackingEvent("ppt_to_pdf_office");
                } else {
                    App.convertType = ConvertType.DOC_TO_PDF;
                }
                startActivity(intent);
            }
        });
        binding.btnGoToPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.trackingEvent("goto_page_office");
                showGoToPageDialog(AppActivity.this);

            }
        });
        // Opens the file-info sheet only for a non-null path naming an existing regular file;
        // otherwise the tap does nothing beyond the tracking event.
        binding.imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.trackingEvent("menu_office");
                if (filePath == null) {
                    return;
                }
                File file = new File(filePath);
                if (!file.isFile()) {
                    return;
                }
                View view = getLayoutInflater().inflate(R.layout.pdf_view_dialog, null);

                BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(AppActivity.this);
                mBottomSheetDialog.setContentView(view);
                View bottomSheet = mBottomSheetDialog.getWindow().findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
                // The library's sheet container is made transparent so the rounded background set
                // by initBottomView shows through, and the sheet opens fully expanded instead of
                // half-way.
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(mBottomSheetDialog.findViewById(com.lxj.xpopup.R.id.design_bottom_sheet));
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                img_logo = view.findViewById(R.id.img_logo);
                // The extension as MimeTypeMap extracts it from the file URI: "report.docx" gives
                // "docx".
                String typeFile = getFileExtension(file);
                tv_horizontal = view.findViewById(R.id.tv_horizontal);
                tv_page_by_page = view.findViewById(R.id.tv_page_by_page);
                // Labels are set from the stored values: orientation 0 shows the vertical label
                // and any other value the horizontal one; scroll_mode 0 shows the scroll label and
                // any other value the page-by-page one.
                int orientation = SharedPrefUtils.getIntData(AppActivity.this, "orientation");
                int scroll_mode = SharedPrefUtils.getIntData(AppActivity.this, "scroll_mode");
                if (orientation == 0) {
                    tv_horizontal.setText(getResources().getString(R.string.vertical_view));
                } else {
                    tv_horizontal.setText(getResources().getString(R.string.horizontal_view));
                }
                if (scroll_mode == 0) {
                    tv_page_by_page.setText(getResources().getString(R.string.scroll_view));
                } else {
                    tv_page_by_page.setText(getResources().getString(R.string.page_by_page_view));
                }
                // An extension outside these cases, including an empty one, leaves the layout's
                // default logo.
                switch (typeFile) {
                    case "doc":
                    case "docx":
                        img_logo.setImageResource(R.drawable.ic_file_docx);
                        break;
                    case "xls":
                    case "xlsx":
                        img_logo.setImageResource(R.drawable.ic_file_xls);
                        break;
                    case "ppt":
                    case "pptx":
                        img_logo.setImageResource(R.drawable.ic_file_ppt);
                        break;
                    case "txt":
                        img_logo.setImageResource(R.drawable.ic_file_txt);
                        break;
                    case "pdf":
                        img_logo.setImageResource(R.drawable.ic_file_pdf);
                        break;
                }
                Date lastModDate = new Date(file.lastModified());
                // Shows day, abbreviated month and four-digit year in the device's default locale,
                // built from the file's last-modified time.
                DateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
                String date = formatter.format(lastModDate);
                tvDate = view.findViewById(R.id.tv_date);
                tvFileName = view.findViewById(R.id.tv_file_name);
                tvFileSize = view.findViewById(R.id.tv_file_size);
                tvDate.setText(String.format("%s%s", (getResources().getString(R.string.last_modified)), (" " + date)));
                tvFileName.setText(file.getName());
                tvFileSize.setText(FileUtils.GetSize(file.length()));


                lnl_horizontal_view = view.findViewById(R.id.lnl_horizontal_view);
                lnl_page_by_page = view.findViewById(R.id.lnl_page_by_page);
                lnl_goto_page = view.findViewById(R.id.lnl_goto_page);
                lnl_convert = view.findViewById(R.id.lnl_convert);
                // Uses the same extension-to-type mapping as btnExportPDF, but dismisses the sheet
                // before starting ConvertActivity.
                lnl_convert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomSheetDialog.dismiss();
                        Intent intent = new Intent(AppActivity.this, ConvertActivity.class);
                        intent.putExtra("path", filePath);
                        if (filePath.endsWith("docx") || filePath.endsWith("doc")) {
                            App.convertType = ConvertType.DOC_TO_PDF;
                            App.trackingEvent("doc_to_pdf_office");
                        } else if (filePath.endsWith("xls") || filePath.endsWith("xlsx")) {
                            App.trackingEvent("excel_to_pdf_office");
                            App.convertType = ConvertType.XLS_TO_PDF;
                        } else if (filePath.endsWith("ppt") || filePath.endsWith("pptx")) {
                            App.convertType = ConvertType.PPT_TO_PDF;
                            App.trackingEvent("ppt_to_pdf_office");
                        } else {
                            App.convertType = ConvertType.DOC_TO_PDF;
                        }
                        startActivity(intent);
                    }
                });
                // tvConvert must be assigned here, before initBottomView, because initBottomView
                // colors it without looking it up itself.
                tvConvert = view.findViewById(R.id.tv_convert);
                tvConvert.setText(getResources().getString(R.string.export_pdf));
                lnl_bookmark = view.findViewById(R.id.lnl_bookmark);
                lnl_bookmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        App.trackingEvent("bookmark_office");
                        mBottomSheetDialog.dismiss();
                    }
                });
                lnl_goto_page.setOnClickListener(gotoPageView -> {
                    App.trackingEvent("goto_page_menu_office");
                    mBottomSheetDialog.dismiss();
                    showGoToPageDialog(AppActivity.this);
                });
                // Flips the stored scroll_mode and the label together: a stored 0 becomes 1 with
                // switchViewMode(0), and anything else becomes 0 with switchViewMode(2). Failures
                // are swallowed, so the preference may already be saved when the view switch
                // fails.
                lnl_page_by_page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        App.trackingEvent("scroll_mode_office");
                        mBottomSheetDialog.dismiss();
                        try {
                            if (application == null) {
                                return;
                            }
                            if (SharedPrefUtils.getIntData(AppActivity.this, "scroll_mode") == 0) {
                                SharedPrefUtils.saveData(AppActivity.this, "scroll_mode", 1);
                                tv_page_by_page.setText(getResources().getString(R.string.page_by_page_view));
                                application.switchViewMode(0);
                            } else {
                                SharedPrefUtils.saveData(AppActivity.this, "scroll_mode", 0);
                                tv_page_by_page.setText(getResources().getString(R.string.scroll_view));
                                application.switchViewMode(2);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                // A stored 1 becomes 0 with moving position 0 and the vertical label; any other
                // value becomes 1 with moving position 1 and the horizontal label.
                lnl_horizontal_view.setOnClickListener(horizontalView -> {
                    App.trackingEvent("horizontal_office");
                    mBottomSheetDialog.dismiss();
                    try {
                        if (application == null) {
                            return;
                        }
                        if (SharedPrefUtils.getIntData(AppActivity.this, "orientation") == 1) {
                            SharedPrefUtils.saveData(AppActivity.this, "orientation", 0);
                            tv_horizontal.setText(getResources().getString(R.string.vertical_view));
                            application.setPageListViewMovingPosition((byte) 0);
                        } else {
                            SharedPrefUtils.saveData(AppActivity.this, "orientation", 1);
                            tv_horizontal.setText(getResources().getString(R.string.horizontal_view));
                            application.setPageListViewMovingPosition((byte) 1);
                        }
                    } catch (Exception e) {

                    }
                });
                // Themes the sheet before show() so its first frame already has the right colors.
                initBottomView(view);
                mBottomSheetDialog.show();
            }
        });

    }

    /**
     * Looks up the sheet's views again and colors them from "doctheme_pref": night uses the
     * adjusted rounded background with light tints, and light uses the white background with grey
     * icons and black text.
     */
    private void initBottomView(View view) {
        bottomDialog = view.findViewById(R.id.bottom_dialog);
        rll_detail = view.findViewById(R.id.rll_detail);
        img_logo = view.findViewById(R.id.img_logo);
        tvFileName = view.findViewById(R.id.tv_file_name);
        tvDate = view.findViewById(R.id.tv_date);
        line = view.findViewById(R.id.line);
        tvFileSize = view.findViewById(R.id.tv_file_size);
        lnl_bookmark = view.findViewById(R.id.lnl_bookmark);
        img_bookmark = view.findViewById(R.id.img_bookmark);
        tv_bookmark = view.findViewById(R.id.tv_bookmark);
        lnl_convert = view.findViewById(R.id.lnl_convert);
        img_convert = view.findViewById(R.id.img_convert);
        lnl_page_by_page = view.findViewById(R.id.lnl_page_by_page);
        img_page_by_page = view.findViewById(R.id.img_page_by_page);
        tv_page_by_page = view.findViewById(R.id.tv_page_by_page);
        lnl_goto_page = view.findViewById(R.id.lnl_goto_page);
        img_jump = view.findViewById(R.id.img_jump);
        textView2 = view.findViewById(R.id.textView2);
        lnl_horizontal_view = view.findViewById(R.id.lnl_horizontal_view);
        img_horizontal = view.findViewById(R.id.img_horizontal);
        tv_horizontal = view.findViewById(R.id.tv_horizontal);
        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);

        boolean isNightMode = SharedPrefUtils.getBooleanData(AppActivity.this, "doctheme_pref");
        if (isNightMode) {
            bottomDialog.setBackground(getResources().getDrawable(R.drawable.bg_round_top_adjust));
            img_bookmark.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            img_convert.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            img_page_by_page.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            img_jump.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            img_horizontal.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E4F0F9")));
            tvFileName.setTextColor(Color.parseColor("#E4F0F9"));
            tvDate.setTextColor(Color.parseColor("#E4F0F9"));
            tvFileSize.setTextColor(Color.parseColor("#E4F0F9"));
            tv_bookmark.setTextColor(Color.parseColor("#E4F0F9"));
            tvConvert.setTextColor(Color.parseColor("#E4F0F9"));
            tv_page_by_page.setTextColor(Color.parseColor("#E4F0F9"));
            textView2.setTextColor(Color.parseColor("#E4F0F9"));
            tv_horizontal.setTextColor(Color.parseColor("#E4F0F9"));
            view1.setBackgroundColor(Color.parseColor("#FF181E25"));
            view2.setBackgroundColor(Color.parseColor("#FF181E25"));

        } else {
            bottomDialog.setBackground(getResources().getDrawable(R.drawable.bg_round_top_white));
            img_bookmark.setImageTintList(ColorStateList.valueOf(Color.parseColor("#9798A1")));
            img_convert.setImageTintList(ColorStateList.valueOf(Color.parseColor("#9798A1")));
            img_page_by_page.setImageTintList(ColorStateList.valueOf(Color.parseColor("#9798A1")));
            img_jump.setImageTintList(ColorStateList.valueOf(Color.parseColor("#9798A1")));
            img_horizontal.setImageTintList(ColorStateList.valueOf(Color.parseColor("#9798A1")));
            tvFileName.setTextColor(Color.parseColor("#000000"));
            tvDate.setTextColor(Color.parseColor("#000000"));
            tvFileSize.setTextColor(Color.parseColor("#000000"));
            tv_bookmark.setTextColor(Color.parseColor("#000000"));
            tvConvert.setTextColor(Color.parseColor("#000000"));
            tv_page_by_page.setTextColor(Color.parseColor("#000000"));
            textView2.setTextColor(Color.parseColor("#000000"));
            tv_horizontal.setTextColor(Color.parseColor("#000000"));
            view1.setBackgroundColor(Color.parseColor("#F3F5F9"));
            view2.setBackgroundColor(Color.parseColor("#F3F5F9"));
        }

    }

    /**
     * Builds a file URI and lets MimeTypeMap take the part after the last dot, without changing
     * its case, so "Report.DOCX" gives "DOCX". A name with no dot gives an empty string.
     */
    public static String getFileExtension(File file) {
        return MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
    }

    /**
     * Shows a digits-only page prompt on the given activity. On Go, the typed one-based number is
     * converted to a zero-based index for gotoPageDoc, so typing 12 sends 11, and typing 0 sends
     * -1.
     */
    public void showGoToPageDialog(Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout layout = (LinearLayout) inflater
                .inflate(R.layout.only_integers_input_layout_main, null);
        EditText editText = layout.findViewById(R.id.editText);
        View btnCancel = layout.findViewById(R.id.btnCancel);
        View btnGoTo = layout.findViewById(R.id.btnGoTo);
        editText.setHint("Enter page number");
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(layout).show();
        // The dialog window is made transparent so the inflated layout's own background defines
        // its shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        btnGoTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the input is checked, so any rejected input needs the
                // dialog opened again.
                dialog.dismiss();
                if (editText != null) {
                    // toLowerCase has no effect on digits. trim turns "  7 " into "7", which then
                    // passes the digits-only test.
                    String data = editText.getText().toString().toLowerCase().trim();
                    if (TextUtils.isEmpty(data)) {
                        // On the screen, not on the dialog just dismissed
                        Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.no_input), Snackbar.LENGTH_SHORT).show();
                    } else if (TextUtils.isDigitsOnly(data)) {

                        // Only digit-only input reaches here. "-3" or "2a" closes the dialog and
                        // does nothing, and so does a value beyond int range, caught by the try.
                        try {
                            int pageNumber1 = Integer.parseInt(data);
                            application.gotoPageDoc(pageNumber1 - 1, filePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });

    }

    /**
     * Adds a 30 dp left margin to the brightness panel in landscape and removes it in portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rllBrightness.getLayoutParams();
            // The orientation is read from the system resources rather than from newConfig.
            if (Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                layoutParams.setMargins(getDP(this, 30), 0, 0, 0);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Converts dp to pixels with the display density and truncates the result: 30 dp at density
     * 2.0 gives 60, and at 2.625 gives 78.75, which becomes 78.
     */
    public static int getDP(Context context, int input) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, input, r.getDisplayMetrics());
    }

    /**
     * Fades the brightness panel to transparent over one second and then sets it GONE. Showing it
     * again means resetting alpha to 1 and visibility to VISIBLE, as each caller does.
     */
    Runnable runnableHideView = new Runnable() {
        @Override
        public void run() {
            // During a drag no fade starts; onStopTrackingTouch posts a fresh one when the finger
            // lifts.
            if (!isChangeBrightness) {
                binding.rllBrightness.animate().alpha(0f).setDuration(1000).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        binding.rllBrightness.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                }).start();
            }
        }
    };

    /**
     * Searches the trimmed toolbar text. A hit shows the previous/next arrows and hides the
     * keyboard, a miss hides the arrows and shows a not-found toast, and empty input only shows a
     * prompt toast.
     */
    private void search() {
        String textSearch = binding.searchText.getText().toString().trim();
        if (!textSearch.isEmpty()) {
            boolean searchFound = application.find(textSearch);
            if (searchFound) {
                binding.rllSearchResult.setVisibility(View.VISIBLE);
                hideKeyboard();
            } else {
                binding.rllSearchResult.setVisibility(View.GONE);
                Toast.makeText(this, getResources().getString(R.string.content_not_found), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, getResources().getString(R.string.pdf_tools_search), Toast.LENGTH_SHORT).show();
        }
    }


    private int brightness;
    /**
     * false means the view is not in the mode entered with switchViewMode(1). Both the text-mode
     * button and bntSwipeMode read and flip it.
     */
    private boolean isNormal = false;
    /**
     * These key strings are the same ones the menu code passes as literals to SharedPrefUtils.
     */
    public static final String orientation = "orientation";
    public static final String scroll_mode = "scroll_mode";
    private Window window;
    private Application application;
    private String filePath;
    /**
     * Frames drawn since the last check in startCheckingDraw. The OnDrawListener added after the
     * file opens increments it.
     */
    private int drawCount = 0;
    private Handler handler;
    /**
     * Tracks the orientation last requested by this screen, not the device's actual orientation.
     */
    private boolean isPortrait = true;
    private boolean isFromHandle;
    /**
     * Written by the hide animation's listener and read only in the scroll log.
     */
    private boolean isAnimated;

    /**
     * toggleSoftInput toggles the keyboard rather than only showing it, so it shows the keyboard
     * only when the keyboard is hidden at the moment the search bar opens.
     */
    private void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    private void hideKeyboard() {
        // Hide the keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.searchText.getWindowToken(), 0);
        }
    }

    /**
     * Creates the Application on lnlMain, reads the path and last page, builds the share URI,
     * opens the file, and wires the legacy search and swipe controls. filePath must be non-null,
     * because new File(filePath) throws on null.
     */
    private void initView() {
        dbHelper = DbHelper.getInstance(this);
        lnlMain = findViewById(R.id.lnl_main);
        img = findViewById(R.id.img);
        bntSwipeMode = findViewById(R.id.bnt_swipe_mode);
        application = new Application(this, lnlMain);
        filePath = getIntent().getStringExtra("filePath");

        try {
            String name = getIntent().getStringExtra("KEY_SELECTED_FILE_NAME");
            // A missing name leaves the title empty. The try swallows anything thrown while
            // setting it.
            binding.toolbarTitleEdit.setText(name);
        } catch (Exception e) {
        }
        try {
            pageNumber = dbHelper.getLastOpenedPage(filePath);
        } catch (Exception e) {
            // A failed page lookup is rethrown unchecked, so the screen does not continue without
            // it.
            throw new RuntimeException(e);
        }
        File file = new File(filePath);
        // A file opened from another app is shared through that app's URI. Otherwise a
        // FileProvider URI with authority packageName + ".provider" is used, with a plain file URI
        // as fallback if the provider refuses the path.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            uri = getIntent().getData();
        } else {
            try {
                uri =
                        FileProvider.getUriForFile(this,
                                getPackageName() + ".provider",
                                file);
            } catch (Exception e) {
                uri = Uri.fromFile(file);
                e.printStackTrace();
            }
        }
        application.openFile(filePath);
        application.setAppName("All Document Reader");
        // Runs once the library reports the open as finished. It attaches the scroll handle for
        // Word views, then starts the draw-settling check that restores the saved page.
        application.addOpenFileFinishListener(new OpenFileFinishListener() {
            @Override
            public void openFileFinish() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 2000);
                // Only Word views get the scroll handle; its scroll callback only logs.
                DefaultScrollHandle scrollHandle = new DefaultScrollHandle(AppActivity.this, false);
                if (application.getView() != null) {
                    if (application.getView() instanceof Word) {
                        scrollHandle.setupLayout((Word) application.getView(), binding.rllMain, new Word.IUpdateScrollY() {
                            @Override
                            public void onScrollChanged(float scrollY) {
                               Log.e("xxx", "onScrollChanged: "+scrollY+"/"+isAnimated );
                            }
                        }, application);
                    }

                }
                // The handler is created inside the callback, which must therefore run on a thread
                // with a Looper. The check posted here runs 100 ms later, after the draw listener
                // below is in place.
                handler = new Handler();
                startCheckingDraw();
                application.getView().getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
                    @Override
                    public void onDraw() {
                        drawCount++;
                    }
                });
            }

        });

        // Captures a thumbnail at 3000 into img, then flips the same isNormal state as the
        // text-mode button. The two buttons can therefore undo each other.
        bntSwipeMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img.setImageBitmap(application.getDocThumbnail(3000));
                // Shares isNormal with the text-mode button, so the two toggles can flip each
                // other's state. This path zooms to 20000 where the text-mode button uses 25000.
                if (!isNormal) {
                    application.switchViewMode(1);
                    application.setPageMode(1);
                    isNormal = true;

                    application.setZoom(20000, lnlMain.getWidth(), 0);
                } else {
                    application.switchViewMode(4);
                    application.setPageMode(4);
                    isNormal = false;

                }


            }
        });
        rdtSearch = findViewById(R.id.rdt_search);
        bntNext = findViewById(R.id.bnt_next);
        bntPre = findViewById(R.id.bnt_pre);
        // A second search box searches live after every edit, including with an empty string once
        // the box is cleared.
        rdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                application.find(editable.toString());
            }
        });
        bntNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                application.findForward();
            }
        });
        bntPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                application.findBackward();
            }
        });
    }

    /**
     * Polls every CHECK_INTERVAL until a whole interval has passed with no draws. For example,
     * with frames drawn until 250 ms, the checks at 100 and 200 ms see draws and reset the count,
     * and the check at 300 ms sees zero and restores the page.
     */
    private void startCheckingDraw() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // No drawing since the last check: jump to the last opened page
                if (drawCount == 0) {
                    showLastOpenPage();
                } else {
                    // Still drawing: check again after the interval
                    resetDrawCount();
                    startCheckingDraw();
                }
            }
        }, CHECK_INTERVAL);
    }

    private void resetDrawCount() {
        drawCount = 0;
    }

    /**
     * A saved index of 0, the first page, is skipped because the document already opens there.
     */
    private void showLastOpenPage() {
        if (pageNumber > 0) {
            application.gotoPageDoc(pageNumber, filePath);
        }
    }

    private void startCounting() {

    }

    @Override
    public void setUpData() {


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app;
    }

    /**
     * Saves the current page only for a Word view with a known path; other views keep their
     * earlier record. Any failure is rethrown unchecked.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (application != null) {
                if (application.getView() != null) {
                    if (application.getView() instanceof Word) {
                        if (filePath != null) {
                            Word word = (Word) application.getView();
                            // Stored as page minus one, so viewing page 5 saves 4. The next open
                            // then calls gotoPageDoc(4, …), the same index the go-to dialog sends
                            // when 5 is typed.
                            dbHelper.addLastOpenedPage(filePath, word.getCurrentPageNumber() - 1);
                        }

                    }

                }

            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Both paths show an interstitial first and continue in its callback. When opened with
     * "isFromHandle", the callback starts ActivityMain with NEW_TASK and CLEAR_TOP and finishes
     * this screen; otherwise it performs the default back behavior.
     */
    @Override
    public void onBackPressed() {
        if(isFromHandle){
            AdmobUtils.showInterstitial(AppActivity.this, new Callback() {
                @Override
                public void callback() {
                    Intent intent = new Intent(AppActivity.this, ActivityMain.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            });
        }else {
            AdmobUtils.showInterstitial(AppActivity.this, new Callback() {
                @Override
                public void callback() {
                    AppActivity.super.onBackPressed();
                }
            });
        }

    }
}
