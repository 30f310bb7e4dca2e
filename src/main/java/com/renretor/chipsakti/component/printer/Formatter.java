package com.renretor.chipsakti.component.printer;

/**
 * ESC/POS text formats for the receipt printer. new Formatter().small().bold().get() gives the
 * "ESC ! n" print-mode command; the align methods give "ESC a n". MasterPrinter.writeWithFormat
 * sends both before the text.
 */
public class Formatter {
    private static final byte ESC = 0x1B;
    /** Print-mode bits of ESC ! n. */
    private static final int FONT_B = 0x01, EMPHASIZED = 0x08;

    private final byte[] mFormat = new byte[]{ESC, '!', 0};

    /** Font B, the narrow one: 42 instead of 32 characters on a 58 mm roll. */
    public Formatter small() {
        mFormat[2] = (byte) (mFormat[2] | FONT_B);
        return this;
    }

    public Formatter bold() {
        mFormat[2] = (byte) (mFormat[2] | EMPHASIZED);
        return this;
    }

    public byte[] get() {
        return mFormat.clone();
    }

    public static byte[] leftAlign() {
        return new byte[]{ESC, 'a', 0};
    }

    public static byte[] centerAlign() {
        return new byte[]{ESC, 'a', 1};
    }
}
