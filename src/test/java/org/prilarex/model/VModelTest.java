package org.prilarex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.prilarex.comm.model.VRequestModel;
import org.prilarex.comm.request.EVModelOperation;
import org.prilarex.comm.request.EVRequestIOType;
import org.prilarex.comm.request.VTextRequestPack;
import org.prilarex.model.collection.VSKeyDictionary;

public class VModelTest {

	@Test
	public void aStoredModelIsTakenAsAnyClassItIsAnInstanceOf() {
		VTextModel text = new VTextModel("a");
		VTextModel sub = new VTextModel("b") {
		};
		VMultipleModel multiple = new VMultipleModel();
		multiple.add(text).add(sub);
		assertSame(text, multiple.get(0));
		assertEquals("[\r\n" + text + "\r\n" + sub + "\r\n]", multiple.toString());
		assertSame(sub, new VRequestModel(1, sub).getBody(VTextModel.class));
		assertEquals(VTextModel.class, new VTextRequestPack(EVRequestIOType.HTTP, 1, multiple, EVModelOperation.MERGE, null)
				.getResponseModelClass());
	}

	@Test
	public void replaceLeavesEachCollectionHoldingTheOthersContents() {
		VTextModel text = new VTextModel("a");
		text.replace(new VTextModel("b"));
		assertEquals("b", text.getText());

		VMultipleModel list = new VMultipleModel();
		list.add(text).add(text);
		VMultipleModel other = new VMultipleModel();
		other.add(new VTextModel("c"));
		list.replace(other);
		assertEquals("c", ((VTextModel) list.get(0)).getText());
		assertEquals(1, list.count());

		VSKeyDictionary dictionary = new VSKeyDictionary(8);
		dictionary.put("a", "1");
		VSKeyDictionary more = new VSKeyDictionary();
		more.put("b", "2");
		dictionary.merge(more);
		assertEquals("1|2", dictionary.get("a") + "|" + dictionary.get("b"));
		more.put("b", "3");
		dictionary.replace(more);
		assertFalse(dictionary.has("a"));
		assertEquals("3", dictionary.get("b"));
		assertEquals(8, dictionary.getAllocSize());
	}
}
