package org.prilarex.comm.response;

import org.prilarex.comm.VCommConfig;

public class VResponseConfig extends VCommConfig implements IVResponseConfig {
	private static VResponseConfig DEFAULT_CONFIG;
	private String mDBHost = "localhost";
	private int mDBPort = 3306;
	private String mDBUser = "root";
	private String mDBPassword = "<DB_PASSWORD>";
	private String mUploadDir ="C://upload";
	private String mSaveDir ="C://save";
	private int mIdleTime = 10;
	private boolean mHasDB=true;
	private String[] mOuterCacheServers ={"localhost:11211"};
	private boolean mHasCache=true;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static VResponseConfig getDefaultConfig(){
		if(DEFAULT_CONFIG==null){
			DEFAULT_CONFIG=new VResponseConfig();
		}
		return DEFAULT_CONFIG;
	}

	@Override
	public String getDBHost() {
		return mDBHost;
	}

	@Override
	public void setDBHost(String dbHost) {
		this.mDBHost = dbHost;
	}

	@Override
	public int getDBPort() {
		return mDBPort;
	}

	@Override
	public void setDBPort(int dbPort) {
		this.mDBPort = dbPort;
	}

	@Override
	public String getDBUser() {
		return mDBUser;
	}

	@Override
	public void setDBUser(String dbUser) {
		this.mDBUser = dbUser;
	}

	@Override
	public String getDBPassword() {
		return mDBPassword;
	}

	@Override
	public void setDBPassword(String dbPassword) {
		this.mDBPassword = dbPassword;
	}

	@Override
	public String getUploadDir() {
		return mUploadDir;
	}

	@Override
	public void setUploadDir(String uploadDir) {
		this.mUploadDir = uploadDir;
	}
	
	@Override
	public String getSaveDir() {
		return mSaveDir;
	}

	@Override
	public void setSaveDir(String saveDir) {
		this.mSaveDir = saveDir;
	}

	@Override
	public int getIdleTime() {
		return mIdleTime;
	}

	@Override
	public void setIdleTime(int idleTime) {
		this.mIdleTime = idleTime;
	}

	@Override
	public boolean hasDB() {
		return mHasDB;
	}

	@Override
	public void setHasDB(boolean hasDB) {
		this.mHasDB = hasDB;
	}

	@Override
	public String[] getOuterCacheServers() {
		// Returns the stored array itself, so changing its entries changes this config.
		return mOuterCacheServers;
	}

	@Override
	public void setOuterCacheServers(String[] outerCacheServers) {
		// Stores the caller's array without copying it.
		this.mOuterCacheServers = outerCacheServers;
	}

	@Override
	public boolean hasCache() {
		return mHasCache;
	}

	@Override
	public void setHasCache(boolean hasCache) {
		this.mHasCache = hasCache;
	}
}
