package org.prilarex.model;

/**
 * A model of one string member, as the library's callers write their models.
 */
public class VTextModel extends AVIKeyDictionaryModel {
	private static final int KEY_TEXT = 0;

	public VTextModel() {
	}

	public VTextModel(String text) {
		putString(KEY_TEXT, text);
	}

	public String getText() {
		return getString(KEY_TEXT);
	}

	@Override
	protected int getMemberCount() {
		return 1;
	}
}
