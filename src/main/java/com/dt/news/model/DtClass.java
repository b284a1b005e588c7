/*
 * Holds one news category as an integer-keyed dictionary model. Each field has a fixed slot index:
 * setters store into that slot and return the same object for chaining, getters read it back, and
 * has-methods report whether a slot was set. DtGetMediaListGenerator checks the paging fields
 * through these has-methods to decide which request parameters to send. toString lists only the
 * fields that are set.
 */
package com.dt.news.model;

import org.prilarex.model.AVIKeyDictionaryModel;

public class DtClass extends AVIKeyDictionaryModel {
    /**
     * Slot indices 0 to 7. Keep them distinct and in step with the count in getMemberCount.
     */
    private static final int ID = 0; // 列表ID
    private static final int TITLE = 1; // 标题
    private static final int ICON = 2; // 图标
    private static final int MEDIA_LIST = 3; // 新闻列表
    private static final int PER_PAGE = 4; // 每页条数
    private static final int CUR_PAGE = 5; // 当前页码
    private static final int BEGIN_MEDIA_ID = 6; // 本页起始ID
    private static final int END_MEDIA_ID = 7; // 本页终止ID

    @Override
    protected int getMemberCount() {
        // Eight slots, one for each index constant 0 through 7. A new field needs a new index and
        // a larger count.
        return 8;
    }

    /**
     * Setters return this, so a request model can be built as new
     * DtClass().setId(3).setPerPage(20).
     */
    public DtClass setId(int value) {
        putInt(ID, value);
        return this;
    }

    public DtClass setTitle(String value) {
        putString(TITLE, value);
        return this;
    }

    public DtClass setIcon(String value) {
        putString(ICON, value);
        return this;
    }

    /**
     * Stores a nested DtMediaList model rather than a scalar, which is why getMediaList passes its
     * class to read it back.
     */
    public DtClass setMediaList(DtMediaList value) {
        putModel(MEDIA_LIST, value);
        return this;
    }

    public DtClass setPerPage(int value) {
        putInt(PER_PAGE, value);
        return this;
    }

    public DtClass setCurPage(int value) {
        putInt(CUR_PAGE, value);
        return this;
    }

    /**
     * Media ids are longs here, while DtMedia keeps its own id as a string.
     */
    public DtClass setBeginMediaId(long value) {
        putLong(BEGIN_MEDIA_ID, value);
        return this;
    }

    public DtClass setEndMediaId(long value) {
        putLong(END_MEDIA_ID, value);
        return this;
    }

    public int getId() {
        return getInt(ID);
    }

    public String getTitle() {
        return getString(TITLE);
    }

    public String getIcon() {
        return getString(ICON);
    }

    public DtMediaList getMediaList() {
        return (DtMediaList) getModel(MEDIA_LIST, DtMediaList.class);
    }

    public int getPerPage() {
        return getInt(PER_PAGE);
    }

    public int getCurPage() {
        return getInt(CUR_PAGE);
    }

    public long getBeginMediaId() {
        return getLong(BEGIN_MEDIA_ID);
    }

    public long getEndMediaId() {
        return getLong(END_MEDIA_ID);
    }

    public boolean hasId() {
        return has(ID);
    }

    public boolean hasTitle() {
        return has(TITLE);
    }

    public boolean hasIcon() {
        return has(ICON);
    }

    public boolean hasMediaList() {
        return has(MEDIA_LIST);
    }

    public boolean hasPerPage() {
        return has(PER_PAGE);
    }

    public boolean hasCurPage() {
        return has(CUR_PAGE);
    }

    public boolean hasBeginMediaId() {
        return has(BEGIN_MEDIA_ID);
    }

    public boolean hasEndMediaId() {
        return has(END_MEDIA_ID);
    }

    @Override
    public String toString() {
        // Appends NAME=value plus two spaces for each set field, in slot order, then trims the
        // trailing spaces and adds the closing brace. For example, id 5 and title A give "{ ID=5
        // TITLE=A }", and no fields set gives "{ }".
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
        if (hasIcon()) {
            sb.append("ICON=");
            sb.append(getIcon());
            sb.append("  ");
        }
        if (hasMediaList()) {
            sb.append("MEDIA_LIST=");
            sb.append(getMediaList());
            sb.append("  ");
        }
        if (hasPerPage()) {
            sb.append("PER_PAGE=");
            sb.append(getPerPage());
            sb.append("  ");
        }
        if (hasCurPage()) {
            sb.append("CUR_PAGE=");
            sb.append(getCurPage());
            sb.append("  ");
        }
        if (hasBeginMediaId()) {
            sb.append("BEGIN_MEDIA_ID=");
            sb.append(getBeginMediaId());
            sb.append("  ");
        }
        if (hasEndMediaId()) {
            sb.append("END_MEDIA_ID=");
            sb.append(getEndMediaId());
            sb.append("  ");
        }
        return sb.toString().trim() + " }";
    }
}
