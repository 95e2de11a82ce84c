/*
 * Entry point for channels keyed by VideoInputChannel: lists available inputs and their
 * capabilities, starts, stops and queries channels, and controls a network clock by address and
 * port.
 */
package com.fensabex.justin.interfaces;

import com.fensabex.justin.VideoInputChannel;
import com.fensabex.justin.VideoInputDeviceCapabilities;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

public interface JustInChannelControl {

	public List<VideoInputChannel> availableVideoInputChannels();

	public VideoInputDeviceCapabilities getVideoInputDeviceCapabilitiesFromVideoInputChannel(
			VideoInputChannel videoInputChannel);

	/**
	 * Returns the JustInChannel used to send commands; the responder given here is the only reply
	 * path the shown interfaces attach to a channel.
	 */
	public JustInChannel startChannel(VideoInputChannel videoInputChannel, JustInResponder responder);

	public void stopChannel(VideoInputChannel videoInputChannel);

	public boolean isChannelRunning(VideoInputChannel videoInputChannel);

	public boolean isChannelLocked(VideoInputChannel videoInputChannel);

	public void setGstNetworkClockIPAddress(InetAddress gstNetworkClockIPAddress);

	public void setGstNetworkClockPort(Integer gstNetworkClockPort);

	/**
	 * Unlike the setters, these two clock calls may throw IOException, so callers must handle it.
	 */
	public int startNetworkClockWithAddress(InetSocketAddress socketAddress) throws IOException;

	public int stopNetworkClockWithAddress(InetSocketAddress socketAddress) throws IOException;

	public InetAddress getGstNetworkClockIPAddress();

	public int getGstNetworkClockPort();

}
