/*
 * Immutable boolean wrapper with exactly two instances, TRUE and FALSE, since the constructor is
 * private. pack maps a primitive onto one of them, so packed booleans can be compared by identity.
 */
package org.prilarex.model.base;

public class VBool implements IVPackable {

    public static final VBool TRUE = new VBool(true);
    public static final VBool FALSE = new VBool(false);

    private final boolean mValue;

    private VBool(boolean value) {
        this.mValue = value;
    }

    public boolean value() {
        return mValue;
    }

    @Override
    public String toString() {
        return mValue ? "true" : "false";
    }

    @Override
    public String toPostfixFormatString() {
        return toString();
    }

    @Override
    public String toPrefixFormatString() {
        // Prefix form tags the type, so TRUE renders as base_b_true.
        return "base_b_" + toString();
    }


    /**
     * 统一装箱方法
     */
    public static VBool pack(boolean value) {
        return value ? TRUE : FALSE;
    }
}
