package org.prilarex.model.serialize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dt.news.model.DtClass;
import com.dt.news.model.DtMedia;
import com.dt.news.model.DtMediaList;

import org.prilarex.model.collection.IVList;
import org.prilarex.model.collection.VList;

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

	@Test
	public void aDeserializerReadsOneInputAfterAnother() throws Exception {
		for (IVDeserializer deserializer : new IVDeserializer[] { new VFastJSONDeserializer(), new VStandardJSONDeserializer() }) {
			assertEquals("a", ((IVList) deserializer.deserialize("[1,\"a\"]")).get(0));
			assertEquals("b", ((IVList) deserializer.deserialize("[1,\"b\"]")).get(0));
		}
	}

	@Test
	public void aNullElementKeepsItsPlaceThroughFastJSON() throws Exception {
		VList list = new VList();
		list.add(null);
		list.add("b");
		IVList copy = (IVList) new VFastJSONDeserializer().deserialize(new VFastJSONSerializer().serialize(list));
		assertEquals(2, copy.count());
		assertNull(copy.get(0));
		assertEquals("b", copy.get(1));
	}
}
