/*
 * One payment step row; isShow marks whether it is expanded.
 */
package com.renretor.chipsakti.deposit.va;

public class ProcedurHolder {
    public String id;
    public String name;
    public String note;
    public String info;
    public boolean isShow = false;
}
