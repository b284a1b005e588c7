/*
 * Checked exception for a failed comm result that keeps the numeric code and text and formats both
 * into the message.
 */
package org.prilarex.comm;

public class VCommException extends Exception {
	private static final long serialVersionUID = 1L;
	private final static String ERROR_MESSAGE="发生COMM_EX:<CODE=%d,TEXT=%s>";
	
	private final int mCode;
	private final String mText;
	
	public VCommException(int code,String text){
		// The code always fills %d because it is an int; a null text is formatted as the word
		// null.
		super(String.format(ERROR_MESSAGE, code,text));
		this.mCode=code;
		this.mText=text;
	}
	
	public String getText(){
		return mText;
	}
	
	public int getCode(){
		return mCode;
	}

}
