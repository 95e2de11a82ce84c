/*
 * Converts a naming convention's entries to a comma separated command string and back. Custom
 * entries are written with a "%" prefix, metadata entries with "!", and all others as bare text,
 * and parsing reverses this by looking at the first character of each command.
 */
package com.fensabex.justconnect;

import java.util.ArrayList;
import java.util.List;

public class IngestNamingConventionConvertor 
{
	private IngestNamingConventionConvertor() {
	    // Throws, so the class cannot be instantiated, even through reflection.
	    throw new IllegalStateException("Utility class");
	  }
	
	
	// convert the list of Entry objects of a naming convention
	// into a comma separated format string
	static String formatStringFromNamingConvention(IngestNamingConvention namingConvention)
	{
		StringBuilder formatString = new StringBuilder();
		
		for(IngestNamingConvention.Entry entry : namingConvention.getEntries())
		{
			// A comma goes before every entry but the first, so custom Take followed by static cam
			// gives "%Take,cam".
			if(formatString.length() > 0)
				formatString.append(",");
			switch(entry.getType())
			{
			case IngestNamingConvention.Entry.TOA_NAMING_CONVENTION_ENTRY_TYPE_CUSTOM:
				formatString.append("%");
				formatString.append(entry.getObjectName());
				break;
			case IngestNamingConvention.Entry.TOA_NAMING_CONVENTION_ENTRY_TYPE_METADATA:
				formatString.append("!");
				formatString.append(entry.getObjectName());
				break;
			default:
				formatString.append(entry.getObjectName());
				break;
			}
		}
		
		return formatString.toString();
	}

	// convert a comma separated format string into a list of Entry objects
	static List<IngestNamingConvention.Entry> namingConventionEntriesFromFormatString(String formatString)
	{
		List<IngestNamingConvention.Entry> entries = new ArrayList<>();

		// String.split drops trailing empty pieces, so "a,b," yields two commands, while an empty
		// string yields one empty static command.
		String[] commands = formatString.split(",");

		for(String command : commands)
		{
			// Static text starting with "!" or "%" does not survive a round trip; it is read back
			// as metadata or custom.
			if(command.startsWith("!")) 
			{
				// metadata
				IngestNamingConvention.Entry entry = new IngestNamingConvention.Entry(
						IngestNamingConvention.Entry.TOA_NAMING_CONVENTION_ENTRY_TYPE_METADATA, 
						command.substring(1),
						"<META>",
						"<META>",
						0);
				// Metadata entries get "<META>" as both label and value, with visibility 0.
				entries.add(entry);
			} else if(command.startsWith("%"))
			{
				// custom command
				command = command.substring(1);
				// Custom entries use the name without its "%" as object name, label and value,
				// with visibility 1, the only kind made visible.
				IngestNamingConvention.Entry entry = new IngestNamingConvention.Entry(
						IngestNamingConvention.Entry.TOA_NAMING_CONVENTION_ENTRY_TYPE_CUSTOM, 
						command,
						command,
						command,
						1);
				entries.add(entry);
			} else
			{
				// must be a static string
				IngestNamingConvention.Entry entry = new IngestNamingConvention.Entry(
						IngestNamingConvention.Entry.TOA_NAMING_CONVENTION_ENTRY_TYPE_STATIC,
						command,
						command,
						command,
						0);
				// Static text uses the command for all three strings, with visibility 0.
				entries.add(entry);
			}
		}

		return entries;

	}

}
