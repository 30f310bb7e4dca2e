// Stand-in for uk.co.deanwild:materialshowcaseview (not served): the settings a sequence hands to its items.
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {
    private long delay = 0;

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }
}
