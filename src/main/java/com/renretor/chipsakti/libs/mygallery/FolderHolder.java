/*
 * Plain record of one folder: its bucket name, directory path and image count, sorted by getName.
 */
package com.renretor.chipsakti.libs.mygallery;

public class FolderHolder
{
    public String name;
    public String path;
    public int quantity = 0;

    public FolderHolder(String name, String path, int quantity) {
        this.name = name;
        this.path = path;
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }
}
