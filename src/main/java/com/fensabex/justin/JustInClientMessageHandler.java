/*
 * Extends the base SAX handler to collect repeated dbValue, name and preset elements into lists.
 * The lists are cleared at each document start, created on the first matching field, filled as
 * each field ends, and placed in the dictionary at document end under the element's own name
 * before the base class finishes.
 */
package com.fensabex.justin;

import com.fensabex.justsuite.JustSuiteMessageHandler;

import java.util.ArrayList;

import org.xml.sax.SAXException;

public class JustInClientMessageHandler extends JustSuiteMessageHandler {
	ArrayList<Double> dbValues;
	ArrayList<String> names;
	ArrayList<String> presets;
	
	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		dbValues = null;
		names = null;
		presets = null;
	}
	@Override
	public void endDocument() throws SAXException {
		// The lists are set before super.endDocument so they are already in the dictionary when
		// the base class completes the document.
		if(dbValues != null) {kvd.set("dbValue", dbValues);}
		if(names != null) {kvd.set("name", names);}
		if(presets != null) {kvd.set("preset", presets);}
		super.endDocument();
	}
	@Override
	public void startProcessPendingField() {
		if(pendingField.equals("dbValue")) {
			if(dbValues == null) {this.dbValues = new ArrayList<Double>(8);}
		} else if(pendingField.equals("name")) {
			if(names == null) {this.names = new ArrayList<String>();}
		} else if(pendingField.equals("preset")) {
			if(presets == null) {this.presets = new ArrayList<String>();}
		}
	}
	
	@Override
	public boolean endProcessPendingField() {
		// Returns false when there is no text or the field is not one of the three. dbValue text
		// other than "-inf" goes through Double.valueOf, which throws NumberFormatException on
		// non-numeric text. The lists must already exist, which startProcessPendingField ensures.
		if(pendingData == null) {return false;}
		String pd = pendingData.toString();
		if(pendingField.equals("dbValue")) {
			if(pd.equals("-inf")) {
				dbValues.add(Double.NEGATIVE_INFINITY);
			} else {
				dbValues.add(Double.valueOf(pd));
			}
			return true;
		} else if(pendingField.equals("name")) {
			names.add(pd);
			return true;
		} else if(pendingField.equals("preset")) {
			presets.add(pd);
			return true;
		}
		return false;
	}
}
