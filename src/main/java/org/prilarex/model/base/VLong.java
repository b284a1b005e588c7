/*
 * Immutable long wrapper whose postfix form appends L. Its parser accepts an optional trailing L
 * or l in any radix, so a postfix string parses back to the same value.
 */
package org.prilarex.model.base;

public class VLong implements IVPackable {


    private final long mValue;

    private VLong(long value) {
        this.mValue = value;
    }

    public long value() {
        return mValue;
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }

    @Override
    public String toPostfixFormatString() {
        // Example: 42 renders as 42L, which valueOf accepts.
        return toString() + "L";
    }

    @Override
    public String toPrefixFormatString() {
        return "base_l_" + toString();
    }


    /**
     * 转换解析方法(10进制)
     */
    public static VLong valueOf(final String str){
        return valueOf(str, 10);
    }

    /**
     * 转换解析方法
     */
    public static VLong valueOf(final String str, int radix){
        long value;
        // The suffix is removed before Long.parseLong because that method rejects it; "42L" is
        // parsed from "42", and in radix 16 "ffL" gives 255.
        if(str.endsWith("L") || str.endsWith("l")){
            value = Long.parseLong(str.substring(0, str.length() - 1), radix);
        }else {
            value = Long.parseLong(str, radix);
        }
        return new VLong(value);
    }


    /**
     * 统一装箱方法
     */
    public static VLong pack(long value) {
        return new VLong(value);
    }
}
