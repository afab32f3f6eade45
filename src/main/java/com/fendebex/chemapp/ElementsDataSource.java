/*
 * Wraps the bundled periodic-table SQLite database and returns its rows as Element objects. The
 * constructor has MySQLiteHelper copy the asset database into place and open it read-write, and
 * every query afterwards goes through getMyDataBase(). Rows are mapped to Element by column
 * position, so the order in allColumns, or the table's own column order for select *, has to match
 * the setter order. createElement, GetElementDetails and GetElementNameVoice reuse the shared
 * cursor field, while getAllElements keeps its own local cursor.
 */
package com.fendebex.chemapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ElementsDataSource {

	// Database fields
	Cursor cursor;				
	private MySQLiteHelper dbHelper;
	/**
	 * The order here fixes the indexes 0 to 14 that cursorToElement reads, so adding or reordering
	 * a column means changing both places.
	 */
	private String[] allColumns = { MySQLiteHelper.COLUMN_ID,
			MySQLiteHelper.COLUMN_ELEMENT_SYMBOL, MySQLiteHelper.COLUMN_ELEMENT_VOICE, 
			MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_NATURE, MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_WEIGHT, MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_MASS_NUMBER,
			MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_NUMBER, MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_PROTONS, MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_NEUTRONS,
			MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_ELECTRONS,MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_VALENCY, MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_ELEMENT_STATE, 
			MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_CATEOGRY_COLOR, MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_STATE_COLOR, MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_NATURAL_OCCURANCE };

	public ElementsDataSource(Context context) {
		dbHelper = new MySQLiteHelper(context);
		
		try {
			 
			// Copies periodic_table.db from assets into the app's databases folder; an IOException
			// is turned into an unchecked Error that stops construction.
			dbHelper.createDataBase();
 
	 	} catch (IOException ioe) {
 
	 		throw new Error("Unable to create database");
 
	 	}
 
	 	try {
 
	 		// Must run after the copy: it opens the copied file read-write and stores the handle
	 		// that every other method here reads through getMyDataBase().
	 		dbHelper.openDataBase();
 
	 	}catch(SQLException sqle){
 
	 		throw sqle;
 
	 	}
	}

	/**
	 * Does nothing, because the database is already open once the constructor returns.
	 */
	public void open() throws SQLException {
	}

	public void close() {
		dbHelper.close();
	}

	public Element createElement(String element_symbol, String element_voice, String element_nature, String element_weight, int element_massno, int element_atomic_no, int element_atomic_protons, int element_atomic_neutrons,  int element_atomic_electrons, String element_atomic_valency, String element_atomic_element_state, String element_atomic_category_color, String element_atomic_state_color, String element_atomic_natural_occurance) {
		ContentValues values = new ContentValues();
		values.put(MySQLiteHelper.COLUMN_ELEMENT_SYMBOL, element_symbol);
		values.put(MySQLiteHelper.COLUMN_ELEMENT_VOICE, element_voice);
		values.put(MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_NATURE, element_nature);
		values.put(MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_WEIGHT, element_weight);
		values.put(MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_MASS_NUMBER, element_massno);
		values.put(MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_NUMBER, element_atomic_no);
		values.put(MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_PROTONS, element_atomic_protons);
		values.put(MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_NEUTRONS, element_atomic_neutrons);
		values.put(MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_ELECTRONS, element_atomic_electrons);
		values.put(MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_VALENCY, element_atomic_valency);
		values.put(MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_ELEMENT_STATE, element_atomic_element_state);
		values.put(MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_CATEOGRY_COLOR, element_atomic_category_color);
		values.put(MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_CATEOGRY_COLOR, element_atomic_category_color);
		values.put(MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_STATE_COLOR, element_atomic_state_color);
		values.put(MySQLiteHelper.COLUMN_ELEMENT_ATOMIC_NATURAL_OCCURANCE, element_atomic_natural_occurance);
		// insert returns the new row's generated _id, and the query below re-reads that row so the
		// returned Element holds the values as stored.
		long insertId = dbHelper.getMyDataBase().insert(MySQLiteHelper.TABLE_ELEMENTS, null,
				values);
		cursor = dbHelper.getMyDataBase().query(MySQLiteHelper.TABLE_ELEMENTS,
				allColumns, MySQLiteHelper.COLUMN_ID + " = " + insertId, null,
				null, null, null);
		cursor.moveToFirst();
		Element newElement = cursorToElement(cursor);
		cursor.close();
		return newElement;
	}
	public Element GetElementDetails(int id) {
		
		// The int id is concatenated straight into the SQL; an int can only contribute digits and
		// a minus sign.
		String selectDetailsQuery = "select * from " + MySQLiteHelper.TABLE_ELEMENTS +" where _id = "+id;
		cursor = dbHelper.getMyDataBase().rawQuery(selectDetailsQuery, null);
		Element retElement = new Element();
		// With no matching row the loop is skipped and an Element with default field values is
		// returned; if several rows matched, the last row's values would be the ones left.
		if (cursor.moveToFirst()) {
	        do {
	        	// These indexes read select * by position, so they assume the table's physical
	        	// column order matches allColumns.
	        	retElement.setId(cursor.getInt(0));
	        	retElement.setElementSymbol(cursor.getString(1));
	        	retElement.setElementName(cursor.getString(2));
	        	retElement.setElementNature(cursor.getString(3));
	        	retElement.setElementWeight(cursor.getString(4));
	        	retElement.setElementMassNumber(cursor.getInt(5));
	        	retElement.setAtomicNumber(cursor.getInt(6));
	        	retElement.setAtomicProtons(cursor.getInt(7));
	        	retElement.setAtomicNeutrons(cursor.getInt(8));
	        	retElement.setAtomicElectrons(cursor.getInt(9));
	        	retElement.setAtomicValency(cursor.getString(10));
	        	retElement.setAtomicState(cursor.getString(11));
	        	retElement.setAtomicElementCateogryColor(cursor.getString(12));
	        	retElement.setAtomicElementStateColor(cursor.getString(13));
	        	retElement.setAtomicElementNaturalOccurance(cursor.getString(14));
	        } while (cursor.moveToNext());
	    }
		cursor.close();
		return retElement; 
	}

	public String GetElementNameVoice(int id) {
		String selectVoiceQuery = "select element_name_voice from " + MySQLiteHelper.TABLE_ELEMENTS +" where _id = "+id;
		cursor = dbHelper.getMyDataBase().rawQuery(selectVoiceQuery, null);
		// Expects a row for this id: with none, moveToFirst returns false and getString(0) throws.
		cursor.moveToFirst();
		String voiceName = cursor.getString(0);
		cursor.close();
		return voiceName;
	}
	public void deleteElement(Element element) {
		// Only the id is used; if no row has that id, nothing is deleted.
		long id = element.getId();
		dbHelper.getMyDataBase().delete(MySQLiteHelper.TABLE_ELEMENTS, MySQLiteHelper.COLUMN_ID
				+ " = " + id, null);
	}

	public List<Element> getAllElements() {
		List<Element> elements = new ArrayList<Element>();

		// This local cursor shadows the field, so the shared cursor is left untouched here.
		Cursor cursor = dbHelper.getMyDataBase().query(MySQLiteHelper.TABLE_ELEMENTS,
				allColumns, null, null, null, null, null);

		if (cursor.moveToFirst()) {
			do {
				Element element = cursorToElement(cursor);
				elements.add(element);
			} while (cursor.moveToNext());
		}
		// Make sure to close the cursor
		cursor.close();
		return elements;
	}

	/**
	 * Reads whatever row the cursor currently points at, so callers must position it first; the id
	 * and the counts are read as long here but as int in GetElementDetails.
	 */
	private Element cursorToElement(Cursor cursor) {
		Element element = new Element();
		element.setId(cursor.getLong(0));
		element.setElementSymbol(cursor.getString(1));
		element.setElementName(cursor.getString(2));
		element.setElementNature(cursor.getString(3));
		element.setElementWeight(cursor.getString(4));
		element.setElementMassNumber(cursor.getInt(5));
		element.setAtomicNumber(cursor.getLong(6));
		element.setAtomicProtons(cursor.getLong(7));
		element.setAtomicNeutrons(cursor.getLong(8));
		element.setAtomicElectrons(cursor.getLong(9));
		element.setAtomicValency(cursor.getString(10));
		element.setAtomicState(cursor.getString(11));
		element.setAtomicElementCateogryColor(cursor.getString(12));
		element.setAtomicElementStateColor(cursor.getString(13));
		element.setAtomicElementNaturalOccurance(cursor.getString(14));
		return element;
	}
}
