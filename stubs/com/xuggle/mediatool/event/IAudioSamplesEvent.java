/*
 * Stand-in for Xuggler (not served by any registry here): only the members that the player calls.
 */
package com.xuggle.mediatool.event;

import com.xuggle.xuggler.IAudioSamples;

/**
 * A block of decoded sound.
 */
public class IAudioSamplesEvent {

	private final IAudioSamples m_samples;

	public IAudioSamplesEvent(IAudioSamples samples) {
		m_samples = samples;
	}

	public IAudioSamples getAudioSamples() {
		return m_samples;
	}
}
