/*
 * Immutable int wrapper parsed with Integer.parseInt in a chosen radix, decimal by default; its
 * postfix form carries no suffix.
 */
package org.prilarex.model.base;

public class VInt implements IVPackable {


    private final int mValue;

    private VInt(int value) {
        this.mValue = value;
    }

    public int value() {
        return mValue;
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }

    @Override
    public String toPostfixFormatString() {
        return toString();
    }

    @Override
    public String toPrefixFormatString() {
        return "base_i_" + toString();
    }


    /**
     * 转换解析方法(10进制)
     */
    public static VInt valueOf(final String str){
        // Decimal case: "42" gives 42.
        return valueOf(str, 10);
    }

    /**
     * 转换解析方法
     */
    public static VInt valueOf(final String str, int radix){
        // Throws NumberFormatException on text that is out of int range or has a suffix such as
        // "10L"; "ff" with radix 16 gives 255.
        return new VInt(Integer.parseInt(str, radix));
    }


    /**
     * 统一装箱方法
     */
    public static VInt pack(int value) {
        return new VInt(value);
    }
}
