/*
 * Turns a DtClass into list-request parameters. classId is always sent; perPage, currentPage,
 * beginNewsId and endNewsId follow, in that fixed order, only for fields the model has set.
 */
package com.dt.news.client.generator;

import com.dt.news.client.IDtProtocolParamsGenerator;
import com.dt.news.model.DtClass;

import java.util.ArrayList;

import org.prilarex.model.IVModel;
import org.prilarex.model.collection.VSKeyDictionaryEntry;

/**
 * 发送协议参数生成器
 * 
 */
public class DtGetMediaListGenerator implements IDtProtocolParamsGenerator {

    @Override
    public ArrayList<VSKeyDictionaryEntry> generator(IVModel data) throws ClassCastException {
        // Any model other than DtClass throws ClassCastException here.
        DtClass model = (DtClass) data;

        ArrayList<VSKeyDictionaryEntry> dataList = new ArrayList<VSKeyDictionaryEntry>();
        dataList.add(new VSKeyDictionaryEntry("classId", model.getId()));
        // Example: a DtClass with id 3 and per-page 20 and nothing else gives [classId=3,
        // perPage=20]. Note that curPage is sent under the key currentPage, and the media ids
        // under beginNewsId and endNewsId.
        if (model.hasPerPage()) {
            dataList.add(new VSKeyDictionaryEntry("perPage", model.getPerPage()));
        }
        if (model.hasCurPage()) {
            dataList.add(new VSKeyDictionaryEntry("currentPage", model.getCurPage()));
        }
        if (model.hasBeginMediaId()) {
            dataList.add(new VSKeyDictionaryEntry("beginNewsId", model.getBeginMediaId()));
        }
        if (model.hasEndMediaId()) {
            dataList.add(new VSKeyDictionaryEntry("endNewsId", model.getEndMediaId()));
        }

        return dataList;
    }
}
