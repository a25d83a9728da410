/*
 * Bitwise and, or, xor and inversion for byte and short: Java widens each operand to int, applies
 * the operator, and the cast keeps only the low 8 or 16 bits.
 */
package com.quatano.floatwindow;

public final class UnsignedBitwiseKt {
    @SinceVersion(version = "1.1")
    @InlineOnly
    public static final byte and(byte $this$and, byte other) {
        // Example: and((byte) -1, (byte) 0x0F) widens to 0xFFFFFFFF & 0x0000000F = 15, which fits
        // and stays 15.
        return (byte)($this$and & other);
    }

    @SinceVersion(version = "1.1")
    @InlineOnly
    public static final byte or(byte $this$or, byte other) {
        return (byte)($this$or | other);
    }

    @SinceVersion(version = "1.1")
    @InlineOnly
    public static final byte xor(byte $this$xor, byte other) {
        return (byte)($this$xor ^ other);
    }

    @SinceVersion(version = "1.1")
    @InlineOnly
    public static final byte inv(byte $this$inv) {
        // Example: ~15 is -16 as an int, whose low byte 0xF0 is again -16 as a byte.
        return (byte) ~$this$inv;
    }

    @SinceVersion(version = "1.1")
    @InlineOnly
    public static final short and(short $this$and, short other) {
        return (short)($this$and & other);
    }

    @SinceVersion(version = "1.1")
    @InlineOnly
    public static final short or(short $this$or, short other) {
        return (short)($this$or | other);
    }

    @SinceVersion(version = "1.1")
    @InlineOnly
    public static final short xor(short $this$xor, short other) {
        return (short)($this$xor ^ other);
    }

    @SinceVersion(version = "1.1")
    @InlineOnly
    public static final short inv(short $this$inv) {
        return (short) ~$this$inv;
    }
}
