// Part of the stand-in setup (not the app): the README's start command. Starts the stand-in
// backend, points the app's server settings at it, launches the manifest's launcher activity under
// Robolectric, lets it run, and prints the screen it ends on (and saves it as target/screen.png).
// Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.seconds=N]
package standin.run;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        int port = Integer.getInteger("standin.port", 50051);
        StandIn.start(port);
        try {
            AppDriver.pointAppAt("127.0.0.1", port);
            AppDriver driver = new AppDriver();
            driver.launch();
            long seconds = Long.getLong("start.seconds", 20);
            Activity[] last = {driver.current()};
            long[] since = {System.currentTimeMillis()};
            // Runs until the screen has stayed the same for three seconds, or the time is up.
            driver.runUntil(() -> {
                if (driver.current() != last[0]) {
                    last[0] = driver.current();
                    since[0] = System.currentTimeMillis();
                }
                return System.currentTimeMillis() - since[0] > 3000 && !(driver.current() instanceof com.renretor.chipsakti.SplashActivity);
            }, seconds * 1000);
            System.out.println("\n" + driver.describe());
            driver.saveScreenshot("target/screen.png");
            System.out.println("Saved target/screen.png");
        } finally {
            StandIn.stop();
        }
    }
}
