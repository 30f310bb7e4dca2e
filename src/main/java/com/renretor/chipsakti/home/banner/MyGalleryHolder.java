/*
 * Plain row data for the gallery: display name, relative path and formatted size.
 */
package com.renretor.chipsakti.home.banner;

public class MyGalleryHolder {
    public String name, path, size;
}
