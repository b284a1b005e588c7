/*
 * Writes a list or an integer-keyed dictionary as FAST_JSON text by walking the collection
 * recursively and appending to a shared StringBuilder. A stack of context flags holds one entry
 * for each open bracket. Each entry records whether that bracket is an empty or nonempty array, an
 * empty or nonempty object, or an object still waiting for a value. beforeKey and beforeValue read
 * that stack to decide whether to emit ',' or '=' before the next token. Each list starts with its
 * element count, and each dictionary starts with a -1 key holding its allocation size. The output
 * buffer and the stack are instance fields reset by each serialize call.
 */
package org.prilarex.model.serialize;

import java.util.ArrayList;

import org.prilarex.model.IVModel;
import org.prilarex.model.VModelException;
import org.prilarex.model.base.IVPackable;
import org.prilarex.model.base.VInt;
import org.prilarex.model.collection.IVCollection;
import org.prilarex.model.collection.IVIKeyDictionary;
import org.prilarex.model.collection.IVList;
import org.prilarex.model.collection.VIKeyDictionaryEntry;

/**
 * 序列化器
 */
public class VFastJSONSerializer implements IVSerializer {

	/**
	 * Output under construction; a new builder replaces it at the start of each top-level call.
	 */
	private StringBuilder mOutput;

	/**
	 * Context stack with one FLAG_ entry per currently open bracket; the top is the last element.
	 */
	private ArrayList<Integer> mStacks;

	private static final int FLAG_EMPTY_ARRAY = 0;

	private static final int FLAG_NONEMPTY_ARRAY = 1;

	private static final int FLAG_EMPTY_OBJECT = 2;

	/**
	 * Object whose key has been written but not its value; the next beforeValue emits '=' and
	 * moves it to FLAG_NONEMPTY_OBJECT.
	 */
	private static final int FLAG_DANGLING_KEY = 3;

	private static final int FLAG_NONEMPTY_OBJECT = 4;

	private static final int FLAG_NULL = 5;

	@Override
	public String serialize(IVCollection collection) throws VModelException {
		String result = null;
		if (collection instanceof IVList) {
			result = toFastJSONArrayString((IVList) collection);
		} else if (collection instanceof IVIKeyDictionary) {
			result = toFastJSONObjectString((IVIKeyDictionary) collection);
		} else {
			// Any collection that is neither an IVList nor an IVIKeyDictionary is rejected.
			throw new VModelException("格式不支持");
		}
		return result;
	}

	private String toFastJSONArrayString(IVList list) throws VModelException {
		mOutput = new StringBuilder();
		mStacks = new ArrayList<Integer>();
		writeList(list);
		return mOutput.toString();
	}

	private String toFastJSONObjectString(IVIKeyDictionary dic) throws VModelException {
		mOutput = new StringBuilder();
		mStacks = new ArrayList<Integer>();
		writeDictionary(dic);
		return mOutput.toString();
	}

	private VFastJSONSerializer startArray() throws VModelException {
		return open(FLAG_EMPTY_ARRAY, "[");
	}

	private VFastJSONSerializer endArray() throws VModelException {
		return close(FLAG_EMPTY_ARRAY, FLAG_NONEMPTY_ARRAY, "]");
	}

	private VFastJSONSerializer startObject() throws VModelException {
		return open(FLAG_EMPTY_OBJECT, "{");
	}

	private VFastJSONSerializer endObject() throws VModelException {
		return close(FLAG_EMPTY_OBJECT, FLAG_NONEMPTY_OBJECT, "}");
	}

	private VFastJSONSerializer open(int empty, String openBracket) throws VModelException {
		// An empty stack with existing output means a root was already closed, so a second root is
		// refused; nested brackets pass because their parent is still on the stack.
		if (mStacks.isEmpty() && mOutput.length() > 0) {
			throw new VModelException("Nesting problem: multiple top-level roots");
		}
		// Called before pushing, so the new bracket counts as a value of its parent and gets that
		// parent's ',' or '=' prefix.
		beforeValue();
		mStacks.add(empty);
		mOutput.append(openBracket);
		return this;
	}

	private VFastJSONSerializer close(int empty, int nonempty, String closeBracket) throws VModelException {
		int context = peek();
		// Either flag of the matching kind is accepted, so an empty array or object closes
		// normally; closing an array inside an object, or an object with a dangling key, fails.
		if (context != nonempty && context != empty) {
			throw new VModelException("Nesting problem");
		}
		mStacks.remove(mStacks.size() - 1);
		mOutput.append(closeBracket);
		return this;
	}

	private int peek() throws VModelException {
		if (mStacks.isEmpty()) {
			throw new VModelException("Nesting problem");
		}
		return mStacks.get(mStacks.size() - 1);
	}

	/**
	 * Replace the value on the top of the stack with the given value.
	 */
	private void replaceTop(int topOfStack) {
		mStacks.set(mStacks.size() - 1, topOfStack);
	}

	private VFastJSONSerializer addValue(Object value) throws VModelException {
		if (mStacks.isEmpty()) {
			throw new VModelException("Nesting problem");
		}
		if (value instanceof IVModel) {
			// A model is serialized through its underlying collection.
			value = ((IVModel) value).getCollection();
		}
		if (value instanceof IVList) {
			writeList((IVList) value);
		} else if (value instanceof IVIKeyDictionary) {
			writeDictionary((IVIKeyDictionary) value);
		} else {
			beforeValue();
			if (value == null) {
				mOutput.append("null");
			} else if (value instanceof IVPackable) {
				// Packable values append their own postfix-format text without quotes.
				mOutput.append(((IVPackable) value).toPostfixFormatString());
			} else {
				// Anything else is written as a quoted, escaped string of its toString().
				writeString(value.toString());
			}
		}
		return this;
	}

	private void writeString(String value) {
		mOutput.append("\"");
		int length = value.length();
		for (int i = 0; i < length; i++) {
			char c = value.charAt(i);

			// escape quotes, slashes and control characters (U+0000 through U+001F)
			switch (c) {
			case '"':
			case '\\':
			case '/':
				mOutput.append('\\').append(c);
				break;

			case '\t':
				mOutput.append("\\t");
				break;

			case '\b':
				mOutput.append("\\b");
				break;

			case '\n':
				mOutput.append("\\n");
				break;

			case '\r':
				mOutput.append("\\r");
				break;

			case '\f':
				mOutput.append("\\f");
				break;

			default:
				// Remaining control characters below 0x20 become a backslash-u escape with four
				// lowercase hex digits.
				if (c <= 0x1F) {
					mOutput.append(String.format("\\u%04x", (int) c));
				} else {
					mOutput.append(c);
				}
				break;
			}
		}
		mOutput.append("\"");
	}

	public VFastJSONSerializer addKey(int name) throws VModelException {
		beforeKey();
		mOutput.append(name);
		return this;
	}

	private void beforeKey() throws VModelException {
		int context = peek();
		if (context == FLAG_NONEMPTY_OBJECT) { // another key in object
			mOutput.append(',');
		} else if (context != FLAG_EMPTY_OBJECT) { // not in an object!
			throw new VModelException("Nesting problem");
		}
		// Marking the key as dangling makes the following addValue emit '=' instead of ','.
		replaceTop(FLAG_DANGLING_KEY);
	}

	private void beforeValue() throws VModelException {
		if (mStacks.isEmpty()) {
			return;
		}
		int context = peek();
		// The first array element gets no separator; the flag just flips to nonempty, so every
		// later element is prefixed with ','.
		if (context == FLAG_EMPTY_ARRAY) { // first in array
			replaceTop(FLAG_NONEMPTY_ARRAY);
		} else if (context == FLAG_NONEMPTY_ARRAY) { // another in array
			mOutput.append(',');
		} else if (context == FLAG_DANGLING_KEY) { // value for key
			mOutput.append("=");
			replaceTop(FLAG_NONEMPTY_OBJECT);
		} else if (context != FLAG_NULL) {
			throw new VModelException("Nesting problem");
		}
	}

	public VFastJSONSerializer writeDictionary(IVIKeyDictionary dic) throws VModelException {
		startObject();
		// Key -1 always comes first and carries the allocation size the deserializer needs to
		// build the dictionary.
		addKey(-1).addValue(VInt.pack(dic.getAllocSize()));
		for (VIKeyDictionaryEntry entry : dic) {
			// Null entries are skipped, so only occupied slots appear in the output.
			if (entry == null) continue;
			addKey(entry.getKey()).addValue(entry.getValue());
		}
		return endObject();
	}

	public VFastJSONSerializer writeList(IVList list) throws VModelException {
		startArray();
		// The element count is written as the first array element, so for a two-element list the
		// count has no prefix and both real elements get a ','.
		addValue(VInt.pack(list.count()));
		for (Object val : list) {
			addValue(val);
		}
		return endArray();
	}
}
