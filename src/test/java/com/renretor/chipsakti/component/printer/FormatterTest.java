package com.renretor.chipsakti.component.printer;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatterTest {
    /** The ESC/POS bytes of a receipt's lines: the store name (small, bold, centred), then a plain left line. */
    @Test
    public void receiptLinesGetTheirPrintModeAndAlignment() {
        byte[] store = new Formatter().small().bold().get();
        assertArrayEquals(new byte[]{0x1B, '!', 0x09}, store);
        assertArrayEquals(new byte[]{0x1B, '!', 0x01}, new Formatter().small().get());
        assertArrayEquals(new byte[]{0x1B, '!', 0x00}, new Formatter().get());
        assertArrayEquals(new byte[]{0x1B, 'a', 1}, Formatter.centerAlign());
        assertArrayEquals(new byte[]{0x1B, 'a', 0}, Formatter.leftAlign());
        store[2] = 0; // a format once taken is the caller's: the next line starts plain
        assertArrayEquals(new byte[]{0x1B, '!', 0x08}, new Formatter().bold().get());
    }
}
