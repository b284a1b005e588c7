package org.prilarex.comm.request;

/**
 * An ordered list of request packs.
 */
public interface IVRequestPackList extends Iterable<IVTextRequestPack> {
	/**
	 * 添加请求包
	 * @param pack
	 */
	void addPack(IVTextRequestPack pack);

	/**
	 * 获得请求包
	 * @param index
	 * @return
	 */
	IVTextRequestPack gePack(int index);
	
	/**
	 * 获得包个数
	 * @return
	 */
	int count();
}
