/*
 * List of result packs backed by an ArrayList, kept in add order. gePack throws for an index
 * outside 0 to count()-1.
 */
package org.prilarex.comm.request;

import java.util.ArrayList;
import java.util.Iterator;

public class VRequestResultPackList implements IVRequestResultPackList {
	private ArrayList<IVRequestResultPack> mPacks = new ArrayList<IVRequestResultPack>();

	@Override
	public void addPack(IVRequestResultPack pack) {
		mPacks.add(pack);
	}

	@Override
	public IVRequestResultPack gePack(int index) {
		return mPacks.get(index);
	}

	@Override
	public int count() {
		return mPacks.size();
	}

	@Override
	public Iterator<IVRequestResultPack> iterator() {
		return mPacks.iterator();
	}
}
