/*
 * List model that accepts elements of any IVModel implementation.
 */
package org.prilarex.model;

public class VMultipleModel extends AVListModel<IVModel> {

}
