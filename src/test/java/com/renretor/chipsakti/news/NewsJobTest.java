/*
 * Hosts the news fragment in a plain FragmentActivity against the StandIn server and checks two
 * paths. The first waits for the fetched article to be stored in the local NewsDB table, then
 * listed by its title. The second taps the listed article's action and checks that the started
 * intent targets NewsWebActivity. It then starts that screen, checks the URL its web view loaded,
 * and checks the address carried by the share chooser's wrapped ACTION_SEND intent.
 */
package com.renretor.chipsakti.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.renretor.chipsakti.connection.database.table.NewsDB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import standin.StandIn;
import standin.run.AppDriver;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class NewsJobTest {
    static final int PORT = Integer.getInteger("standin.port", 50061);
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        StandIn.start(PORT);
        AppDriver.pointAppAt("127.0.0.1", PORT);
        AppDriver.signedInAs("ZON1001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** MainNewsFrg has no place in the app yet, so it is shown in a bare activity. */
    @Test
    public void newsFromTheServerIsStoredAndListed() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its loading has begun before the
        // polling below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MainNewsFrg.newInstance()).commitNow();
        // Polls the database, not the screen: a row count of exactly 1 shows the fetched article
        // was saved.
        assertTrue(driver.runUntil(() -> new NewsDB().getNews(host).size() == 1, 5000));
        NewsDB row = new NewsDB().getNews(host).get(0);
        assertEquals("Promo pulsa akhir pekan", row.title);
        assertEquals("promo", row.category);
        // The list is checked after the store, with the row found by its title text under
        // lnly_news_00.
        assertTrue(driver.runUntil(() -> AppDriver.findShown(host.getWindow().getDecorView(), com.renretor.chipsakti.R.id.lnly_news_00,
                "Promo pulsa akhir pekan") != null, 3000));
    }

    /** A tap on the listed article opens it in the web view; share hands its address to a chooser. */
    @Test
    public void readAnArticleAndShareIt() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MainNewsFrg.newInstance()).commitNow();
        android.view.View root = host.getWindow().getDecorView();
        assertTrue(driver.runUntil(() -> AppDriver.findShown(root, com.renretor.chipsakti.R.id.lnly_news_00, "Promo pulsa akhir pekan") != null, 5000));
        // Finds the article's row first, then the action view inside it, and taps that.
        AppDriver.tap(AppDriver.findShown(AppDriver.findShown(root, com.renretor.chipsakti.R.id.lnly_news_00, "Promo pulsa akhir pekan"),
                com.renretor.chipsakti.R.id.mrly_action_00, null));
        // The host records the started intent instead of launching it, so the test reads it and
        // starts the web screen itself.
        android.content.Intent open = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(NewsWebActivity.class.getName(), open.getComponent().getClassName());
        android.app.Activity web = driver.start(open);
        android.webkit.WebView page = web.findViewById(com.renretor.chipsakti.R.id.wbvw_news_00);
        // The web view's shadow records the last URL handed to it for loading.
        assertEquals("https://chipsakti.example/news/1", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
        AppDriver.tap(web.findViewById(com.renretor.chipsakti.R.id.mrly_share_00));
        android.content.Intent chooser = org.robolectric.Shadows.shadowOf(web).getNextStartedActivity();
        // A chooser wraps the real share intent in EXTRA_INTENT.
        android.content.Intent share = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_SEND, share.getAction());
        assertEquals("https://chipsakti.example/news/1", share.getStringExtra(android.content.Intent.EXTRA_TEXT));
    }
}
