/*
 * List model of DtUpdateInfo entries, with no members of its own.
 */
package com.dt.news.model;

import org.prilarex.model.AVListModel;

public class DtUpdateInfoList extends AVListModel<DtUpdateInfo> {

}
