/*
 * Turns a DtMedia into the parameters for fetching one item's content: a single newsId entry that
 * carries the model's string id unchanged.
 */
package com.dt.news.client.generator;

import com.dt.news.client.IDtProtocolParamsGenerator;
import com.dt.news.model.DtMedia;

import java.util.ArrayList;

import org.prilarex.model.IVModel;
import org.prilarex.model.collection.VSKeyDictionaryEntry;

/**
 * 发送协议参数生成器
 * 
 */
public class DtGetMediaContentGenerator implements IDtProtocolParamsGenerator {

    @Override
    public ArrayList<VSKeyDictionaryEntry> generator(IVModel data) throws ClassCastException {
        // Passing any model other than DtMedia throws ClassCastException here, as the method
        // signature declares.
        DtMedia model = (DtMedia) data;

        ArrayList<VSKeyDictionaryEntry> dataList = new ArrayList<VSKeyDictionaryEntry>();
        dataList.add(new VSKeyDictionaryEntry("newsId", model.getId()));

        return dataList;
    }
}
