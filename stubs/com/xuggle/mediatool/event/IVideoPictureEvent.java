/*
 * Stand-in for Xuggler (not served by any registry here): only the members that the player calls.
 */
package com.xuggle.mediatool.event;

import java.awt.image.BufferedImage;
import java.util.concurrent.TimeUnit;

/**
 * A decoded picture with its time stamp.
 */
public class IVideoPictureEvent {

	private final BufferedImage m_image;
	private final long m_timeStamp;

	public IVideoPictureEvent(BufferedImage image, long timeStampMicros) {
		m_image = image;
		m_timeStamp = timeStampMicros;
	}

	public BufferedImage getImage() {
		return m_image;
	}

	public long getTimeStamp(TimeUnit unit) {
		return unit.convert(m_timeStamp, TimeUnit.MICROSECONDS);
	}
}
