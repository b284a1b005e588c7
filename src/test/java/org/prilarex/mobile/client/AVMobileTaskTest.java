package org.prilarex.mobile.client;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jalriza.news.mobile.DtHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.util.task.EVAsyncTaskEvent;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AVMobileTaskTest {

	@Test
	public void aMobileTaskReportsItsStartThenEveryOtherEventInOrder() {
		final List<EVAsyncTaskEvent> events = Collections.synchronizedList(new ArrayList<EVAsyncTaskEvent>());
		new AVMobileTask<String>() {
			@Override
			public String onTaskDo() {
				return "done";
			}
		}.executeTask(1, (event, tag, task) -> events.add(event));
		DtHost.idleUntil(() -> events.size() == 4);
		assertEquals("[TASK_START, TASK_READY, TASK_DONE, TASK_SUCCEED]", events.toString());
	}
}
