/*
 * Robolectric tests of OperatorPrifix, which reads a phone number given to getInfo and stores the
 * operator, the normalized number forms, a status and a response message for the getters to
 * return. The cases cover several input formats, four operators, the checkIsTselByu prefix check
 * and three kinds of refused number.
 */
package com.renretor.chipsakti.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OperatorPrifixTest {
    /**
     * getInfo returns nothing the test uses; its results are read back through the object's
     * getters.
     */
    private static OperatorPrifix info(String number) {
        OperatorPrifix p = new OperatorPrifix();
        p.getInfo(number);
        return p;
    }

    @Test
    public void numbersInAnyFormGiveTheirOperator() {
        // The +62 country code, spaces and dashes must normalize to the local form 081234567890
        // and to the country form 6281234567890.
        OperatorPrifix tsel = info("+62 812-3456-7890");
        assertEquals(OperatorPrifix.TELKOMSEL, tsel.getOperator());
        assertEquals("081234567890", tsel.getPhoneNumber());
        assertEquals("6281234567890", tsel.getPhoneIndonesia());
        assertEquals(OperatorPrifix.INDOSAT, info("085712345678").getOperator());
        // A number given without its leading zero must still be matched to its operator.
        assertEquals(OperatorPrifix.XL, info("87712345678").getOperator());
        assertEquals(OperatorPrifix.TRI, info("089612345678").getOperator());
        // checkIsTselByu is true for a 0851 number and false for the 0812 number above.
        assertTrue(info("085112345678").checkIsTselByu());
        assertFalse(tsel.checkIsTselByu());
    }

    @Test
    public void emptyShortOrUnknownNumbersAreRefused() {
        assertEquals("No. Handphone harus diisi !", info("").getResponse());
        OperatorPrifix shortOne = info("08123");
        // Five digits are too few: validation fails with its own message.
        assertFalse(shortOne.isValidated());
        assertEquals("No. Handphone tidak valid", shortOne.getResponse());
        OperatorPrifix unknown = info("081012345678");
        // Eleven or more digits with an unlisted 0810 prefix give a false status and the
        // prefix-not-found message.
        assertFalse(unknown.getStatus());
        assertEquals("Prefix tidak ditemukan", unknown.getResponse());
    }
}
