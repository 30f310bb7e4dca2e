/*
 * Plain record for one version entry. Its defaults hold until VersionWindow.init fills the fields
 * from JSON, and created defaults to Utility.getCurTimeServer().
 */
package com.renretor.chipsakti.home.version;

import com.renretor.chipsakti.libs.Utility;

import java.util.Date;

public class VersionHolder {
    public String code = "";
    public String status = "0";
    public String description = "";
    public Date created = Utility.getCurTimeServer().getTime();
    public int id = 1;

}
