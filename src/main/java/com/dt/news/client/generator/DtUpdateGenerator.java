/*
 * Turns a DtUpdateInfo into the update-check parameters: one version entry holding the model's
 * version string.
 */
package com.dt.news.client.generator;

import com.dt.news.client.IDtProtocolParamsGenerator;
import com.dt.news.model.DtUpdateInfo;

import java.util.ArrayList;

import org.prilarex.model.IVModel;
import org.prilarex.model.collection.VSKeyDictionaryEntry;

/**
 * 发送协议参数生成器
 * 
 */
public class DtUpdateGenerator implements IDtProtocolParamsGenerator {

    @Override
    public ArrayList<VSKeyDictionaryEntry> generator(IVModel data) throws ClassCastException {
        // Passing any other model throws ClassCastException, as the method signature declares.
        DtUpdateInfo model = (DtUpdateInfo) data;

        ArrayList<VSKeyDictionaryEntry> dataList = new ArrayList<VSKeyDictionaryEntry>();
        dataList.add(new VSKeyDictionaryEntry("version", model.getVersion()));

        return dataList;
    }
}
