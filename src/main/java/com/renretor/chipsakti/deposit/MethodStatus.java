/*
 * Maps status words to integer codes. The numbering is separate from MethodHolder's, where ONLINE
 * is 1 rather than 5.
 */
package com.renretor.chipsakti.deposit;

public class MethodStatus {

    static final int ACTIVE = 1;
    static final int UNACTIVE = 2;
    static final int DELETED = 3;
    static final int CLOSE = 4;
    static final int ONLINE = 5;
    static final int TROUBLE = 6;

    /**
     * Case-insensitive match; "Trouble" gives 6. Unknown words fall back to ONLINE, and a null
     * argument throws a NullPointerException.
     */
    public int getStatus(String get) {
        if (get.equalsIgnoreCase("active")) {
            return ACTIVE;
        } else if (get.equalsIgnoreCase("unactive")) {
            return UNACTIVE;
        } else if (get.equalsIgnoreCase("deleted")) {
            return DELETED;
        } else if (get.equalsIgnoreCase("close")) {
            return CLOSE;
        } else if (get.equalsIgnoreCase("online")) {
            return ONLINE;
        } else if (get.equalsIgnoreCase("trouble")) {
            return TROUBLE;
        }

        return ONLINE;
    }
}
