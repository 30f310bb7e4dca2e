/*
 * Holds one photo slot: an ID and an image path, which is empty until a picture is taken.
 */
package com.renretor.chipsakti.component.camera;

public class CameraHolder {
    String id = "", path = "";

    public CameraHolder(String id, String path) {
        this.id = id;
        this.path = path;
    }
}
