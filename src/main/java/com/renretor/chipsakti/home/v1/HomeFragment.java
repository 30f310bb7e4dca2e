/*
 * Builds the home screen. It wires together a top balance menu, a compact menu that fades in once
 * the top menu scrolls away, a dynamic menu, a promo view, a slider, and a child TutorialFragment
 * placed in the news frame. A broadcast receiver registered in initLayout rebuilds the dynamic
 * menu or the promo view when other screens send "MENU_EDITED" or "RELOAD_FLASHSALE". Menu taps
 * pass through a shared OneClickHandler, then open deposit, transfer, camera receive or mutation
 * screens. The receive screen opens only once the camera permission has been granted.
 */
package com.renretor.chipsakti.home.v1;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.IntroductionView;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.deposit.MainDepositActvity;
import com.renretor.chipsakti.faq.MainFaqActivity;
import com.renretor.chipsakti.home.category.DirectionMenu;
import com.renretor.chipsakti.home.menu.DynamicMenuHolder;
import com.renretor.chipsakti.home.menu.DynamicMenuView;
import com.renretor.chipsakti.home.menu.SimplePrimaryMenu;
import com.renretor.chipsakti.home.promo.PromoView;
import com.renretor.chipsakti.home.tutorial.TutorialFragment;
import com.renretor.chipsakti.libs.OneClickHandler;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.report.mutation.MutationActivity;
import com.renretor.chipsakti.themeapps.ThemeApps;
import com.renretor.chipsakti.themeapps.slider.MySliderView;
import com.renretor.chipsakti.trans.transfer.iki.MainTransferActivity;
import com.renretor.chipsakti.trans.transfer.iki.ReceiveActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public class HomeFragment extends MyFragment {

    /**
     * This is the request code passed along with the camera permission request in openCamera.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 1;

    /**
     * One instance is shared by both menus, so a tap on either one is checked against the same
     * click gate.
     */
    private final OneClickHandler oneClick = new OneClickHandler();
    private final Handler hideHandler = new Handler();
    /**
     * This runs 400 ms after the fade-out starts, so the compact menu is made INVISIBLE only once
     * its alpha animation has finished.
     */
    private final Runnable hideMenu = () -> this.smpl_menu_00.setVisibility(View.INVISIBLE);
    /**
     * Registered in initLayout and unregistered in onDestroy. Actions other than the two listed
     * are ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "MENU_EDITED")) {
                dnmc_menu_00.create();

            } else if (Objects.equals(intent.getAction(), "RELOAD_FLASHSALE")) {
                promo_view_00.create();
            }
        }
    };

    private TopMenuView top_menu_00;
    private NestedScrollView nstd_root_00;
    private SimplePrimaryMenu smpl_menu_00;
    private DynamicMenuView dnmc_menu_00;
    private MySliderView slider_view_00;
    private PromoView promo_view_00;
    private IntroductionView intro_view_00;
    private FrameLayout frame_news_00;
    private CircleImageView imvw_profile_00;

    private TextView txvw_name_00;
    private ImageView imvw_faq_00, imvw_share_00;

    public HomeFragment() {
    }

    /**
     * The flag is stored in the arguments under "FULL_SCREEN", and initLayout reads it to hide the
     * navigation-colored line.
     */
    public static HomeFragment newInstance(boolean fullScreen) {
        HomeFragment fragment = new HomeFragment();

        Bundle args = new Bundle();
        args.putBoolean("FULL_SCREEN", fullScreen);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int setlayout() {
        return R.layout.home_fragment_home;
    }

    @Override
    protected void initLayout(View v) {
        View view_line_00 = v.findViewById(R.id.view_line_00);
        view_line_00.setVisibility(View.VISIBLE);
        view_line_00.setBackgroundColor(ThemeApps.getNavBar(mActivity));
        // The line is first shown in the nav bar color, then hidden again when the fragment was
        // created with fullScreen true. A missing argument defaults to false, which keeps the line
        // visible.
        if (getArguments() != null && getArguments().getBoolean("FULL_SCREEN", false))
            view_line_00.setVisibility(View.GONE);


        dnmc_menu_00 = v.findViewById(R.id.dnmc_menu_00);
        top_menu_00 = v.findViewById(R.id.top_menu_00);
        nstd_root_00 = v.findViewById(R.id.nstd_root_00);
        smpl_menu_00 = v.findViewById(R.id.smpl_menu_00);
        slider_view_00 = v.findViewById(R.id.slider_view_00);
        promo_view_00 = v.findViewById(R.id.promo_view_00);
        intro_view_00 = v.findViewById(R.id.intro_view_00);
        frame_news_00 = v.findViewById(R.id.frame_news_00);
        imvw_profile_00 = v.findViewById(R.id.imvw_profile_00);
        txvw_name_00 = v.findViewById(R.id.txvw_name_00);
        imvw_faq_00 = v.findViewById(R.id.imvw_faq_00);
        imvw_share_00 = v.findViewById(R.id.imvw_share_00);

        // The slider refresh waits 100 ms after layout setup instead of running at once.
        new Handler().postDelayed(() -> {
            slider_view_00.refresh();
        }, 100);

        IntentFilter filter = new IntentFilter();
        filter.addAction("MENU_EDITED");
        filter.addAction("RELOAD_FLASHSALE");
        mActivity.registerReceiver(receiver, filter);

        // The introduction view starts hidden here, and its close handler in initListener also
        // hides it.
        intro_view_00.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        dnmc_menu_00.create();
        // mAccountDB is an inherited field, read here for the display name and the profile image
        // URL.
        txvw_name_00.setText(mAccountDB.name);

        // While the profile image loads, or if it cannot be loaded, the default profile drawable
        // is shown.
        Glide.with(mActivity)
                .load(mAccountDB.imageProfile)
                .placeholder(R.drawable.ic_default_profile)
                .into(imvw_profile_00);

        setUpTutorial();
    }

    @Override
    protected void initListener() {
        imvw_faq_00.setOnClickListener(v ->
                startActivity(new Intent(mActivity, MainFaqActivity.class)));

        imvw_share_00.setOnClickListener(v -> {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            // The shared text is the app's store page link, built from this app's package name.
            i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + mActivity.getPackageName());
            i.setType("text/plain");
            // Passing a null title gives a chooser with the system's default heading.
            startActivity(Intent.createChooser(i, null));
        });

        smpl_menu_00.setOnSelectedMenuListener(menu -> {
            // Taps that come too soon after the previous accepted one are dropped, which stops a
            // screen from being opened twice.
            if (!oneClick.isAvailableClick()) return;

            toPrimaryMenu(menu);
        });

        dnmc_menu_00.setOnSelectedMenuListener(data -> {
            if (!oneClick.isAvailableClick()) return;

            selectMenu(data);
        });

        // Fade the compact menu in once the top menu scrolls out of view, and out when it returns
        nstd_root_00.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The scroll view's hit rectangle serves as the visible area. getLocalVisibleRect
            // returns false once the top menu's reference view has scrolled fully out of it.
            Rect scrollBounds = new Rect();
            nstd_root_00.getHitRect(scrollBounds);
            if (!top_menu_00.getMinHeight().getLocalVisibleRect(scrollBounds)) {
                if (smpl_menu_00.getVisibility() == View.INVISIBLE) {
                    // Alpha is set to 0 before the view is made visible, so the fade starts from
                    // transparent instead of flashing at full opacity.
                    smpl_menu_00.setAlpha(0);
                    smpl_menu_00.setVisibility(View.VISIBLE);
                    smpl_menu_00.animate().alpha(1).setDuration(400);
                }

            } else {
                if (smpl_menu_00.getVisibility() == View.VISIBLE) {
                    smpl_menu_00.setAlpha(1);
                    smpl_menu_00.animate().alpha(0).setDuration(400);
                    // Removing any pending hide first means that a quick out-and-back scroll
                    // leaves only one delayed hide queued.
                    hideHandler.removeCallbacks(hideMenu);
                    hideHandler.postDelayed(hideMenu, 400);
                }
            }
        });

        intro_view_00.setOnSelectedListener(new IntroductionView.OnActionListener() {
            @Override
            public void onClose() {
                // Saving 1 under "INTRODUCTION" records that the user closed the introduction.
                MyPreference.save(mActivity, "INTRODUCTION", 1);
                intro_view_00.setVisibility(View.GONE);
            }

            @Override
            public void onAction() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request code 100 rebuilds the dynamic menu; any other request code is ignored.
            case 100:
                dnmc_menu_00.create();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The balances and promos are refreshed on every resume, so returning from a deposit or
        // transfer screen shows fresh values.
        top_menu_00.checkBalance();
        top_menu_00.checkQrisBalance();

        promo_view_00.create();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The promo view is destroyed on each pause and rebuilt by create in onResume, so the two
        // calls stay paired.
        promo_view_00.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering is wrapped in a try block, so an exception such as the receiver not
            // being registered is printed rather than thrown.
            mActivity.unregisterReceiver(receiver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toPrimaryMenu(int type) {

        // Account data is reloaded before acting, so the screens opened below follow a fresh
        // account record rather than the one loaded earlier.
        mAccountDB = new AccountDB();
        mAccountDB.getData(getActivity());

        // Menu codes map as follows: 1 opens deposit, 2 opens transfer, 3 opens the camera receive
        // screen, and 4 opens mutation. Any other value does nothing.
        switch (type) {
            case 1:
                startActivity(new Intent(mActivity, MainDepositActvity.class));
                break;

            case 2:
                checkRegisteredUser();
                break;

            case 3:
                // When the permission is missing, this tap only triggers the permission request;
                // ReceiveActivity opens on a later tap once the permission is granted.
                if (openCamera()) {
                    startActivity(new Intent(getActivity(), ReceiveActivity.class));
                }
                break;

            case 4:
                startActivity(new Intent(getActivity(), MutationActivity.class));
                break;
        }
    }

    private void selectMenu(DynamicMenuHolder data) {
        DirectionMenu direction = new DirectionMenu(mActivity, data.activity, data.category);
    }

    private void checkRegisteredUser() {
        startActivity(new Intent(getActivity(), MainTransferActivity.class));
    }

    private boolean openCamera() {
        String[] PERMISSIONS = {Manifest.permission.CAMERA};

        if (!hasPermissions(getActivity(), PERMISSIONS)) {
            // requireNonNull throws if the fragment is no longer attached to an activity.
            ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()), PERMISSIONS, REQUEST_PERMISSION_CAMERA);
            return false;
        }

        return true;
    }

    public boolean hasPermissions(Context context, String... permissions) {
        // Below API 23, or when context or permissions is null, the check is skipped and the
        // method returns true. Otherwise the first permission not granted returns false, and an
        // empty array also returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }

    private void setUpTutorial() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        TutorialFragment frag = TutorialFragment.newInstance();
        // Replacing under the tag "main" swaps out any fragment already in the frame, so calling
        // initData again leaves one TutorialFragment rather than stacking another.
        ft.replace(frame_news_00.getId(), frag, "main");
        ft.attach(frag);
        ft.commit();
    }
}
