/*
 * Holds update details as an integer-keyed dictionary model with four slots: version, content and
 * URL as strings, and type as an int. Setters store the value and return the same object for
 * chaining, and has-methods report which slots are set. DtUpdateGenerator reads only the version,
 * and toString prints only the set fields.
 */
package com.dt.news.model;

import org.prilarex.model.AVIKeyDictionaryModel;

public class DtUpdateInfo extends AVIKeyDictionaryModel {
    /**
     * Slot indices 0 to 3, matched by the count of four in getMemberCount.
     */
    private static final int VERSION = 0; // 版本号
    private static final int CONTENT = 1; // 更新内容
    private static final int URL = 2; // 下载地址
    private static final int TYPE = 3; // 类型

    @Override
    protected int getMemberCount() {
        return 4;
    }

    public DtUpdateInfo setVersion(String value) {
        putString(VERSION, value);
        return this;
    }

    public DtUpdateInfo setContent(String value) {
        putString(CONTENT, value);
        return this;
    }

    public DtUpdateInfo setUrl(String value) {
        putString(URL, value);
        return this;
    }

    /**
     * Type is the only int slot; the other three hold strings.
     */
    public DtUpdateInfo setType(int value) {
        putInt(TYPE, value);
        return this;
    }

    /**
     * Returns the stored version string, which is the value the update request sends.
     */
    public String getVersion() {
        return getString(VERSION);
    }

    public String getContent() {
        return getString(CONTENT);
    }

    public String getUrl() {
        return getString(URL);
    }

    public int getType() {
        return getInt(TYPE);
    }

    public boolean hasVersion() {
        return has(VERSION);
    }

    public boolean hasContent() {
        return has(CONTENT);
    }

    public boolean hasUrl() {
        return has(URL);
    }

    public boolean hasType() {
        return has(TYPE);
    }

    @Override
    public String toString() {
        // Same pattern as the other models: version 2.0 alone prints as "{ VERSION=2.0 }".
        StringBuilder sb = new StringBuilder();
        sb.append("{ ");
        if (hasVersion()) {
            sb.append("VERSION=");
            sb.append(getVersion());
            sb.append("  ");
        }
        if (hasContent()) {
            sb.append("CONTENT=");
            sb.append(getContent());
            sb.append("  ");
        }
        if (hasUrl()) {
            sb.append("URL=");
            sb.append(getUrl());
            sb.append("  ");
        }
        if (hasType()) {
            sb.append("TYPE=");
            sb.append(getType());
            sb.append("  ");
        }
        return sb.toString().trim() + " }";
    }
}
