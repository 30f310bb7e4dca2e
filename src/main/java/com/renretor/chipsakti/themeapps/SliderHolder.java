/*
 * A banner slide pairing an image URL with a link URL, turned to and from a JSON object with the
 * keys "imageUrl" and "url"; ThemeApps stores banners in this form.
 */
package com.renretor.chipsakti.themeapps;

import org.json.JSONException;
import org.json.JSONObject;

public class SliderHolder {

    public String imageUrl;
    public String url;

    public SliderHolder(final String image_url, final String link_url){
        this.imageUrl = image_url;
        this.url = link_url;
    }

    public SliderHolder(final JSONObject obj){
        try {
            imageUrl = obj.getString("imageUrl");
            // If "imageUrl" is missing, both fields stay null; if only "url" is missing, imageUrl
            // is set and url stays null.
            url = obj.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject pack(){
        final JSONObject obj = new JSONObject();
        try {
            obj.put("imageUrl", imageUrl);
            obj.put("url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
