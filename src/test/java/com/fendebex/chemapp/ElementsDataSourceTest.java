/*
 * Checks ElementsDataSource against the bundled elements database. It covers the full list in
 * atomic-number order, every field of iron, an id with no row, the spoken name, and a
 * create-then-delete round trip. Each test opens its own data source in @Before and closes it in
 * @After.
 */
package com.fendebex.chemapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElementsDataSourceTest {

	private ElementsDataSource datasource;

	@Before
	public void openBundledDatabase() {
		// A device's installer makes this folder; MySQLiteHelper makes only databases/ under it.
		new File("/data/data/com.fendebex.chemapp").mkdirs();
		datasource = new ElementsDataSource(RuntimeEnvironment.getApplication());
	}

	@After
	public void close() {
		datasource.close();
	}

	@Test
	public void allElementsComeInAtomicNumberOrderWithTheirFields() {
		List<Element> elements = datasource.getAllElements();

		assertEquals(118, elements.size());
		for (int i = 0; i < elements.size(); i++) {
			// Ids run from 1 to 118 with no gap, so index i holds atomic number i + 1 and iron,
			// 26, sits at index 25.
			assertEquals(i + 1, elements.get(i).getId());
		}
		Element iron = elements.get(25);
		assertEquals("Fe", iron.getElementSymbol());
		assertEquals("Iron", iron.getElementName());
		assertEquals("Metal", iron.getElementNature());
		assertEquals("55.845", iron.getElementWeight());
		assertEquals(56, iron.getElementMassNumber());
		assertEquals(26, iron.getAtomicNumber());
		assertEquals(26, iron.getAtomicProtons());
		assertEquals(30, iron.getAtomicNeutrons());
		assertEquals(26, iron.getAtomicElectrons());
		assertEquals("2, 3", iron.getAtomicValency());
		assertEquals("Solid", iron.getAtomicElementState());
		// Category and state colour are stored as text: a drawable name and a hex colour string.
		assertEquals("button_transition_metals", iron.getAtomicElementCateogryColor());
		assertEquals("#000000", iron.getAtomicStateColor());
		assertEquals("Primordial", iron.getAtomicNaturalOccurance());
	}

	@Test
	public void detailsOfAnIdWithNoRowAreBlank() {
		// 119 has no row, yet the result is an Element with default fields, id 0 and a null
		// symbol, rather than null.
		Element missing = datasource.GetElementDetails(119);

		assertEquals(0, missing.getId());
		assertNull(missing.getElementSymbol());
	}

	@Test
	public void voiceNameIsTheSpokenEnglishName() {
		assertEquals("Oxygen", datasource.GetElementNameVoice(8));
	}

	@Test
	public void createdElementIsStoredAndDeleteRemovesIt() {
		// The new row gets id 119, the next after the 118 bundled rows.
		Element created = datasource.createElement("Xx", "Testium", "Metal", "[300]", 300, 119, 119,
				181, 119, "1", "Solid", "button_poor_metals", "#000000", "Synthetic");

		assertEquals(119, created.getId());
		assertEquals("Testium", datasource.GetElementDetails(119).getElementName());
		assertEquals(119, datasource.getAllElements().size());

		// Deleting the row brings the table back to 118 rows and leaves 119 blank again.
		datasource.deleteElement(created);

		assertEquals(118, datasource.getAllElements().size());
		assertNull(datasource.GetElementDetails(119).getElementSymbol());
	}
}
