/*
 * Describes one file carried with a request. The key, the client-side path and the length are put
 * into the keyed entries, while the local File and its real path live only in fields. The
 * two-argument constructor fills both from an existing file. An instance built with the empty
 * constructor can attach a File later through makeFile or setFile.
 */
package org.prilarex.comm.file;

import java.io.File;

import org.prilarex.model.AVIKeyDictionaryModel;

public class VCommFile extends AVIKeyDictionaryModel {
	private static final int KEY_FILEKEY = 0;//文件key
	private static final int KEY_FILEPATH = 1;//文件在客户端对应的路径
	private static final int KEY_FILELENGHT = 2;//文件大小

	private File mFile;
	private String mFileRealPath;

	public VCommFile(){
	}
	
	public VCommFile(String fileKey, File file){
		mFile = file;
		mFileRealPath = mFile.getPath();
		putString(KEY_FILEKEY, fileKey);
		// The length is read once here, so later changes to the file on disk do not change the
		// stored value.
		putLong(KEY_FILELENGHT, mFile.length());
		putString(KEY_FILEPATH, mFileRealPath);
	}

	public String getFileKey() {
		return getString(KEY_FILEKEY);
	}

	/**
	 * 获得真实的文件，未设置时返回为null。
	 * @return
	 */
	public File getFile() {
		return mFile;
	}

	/**
	 * 组装成文件
	 * @param realPath 文件对应的真实路径
	 * @return
	 */
	public File makeFile(String realPath) {
		// Only the fields change and the stored client path entry keeps its earlier value, so
		// getFileClientPath and getFileRealPath can differ.
		mFileRealPath = realPath;
		mFile = new File(mFileRealPath);
		return mFile;
	}

	/**
	 * 通过系统中已有文件生成
	 * @param file
	 */
	public void setFile(File file) {
		mFile = file;
		mFileRealPath = mFile.getPath();
	}

	public long getFileLength() {
		return getLong(KEY_FILELENGHT);
	}

	public String getFileClientPath() {
		return getString(KEY_FILEPATH);
	}

	public String getFileRealPath() {
		return mFileRealPath;
	}

	@Override
	protected int getMemberCount() {
		return 3;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("{ ");
		if (has(KEY_FILEKEY)) {
			builder.append("FILEKEY=");
			builder.append(getFileKey());
			builder.append("  ");
		}
		
		if (has(KEY_FILELENGHT)) {
			builder.append("FILELENGHT=");
			builder.append(getFileLength());
			builder.append("  ");
		}
		
		if (has(KEY_FILEPATH)) {
			builder.append("FILEPATH=");
			builder.append(getFileClientPath());
			builder.append("  ");
		}
		
		// Trim drops the trailing two spaces, so a key and a length give { FILEKEY=a
		// FILELENGHT=10 }, and no entries give { }.
		return builder.toString().trim() + " }";
	}
}
