package org.prilarex.comm.file;

import java.io.File;
import java.util.HashMap;

import org.prilarex.model.AVListModel;
import org.prilarex.model.collection.IVCollection;

/**
 * A list of file entries with a lookup by file key. The map must be rebuilt whenever the list
 * contents are replaced.
 */
public class VCommFileList extends AVListModel<VCommFile> {
	private HashMap<String, VCommFile> mFiles = new HashMap<String, VCommFile>();

	public boolean hasFile(String fkey) {
		return mFiles.containsKey(fkey);
	}

	/**
	 * If a key appears twice, the list keeps both entries but the map holds only the last one.
	 */
	public VCommFileList addFile(VCommFile file) {
		add(file);
		mFiles.put(file.getFileKey(), file);
		return this;
	}

	public VCommFileList add(String fileKey, File file) {
		VCommFile f = new VCommFile(fileKey, file);
		return addFile(f);
	}

	public VCommFileList add(String fileKey, String path) {
		File file = new File(path);
		return add(fileKey, file);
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
		if (mFiles != null) {
			mFiles.clear();
		} else
			mFiles = new HashMap<String, VCommFile>();
		int count = count();
		VCommFile f;
		for (int i=0; i<count; i++) {
			f = get(i);
			mFiles.put(f.getFileKey(), f);
		}
	}
}
