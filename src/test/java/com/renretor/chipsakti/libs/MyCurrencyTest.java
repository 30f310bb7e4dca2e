package com.renretor.chipsakti.libs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCurrencyTest {
    @Test
    public void parsesPlainAmountsRoundedAndZeroForNonNumbers() {
        assertEquals(1500000, MyCurrency.parse("1500000"));
        assertEquals(-500, MyCurrency.parse(" -500 "));
        assertEquals(1235, MyCurrency.parse("1234.5"));
        assertEquals(0, MyCurrency.parse("Rp 1.000"));
        assertEquals(0, MyCurrency.parse(null));
    }

    @Test
    public void formatsWithDotGroupsAndPrefixBeforeTheSign() {
        assertEquals("1.500.000", MyCurrency.toCurrnecy("1500000"));
        assertEquals("-Rp 2.500", MyCurrency.toCurrnecy("Rp", -2500));
        assertEquals("999", MyCurrency.toCurrnecy(999));
    }
}
