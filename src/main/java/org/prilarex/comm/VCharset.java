/*
 * Maps EVCharset values to Java charset names, falling back to UTF-8.
 */
package org.prilarex.comm;

public class VCharset {
	
	public static String getCharsetString(EVCharset charset){
		String name=null;
		if(charset==EVCharset.UTF_8){
			name="UTF-8";
		}else if(charset==EVCharset.GBK){
			name="GBK";
		}else{
			// Also covers a null charset, so callers always get a non-null name.
			name="UTF-8";
		}
		return name;
	}

	public static String getCharsetString(IVCommConfig commConfig){
		return getCharsetString(commConfig.getCharset());
	}
}
