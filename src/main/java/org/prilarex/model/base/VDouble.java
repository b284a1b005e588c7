/*
 * Immutable double wrapper created by parsing text with valueOf or by wrapping a primitive with
 * pack. Each call makes a new instance, so compare values through value() rather than identity.
 */
package org.prilarex.model.base;

public class VDouble implements IVPackable {


    private final double mValue;

    private VDouble(double value) {
        this.mValue = value;
    }

    public double value() {
        return mValue;
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }

    @Override
    public String toPostfixFormatString() {
        // Unlike VFloat and VLong, no type suffix is added: 1.0 stays 1.0.
        return toString();
    }

    @Override
    public String toPrefixFormatString() {
        return "base_d_" + toString();
    }


    /**
     * 转换解析方法
     */
    public static VDouble valueOf(final String str){
        // Double.parseDouble throws NumberFormatException on malformed text.
        return new VDouble(Double.parseDouble(str));
    }


    /**
     * 统一装箱方法
     */
    public static VDouble pack(double value) {
        return new VDouble(value);
    }
}
