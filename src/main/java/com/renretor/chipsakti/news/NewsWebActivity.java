/*
 * Shows a news article in a WebView under a white header with back and share buttons. initLayout
 * styles the header and sets the title from the "TITLE" extra or a default. It also configures the
 * WebView and starts a shimmer that onPageFinished hides. initData loads the "URL" extra only when
 * its scheme is http or https. Share sends that same extra as plain text through the system
 * chooser.
 */
package com.renretor.chipsakti.news;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.master.MyActivity;

public class NewsWebActivity extends MyActivity {

    private MaterialRippleLayout mrly_back_00;
    private WebView wbvw_news_00;
    private ShimmerFrameLayout shimer_anim_00;

    @Override
    protected int setLayout() {
        return R.layout.news_news_activity2_detail;
    }
    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.WHITE);
        RelativeLayout rvly_header_10 = findViewById(R.id.rvly_header_10);
        rvly_header_10.setBackgroundColor(Color.WHITE);

        mrly_back_00 = findViewById(R.id.mrly_back_00);
        // Assumes the back button's first child is an ImageView; it is tinted black to stand out
        // on the white header.
        ImageView imvw_back_00 = (ImageView) mrly_back_00.getChildAt(0);
        imvw_back_00.setColorFilter(Color.BLACK);

        TextView txvw_title_00 = findViewById(R.id.txvw_title_00);
        if(getIntent().getStringExtra("TITLE") != null){
            txvw_title_00.setText(getIntent().getStringExtra("TITLE"));
        } else {
            txvw_title_00.setText("CHIPSAKTI News");
        }

        txvw_title_00.setTextColor(Color.BLACK);


        wbvw_news_00 = findViewById(R.id.wbvw_news_00);
        WebSettings webSettings = wbvw_news_00.getSettings();
        // JavaScript, DOM storage and the database API are on, while access to local files is off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        wbvw_news_00.setWebViewClient(new WebViewClient());
        CookieManager.getInstance().setAcceptCookie(true);
        // The mixed-content and third-party cookie settings exist only from API 21, so they are
        // guarded by this version check. Compatibility mode lets some HTTP content load inside
        // HTTPS pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            );
            CookieManager.getInstance().setAcceptThirdPartyCookies(wbvw_news_00, true);
        }

        shimer_anim_00 = findViewById(R.id.shimer_anim_00);

        shimer_anim_00.startShimmer();
        shimer_anim_00.setVisibility(View.VISIBLE);

        // Replaces the plain client set above. Links still open inside the WebView, and this
        // client also hides the shimmer when a page finishes.
        wbvw_news_00.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                shimer_anim_00.setVisibility(View.GONE);
                shimer_anim_00.stopShimmer();
            }
        });
    }

    @Override
    protected void initListener() {

        mrly_back_00.setOnClickListener(v -> onBackPressed());

        findViewById(R.id.mrly_share_00).setOnClickListener(v -> {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("URL"));
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, null));
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("URL");
        // A null URL or a non-web scheme such as file or javascript is not loaded; then
        // onPageFinished never fires and the shimmer keeps running.
        if (isWebUrl(url)) {
            wbvw_news_00.loadUrl(url);
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

}
