/*
 * Holds one news item as an integer-keyed dictionary model with twelve slots. Setters store a
 * value in its slot and return the same object for chaining, getters read it back, and has-methods
 * report whether a slot was set. Most fields are strings, including the id, date, time and audio
 * duration. Only the audio size is a long, with a separate string slot for its text form.
 * DtGetMediaContentGenerator sends the string id as the newsId parameter, and toString prints only
 * the set fields.
 */
package com.dt.news.model;

import org.prilarex.model.AVIKeyDictionaryModel;

public class DtMedia extends AVIKeyDictionaryModel {
    /**
     * Slot indices 0 to 11. Keep them distinct and matched to the count in getMemberCount.
     */
    private static final int ID = 0; // 新闻id
    private static final int TITLE = 1; // 新闻标题
    private static final int CONTENT = 2; // 新闻内容
    private static final int SMALL_IMG = 3; // 新闻的小图片
    private static final int BIG_IMG = 4; // 新闻的大图片
    private static final int DATE = 5; // 发布日期
    private static final int TIME = 6; // 发布时间
    private static final int AUDIO = 7; // 语音播报地址
    private static final int AUDIO_TIME = 8; // 语音播报时长
    private static final int AUDIO_SIZE = 9; // 语音播报文件大小
    private static final int AUDIO_SIZE_STR = 10; // 语音播报文件大小文字
    private static final int SOURCE = 11; // 来源

    @Override
    protected int getMemberCount() {
        // Twelve slots, one for each index constant 0 through 11. Adding a field needs a new index
        // and a larger count.
        return 12;
    }

    /**
     * The id is stored as a string, unlike DtClass, whose id is an int. The content request passes
     * it on unchanged.
     */
    public DtMedia setId(String value) {
        putString(ID, value);
        return this;
    }

    public DtMedia setTitle(String value) {
        putString(TITLE, value);
        return this;
    }

    public DtMedia setContent(String value) {
        putString(CONTENT, value);
        return this;
    }

    public DtMedia setSmallImg(String value) {
        putString(SMALL_IMG, value);
        return this;
    }

    public DtMedia setBigImg(String value) {
        putString(BIG_IMG, value);
        return this;
    }

    /**
     * Date and time are kept as two separate strings, with no parsing or checking here.
     */
    public DtMedia setDate(String value) {
        putString(DATE, value);
        return this;
    }

    public DtMedia setTime(String value) {
        putString(TIME, value);
        return this;
    }

    public DtMedia setAudio(String value) {
        putString(AUDIO, value);
        return this;
    }

    /**
     * Audio duration is kept as a string, not as a number.
     */
    public DtMedia setAudioTime(String value) {
        putString(AUDIO_TIME, value);
        return this;
    }

    /**
     * Numeric audio size, stored as a long. setAudioSizeStr holds its text form in a separate
     * slot, and nothing here keeps the two consistent.
     */
    public DtMedia setAudioSize(long value) {
        putLong(AUDIO_SIZE, value);
        return this;
    }

    public DtMedia setAudioSizeStr(String value) {
        putString(AUDIO_SIZE_STR, value);
        return this;
    }

    public DtMedia setSource(String value) {
        putString(SOURCE, value);
        return this;
    }

    /**
     * Returns the string stored in slot 0. Use hasId to know whether an id was ever set.
     */
    public String getId() {
        return getString(ID);
    }

    public String getTitle() {
        return getString(TITLE);
    }

    public String getContent() {
        return getString(CONTENT);
    }

    public String getSmallImg() {
        return getString(SMALL_IMG);
    }

    public String getBigImg() {
        return getString(BIG_IMG);
    }

    public String getDate() {
        return getString(DATE);
    }

    public String getTime() {
        return getString(TIME);
    }

    public String getAudio() {
        return getString(AUDIO);
    }

    public String getAudioTime() {
        return getString(AUDIO_TIME);
    }

    public long getAudioSize() {
        // Read back as a long from slot 9, the same type that setAudioSize stored.
        return getLong(AUDIO_SIZE);
    }

    public String getAudioSizeStr() {
        return getString(AUDIO_SIZE_STR);
    }

    public String getSource() {
        return getString(SOURCE);
    }

    public boolean hasId() {
        return has(ID);
    }

    public boolean hasTitle() {
        return has(TITLE);
    }

    public boolean hasContent() {
        return has(CONTENT);
    }

    public boolean hasSmallImg() {
        return has(SMALL_IMG);
    }

    public boolean hasBigImg() {
        return has(BIG_IMG);
    }

    public boolean hasDate() {
        return has(DATE);
    }

    public boolean hasTime() {
        return has(TIME);
    }

    public boolean hasAudio() {
        return has(AUDIO);
    }

    public boolean hasAudioTime() {
        return has(AUDIO_TIME);
    }

    public boolean hasAudioSize() {
        return has(AUDIO_SIZE);
    }

    public boolean hasAudioSizeStr() {
        return has(AUDIO_SIZE_STR);
    }

    public boolean hasSource() {
        return has(SOURCE);
    }

    @Override
    public String toString() {
        // Same format as DtClass: each set field appends NAME=value and two spaces in slot order,
        // then the end is trimmed and " }" is added. For example, id a1 with source X gives "{
        // ID=a1  SOURCE=X }".
        StringBuilder sb = new StringBuilder();
        sb.append("{ ");
        if (hasId()) {
            sb.append("ID=");
            sb.append(getId());
            sb.append("  ");
        }
        if (hasTitle()) {
            sb.append("TITLE=");
            sb.append(getTitle());
            sb.append("  ");
        }
        if (hasContent()) {
            sb.append("CONTENT=");
            sb.append(getContent());
            sb.append("  ");
        }
        if (hasSmallImg()) {
            sb.append("SMALL_IMG=");
            sb.append(getSmallImg());
            sb.append("  ");
        }
        if (hasBigImg()) {
            sb.append("BIG_IMG=");
            sb.append(getBigImg());
            sb.append("  ");
        }
        if (hasDate()) {
            sb.append("DATE=");
            sb.append(getDate());
            sb.append("  ");
        }
        if (hasTime()) {
            sb.append("TIME=");
            sb.append(getTime());
            sb.append("  ");
        }
        if (hasAudio()) {
            sb.append("AUDIO=");
            sb.append(getAudio());
            sb.append("  ");
        }
        if (hasAudioTime()) {
            sb.append("AUDIO_TIME=");
            sb.append(getAudioTime());
            sb.append("  ");
        }
        // Printed as the raw number; the text form follows under AUDIO_SIZE_STR if it is set.
        if (hasAudioSize()) {
            sb.append("AUDIO_SIZE=");
            sb.append(getAudioSize());
            sb.append("  ");
        }
        if (hasAudioSizeStr()) {
            sb.append("AUDIO_SIZE_STR=");
            sb.append(getAudioSizeStr());
            sb.append("  ");
        }
        if (hasSource()) {
            sb.append("SOURCE=");
            sb.append(getSource());
            sb.append("  ");
        }
        return sb.toString().trim() + " }";
    }
}
