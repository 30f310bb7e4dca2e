/*
 * Base screen for viewing a receipt. It shows one fragment in a ViewPager under a toolbar with
 * close, print, share, settings, voucher and note buttons, and leaves the actions to subclasses
 * through abstract hooks. onCreate binds the views, builds a hidden loading overlay and wires the
 * listeners before calling onBuildUI, so a subclass can call createReceipt and setData there with
 * every view ready. setData reads the receipt JSON to show one of the two price-setting panels and
 * the note button. The print and share panels slide in and out, and the close text hides whichever
 * one is open.
 */
package com.renretor.chipsakti.report.receipt;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.report.receipt.pos.PriceSettingPosView;
import com.renretor.chipsakti.report.receipt.pre.PriceSettingPreView;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReceiptMaster extends AppCompatActivity {
    protected static final String TAG = "ReceiptMaster";
    /**
     * Set to this in onCreate before any view work. It serves as the Context for animations,
     * dialogs and pixel conversions.
     */
    protected Activity mActivity;

    private ViewPager pgrv_pager_00;

    private TextView txvw_title_00;

    private MaterialRippleLayout mrly_setting_00;
    private MaterialRippleLayout mrly_close_00;
    private MaterialRippleLayout mrly_print_00;
    private MaterialRippleLayout mrly_share_00;

    private RelativeLayout rvly_print_00;
    private MaterialRippleLayout mrly_printinv_00;
    private MaterialRippleLayout mrly_printstr_00;

    private TextView txvw_close_00;

    private RelativeLayout rvly_share_00;
    private MaterialRippleLayout mrly_sharewa_00;
    private MaterialRippleLayout mrly_sharewab_00;
    private MaterialRippleLayout mrly_sharetlg_00;

    private PriceSettingPreView stvw_settingpre_00;
    private PriceSettingPosView stvw_settingpos_00;

    private RelativeLayout loadingview;

    private MaterialRippleLayout mrly_voucher_00;
    private MaterialRippleLayout mrly_note_00;

    private ReceiptNoteView note_view_00;

    /**
     * The only page of the pager. createReceipt sets it before attaching the adapter.
     */
    private Fragment fragment1;

    /**
     * Values passed to onPrint. The invoice item sends PRINT_INVOICE; the toolbar print button and
     * the receipt item send PRINT_RECEIPT.
     */
    public static final int PRINT_INVOICE = 1;
    public static final int PRINT_RECEIPT = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_order_strukmaster);
        mActivity = this;
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.navbarColor));
        }

        // Order matters here. createLoading and the listeners use fields bound by initDefault, and
        // onBuildUI runs last so subclasses see a complete screen.
        initDefault();
        createLoading();
        initListenerDef();
        onBuildUI();
    }

    /**
     * Back does nothing here. The close button also routes through this method, so it closes
     * nothing unless a subclass overrides it.
     */
    @Override
    public void onBackPressed() {}

    protected void initDefault() {
        pgrv_pager_00 = findViewById(R.id.pgrv_pager_00);

        txvw_title_00 = findViewById(R.id.txvw_title_00);

        mrly_setting_00 = findViewById(R.id.mrly_setting_00);
        mrly_close_00 = findViewById(R.id.mrly_close_00);
        mrly_print_00 = findViewById(R.id.mrly_print_00);
        mrly_share_00 = findViewById(R.id.mrly_share_00);
        rvly_print_00 = findViewById(R.id.rvly_print_00);
        mrly_printinv_00 = findViewById(R.id.mrly_printinv_00);
        mrly_printstr_00 = findViewById(R.id.mrly_printstr_00);
        txvw_close_00 = findViewById(R.id.txvw_close_00);
        rvly_share_00 = findViewById(R.id.rvly_share_00);
        mrly_sharewa_00 = findViewById(R.id.mrly_sharewa_00);
        mrly_sharewab_00 = findViewById(R.id.mrly_sharewab_00);
        mrly_sharetlg_00 = findViewById(R.id.mrly_sharetlg_00);
        stvw_settingpre_00 = findViewById(R.id.stvw_setting_00);
        stvw_settingpos_00 = findViewById(R.id.stvw_settingpos_00);
        mrly_voucher_00 = findViewById(R.id.mrly_voucher_00);
        mrly_note_00 = findViewById(R.id.mrly_note_00);
        note_view_00 = findViewById(R.id.note_view_00);

        // The voucher and note buttons start hidden; showVoucher and setData reveal them.
        mrly_voucher_00.setVisibility(View.GONE);
        mrly_note_00.setVisibility(View.GONE);

        // The print and share panels must have a LinearLayout as their first child, and the
        // receipt item a TextView, or these casts throw. Each panel gets a white rounded
        // background sized by Utility.getPixelValue(mActivity, 5).
        LinearLayout ln_printbg = (LinearLayout) rvly_print_00.getChildAt(0);
        ln_printbg.setBackground(Utility.getRectBackground("ffffff", Utility.getPixelValue(mActivity, 5)));

        LinearLayout ln_sharebg = (LinearLayout) rvly_share_00.getChildAt(0);
        ln_sharebg.setBackground(Utility.getRectBackground("ffffff", Utility.getPixelValue(mActivity, 5)));

        rvly_print_00.setVisibility(View.GONE);
        rvly_share_00.setVisibility(View.GONE);
        txvw_close_00.setVisibility(View.GONE);
        stvw_settingpre_00.setVisibility(View.GONE);
        stvw_settingpos_00.setVisibility(View.GONE);

        TextView txvw_printr = (TextView) mrly_printstr_00.getChildAt(0);
        txvw_printr.setText("Print " + getResources().getString(R.string.receipt));
    }

    /**
     * Each call builds a new adapter, so a later call replaces the page with the new fragment.
     */
    protected void createReceipt(Fragment fragment) {
        fragment1 = fragment;
        MyPagerAdapter adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        pgrv_pager_00.setAdapter(adapterViewPager);

        txvw_title_00.setText(getResources().getString(R.string.receipt));
    }

    /**
     * Always holds exactly one page, fragment1, so the pager position the share buttons pass is 0.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen.
     */
    protected class MyPagerAdapter extends FragmentStatePagerAdapter {
        MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return fragment1;
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

    /**
     * Reveals the voucher button, whose tap calls toVoucher.
     */
    protected void showVoucher() {
        mrly_voucher_00.setVisibility(View.VISIBLE);
    }

    /**
     * Called last in onCreate; this is where a subclass calls createReceipt and setData.
     */
    protected abstract void onBuildUI();

    protected abstract void onPrint(int type);

    protected abstract void onSetting(int type);

    /**
     * Receives the share target's display name and the current page index.
     */
    protected abstract void onShare(String name, int index);

    protected abstract void toVoucher();

    /**
     * Receives the string from either price-setting view's save listener.
     */
    protected abstract void onSaveSettingPrice(String data);

    protected void initListenerDef() {
        mrly_close_00.setOnClickListener(view -> onBackPressed());
        mrly_print_00.setOnClickListener(view -> onPrint(PRINT_RECEIPT));
        // Shows the share panel and the close text together with one slide-up animation. Tapping
        // the close text hides them again.
        mrly_share_00.setOnClickListener(view -> {
            Animation fromBtt = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in);
            rvly_share_00.setVisibility(View.VISIBLE);
            txvw_close_00.setVisibility(View.VISIBLE);

            txvw_close_00.setAnimation(fromBtt);
            rvly_share_00.setAnimation(fromBtt);
        });
        // The dialog reports the chosen option through setChooseListener, which passes it on to
        // onSetting.
        mrly_setting_00.setOnClickListener(view -> {
            SettingWindow dialog = new SettingWindow(mActivity);
            dialog.show();
            dialog.setChooseListener(this::onSetting);
        });
        mrly_voucher_00.setOnClickListener(view -> toVoucher());
        txvw_close_00.setOnClickListener(view -> {
            Animation toBtt = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out);

            // Each tap hides only one panel, checking the print panel before the share panel. The
            // close text is hidden either way.
            if (rvly_print_00.getVisibility() == View.VISIBLE) {
                rvly_print_00.setVisibility(View.GONE);
                rvly_print_00.setAnimation(toBtt);
            } else if (rvly_share_00.getVisibility() == View.VISIBLE) {
                rvly_share_00.setVisibility(View.GONE);
                rvly_share_00.setAnimation(toBtt);
            }
            txvw_close_00.setVisibility(View.GONE);
            txvw_close_00.setAnimation(toBtt);
        });

        mrly_printinv_00.setOnClickListener(view -> onPrint(PRINT_INVOICE));
        mrly_printstr_00.setOnClickListener(view -> onPrint(PRINT_RECEIPT));

        // Each target passes its display name and the pager position. The Telegram and WhatsApp
        // names come from string resources, while "WhatsApp Business" is a literal.
        mrly_sharetlg_00.setOnClickListener((view) -> onShare(getResources().getString(R.string.telegram), pgrv_pager_00.getCurrentItem()));
        mrly_sharewa_00.setOnClickListener((view) -> onShare(getResources().getString(R.string.whatshapp), pgrv_pager_00.getCurrentItem()));
        mrly_sharewab_00.setOnClickListener((view) -> onShare("WhatsApp Business", pgrv_pager_00.getCurrentItem()));

        // setData sets both tags before it makes this button visible: the note text on
        // mrly_note_00 and payment_method_id on note_view_00. The PRE setting view turns that id
        // into a payment method.
        mrly_note_00.setOnClickListener((view -> note_view_00.show(
                mrly_note_00.getTag().toString(),
                stvw_settingpre_00.getPaymentMethod(note_view_00.getTag().toString())
        )));
    }

    /**
     * Expects JSON with a "setting_price" object. Without it, or on any other JSON error, the
     * exception is logged and the rest of the method is skipped. prints_to defaults to 0 when
     * absent, and only 0 shows a price-setting panel: type "PRE" picks the pre view, and any other
     * type picks the pos view.
     */
    protected void setData(String data) {
        try {
            JSONObject json = new JSONObject(data);

            JSONObject objProfile = json.getJSONObject("setting_price");

            int prints_to = json.has("prints_to") ? json.getInt("prints_to") : 0;

            if (prints_to == 0) {
                RelativeLayout rvly_frame = findViewById(R.id.frame_body_00);
                FrameLayout.LayoutParams lyprm_frame = (FrameLayout.LayoutParams) rvly_frame.getLayoutParams();

                lyprm_frame.bottomMargin = Utility.dpToPx(mActivity, 70);
                Animation fromBtt;
                if (objProfile.getString("type").equals("PRE")) {
                    fromBtt = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in);
                    stvw_settingpre_00.setData(data);
                    stvw_settingpre_00.setAnimation(fromBtt);
                    stvw_settingpre_00.setVisibility(View.VISIBLE);
                } else {
                    fromBtt = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in);
                    stvw_settingpos_00.setData(data);
                    stvw_settingpos_00.setAnimation(fromBtt);
                    stvw_settingpos_00.setVisibility(View.VISIBLE);
                }

                // The final 200 dp bottom margin keeps the receipt body above the panel. It
                // replaces the 70 dp set earlier, before setLayoutParams applies it.
                lyprm_frame.bottomMargin = Utility.dpToPx(mActivity, 200);
                rvly_frame.setLayoutParams(lyprm_frame);

                stvw_settingpre_00.setOnSaveListener(this::onSaveSettingPrice);
                stvw_settingpos_00.setOnSaveListener(this::onSaveSettingPrice);
            }

            // A note of "-" or an empty string counts as no note, and the button stays hidden.
            if (objProfile.has("note") && !objProfile.getString("note").equals("-") && !objProfile.getString("note").isEmpty()) {
                mrly_note_00.setVisibility(View.VISIBLE);
                mrly_note_00.setTag(objProfile.getString("note"));
                note_view_00.setTag(objProfile.optString("payment_method_id"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a full-size, initially hidden RelativeLayout to the first child of the content root. It
     * holds an indeterminate horizontal progress bar tinted blue, given a negative top margin.
     * Subclasses reach the overlay through getLoadingBar.
     */
    private void createLoading() {
        ViewGroup contentViewRoot = findViewById(android.R.id.content);
        ViewGroup rootView = (ViewGroup) contentViewRoot.getChildAt(0);

        loadingview = new RelativeLayout(mActivity, null);
        // This is the root view's own params object, so setting match_parent here applies to the
        // root view as well.
        ViewGroup.LayoutParams lyprm_loadingview = rootView.getLayoutParams();
        lyprm_loadingview.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        lyprm_loadingview.width = RelativeLayout.LayoutParams.MATCH_PARENT;

        loadingview.setVisibility(View.GONE);

        rootView.addView(loadingview, lyprm_loadingview);

        ProgressBar progress = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
        progress.setIndeterminate(true);

        RelativeLayout.LayoutParams lyprm_progress = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Utility.getPixelValue(mActivity, 25));
        lyprm_progress.topMargin = Utility.getPixelValue(mActivity, -12);

        loadingview.addView(progress, lyprm_progress);
        progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#1c94fc"), PorterDuff.Mode.SRC_IN);

        // Starts with no extra offset and a transparent background.
        setLoadingBarColor(0, Color.TRANSPARENT);
    }

    /**
     * Keeps the -12 offset in place: a margintTop of 56 becomes getPixelValue(mActivity, 44).
     * Setting even a null click listener marks the overlay clickable, so while it is visible it
     * takes touches instead of the views beneath it.
     */
    protected void setLoadingBarColor(int margintTop, int color) {
        loadingview.setBackgroundColor(color);
        loadingview.setOnClickListener(null);
        RelativeLayout.LayoutParams lyprm_progress = (RelativeLayout.LayoutParams) ((ProgressBar) loadingview.getChildAt(0)).getLayoutParams();
        lyprm_progress.topMargin = Utility.getPixelValue(mActivity, margintTop - 12);
    }

    /**
     * Built in onCreate, so it is non-null from then on, and subclasses use it to show or hide the
     * overlay.
     */
    protected RelativeLayout getLoadingBar() {
        return loadingview;
    }
}
