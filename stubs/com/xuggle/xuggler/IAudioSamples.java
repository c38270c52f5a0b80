/*
 * Stand-in for Xuggler (not served by any registry here): only the members that the player calls.
 */
package com.xuggle.xuggler;

/**
 * Decoded sound: interleaved signed 16 bit little-endian samples.
 */
public class IAudioSamples {

	private final IBuffer m_data;
	private final int m_size;
	private final int m_sampleRate;
	private final int m_channels;

	public IAudioSamples(byte[] data, int sampleRate, int channels) {
		m_data = new IBuffer(data);
		m_size = data.length;
		m_sampleRate = sampleRate;
		m_channels = channels;
	}

	public IBuffer getData() {
		return m_data;
	}

	/**
	 * @return the number of bytes of samples.
	 */
	public int getSize() {
		return m_size;
	}

	public int getSampleRate() {
		return m_sampleRate;
	}

	public int getChannels() {
		return m_channels;
	}

	/**
	 * Always 16 here; Xuggler reports the depth of the samples' format.
	 */
	public int getSampleBitDepth() {
		return 16;
	}
}
