/*
 * Describes one selectable option with an id, name, year and date; date defaults to
 * Utility.getCurTimeServer() at construction unless the four-argument constructor supplies one.
 */
package com.renretor.chipsakti.referrer.bonus;

import com.renretor.chipsakti.libs.Utility;

import java.util.Date;

public class OptionHoder {
    String id = "";
    String name = "";
    String year = "";
    Date date = Utility.getCurTimeServer().getTime();

    OptionHoder(String id, String name) {
        this.id = id;
        this.name = name;
    }

    OptionHoder(String id, String name, String year, Date date){
        this.id = id;
        this.year = year;
        this.name = name;
        this.date = date;
    }
}
