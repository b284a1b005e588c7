/*
 * Marker base that DtTextRequester requires an IO to extend before it sends anything.
 */
package com.dt.news.client;

import org.prilarex.comm.request.AVRequestConfigurable;
import org.prilarex.comm.request.io.IVTextRequestIO;

public abstract class ADtTextRequestIO extends AVRequestConfigurable implements IVTextRequestIO {

}
