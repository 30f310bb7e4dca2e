/*
 * Holds one news item's text and URLs, each field starting as an empty string.
 */
package com.renretor.chipsakti.news.view;

public class NewsHolder {
    String id = "";

    public String title = "";
    public String imageurl = "";
    public String source = "";
    public String url = "";
    public String sourImage = "";
    public boolean linkIt = true;
}
