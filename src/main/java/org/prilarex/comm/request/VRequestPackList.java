/*
 * List of text request packs backed by an ArrayList. Iteration follows add order, and gePack
 * throws for an index outside 0 to count()-1.
 */
package org.prilarex.comm.request;

import java.util.ArrayList;
import java.util.Iterator;

public class VRequestPackList implements IVRequestPackList {
	private ArrayList<IVTextRequestPack> mPacks = new ArrayList<IVTextRequestPack>();

	@Override
	public void addPack(IVTextRequestPack pack) {
		mPacks.add(pack);
	}

	@Override
	public IVTextRequestPack gePack(int index) {
		return mPacks.get(index);
	}

	@Override
	public int count() {
		return mPacks.size();
	}

	@Override
	public Iterator<IVTextRequestPack> iterator() {
		return mPacks.iterator();
	}
}
