/*
 * Builds the home screen's primary header: a themed panel with the stored balance and bonus, four
 * menu items, two referral buttons, the main icon and an optional banner image. The overridden
 * hooks setlayout, initLayout, initListener and initData come from MyLayout, and the listener and
 * data hooks read the view fields that initLayout fills. Menu taps become indices 1 to 4 for an
 * OnSelectedMenuListener, while referral and banner taps start activities directly. checkBalance
 * and checkStatusAgent call remote services with the loading indicator disabled. They cache the
 * replies in BalanceDB and preferences, then update the same views.
 */
package com.renretor.chipsakti.home.menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.BalanceDB;
import com.renretor.chipsakti.connection.grpc.proto.AuthService;
import com.renretor.chipsakti.connection.grpc.proto.UpgradeService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.OneClickHandler;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.news.NewsWebActivity;
import com.renretor.chipsakti.referrer.LandingRefActivity;
import com.renretor.chipsakti.referrer.ReffMainActivity;
import com.renretor.chipsakti.themeapps.SliderHolder;
import com.renretor.chipsakti.themeapps.ThemeApps;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PrimaryMenuView extends MyLayout implements View.OnClickListener {
    String TAG = "PrimaryMenuView";
    private LinearLayout lnly_root_00, lnly_topup_00, lnly_tranfr_00, lnly_pay_00, lnly_mutation_00;
    private MaterialRippleLayout mrly_topup_00, mrly_tranfr_00, mrly_pay_00, mrly_mutation_00, mrly_referrer_00, mrly_referrer_11;
    private TextView txvw_balance_00, txvw_bonus_00;
    private ImageView imvw_bener_00, imvw_icon_00;
    private ShimmerFrameLayout shimer_anim_00;
    private View view_minheight_00, view_blocked_00;
    private View view_sparator_00;
    private RelativeLayout rvly_bonus_00;

    private static final String SHOWCASE_ID = "referral";

    /**
     * Balance record, read again by showBalance and written by checkBalance through updateBalance.
     */
    private BalanceDB mBalance;

    private OnSelectedMenuListener onSelectedMenuListener;

    /**
     * One OneClickHandler is shared by both referrer buttons and the banner, so all three consult
     * the same isAvailableClick gate.
     */
    private OneClickHandler singleClick = new OneClickHandler();

    public PrimaryMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.home_menu_primarymenu;
    }

    @Override
    protected void initLayout() {
        mrly_topup_00 = findViewById(R.id.mrly_topup_00);
        mrly_tranfr_00 = findViewById(R.id.mrly_tranfr_00);
        mrly_pay_00 = findViewById(R.id.mrly_pay_00);
        mrly_mutation_00 = findViewById(R.id.mrly_mutation_00);

        lnly_topup_00 = findViewById(R.id.lnly_topup_00);
        lnly_tranfr_00 = findViewById(R.id.lnly_tranfr_00);
        lnly_pay_00 = findViewById(R.id.lnly_pay_00);
        lnly_mutation_00 = findViewById(R.id.lnly_mutation_00);

        lnly_root_00 = findViewById(R.id.lnly_root_00);
        imvw_bener_00 = findViewById(R.id.imvw_bener_00);

        txvw_balance_00 = findViewById(R.id.txvw_balance_00);

        view_sparator_00 = findViewById(R.id.view_sparator_00);
        imvw_icon_00 = findViewById(R.id.imvw_icon_00);

        view_minheight_00 = findViewById(R.id.view_minheight_00);
        view_blocked_00 = findViewById(R.id.view_blocked_00);

        mrly_referrer_00 = findViewById(R.id.mrly_referrer_00);
        mrly_referrer_11 = findViewById(R.id.mrly_referrer_11);
        txvw_bonus_00 = findViewById(R.id.txvw_bonus_00);
        shimer_anim_00 = findViewById(R.id.shimer_anim_00);
        rvly_bonus_00 = findViewById(R.id.rvly_bonus_00);


        // The theme color is the header default; openBanner replaces it with transparency and
        // closeBanner restores it.
        lnly_root_00.setBackgroundColor(ThemeApps.getTheme(getContext()));
        // Each item layout must hold an ImageView then a TextView as its first two children, as
        // setColorItem casts them.
        setColorItem(lnly_topup_00);
        setColorItem(lnly_tranfr_00);
        setColorItem(lnly_pay_00);
        setColorItem(lnly_mutation_00);

        ImageView imvw_wallet = findViewById(R.id.imvw_wallet_00);
        imvw_wallet.setColorFilter(ThemeApps.getIconHeaderColor(mActivity));
        txvw_balance_00.setTextColor(ThemeApps.getTextHeaderColor(mActivity));

        view_blocked_00.setBackground(Utility.getOvalBackground("#fed943"));


        RelativeLayout relay = findViewById(R.id.rvly_bonus_11);
        relay.setBackground(Utility.getRectBackground("25ffffff",
                Utility.dpToPx(mActivity, 10)));

        TextView txvw_rp = findViewById(R.id.txvw_rp_00);
        txvw_rp.setBackground(Utility.getOvalBackground("fed943"));

    }


    public void checkStatusAgent() {
        //apply the upgrade status cached in local preference
        if (MyPreference.getString(mActivity, "PREF_UPGRADE_STATUS").equals("not_upgradable")) {
            mrly_referrer_11.setVisibility(VISIBLE);
        } else if (MyPreference.getString(mActivity, "PREF_UPGRADE_STATUS").equals("upgradable")) {
            mrly_referrer_00.setVisibility(VISIBLE);
        } else {
            mrly_referrer_00.setVisibility(GONE);
            mrly_referrer_11.setVisibility(GONE);
        }
        //checking again
        UpgradeService service = new UpgradeService(mActivity);
        service.disableLoading();
        service.getStatus();
        // The reply sets both buttons explicitly and rewrites the cached status, so the next call
        // starts from the server's answer. Non-200 replies change nothing, and a reply without the
        // upgradable key makes getString throw JSONException, which is only logged.
        service.setOnLoadListner((responsCode, purpose, value) -> {
            if (responsCode == 200) {
                shimer_anim_00.stopShimmer();
                try {
                    JSONObject json = new JSONObject(value);
                    MyPreference.save(mActivity, "PREF_UPGRADE_STATUS", json.getString("upgradable"));
                    if (json.getString("upgradable").equals("not_upgradable")) {
                        mrly_referrer_11.setVisibility(VISIBLE);
                        mrly_referrer_00.setVisibility(GONE);
                    } else if (json.getString("upgradable").equals("upgradable")) {
                        mrly_referrer_00.setVisibility(VISIBLE);
                        mrly_referrer_11.setVisibility(GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mrly_topup_00.setOnClickListener(this);
        mrly_tranfr_00.setOnClickListener(this);
        mrly_pay_00.setOnClickListener(this);
        mrly_mutation_00.setOnClickListener(this);
        // Tapping the balance area reports index 1, the same index as the top-up item.
        findViewById(R.id.mrly_balance_00).setOnClickListener(view ->
        {
            if (onSelectedMenuListener != null)
                onSelectedMenuListener.onSelected(1);
        });

        // This button is shown for status upgradable and opens LandingRefActivity;
        // mrly_referrer_11 is shown for not_upgradable and opens ReffMainActivity.
        mrly_referrer_00.setOnClickListener(view -> {
            if (!singleClick.isAvailableClick())
                return;

            Intent intent = new Intent(mActivity, LandingRefActivity.class);
            mActivity.startActivity(intent);
        });

        mrly_referrer_11.setOnClickListener(view -> {
            if (!singleClick.isAvailableClick())
                return;

            Intent intent = new Intent(mActivity, ReffMainActivity.class);
            mActivity.startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        //set Balance
        mBalance = new BalanceDB();
        mBalance.getBalance(mActivity);

        //collapse the bonus box for agents above level 3
        if (mAccountDB.level > 3) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rvly_bonus_00.getLayoutParams();
            params.width = 0;
            params.rightMargin = 0;
            rvly_bonus_00.setLayoutParams(params);
        }

        checkStatuesReferral();

        // An icon URL containing .svg goes through GlideToVectorYou and is set as the view's
        // background; any other URL is loaded by Glide as the image content.
        if (ThemeApps.getIconMain(mActivity).contains(".svg")) {
            Log.d(TAG, "LOAD SVG HEADER-------->");
            GlideToVectorYou.justLoadImageAsBackground(mActivity, Uri.parse(ThemeApps.getIconMain(mActivity)), imvw_icon_00);

        } else
            Glide.with(mActivity).load(ThemeApps.getIconMain(mActivity)).into(imvw_icon_00);

        // Shows the locally stored balance; fresher values arrive only through checkBalance.
        showBalance();
    }

    @Override
    public void onClick(View view) {
        // The view is compared against the item layouts, giving 1 for top-up, 2 for transfer, 3
        // for pay and 4 for mutation; any other view is ignored.
        if (view == lnly_topup_00) {
            if (onSelectedMenuListener != null)
                onSelectedMenuListener.onSelected(1);
        } else if (view == lnly_tranfr_00) {
            if (onSelectedMenuListener != null)
                onSelectedMenuListener.onSelected(2);
        } else if (view == lnly_pay_00) {
            if (onSelectedMenuListener != null)
                onSelectedMenuListener.onSelected(3);
        } else if (view == lnly_mutation_00) {
            if (onSelectedMenuListener != null)
                onSelectedMenuListener.onSelected(4);
        }
    }

    /**
     * A different child order makes these casts throw ClassCastException.
     */
    private void setColorItem(LinearLayout lnly) {
        ImageView imvw_item = (ImageView) lnly.getChildAt(0);
        TextView txvw_item = (TextView) lnly.getChildAt(1);

        imvw_item.setColorFilter(ThemeApps.getIconHeaderColor(mActivity));
        txvw_item.setTextColor(ThemeApps.getTextHeaderColor(mActivity));
    }

    public void presentInfo() {

    }

    public void setBanner() {
        // Resetting first means that a failed or pending load leaves the themed header with no
        // banner.
        closeBanner();

        ArrayList<SliderHolder> sliders = ThemeApps.getBanner(mActivity);
        if (sliders.size() > 0) {
            try {
                // The index comes from ThemeApps.getBannerState given the slider count, and must
                // lie between 0 and size minus 1 for get to succeed.
                SliderHolder slider = sliders.get(ThemeApps.getBannerState(mActivity, sliders.size()));
                Glide.with(getContext())
                        .load(slider.imageUrl)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                closeBanner();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                openBanner();
                                return false;
                            }
                        })
                        .into(imvw_bener_00);

                imvw_bener_00.setOnClickListener(view ->
                {
                    if (slider.url == null)
                        return;

                    if (slider.url.startsWith("http") || slider.url.startsWith("www.")) {
                        if (!singleClick.isAvailableClick())
                            return;

                        Intent intent = new Intent(mActivity, NewsWebActivity.class);
                        intent.putExtra("URL", slider.url);
                        mActivity.startActivity(intent);
                    }
                });
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void closeBanner() {
        lnly_root_00.setBackgroundColor(ThemeApps.getTheme(getContext()));
        findViewById(R.id.rvly_header_00).setBackgroundColor(ThemeApps.getTheme(getContext()));
        imvw_bener_00.setVisibility(INVISIBLE);

        view_sparator_00.setVisibility(GONE);
    }

    /**
     * Reverses closeBanner by making the header and root transparent and showing the banner.
     * FIT_XY with a WRAP_CONTENT height sizes the image, and the cast requires FrameLayout params.
     */
    private void openBanner() {
        findViewById(R.id.rvly_header_00).setBackgroundColor(Color.TRANSPARENT);
        lnly_root_00.setBackgroundColor(Color.TRANSPARENT);
        view_sparator_00.setVisibility(VISIBLE);

        imvw_bener_00.setVisibility(VISIBLE);
        imvw_bener_00.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imvw_bener_00.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imvw_bener_00.setLayoutParams(params);
    }

    /**
     * closeBanner later resets the root to the theme color, so a color set here lasts only until
     * then.
     */
    public void setBackground(int color) {
        lnly_root_00.setBackgroundColor(color);
    }

    public void checkBalance() {
        AuthService service = new AuthService(mActivity);
        service.disableLoading();
        service.checkBalance();
        service.setOnFinishListenr((responsCode, purpose, value) -> {

            // This runs on every finish, whatever the response code, so each balance check also
            // refreshes the referral status.
            checkStatusAgent();

            if (responsCode == 200) {
                // A 200 response must carry a plain integer within long range, for example
                // "150000". Anything else makes parseLong throw.
                long balance = Long.parseLong(value);
                mBalance.updateBalance(mActivity, balance);
                showBalance();
            }
        });
    }

    /**
     * Exposes the spacer view so callers can read or adjust it.
     */
    public View getMinHeight() {
        return view_minheight_00;
    }

    private void showBalance() {
        mBalance.getBalance(mActivity);

        // A zero balance is written as Rp 0 directly; any other value, for example 150000, is
        // formatted by MyCurrency.toCurrnecy with the Rp prefix.
        if (mBalance.balance == 0)
            txvw_balance_00.setText("Rp 0");
        else
            txvw_balance_00.setText(MyCurrency.toCurrnecy("Rp", "" + mBalance.getBalance(mActivity)));

        // The bonus comes from the BONUS_TOTAL preference, not from BalanceDB.
        txvw_bonus_00.setText(MyCurrency.toCurrnecy("Rp",
                MyPreference.getLong(mActivity, "BONUS_TOTAL")));
    }

    /**
     * Only makes the blocked marker visible; nothing in this view hides it again.
     */
    private void checkStatuesReferral() {
        view_blocked_00.setVisibility(VISIBLE);
    }

    public void setOnSelectedMenuListener(OnSelectedMenuListener onSelectedMenuListener) {
        this.onSelectedMenuListener = onSelectedMenuListener;
    }

    /**
     * Receives index 1 to 4 from onClick, or 1 from the balance tap.
     */
    public interface OnSelectedMenuListener {
        void onSelected(int menuIndex);
    }
}
