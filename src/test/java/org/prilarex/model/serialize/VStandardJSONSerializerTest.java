package org.prilarex.model.serialize;

import static org.junit.Assert.assertEquals;

import com.dt.news.model.DtClass;
import com.dt.news.model.DtMedia;
import com.dt.news.model.DtMediaList;

import org.junit.Test;

public class VStandardJSONSerializerTest {

	@Test
	public void aModelKeepsEveryValueThroughStandardJSON() throws Exception {
		DtMediaList medias = new DtMediaList();
		medias.add(new DtMedia().setId("70").setTitle("他说：\"早\"\n\\ 第二行 /").setAudioSize(3000000000L));
		medias.add(new DtMedia().setId("69").setTitle("第69条").setAudioSize(0));
		DtClass cls = new DtClass().setId(-1).setTitle("我的收藏").setIcon("").setMediaList(medias).setEndMediaId(1);

		DtClass copy = new DtClass();
		copy.deserialize(EVSerializeFormat.STANDARD_JSON, cls.serialize(EVSerializeFormat.STANDARD_JSON));

		assertEquals(cls.toString(), copy.toString());
		assertEquals(3000000000L, copy.getMediaList().get(0).getAudioSize());
		assertEquals(2, copy.getMediaList().count());
	}
}
