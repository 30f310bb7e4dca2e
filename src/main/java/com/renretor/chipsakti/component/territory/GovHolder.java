/*
 * Data for one selectable area row: the id returned on selection, the text that is shown and
 * searched, and a checked flag.
 */
package com.renretor.chipsakti.component.territory;

public class GovHolder {

    public String id;
    public String value;
    public boolean checked;

    public GovHolder(){
        id      = "";
        value   = "";
        checked = false;
    }

    public GovHolder(String id, String value, boolean checked){
        this.id         = id;
        this.value      = value;
        this.checked    = checked;
    }
}
