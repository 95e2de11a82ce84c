/*
 * Holds one filename naming convention as an ordered list of entries plus separator, date format,
 * counter settings and an optional global prefix, and converts it to and from the generated
 * NamingConvention type for storage and messaging. filename flattens the entries into a comma
 * separated command string through IngestNamingConventionConvertor, then resolves each command in
 * order into text joined by the separator. Values that vary per channel, including the counter
 * kept under COUNTER, are read and written through an IngestNamingConventions collection keyed by
 * this convention and a channel. Equality and hashing use only the name.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.NamingConvention;
import com.fensabex.justin.ObjectFactory;

import java.io.StringWriter;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.zeromq.ZMsg;

class IngestNamingConvention 
implements IngestCollectionObject
{
	/**
	 * Shared by toConvention and Entry.toEntry to create the generated XML objects that marshal
	 * writes.
	 */
	static final ObjectFactory factory = new ObjectFactory();
	/**
	 * Key for the per-channel counter; appendCounter and bumpCounter read it and
	 * IngestNamingConventions.resetCounter removes it.
	 */
	static final String COUNTER = "counter";

// members
	private String	name;
	/**
	 * Legacy comma separated command list; upgrade turns it into entries and then sets it back to
	 * null.
	 */
	private String formatString;
	private String separatorString;
	private String dateFormatString;
	private int counterStart;
	private int counterLeadingZeros;
	private int splitChunkNamingStrategy;
	/**
	 * When non-null, written at the start of every filename with no separator before it.
	 */
	private String globalVariable;
	private ArrayList<Entry> entries;

// methods
	IngestNamingConvention(NamingConvention namingConvention)
	{
		this.setName(namingConvention.getName());
		// Entries are added in the source's order, which is the order filename later emits them
		// in.
		for(NamingConvention.Entry entry : namingConvention.getEntry())
			this.getEntries().add(new Entry(entry));
		this.setSeparatorString(namingConvention.getSeparatorString());
		this.setDateFormatString(namingConvention.getDateFormatString());
		this.setCounterStart(namingConvention.getCounterStart());
		this.setCounterLeadingZeros(namingConvention.getCounterLeadingZeros());
		this.setSplitChunkNamingStrategy(namingConvention.getSplitChunkNamingStrategy());
		this.setGlobalVariable(namingConvention.getGlobalVariable());
		
		Iterator<NamingConvention.Entry> itr = namingConvention.getEntry().iterator();
		for(Entry entry : this.getEntries())
			entry.update(itr.next());
	}

	/**
	 * Builds fresh generated objects on every call, so editing the result does not change this
	 * convention.
	 */
	NamingConvention toConvention(IngestNamingConventions namingConventions, IngestChannel channel)
	{
		NamingConvention namingConvention = factory.createNamingConvention();
		namingConvention.setName(this.getName());
		namingConvention.setSeparatorString(this.getSeparatorString());
		namingConvention.setDateFormatString(this.getDateFormatString());
		namingConvention.setCounterStart(this.getCounterStart());
		namingConvention.setCounterLeadingZeros(this.getCounterLeadingZeros());
		namingConvention.setSplitChunkNamingStrategy(this.getSplitChunkNamingStrategy());
		namingConvention.setGlobalVariable(this.getGlobalVariable());
		
		for(Entry entry : this.getEntries())
		{
			NamingConvention.Entry cmd = entry.toEntry();
			// With both arguments non-null, each entry's value is replaced by the one the
			// collection returns for this convention and channel, given the entry's own value as
			// the last argument; with either null, as from marshal, the entries' own values are
			// written.
			if(namingConventions != null && channel != null)
			{
				String value = namingConventions.getCurrentValue(this, channel, entry.getObjectName(), entry.getCurrentValue());
				cmd.setCurrentValue(value);
			}
			namingConvention.getEntry().add(cmd);
		}
		
		return namingConvention;
	}

	// store the current value of every entry for the given channel
	void update(IngestNamingConventions namingConventions, IngestChannel channel) 
	{
		// The reverse of the read in toConvention: each entry's own value is pushed into the
		// collection under its objectName.
		for(Entry entry : this.getEntries())
		{
			namingConventions.setCurrentValue(this, channel, entry.getObjectName(), entry.getCurrentValue());
		}
	}

	// older conventions kept a comma separated format string;
	// if one is present, convert it to entries
	void upgrade()
	{
		if(this.formatString == null)
			return;
		
		// clear current entries and replace them with the entries
		// parsed from the format string
		this.getEntries().clear();
		this.getEntries().addAll(IngestNamingConventionConvertor.namingConventionEntriesFromFormatString(this.formatString));
		// With the string null, a second call returns at once, so entries are not replaced again.
		this.formatString = null;
	}

	public void marshal(Marshaller marshaller, StringWriter writer) throws JAXBException 
	{
		// Passing nulls skips the per-channel lookup, so the entries' stored values are what gets
		// serialized.
		marshaller.marshal(this.toConvention(null, null), writer);
	}
	public void addToMessage(ZMsg message)
	{}
	
// properties
	public String getName() { return name;}
	public void setName(String name) {this.name = name;}

	private String getSeparatorString() {return this.separatorString;}
	private void setSeparatorString(String separatorString) {this.separatorString = separatorString;}

	private String getDateFormatString() {return this.dateFormatString;}
	private void setDateFormatString(String dateFormatString) {this.dateFormatString = dateFormatString;}

	private int getCounterStart() {return this.counterStart;}
	private void setCounterStart(int counterStart) {this.counterStart = counterStart;}

	private int getCounterLeadingZeros() {return this.counterLeadingZeros;}
	private void setCounterLeadingZeros(int counterLeadingZeros) {this.counterLeadingZeros = counterLeadingZeros;}

	private int getSplitChunkNamingStrategy() {return this.splitChunkNamingStrategy;}
	private void setSplitChunkNamingStrategy(int splitChunkNamingStrategy) {this.splitChunkNamingStrategy = splitChunkNamingStrategy;}

	private String getGlobalVariable() {return this.globalVariable;}
	private void setGlobalVariable(String globalVariable) {this.globalVariable = globalVariable;}
	
	/**
	 * Created lazily because the constructor adds to the list before anything assigns the field.
	 */
	ArrayList<Entry> getEntries() 
	{
		if(this.entries == null)
		{
			this.entries = new ArrayList<Entry>();
		}
		return this.entries;
	}

	/**
	 * Only the first character of the separator is used, and "None" means no separator; for
	 * example "-_" yields "-". The separator must be non-null and non-empty, since substring(0,1)
	 * throws otherwise.
	 */
	String getSanitizedSeparatorString()
	{
		return ("None".equals(getSeparatorString())) ? "" : getSeparatorString().substring(0,1);
	}
	
	String filename(IngestChannel channel, boolean forInterface, String metadataSetName)
	{
		StringBuilder filename = new StringBuilder();
		// Entries are flattened to commands such as "%Date,!Scene,cam" and split again on commas,
		// so an objectName containing a comma becomes two tokens.
		String formatString = IngestNamingConventionConvertor.formatStringFromNamingConvention(this);
		String[] commands = formatString.split(",");
		String separator = this.getSanitizedSeparatorString();
		
		// The prefix goes in with no separator, but it makes the builder non-empty, so the first
		// token does get one: prefix "X", separator "_", commands "%Date,cam" with forInterface
		// true give "X_<Date>_cam".
		if(this.getGlobalVariable() != null)
			filename.append(this.getGlobalVariable());

		// Looked up once per call and handed to every metadata token.
		IngestMetadataSet metadataSet = channel.getMetadataSets().findWithName(metadataSetName);

		for(String command : commands)
		{
			appendToken(command, filename, separator, metadataSet, channel, forInterface);
		}

		return filename.toString();
	}
	
	// return entry for name if exists
	private Entry entryForName(String name)
	{
		// Returns the first entry whose objectName matches exactly, or null when none does.
		for(Entry entry : this.getEntries())
		{
			if(entry.getObjectName().equals(name))
				return entry;
		}
		
		return null;
	}
	
	private void append(StringBuilder filename,
			String separator, 
			String string)
	{
		// The separator goes only between parts, never before the first one.
		if( filename.length() > 0 ) filename.append(separator);
		filename.append(string);
	}

	/**
	 * The built-in names are tested before the generic "%" case, so a custom entry named Date,
	 * Counter, Time, Channel or StartTimecode is never looked up by name. "!" tokens read metadata
	 * and fall back to "KEYNOTFOUND" when the value is null; a "%" token with no matching entry
	 * appends nothing, not even a separator; anything else is copied as literal text.
	 */
	private void appendToken(String token, 
			StringBuilder filename, 
			String separator,
			IngestMetadataSet metadataSet,
			IngestChannel channel, 
			boolean forInterface)
	{
		// look for supported name formats
		if("%Date".equals(token)) {
			appendDate(filename, separator, forInterface);
		} else if("%Counter".equals(token)) {
			appendCounter(filename, separator,  channel.getNamingConventions(), channel, forInterface);
		} else if("%Time".equals(token))
		{
			appendTime(filename, separator, forInterface);
		} else if("%Channel".equals(token))
		{
			append(filename, separator, channel.name);
		} else if("%StartTimecode".equals(token))
		{
			// Always the literal placeholder text, whatever forInterface is.
			append(filename, separator, "<StartTimecode>");
		} else if(token.startsWith("!"))
		{
			String metadataValue = channel.getMetadataSets().currentValueForKey(metadataSet, token.substring(1), channel);
			if(metadataValue == null)
				metadataValue = "KEYNOTFOUND";
			append(filename, separator, metadataValue);
		} else if(token.startsWith("%"))
		{
			Entry entry = this.entryForName(token.substring(1));
			if(entry != null)
				append(filename, separator, channel.getNamingConventions().getCurrentValue(this, channel, entry.getObjectName(), entry.getCurrentValue()));
		} else
		{
			// static text
			append(filename, separator, token);
		}		
	}
	private void appendDate(StringBuilder filename, 
			String separator,
			boolean forInterface)
	{
		if(forInterface)
		{
			// placeholder for the interface
			append(filename, separator,"<Date>");
		} else
		{
			// The pattern comes from dateFormatString, and DateTimeFormatter.ofPattern throws
			// IllegalArgumentException if it is invalid; the date is today's in the default time
			// zone.
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern(this.getDateFormatString());
			append(filename, separator, LocalDate.now().format(formatter));
		}
	}
	
	private void appendTime(StringBuilder filename, 
			String separator,
			boolean forInterface)
	{
		if(forInterface)
		{
			// placeholder for the interface
			append(filename, separator,"<Time>");
		} else
		{
			// Time uses a fixed hours, minutes and seconds pattern, so 14:05:09 becomes "140509",
			// regardless of dateFormatString.
			DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HHmmss");
			append(filename, separator, LocalTime.now().format(formatter));
		}
	}
	
	private void appendCounter(StringBuilder filename, 
			String separator,
			IngestNamingConventions namingConventions,
			IngestChannel channel,
			boolean forInterface)
	{
		if(forInterface)
		{
			// placeholder for the interface
			append(filename, separator,"<Counter>");
		} else 
		{
			// Reads the counter without advancing it; the fallback argument is counterStart
			// formatted, so start 1 with width 3 gives "001". Advancing is left to bumpCounter.
			String counter = namingConventions.getCurrentValue(this, channel, COUNTER, valueForCounter(this.getCounterStart()));
			append(filename, separator, counter);
		}
	}
	
	void bumpCounter(IngestNamingConventions namingConventions, IngestChannel channel)
	{
		// Takes the same string appendCounter reads, with counterStart as the fallback.
		String counterString = namingConventions.getCurrentValue(this, channel, COUNTER, valueForCounter(this.getCounterStart()));
		// parseInt accepts padded text, so "009" becomes 9 and is stored back as "010" with width
		// 3; non-numeric text throws NumberFormatException.
		int counter = Integer.parseInt(counterString);
		// At Integer.MAX_VALUE the increment wraps to Integer.MIN_VALUE.
		++counter;
		namingConventions.setCurrentValue(this, channel, COUNTER, valueForCounter(counter));
	}

	private String valueForCounter(int counter)
	{
	    // The number is the minimum total width, not the count of zeros to add. Width 4 turns 7
	    // into "0007", and 12345 stays "12345". Width 0 pads nothing.
	    String mask = (this.getCounterLeadingZeros() > 0) ? "%0" + this.getCounterLeadingZeros() + "d" : "%d";
		return String.format(mask, counter);
	}
	
	// single entry of a naming convention
	public static class Entry
	{
		/**
		 * Type codes pick the prefix used in the command string: custom becomes "%name", metadata
		 * "!name", and static or any other code the bare name.
		 */
		static final int TOA_NAMING_CONVENTION_ENTRY_TYPE_CUSTOM = 0;
		static final int TOA_NAMING_CONVENTION_ENTRY_TYPE_METADATA = 1;
		static final int TOA_NAMING_CONVENTION_ENTRY_TYPE_STATIC = 2;
		
		private String objectName;
		private String labelName;
		private String currentValue;
		private int visible;
		private int type;
		
		/**
		 * Copies all five fields from the generated entry through update.
		 */
		Entry(NamingConvention.Entry entry)
		{
			this.update(entry);
		}

		/**
		 * Used by the format string parser to build entries directly.
		 */
		Entry(int type, String objectName, String labelName, String currentValue, int visible)
		{
			this.setType(type);
			this.setObjectName(objectName);
			this.setLabelName(labelName);
			this.setCurrentValue(currentValue);
			this.setVisible(visible);
		}
		
		void update(NamingConvention.Entry entry)
		{
			this.setObjectName(entry.getObjectName());
			this.setLabelName(entry.getLabelName());
			this.setCurrentValue(entry.getCurrentValue());
			this.setVisible(entry.getVisible());
			this.setType(entry.getType());
		}
		
		/**
		 * Returns a new generated entry on each call, built with the shared factory.
		 */
		NamingConvention.Entry toEntry()
		{
			NamingConvention.Entry entry = factory.createNamingConventionEntry();
			entry.setObjectName(this.getObjectName());
			entry.setLabelName(this.getLabelName());
			entry.setCurrentValue(this.getCurrentValue());
			entry.setVisible(this.getVisible());
			entry.setType(this.getType());
			return entry;
		}
		
		String getObjectName() { return objectName;}
		void setObjectName(String objectName) {this.objectName = objectName;}

		String getLabelName() { return labelName;}
		void setLabelName(String labelName) {this.labelName = labelName;}

		String getCurrentValue() { return currentValue;}
		void setCurrentValue(String currentValue) {this.currentValue = currentValue;}

		int getVisible() { return visible;}
		void setVisible(int visible) {this.visible = visible;}

		int getType() { return type;}
		void setType(int type) {this.type = type;}
	}
	
	@Override
	public boolean equals(Object o)
	{
	    // A String argument is compared with the name, so a convention equals its own name text;
	    // getName() must be non-null here and in hashCode.
	    if(o instanceof String)
	    	return getName().equals(o);
	    else if(o instanceof IngestNamingConvention)
	    	return getName().equals(((IngestNamingConvention)o).getName());
	    else
	    	return false;
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}
	
}
