/*
 * Plain data for one payment method; the shown code sets and reads only method_name.
 */
package com.renretor.chipsakti.contact.selling;

public class PayMethodHolder {

    public String id = "";
    public String method_name = "";
    public int imageUrl = 0;

    public PayMethodHolder(String method_name){
        this.method_name = method_name;
    }
}
