/*
 * Plain data for one ticket category; prices stay strings, and both dates default to the current
 * server time.
 */
package com.renretor.chipsakti.trans.event;

import com.renretor.chipsakti.libs.Utility;

import java.util.Date;

public class CategoryHolder {

   String  id = "";
    String name = "";
    String price = "0";
    String disc_price = "0";
    String image = "";
    int quantity = 0;

    Date sc_date = Utility.getCurTimeServer().getTime();
    Date ec_date = Utility.getCurTimeServer().getTime();
}
