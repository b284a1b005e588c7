/*
 * Contract for wrapped values that render as postfix-marked or prefix-tagged strings.
 */
package org.prilarex.model.base;

public interface IVPackable {

    /**
     * 转换为后缀格式的字符串，格式如:1.0F
     */
    public String toPostfixFormatString();
    
    /**
     * 转换为前缀格式，格式如：base_f_1.0
     */
    public String toPrefixFormatString();
    
}
