/*
 * Base text handler with config storage; subclass it with a concrete model type.
 */
package org.prilarex.comm.response;

import org.prilarex.model.IVModel;

public abstract class AVTextResponseHandler<T extends IVModel> extends AVResponseConfigurable implements IVTextResponseHandler<T>{
}
