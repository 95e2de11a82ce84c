/*
 * Keeps the ingest naming conventions and moves them between request messages, stored per-channel
 * values and channel notifications. Requests are unmarshalled into IngestNamingConvention objects;
 * the name list, or a single convention with its values resolved for the receiving channel, is
 * sent out; update, rename and removal events are forwarded to the channel. Per-channel values
 * such as the counter come from the inherited collection methods.
 */
package com.fensabex.justconnect;

import com.fensabex.justin.LoadedNamingConvention;
import com.fensabex.justin.NamingConvention;
import com.fensabex.justin.NamingConventions;

import org.zeromq.ZMsg;

class IngestNamingConventions
	extends IngestCollection<IngestNamingConvention>
{
	IngestNamingConventions()
	{
		super(JustConnectLogger.defaultLogger);
	}
	
	IngestNamingConvention unmarshalFromRequest(ZMsg message)
	{
		// The popped string must unmarshal to a NamingConvention, or the cast throws
		// ClassCastException.
		NamingConvention namingConvention = (NamingConvention) IngestChannel.unmarshal(JustConnect.popString(message));
		return new IngestNamingConvention(namingConvention);
	}

	
	void sendToChannel(IngestChannelJILChannel channel)
	{
 	 	// The channel name fills both the channel and name fields, and the list is filled with
 	 	// this collection's names through addNames.
 	 	NamingConventions namingConventions = new NamingConventions();
		namingConventions.setChannel(channel.channelName());
		namingConventions.setName(channel.channelName());
		this.addNames(namingConventions.getNamingConventionName());
 	 	channel.sendNamingConventionNames(namingConventions);
	}
	
	void updated(IngestNamingConvention convention, IngestChannelJIL channel)
	{
		channel.updatedNamingConvention(convention);
	}
	
	void renamed(IngestNamingConvention namingConvention, String oldName, IngestChannelJIL channel)
	{
		channel.renamedNamingConvention(namingConvention, oldName);
	}
	
	void removed(IngestNamingConvention namingConvention, IngestChannelJIL channel)
	{
		channel.removedNamingConvention(namingConvention);
	}

	void sendToChannel(String name, IngestChannelJILChannel channel)
	{
		IngestNamingConvention namingConvention = this.findWithName(name);
		// An unknown name sends nothing to the channel.
		if(namingConvention != null)
		{
			LoadedNamingConvention ln = new LoadedNamingConvention();
			ln.setName(channel.channelName());
			ln.setChannel(channel.channelName());
			// Passing this collection and the channel makes each entry carry its value for that
			// channel rather than its own stored value.
			ln.setNamingConvention(namingConvention.toConvention(this, channel));
			channel.loadedNamingConvention(ln);
		}
	}
	
	void resetCounter(IngestNamingConvention namingConvention, IngestChannel channel)
	{
		// Drops the stored counter value for this pair, the value appendCounter and bumpCounter
		// read.
		this.removeCurrentValue(namingConvention, channel, IngestNamingConvention.COUNTER);
	}
	
	// convert conventions that still keep their command list as a comma separated string
	void upgrade()
	{
		// A convention's upgrade returns at once when it has no legacy format string, so calling
		// this again changes nothing.
		for(IngestNamingConvention namingConvention : this.collection)
			namingConvention.upgrade();
	}
}
