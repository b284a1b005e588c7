/*
 * Immutable float wrapper whose postfix form ends in F and whose parser accepts that trailing F
 * (or f). A postfix string therefore parses back to the same value.
 */
package org.prilarex.model.base;

public class VFloat implements IVPackable {


    private final float mValue;

    private VFloat(float value) {
        this.mValue = value;
    }

    public float value() {
        return mValue;
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }

    @Override
    public String toPostfixFormatString() {
        // Example: a value of 1.5 renders as 1.5F.
        return toString() + "F";
    }

    @Override
    public String toPrefixFormatString() {
        // Prefix form has no suffix, for example base_f_1.5.
        return "base_f_" + toString();
    }


    /**
     * 转换解析方法
     */
    public static VFloat valueOf(final String str){
        float value ;
        // Drops one trailing F or f before parsing, so "2.5F" is parsed from "2.5"; other
        // malformed text makes Float.parseFloat throw NumberFormatException.
        if(str.endsWith("F") || str.endsWith("f")){
            value = Float.parseFloat(str.substring(0, str.length() - 1));
        }else {
            value = Float.parseFloat(str);
        }
        return new VFloat(value);
    }


    /**
     * 统一装箱方法
     */
    public static VFloat pack(float value) {
        return new VFloat(value);
    }
}
