/*
 * Plain record for one chat message; strings default to empty, mine to 1, created to server time.
 */
package com.renretor.chipsakti.chat.main;

import com.renretor.chipsakti.libs.Utility;

import java.util.Date;

public class ChatHolder {

    public String id = "", name = "", text = "", image_path = "", image_url = "", image_name = "";
    public Date created = Utility.getCurTimeServer().getTime();
    public int first = 0, mine = 1, isParent = 0;

}
