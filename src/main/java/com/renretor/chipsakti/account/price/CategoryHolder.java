/*
 * Plain data for one category row: identifiers, display name, type, code and a `selected` flag
 * that defaults to false and drives CategoryAdapter's check mark.
 */
package com.renretor.chipsakti.account.price;

public class CategoryHolder {
    public String id;
    public String name;
    public String type;
    public String code;
    public boolean selected = false;

    public CategoryHolder(String id, String name, String type, String code) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.code = code;
    }

    public CategoryHolder(String id, String name, String type, String code, boolean selected) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.selected = selected;
        this.code = code;
    }
}
