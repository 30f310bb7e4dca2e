/*
 * Model for one grid image: its absolute path, its last-modified time and whether it is selected.
 * sortDESC orders images newest first.
 */
package com.renretor.chipsakti.libs.mygallery;

import java.util.Comparator;

public class GalleryHolder
{
    public String path;
    public long time = 0;

    public boolean isSelected = false;

    GalleryHolder(String path, long lastModified) {
        this.path = path;
        this.time = lastModified;
    }

    /**
     * Returns a boxed Long so the comparator can call compareTo.
     */
    public Long getTime() {
        return this.time;
    }

    public static class sortDESC implements Comparator<GalleryHolder> {
        @Override
        public int compare(GalleryHolder o1, GalleryHolder o2) {
            // The arguments are compared in reverse, so larger timestamps come first. Example:
            // times 200 and 100 sort as 200, then 100.
            return o2.getTime().compareTo(o1.getTime());
        }
    }
}
