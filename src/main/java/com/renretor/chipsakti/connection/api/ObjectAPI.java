/*
 * Holds one request parameter as a key and a string value, with int and long values turned into
 * their decimal text.
 */
package com.renretor.chipsakti.connection.api;

public class ObjectAPI {

    public String key,value;

    public ObjectAPI(String key, String value){
        this.key = key; this.value = value;
    }

    public ObjectAPI(String key, int value){
        this.key = key; this.value = value+"";
    }

    public ObjectAPI(String key, long value){
        this.key = key; this.value = value+"";
    }
}
