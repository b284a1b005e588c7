/*
 * Parses STANDARD_JSON text into the module's list and int-keyed dictionary types with a
 * recursive-descent reader. The reader works over a shared cursor (mInput, mPos, mLen) that
 * deserialize sets up. getNextObject looks at the next non-whitespace character and dispatches to
 * quoted strings, nested maps, nested lists or unquoted literals. It also turns quoted strings
 * carrying a base_ type prefix into typed values. Maps are collected entry by entry and built only
 * when the closing brace confirms an alloc_size; lists take their first element as the declared
 * length. Parsing errors raised by this code go through syntaxError as a VModelException.
 */
package org.prilarex.model.serialize;

import java.util.ArrayList;

import org.prilarex.model.VModelException;
import org.prilarex.model.base.VBool;
import org.prilarex.model.base.VDouble;
import org.prilarex.model.base.VFloat;
import org.prilarex.model.base.VInt;
import org.prilarex.model.base.VLong;
import org.prilarex.model.collection.IVCollection;
import org.prilarex.model.collection.IVIKeyDictionary;
import org.prilarex.model.collection.IVList;
import org.prilarex.model.collection.VIKeyDictionary;
import org.prilarex.model.collection.VIKeyDictionaryEntry;
import org.prilarex.model.collection.VList;

/**
 * 反序列化器
 */
public class VStandardJSONDeserializer implements IVDeserializer {

	private String mInput;

	/**
	 * Cursor into mInput; each reader advances it past what it consumes, and some readers step it
	 * back one character to un-read a peeked character.
	 */
	private int mPos;

	private int mLen;

	@Override
	public IVCollection deserialize(String data) throws VModelException {
		mInput = data;
		mPos = 0;
		mLen = mInput.length();
		int nextChar = getNextChar();
		// Only an object or an array is accepted as the root; anything else, including empty input
		// (-1), is a format error.
		switch (nextChar) {
		case '{':
			return readDataMap();
		case '[':
			return readDataList();
		default:
			{
				throw syntaxError("格式错误");
			}
		}
	}

	/**
	 * Returns the next character in the input.
	 * 
	 * @return ascii or unicode char value or -1 if the end of the input has
	 * been reached.
	 */
	private int getNextChar() throws VModelException {
		// Skips only space, tab, newline and carriage return, and returns -1 at end of input.
		while (mPos < mLen) {
			int c = mInput.charAt(mPos++);
			switch (c) {
			case ' ':
			case '\t':
			case '\n':
			case '\r':
				continue;
			}
			return c;
		}
		return -1;
	}

	private Object getNextObject() throws VModelException {
		int nextChar = getNextChar();

		switch (nextChar) {
		case '"':
		case '\'':
			{
				String result = nextString((char) nextChar);
				// Typed-value strings are base_ followed by i_, l_, f_, d_ or b_ and a nonempty
				// payload: "base_i_42" becomes VInt 42 and "base_b_true" becomes VBool.TRUE, while
				// "base_alloc_size" only loses its base_ prefix and comes back as "alloc_size".
				if (result.startsWith("base_") && result.length() > 5) {
					result = result.substring(5);
					if ((result.startsWith("i_") || result.startsWith("l_") || result.startsWith("f_")
							|| result.startsWith("d_") || result.startsWith("b_")) && result.length() > 2) {
						String type = result.substring(0, 1);
						result = result.substring(2);
						// If the parse throws NumberFormatException, or a b_ payload is neither
						// true nor false, control falls through and the stripped remainder is
						// returned; for example, base_i_x yields the string x.
						try {
							if (type.equals("b")) {
								if ("true".equalsIgnoreCase(result)) {
									return VBool.TRUE;
								} else if ("false".equalsIgnoreCase(result)) {
									return VBool.FALSE;
								}
							} else if (type.equalsIgnoreCase("i")) {
								return VInt.valueOf(result);
							} else if (type.equalsIgnoreCase("l")) {
								return VLong.valueOf(result);
							} else if (type.equalsIgnoreCase("f")) {
								return VFloat.valueOf(result);
							} else if (type.equalsIgnoreCase("d")) {
								return VDouble.valueOf(result);
							}
						} catch (NumberFormatException e) {
						}
					}
				}
				return result;
			}
		case '{':
			return readDataMap();
		case '[':
			return readDataList();
		case -1:
			throw syntaxError("End of input");
		default:
			{
				// Un-reads the peeked character so that readObject sees the whole literal.
				mPos -= 1;
				return readObject();
			}
		}
	}

	private IVIKeyDictionary readDataMap() throws VModelException {
		int firstChar = getNextChar();
		if (firstChar == '}') {
			// An empty object is rejected because every dictionary must carry alloc_size.
			throw syntaxError("fastJSON不允许JSONObject为空");
		}
		// At end of input the cursor is not moved back, and the following getNextObject reports
		// End of input.
		if (firstChar != -1) {
			--mPos;
		}
		// Entries are buffered because alloc_size may appear after them, and the dictionary cannot
		// be created until its size is known.
		ArrayList<VIKeyDictionaryEntry> tmp = new ArrayList<VIKeyDictionaryEntry>();
		// -1 marks alloc_size as not yet seen, so an alloc_size value of -1 is also reported as
		// missing.
		int allocSize = -1;
		while (true) {
			Object name = getNextObject();
			if (getNextChar() != ':') {
				throw syntaxError("Expected ':' after " + name);
			}
			Object value = getNextObject();
			try {
				// name may be a String or another parsed value; equals matches only the string
				// alloc_size, whether it was quoted or read as an unquoted literal.
				if ("alloc_size".equals(name)) {
					// If alloc_size appears more than once, each occurrence overwrites the last,
					// so the final one wins.
					allocSize = Integer.parseInt(value.toString());
				} else {
					// The first two characters of the key are dropped without checking that they
					// are i_, so i_7 gives key 7; a null name, a key that is too short or not
					// numeric, or a null alloc_size value ends in the syntax error below.
					VIKeyDictionaryEntry entry = new VIKeyDictionaryEntry(Integer.parseInt(name.toString()
							.substring("i_".length())), value);
					tmp.add(entry);
				}
			} catch (NumberFormatException | NullPointerException | IndexOutOfBoundsException e) {
				throw syntaxError("Expected an i_ int name or an int alloc_size, but got " + name + ":" + value);
			}
			switch (getNextChar()) {
			case ';':
			case ',':
				continue;
			case '}':
				{
					if (allocSize == -1) {
						throw syntaxError("alloc_size not found");
					}
					IVIKeyDictionary dic = new VIKeyDictionary(allocSize);
					// Entries are put into the dictionary in input order.
					for (VIKeyDictionaryEntry entry : tmp) {
						dic.put(entry.getKey(), entry.getValue());
					}
					return dic;
				}
			default:
				throw syntaxError("Unterminated object");
			}
		}
	}

	private IVList readDataList() throws VModelException {
		int firstChar = getNextChar();
		// An empty array is allowed and yields an empty list, unlike an empty object.
		if (firstChar == ']')
			return new VList();
		if (firstChar != -1) {
			--mPos;
		}
		VList list = null;
		while (true) {
			Object value = getNextObject();
			if (list == null) {
				if (!(value instanceof VInt)) {
					throw syntaxError("FastJSON array first must be VInt");
				}
				int size = ((VInt) value).value();
				if (size < 0) {
					throw syntaxError("FastJSON array length must be >=0");
				}
				// Initial capacity is capped by the characters left in the input, so a large
				// declared length cannot force a large allocation: for [1000000,1] the cursor is
				// at 8 of 11, giving capacity 3. The declared length is not compared with the
				// number of elements read.
				list = new VList(Math.min(size, mLen - mPos));
			} else {
				list.add(value);
			}

			switch (getNextChar()) {
			case ';':
			case ',':
				continue;
			case ']':
				return list;
			default:
				throw syntaxError("Unterminated object");
			}
		}
	}

	/**
	 * Returns the string up to but not including {@code quote}, unescaping any
	 * character escape sequences encountered along the way. The opening
	 * quotation character must have already been read.
	 */
	private String nextString(char quote) throws VModelException {
		StringBuilder builder = null;
		// start marks the beginning of the pending unescaped run; the builder is created only at
		// the first backslash, so a string without escapes is a plain substring.
		int start = mPos;
		while (mPos < mLen) {
			int c = mInput.charAt(mPos++);

			if (c == quote) {
				String result;
				if (builder == null) {
					result = new String(mInput.substring(start, mPos - 1));
				} else {
					builder.append(mInput, start, mPos - 1);
					result = builder.toString();
				}
				return result;
			}

			if (c == '\\') {
				// A backslash at the very end of the input has nothing to escape.
				if (mPos == mLen)
					throw syntaxError("Unterminated escape sequence");
				if (builder == null) {
					builder = new StringBuilder();
				}
				builder.append(mInput, start, mPos - 1);
				builder.append(readEscapeCharacter());
				start = mPos;
			}
		}
		throw syntaxError("Unterminated string");
	}

	/**
	 * Unescapes the character identified by the character or characters that
	 * immediately follow a backslash. The backslash '\' should have already
	 * been read. This supports both unicode escapes "u000A" and two-character
	 * escapes "\n".
	 */
	private char readEscapeCharacter() throws VModelException {
		char escaped = mInput.charAt(mPos++);
		switch (escaped) {
		// The four hex digits after u give the character; fewer than four remaining characters is
		// an error.
		case 'u':
			if (mPos + 4 > mLen) {
				throw syntaxError("Unterminated escape sequence");
			}

			String hex = mInput.substring(mPos, mPos + 4);
			mPos += 4;
			try {
				return (char) Integer.parseInt(hex, 16);
			} catch (NumberFormatException e) {
				throw syntaxError("Invalid escape sequence: " + hex);
			}

		case 't':
			return '\t';

		case 'b':
			return '\b';

		case 'n':
			return '\n';

		case 'r':
			return '\r';

		case 'f':
			return '\f';

		case '\n':
		case '\r':
		// Any other escaped character stands for itself, so backslash-quote gives a quote and
		// backslash-slash gives a slash.
		default:
			return escaped;
		}
	}

	/**
	 * Reads a null, boolean, numeric or unquoted string literal value. Numeric
	 * values will be returned as a VInt, VLong, VFloat or VDouble.
	 */
	private Object readObject() throws VModelException {
		// The literal ends at structural punctuation, whitespace or a line break, so an unquoted
		// key such as alloc_size stops at the ':'.
		String literal = nextToInternal("{}[]/\\:,=;# \t\f");

		if (literal.length() == 0) {
			throw syntaxError("Expected literal value");
		}

		if ("null".equalsIgnoreCase(literal)) {
			return null;
		} else if ("true".equalsIgnoreCase(literal)) {
			return VBool.TRUE;
		} else if ("false".equalsIgnoreCase(literal)) {
			return VBool.FALSE;
		}

		// A literal without '.' tries integer parsing first: VLong when it ends in L or l,
		// otherwise VInt, so 12 is read as a VInt.
		if (literal.indexOf('.') == -1) {
			try {
				return literal.endsWith("L") || literal.endsWith("l") ? VLong.valueOf(literal) : VInt
						.valueOf(literal);
			} catch (NumberFormatException e) {
			}
		}

		// Otherwise the literal tries floating point: VFloat when it ends in F or f, otherwise
		// VDouble. If that parse throws NumberFormatException, the raw text is returned as a
		// String.
		try {
			return literal.endsWith("F") || literal.endsWith("f") ? VFloat.valueOf(literal) : VDouble
					.valueOf(literal);
		} catch (NumberFormatException e) {
			return new String(literal);
		}
	}

	/**
	 * Returns a possibly-empty string containing the next run of characters
	 * except '\r', '\n', or any of the excluded characters.
	 */
	private String nextToInternal(String excluded) {
		int start = mPos;
		while (mPos < mLen) {
			int c = mInput.charAt(mPos);
			if (c == '\r' || c == '\n' || excluded.indexOf(c) != -1) {
				return mInput.substring(start, mPos);
			}
			mPos += 1;
		}

		return mInput.substring(start);
	}

	/**
	 * Creates a VModelException from the given message followed by this
	 * deserializer's string form.
	 */
	private VModelException syntaxError(String message) {
		// The message is followed by this object's toString().
		return new VModelException(message + this);
	}
}
