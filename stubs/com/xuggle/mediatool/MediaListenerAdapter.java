/*
 * Stand-in for Xuggler (not served by any registry here): only the members that the player calls.
 */
package com.xuggle.mediatool;

import com.xuggle.mediatool.event.IAudioSamplesEvent;
import com.xuggle.mediatool.event.IVideoPictureEvent;

/**
 * A listener of an IMediaReader that ignores every event it does not override.
 */
public class MediaListenerAdapter {

	public void onVideoPicture(IVideoPictureEvent event) {
	}

	public void onAudioSamples(IAudioSamplesEvent event) {
	}
}
