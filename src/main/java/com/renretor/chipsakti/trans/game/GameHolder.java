/*
 * Plain data object for one game group or header row, whose public fields are read and written
 * directly by the adapter and activity. The image, code, layout, type and category fields start as
 * empty strings, while id, name and description stay null unless a constructor sets them.
 */
package com.renretor.chipsakti.trans.game;

public class GameHolder {
    public String id;
    public String name;
    public String description;
    public String thumb = "";
    public String banner = "";
    public String imageInfo = "";
    public String code = "";
    public String layout = "";
    public String type = "";
    public String category = "";

    public GameHolder() {
    }

    GameHolder(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public GameHolder(String name) {
        this.name = name;
    }

    GameHolder(String id, String name, String description, String thumb, String banner, String imageInfo) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.thumb = thumb;
        this.banner = banner;
        this.imageInfo = imageInfo;
    }
}
