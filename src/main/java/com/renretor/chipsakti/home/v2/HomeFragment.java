/*
 * Hosts the home screen: a profile header, a top menu with balances, a configurable menu grid, a
 * promo view, a slider and a child tutorial fragment. Taps on the compact menu and the grid pass
 * through a shared one-click gate and are then routed to other activities. A broadcast receiver,
 * registered when the layout is bound and unregistered in onDestroy, rebuilds the menu, the promo
 * view or the QRIS balance when another screen reports a change. The share button asks the package
 * service whether the member has packages and shares a referral link only when the list is
 * non-empty.
 */
package com.renretor.chipsakti.home.v2;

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

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.IntroductionView;
import com.renretor.chipsakti.connection.database.table.AccountDB;
import com.renretor.chipsakti.connection.firebase.MyRemoteCfg;
import com.renretor.chipsakti.connection.grpc.proto.PackageService;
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
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyFragment;
import com.renretor.chipsakti.referrer.InfoPackageActivity;
import com.renretor.chipsakti.report.mutation.MutationActivity;
import com.renretor.chipsakti.themeapps.slider.MySliderView;
import com.renretor.chipsakti.trans.transfer.iki.MainTransferActivity;
import com.renretor.chipsakti.trans.transfer.iki.ReceiveActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeFragment extends MyFragment {

    /**
     * Grid menu that is rebuilt by create() on start, on request code 100 and on the MENU_EDITED
     * broadcast.
     */
    private DynamicMenuView dnmc_menu_00;
    private TopMenuView top_menu_00;
    private NestedScrollView nstd_root_00;
    /**
     * Compact menu that scrolling fades in or out; its visibility and alpha are driven only by the
     * scroll listener and hideMenu.
     */
    private SimplePrimaryMenu smpl_menu_00;
    private MySliderView slider_view_00;
    private PromoView promo_view_00;
    private FrameLayout frame_news_00;
    private IntroductionView intro_view_00;

    private TextView txvw_name_00;
    private CircleImageView imvw_profile_00;
    private ImageView imvw_faq_00, imvw_share_00;

    private final OneClickHandler oneClick = new OneClickHandler();

    /**
     * Runs hideMenu after a fade-out ends; the scroll listener cancels it when the menu has to
     * come back.
     */
    private final Handler hideHandler = new Handler();
    /**
     * True while a fade-out is running and hideMenu is still pending. It stops each new scroll
     * event from starting another fade, and it lets a fade-in take over halfway through.
     */
    private boolean menuHiding = false;
    /**
     * Ends a fade-out: the view is set INVISIBLE only after alpha reaches 0, and the flag is
     * cleared so the next scroll may show it again.
     */
    private final Runnable hideMenu = () -> {
        menuHiding = false;
        smpl_menu_00.setVisibility(View.INVISIBLE);
    };

    @Override
    protected int setlayout() {
        return R.layout.home_v2_fragment_home;
    }

    public static HomeFragment newInstance(boolean fullScreen) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("FULL_SCREEN", fullScreen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initLayout(View v) {
        dnmc_menu_00 = v.findViewById(R.id.dnmc_menu_00);
        top_menu_00 = v.findViewById(R.id.top_menu_00);
        nstd_root_00 = v.findViewById(R.id.nstd_root_00);
        smpl_menu_00 = v.findViewById(R.id.smpl_menu_00);
        slider_view_00 = v.findViewById(R.id.slider_view_00);
        promo_view_00 = v.findViewById(R.id.promo_view_00);
        intro_view_00 = v.findViewById(R.id.intro_view_00);
        frame_news_00 = v.findViewById(R.id.frame_news_00);

        txvw_name_00 = v.findViewById(R.id.txvw_name_00);
        imvw_profile_00 = v.findViewById(R.id.imvw_profile_00);
        imvw_faq_00 = v.findViewById(R.id.imvw_faq_00);
        imvw_share_00 = v.findViewById(R.id.imvw_share_00);

        // Refreshes the slider 100 ms after the views are bound rather than right away.
        new Handler().postDelayed(() -> {
            slider_view_00.refresh();
        }, (100));

        IntentFilter ift = new IntentFilter();
        ift.addAction("MENU_EDITED");
        ift.addAction("RELOAD_FLASHSALE");
        ift.addAction("LOAD_QRIS");
        // Registered on the activity, so it has to be paired with the unregister in onDestroy or
        // the receiver outlives the fragment.
        mActivity.registerReceiver(receiver, ift);

        intro_view_00.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        txvw_name_00.setText(mAccountDB.name);

        Glide.with(mActivity)
                .load(mAccountDB.imageProfile)
                .placeholder(R.drawable.ic_default_profile)
                .into(imvw_profile_00);

        // Builds the grid menu, then swaps the tutorial fragment into the news frame.
        dnmc_menu_00.create();
        setUpTutorial();
    }

    @Override
    protected void initListener() {
        imvw_faq_00.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, MainFaqActivity.class));
        });

        imvw_share_00.setOnClickListener(view -> {
            checkStatusPackage();
        });

        smpl_menu_00.setOnSelectedMenuListener(id -> {
            // Drops rapid repeat taps so a single tap opens only one screen; the grid listener
            // below uses the same gate.
            if (!oneClick.isAvailableClick()) return;

            toPrimaryMenu(id);
        });

        dnmc_menu_00.setOnSelectedMenuListener(holder -> {
            if (!oneClick.isAvailableClick()) return;

            selectMenu(holder);
        });

        // Fade the compact menu in once the top menu scrolls out of view, and out again when it returns
        nstd_root_00.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, i, i1, i2, i3) -> {
                    // Fills rct with the scroll view's bounds. The visibility test below then
                    // checks whether the top menu's min-height view still shows inside it.
                    Rect rct = new Rect();
                    nstd_root_00.getHitRect(rct);
                    if (top_menu_00.getMinHeight().getLocalVisibleRect(rct)) {
                        if (smpl_menu_00.getVisibility() == View.VISIBLE && !menuHiding) {
                            menuHiding = true;
                            smpl_menu_00.setAlpha(1);
                            // The fade takes 400 ms and hideMenu is posted with the same delay, so
                            // the view turns INVISIBLE just as alpha reaches 0.
                            smpl_menu_00.animate().alpha(0).setDuration((400));
                            hideHandler.postDelayed(hideMenu, (400));
                        }
                    } else {
                        if (smpl_menu_00.getVisibility() == View.INVISIBLE || menuHiding) {
                            // Cancels a pending hide so a fade-out that was cut short cannot make
                            // the menu invisible after it has been shown again.
                            hideHandler.removeCallbacks(hideMenu);
                            // From a fully hidden state alpha is reset to 0 so the fade starts
                            // from nothing. Halfway through a fade-out it resumes from the current
                            // alpha, for example 0.4 back up to 1.
                            if (!menuHiding) smpl_menu_00.setAlpha(0);
                            menuHiding = false;
                            smpl_menu_00.setVisibility(View.VISIBLE);
                            smpl_menu_00.animate().alpha(1).setDuration((400));
                        }
                    }
                });

        intro_view_00.setOnSelectedListener(new IntroductionView.OnActionListener() {
            @Override
            public void onAction() {

            }

            @Override
            public void onClose() {
                // Stores 1 under INTRODUCTION before hiding the view.
                MyPreference.save(mActivity, "INTRODUCTION", 1);
                intro_view_00.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Any other request code is ignored.
            case (100):
                dnmc_menu_00.create();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        top_menu_00.checkBalance();
        top_menu_00.checkQrisBalance();
        // Paired with destroy() in onPause, so the promo view runs only while the fragment is
        // resumed.
        promo_view_00.create();
    }

    @Override
    public void onPause() {
        super.onPause();
        promo_view_00.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered. The catch keeps onDestroy
        // from failing in that case.
        try {
            mActivity.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toPrimaryMenu(int id) {
        // Reloads the account from the database before routing, so each target screen starts from
        // fresh account data.
        mAccountDB = new AccountDB();
        mAccountDB.getData(getActivity());
        switch (id) {
            case (1):
                startActivity(new Intent(mActivity, MainDepositActvity.class));
                break;
            case (2):
                checkRegisteredUser();
                break;
            case (3):
                // Without the camera permission this only requests it and returns false, so the
                // receive screen is not opened on this tap. Ids other than 1 to 4 do nothing.
                if (openCamera()) {
                    startActivity(new Intent(getActivity(), ReceiveActivity.class));
                }
                break;
            case (4):
                startActivity(new Intent(getActivity(), MutationActivity.class));
                break;
        }
    }

    private void selectMenu(DynamicMenuHolder holder) {
        // Builds a DirectionMenu from the tapped holder's activity and category.
        DirectionMenu intent = new DirectionMenu(mActivity, holder.activity, holder.category);
    }

    private void checkRegisteredUser() {
        startActivity(new Intent(getActivity(), MainTransferActivity.class));
    }

    private boolean openCamera() {
        String[] mPermission = {Manifest.permission.CAMERA};
        if (hasPermissions(getActivity(), mPermission)) {
            return true;
        } else {
            ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()), mPermission, REQUEST_PERMISSION_CAMERA);
        }
        return false;
    }

    private static final int REQUEST_PERMISSION_CAMERA = 1;

    /**
     * Returns false on the first permission that is not granted. It returns true below Android M,
     * when context or permissions is null, and when the array is empty.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void checkStatusPackage() {
        PackageService service = new PackageService(mActivity);
        // Asks for the package list owned by the current member, without a loading indicator.
        service.addParam("owner", mAccountDB.memberID);
        service.disableLoading();
        service.getList();
        service.setOnLoadListner((status, message, body) -> {
            if (status == 200) {
                try {
                    // An empty body and an empty JSON array, such as "[]", both lead to the
                    // package info screen. Only an array with at least one entry leads to sharing.
                    if (body.isEmpty()) {
                        Intent j = new Intent(mActivity, InfoPackageActivity.class);
                        mActivity.startActivity(j);
                    } else {
                        JSONArray json = new JSONArray(body);
                        if (json.length() > 0) {
                            MyRemoteCfg cfg = new MyRemoteCfg(mActivity);
                            cfg.get("link_referrer");
                            cfg.setOnLoadListener((key, value) -> {
                                // Puts the member ID in place of the yourzonid placeholder in the
                                // remote referrer link, then offers the result as plain text
                                // through the system chooser.
                                String link = value.replace("yourzonid", mAccountDB.memberID);
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, link);
                                sendIntent.setType("text/plain");
                                startActivity(Intent.createChooser(sendIntent, null));
                            });
                        } else {
                            Intent j = new Intent(mActivity, InfoPackageActivity.class);
                            mActivity.startActivity(j);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Any status other than 200 shows the service message as an error toast.
                Utility.showToastError(mActivity, message);
            }
        });
    }

    private void setUpTutorial() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        TutorialFragment frg = TutorialFragment.newInstance();
        // Uses the child fragment manager so the tutorial's lifecycle follows this fragment.
        // Replacing under the tag main swaps out whatever the news frame held before.
        ft.replace(frame_news_00.getId(), frg, "main");
        ft.attach(frg);
        ft.commit();
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each action refreshes only its own view: the menu grid, the promo view or the QRIS
            // balance.
            if (Objects.equals(intent.getAction(), "MENU_EDITED")) {
                dnmc_menu_00.create();
            } else if (Objects.equals(intent.getAction(), "RELOAD_FLASHSALE")) {
                promo_view_00.create();
            } else if (Objects.equals(intent.getAction(), "LOAD_QRIS")) {
                top_menu_00.checkQrisBalance();
            }
        }
    };
}
