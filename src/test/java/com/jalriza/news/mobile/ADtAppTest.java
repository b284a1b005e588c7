package com.jalriza.news.mobile;

import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that run the app under the host against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ADtAppTest {

	/** The stand-in's data for this test; what a test adds is gone after it. */
	protected Path mData;

	@Before
	public void startHost() throws Exception {
		mData = DtHost.startServer();
		DtHost.setMediaInfo();
	}

	@After
	public void resetHost() throws Exception {
		DtHost.reset();
	}
}
