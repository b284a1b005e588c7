/*
 * List model of DtMedia items; it adds nothing to its base class.
 */
package com.dt.news.model;

import org.prilarex.model.AVListModel;

public class DtMediaList extends AVListModel<DtMedia> {

}
