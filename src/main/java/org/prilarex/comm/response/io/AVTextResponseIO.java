package org.prilarex.comm.response.io;

import org.prilarex.comm.response.AVResponseConfigurable;

/**
 * 文本响应类型抽象类
 */
public abstract class AVTextResponseIO extends AVResponseConfigurable implements IVTextResponseIO {

}
