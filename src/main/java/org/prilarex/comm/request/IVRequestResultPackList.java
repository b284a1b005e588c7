package org.prilarex.comm.request;

/**
 * An ordered list of result packs.
 */
public interface IVRequestResultPackList extends Iterable<IVRequestResultPack> {
	/**
	 * 添加结果包
	 * @param pack
	 */
	void addPack(IVRequestResultPack pack);

	/**
	 * 获得结果包
	 * @param index
	 * @return
	 */
	IVRequestResultPack gePack(int index);
	
	/**
	 * 获得包个数
	 * @return
	 */
	int count();
}
