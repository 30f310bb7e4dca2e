/*
 * Drives the home screen against the StandIn server started on PORT, with member ZON1001 signed
 * in, and checks what a tap on a tutorial row opens. row() polls the tutorial frame until a row
 * carrying the given text appears. Each test then taps that row and waits for the next screen. For
 * a video row, the player screen must start playing the expected video id; for a web row, the web
 * screen must get the page address in its URL extra.
 */
package com.renretor.chipsakti.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.youtube.player.YouTubePlayerView;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.YoutubeActivity;
import com.renretor.chipsakti.news.NewsWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandIn;
import standin.run.AppDriver;

/** J8: the home tutorial strip lists the TUTORIAL documents; a video row opens the player, a web row the web page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class TutorialTest {
    /**
     * The standin.port system property overrides the port, with 50061 as the default; the same
     * constant is passed to the server and to pointAppAt so both agree.
     */
    static final int PORT = Integer.getInteger("standin.port", 50061);
    AppDriver driver = new AppDriver();

    /**
     * The server is started before the app is pointed at it and the member signed in, so the home
     * screen's first requests already reach a running server.
     */
    @Before public void up() throws Exception { StandIn.start(PORT); AppDriver.pointAppAt("127.0.0.1", PORT); AppDriver.signedInAs("ZON1001"); }
    @After public void down() { StandIn.stop(); }

    View row(String name) throws Exception {
        // A one-element array lets the polling lambda hand back the view it found, since a lambda
        // can only capture effectively final locals.
        View[] r = {null};
        // The row is searched afresh on each poll because the list fills asynchronously; after
        // 8000 ms the slot stays null and the assertion below reports it with the screen
        // description.
        driver.runUntil(() -> (r[0] = AppDriver.findInRow(driver.current().findViewById(R.id.frame_news_00), R.id.mrly_select_00, name)) != null, 8000);
        assertNotNull(name + " row: " + driver.describe(), r[0]);
        return r[0];
    }

    @Test public void videoTutorialRowOpensThePlayerWithItsVideo() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        AppDriver.tap(row("Cara deposit"));
        assertTrue(driver.describe(), driver.runUntilScreen(YoutubeActivity.class, 5000));
        YouTubePlayerView player = driver.current().findViewById(R.id.youtube);
        assertTrue(driver.runUntil(() -> player.getPlayer().isPlaying(), 3000));
        // Casting to the test player type exposes which video id was loaded into the playing
        // player.
        assertEquals("dQw4w9WgXcQ", ((YouTubePlayerView.StandInPlayer) player.getPlayer()).getVideoId());
        // The player screen's description must still carry the tapped row's text.
        assertTrue(driver.describe().contains("Cara deposit"));
    }

    @Test public void webTutorialRowOpensItsPage() throws Exception {
        driver.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        AppDriver.tap(row("Cara transfer"));
        assertTrue(driver.describe(), driver.runUntilScreen(NewsWebActivity.class, 5000));
        assertEquals("https://chipsakti.example/tutorial/transfer", driver.current().getIntent().getStringExtra("URL"));
    }
}
