/*
 * The main screen, with a navigation drawer, a pager and a floating button. The pager holds a
 * single FragmentHome. The drawer header opens PremiumActivity, and the button opens
 * NewFileFragment as a dialog. reloadData and checkStoragePermission let other code ask the home
 * lists to refresh; checkStoragePermission does so only after the storage permission is granted.
 */
package com.pelveno.document.reader.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.fragment.app.Fragment;

import com.pelveno.document.reader.Adapter.ViewPagerAdapter;
import com.pelveno.document.reader.Fragments.FragmentHome;
import com.pelveno.document.reader.Fragments.NewFileFragment;
import com.pelveno.document.reader.R;
import com.pelveno.document.reader.databinding.ActivityMainBinding;
import com.pelveno.document.reader.databinding.NavHeaderBinding;
import com.pelveno.document.reader.utils.PermissionUtils;

import java.util.ArrayList;

/** The main screen: hosts FragmentHome with the document lists. */
public class ActivityMain extends BaseActivity {
    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbarBrowsePdf);
        // The toggle ties the toolbar's navigation icon to the drawer. syncState, called after
        // addDrawerListener, sets the icon to match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayBrowsePdf, binding.toolbarBrowsePdf,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayBrowsePdf.addDrawerListener(toggle);
        toggle.syncState();

        // The header is inflated in code and bound separately, since it is not part of
        // ActivityMainBinding.
        NavHeaderBinding header = NavHeaderBinding.bind(binding.navigationSider.inflateHeaderView(R.layout.nav_header));
        header.llRemoveAds.setOnClickListener(v -> startActivity(new Intent(this, PremiumActivity.class)));
        binding.fabBrowseButton.setOnClickListener(v -> new NewFileFragment().show(getSupportFragmentManager(), "new_file"));

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentHome());
        binding.pagerMain.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
    }

    public void reloadData() {
        // Searches the fragments attached to the manager, so it reaches the FragmentHome instance
        // actually in use. With none attached yet, nothing is refreshed.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentHome) {
                ((FragmentHome) fragment).updateData();
            }
        }
    }

    public void checkStoragePermission() {
        PermissionUtils.requestStoragePermission(this, (allGranted, grantedList, deniedList) -> {
            // Refreshes only when every requested permission is granted. A partial or denied
            // result leaves the lists as they are.
            if (allGranted) {
                reloadData();
            }
        });
    }
}
