/*
 * List model of DtClass categories; it adds nothing to its base class.
 */
package com.dt.news.model;

import org.prilarex.model.AVListModel;

public class DtClassList extends AVListModel<DtClass> {

}
