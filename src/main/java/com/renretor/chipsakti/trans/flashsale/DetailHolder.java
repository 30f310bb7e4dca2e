/*
 * Mutable record of one flash-sale offer, filled from the price-check reply in FlashDtlActivity
 * and handed to PayWindow.
 */
package com.renretor.chipsakti.trans.flashsale;

public class DetailHolder
{
    String prodName;
    String groupName;
    String categoryName;
    String sppName;
    String sppID;
    String hppID;
    int pending = 0;
    double time = 0;
    long price = 0;
    long realPrice = 0;
    String image;
    String avgTime;
    String description;
}
