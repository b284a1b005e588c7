/*
 * Response-side settings added to the common comm config, each as a getter and setter pair. They
 * cover database host, port, user and password and whether a database is used. They also cover
 * upload and save directories, an idle time, external cache server addresses and whether a cache
 * is used.
 */
package org.prilarex.comm.response;

import org.prilarex.comm.IVCommConfig;

public interface IVResponseConfig extends IVCommConfig{
	public String getDBHost();

	public void setDBHost(String dbHost);

	public int getDBPort();

	public void setDBPort(int dbPort);

	public String getDBUser();

	public void setDBUser(String dbUser);

	public String getDBPassword();

	public void setDBPassword(String dbPassword);

	public String getUploadDir();

	public void setUploadDir(String uploadDir);
	
	public String getSaveDir();

	public void setSaveDir(String saveDir);

	public int getIdleTime();

	public void setIdleTime(int idleTime);
	
	public boolean hasDB();

	public void setHasDB(boolean hasDB);

	public String[] getOuterCacheServers();

	public void setOuterCacheServers(String[] outerCacheServers);
	
	public boolean hasCache();

	public void setHasCache(boolean hasCache);
	
}
