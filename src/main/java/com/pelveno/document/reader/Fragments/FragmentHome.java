/*
 * Shows the device's documents in five pager tabs (all, PDF, Word, Excel, PowerPoint), with a
 * pull-to-refresh wrapper and a storage-permission banner. initView builds or recovers the tab
 * fragments, binds them to the tab strip, and wires the refresh gesture and the grant button, both
 * of which defer to ActivityMain. Swiping the pager turns pull-to-refresh off until the pager
 * settles. updateData re-checks permission, sets the banner, passes each tab its file category,
 * and stops the refresh spinner.
 */
package com.pelveno.document.reader.Fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelveno.document.reader.Activity.ActivityMain;
import com.pelveno.document.reader.Adapter.ViewPagerAdapter;
import com.pelveno.document.reader.R;

import java.util.ArrayList;

public class FragmentHome extends Fragment {

    private ViewPager pagerHome;
    private TabLayout mainTablayout;
    /**
     * Set in onAttach. hasStoragePermission needs it below API 30, and updateData skips all work
     * while it is still null.
     */
    private Context mContext;
    /**
     * Tab references that updateData reaches; each is null-checked there before use.
     */
    private FragmentDeviceAllFile fragmentAllFile;
    private FragmentDevicePdf fragmentPDFFile;
    private FragmentDeviceDocx fragmentDocxFile;
    private FragmentDeviceExcel fragmentExcelFile;
    private FragmentDevicePPT fragmentPPTFile;
    /**
     * Permission banner, shown whenever hasStoragePermission returns false, both at view creation
     * and on each updateData.
     */
    private LinearLayout rllPermission;

    private TextView tvDesPer;
    private AppCompatButton btnGrant;

    /**
     * Refresh wrapper: toggleRefreshing enables or disables it, and updateData ends its spinner.
     */
    public SwipeRefreshLayout swipePdfRecycle;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        mainTablayout = view.findViewById(R.id.main_tablayout);
        pagerHome = view.findViewById(R.id.pager_home);
        // List order sets tab order; the getTabAt calls below label indices 0 to 4 to match, so
        // adding a tab needs another label too.
        ArrayList<Fragment> fragments = new ArrayList<>();

        fragmentAllFile = new FragmentDeviceAllFile();
        fragmentPDFFile = new FragmentDevicePdf();
        fragmentDocxFile = new FragmentDeviceDocx();
        fragmentExcelFile = new FragmentDeviceExcel();
        fragmentPPTFile = new FragmentDevicePPT();
        // After a rotation or a restore the child manager brings the tabs back and the pager shows
        // those, so updateData must reach them instead of the new instances above.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof FragmentDeviceAllFile) fragmentAllFile = (FragmentDeviceAllFile) child;
            if (child instanceof FragmentDevicePdf) fragmentPDFFile = (FragmentDevicePdf) child;
            if (child instanceof FragmentDeviceDocx) fragmentDocxFile = (FragmentDeviceDocx) child;
            if (child instanceof FragmentDeviceExcel) fragmentExcelFile = (FragmentDeviceExcel) child;
            if (child instanceof FragmentDevicePPT) fragmentPPTFile = (FragmentDevicePPT) child;
        }

        fragments.add(fragmentAllFile);
        fragments.add(fragmentPDFFile);
        fragments.add(fragmentDocxFile);
        fragments.add(fragmentExcelFile);
        fragments.add(fragmentPPTFile);

        // Uses the same child manager searched above, so restored tabs are the ones the adapter
        // gets back.
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        pagerHome.setAdapter(mAdapter);
        mainTablayout.setupWithViewPager(pagerHome);
        // Labels are set after setupWithViewPager because that call builds the tabs from the
        // adapter's pages. Indices 0 to 4 assume the adapter reports five pages.
        mainTablayout.getTabAt(0).setText(R.string.fh_tab_all);
        mainTablayout.getTabAt(1).setText(R.string.fh_tab_pdf);
        mainTablayout.getTabAt(2).setText(R.string.fh_tab_word);
        mainTablayout.getTabAt(3).setText(R.string.fh_tab_excel);
        mainTablayout.getTabAt(4).setText(R.string.fh_tab_ppt);
        // A limit of 5 keeps up to five pages alive on each side of the current one. With five
        // tabs, every tab stays created and can react to updateData while off screen.
        pagerHome.setOffscreenPageLimit(5);

        swipePdfRecycle = view.findViewById(R.id.swipePdfRecycle);
        // A pull asks ActivityMain to reload. If the host is not ActivityMain, the cast fails and
        // the exception is only printed.
        swipePdfRecycle.setOnRefreshListener(() -> {
            try {
                ActivityMain main = (ActivityMain) requireActivity();
                main.reloadData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        pagerHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh only while the pager is not being swiped
                boolean isIdle = state == ViewPager.SCROLL_STATE_IDLE;
                // For example, DRAGGING gives false and disables refresh, and IDLE gives true and
                // enables it again.
                toggleRefreshing(isIdle);
            }
        });

        rllPermission = view.findViewById(R.id.rll_permission);
        tvDesPer = view.findViewById(R.id.tv_des_per);
        btnGrant = view.findViewById(R.id.btn_grant);

        // Sets the banner's starting state; updateData recomputes it later.
        boolean hasPermission = hasStoragePermission();
        if (hasPermission) {
            rllPermission.setVisibility(View.GONE);
        } else {
            rllPermission.setVisibility(View.VISIBLE);
        }

        btnGrant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permission is checked again at click time rather than reusing the result from
                // view creation. When granted, only the button is hidden and data reloads.
                // Otherwise ActivityMain starts the permission request.
                boolean hasPermission = hasStoragePermission();
                if (hasPermission) {
                    btnGrant.setVisibility(View.GONE);
                    ActivityMain activityMain = (ActivityMain) requireActivity();
                    activityMain.reloadData();
                } else {
                    ActivityMain activityMain = (ActivityMain) requireActivity();
                    activityMain.checkStoragePermission();
                }
            }
        });
    }

    public boolean hasStoragePermission() {
        // On API 30 and up, only all-files access counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            int readResult = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeResult = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Either runtime permission is enough. For example, read granted with write denied
            // returns true.
            return readResult == PackageManager.PERMISSION_GRANTED || writeResult == PackageManager.PERMISSION_GRANTED;
        }
    }

    public void toggleRefreshing(boolean enable) {
        // The null check covers calls made before initView has found the view.
        if (swipePdfRecycle != null) {
            swipePdfRecycle.setEnabled(enable);
        }
    }

    public void updateData() {
        // Returns early when the fragment is detached or onAttach has not run yet.
        if (!isAdded() || mContext == null) return;

        boolean hasStoragePermission = hasStoragePermission();
        if (hasStoragePermission) {
            rllPermission.setVisibility(View.GONE);
        } else {
            rllPermission.setVisibility(View.VISIBLE);
        }
        if (isAdded()) {
            if (fragmentAllFile != null) {
                // Each tab receives its own category constant.
                fragmentAllFile.updateData(FragmentDeviceAllFile.FRAGMENT_NAME.ALL_FILE);
            }
            if (fragmentPDFFile != null) {
                fragmentPDFFile.updateData(FragmentDevicePdf.FRAGMENT_NAME.PDF);
            }
            if (fragmentDocxFile != null) {
                fragmentDocxFile.updateData(FragmentDeviceDocx.FRAGMENT_NAME.DOCX);
            }
            if (fragmentExcelFile != null) {
                fragmentExcelFile.updateData(FragmentDeviceExcel.FRAGMENT_NAME.EXCEL);
            }
            if (fragmentPPTFile != null) {
                fragmentPPTFile.updateData(FragmentDevicePPT.FRAGMENT_NAME.PPT);
            }
            // Stops a spinner started by a pull, after every existing tab has been told to update.
            swipePdfRecycle.setRefreshing(false);
        }
    }
}
