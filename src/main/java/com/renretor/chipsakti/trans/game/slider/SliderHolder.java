/*
 * Holds a slide's image URL, which SliderView loads, and its gameid.
 */
package com.renretor.chipsakti.trans.game.slider;

public class SliderHolder
{

    public SliderHolder(String url, String gameid)
    {
        this.url = url;
        this.gameid = gameid;
    }

    public String url  = "";
    public String gameid  = "";

}
