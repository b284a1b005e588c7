/*
 * Keeps the files of a request as an ordered list in the base model plus a map from file key to
 * file, for lookup by key. Every add path ends in addFile, and clear and setCollection keep the
 * map matched to the list.
 */
package org.prilarex.comm.file;

import java.io.File;
import java.util.HashMap;

import org.prilarex.model.AVListModel;
import org.prilarex.model.collection.IVCollection;

public class VCommFileList extends AVListModel<VCommFile> {
	private HashMap<String, VCommFile> mFiles = new HashMap<String, VCommFile>();

	public boolean hasFile(String fkey) {
		return mFiles.containsKey(fkey);
	}

	public VCommFileList addFile(VCommFile file) {
		add(file);
		// With a duplicate key the list keeps both entries, but the map holds only the latest one.
		mFiles.put(file.getFileKey(), file);
		return this;
	}

	public VCommFileList add(String fileKey, File file) {
		return addFile(new VCommFile(fileKey, file));
	}

	public VCommFileList add(String fileKey, String path) {
		return add(fileKey, new File(path));
	}

	public void clear() {
		getCollection().clear();
		mFiles.clear();
	}

	public VCommFile get(String fileKey) {
		return mFiles.get(fileKey);
	}

	@Override
	public void setCollection(IVCollection collection) {
		super.setCollection(collection);
		// Field initializers run after the superclass constructor, so if that constructor calls
		// this override, mFiles is still null here.
		if (mFiles != null) {
			mFiles.clear();
		} else
			mFiles = new HashMap<String, VCommFile>();
		int count = count();
		for (int i=0; i<count; i++) {
			VCommFile f = get(i);
			mFiles.put(f.getFileKey(), f);
		}
	}
}
