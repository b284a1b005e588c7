/*
 * Builds the fixed parameters for the home request. It ignores its input model and always returns
 * a new list holding classId 0 and then perPage 50.
 */
package com.dt.news.client.generator;

import com.dt.news.client.IDtProtocolParamsGenerator;

import java.util.ArrayList;

import org.prilarex.model.IVModel;
import org.prilarex.model.collection.VSKeyDictionaryEntry;

/**
 * 发送协议参数生成器
 * 
 */
public class DtGetHomeGenerator implements IDtProtocolParamsGenerator {

    @Override
    public ArrayList<VSKeyDictionaryEntry> generator(IVModel data) throws ClassCastException {
        ArrayList<VSKeyDictionaryEntry> dataList = new ArrayList<VSKeyDictionaryEntry>();
        dataList.add(new VSKeyDictionaryEntry("classId", 0));
        dataList.add(new VSKeyDictionaryEntry("perPage", 50));
        return dataList;
    }
}
