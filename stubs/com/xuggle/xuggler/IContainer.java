/*
 * Stand-in for Xuggler (not served by any registry here): only the members that the player calls,
 * handing the work to FFmpeg through org.bytedeco javacv.
 */
package com.xuggle.xuggler;

import static org.bytedeco.ffmpeg.global.avutil.AV_SAMPLE_FMT_S16;

import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FrameGrabber;

/**
 * A media file opened for reading, decoded by javacv's FFmpegFrameGrabber.
 */
public class IContainer {

	public enum Type { READ }

	private FFmpegFrameGrabber m_grabber = null;

	public static IContainer make() {
		return new IContainer();
	}

	/**
	 * Opens the file; FFmpeg refuses one it cannot read or that holds neither video nor audio.
	 * 
	 * @return 0, or a negative number when the file cannot be opened.
	 */
	public int open(String url, Type type, IContainerFormat format) {
		FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(url);
		// Sound comes as interleaved signed 16 bit samples, as javax.sound plays them.
		grabber.setSampleFormat(AV_SAMPLE_FMT_S16);
		try {
			grabber.start();
		} catch (FrameGrabber.Exception e) {
			System.err.println(e.getMessage());
			return -1;
		}
		m_grabber = grabber;
		return 0;
	}

	public boolean isOpened() {
		return m_grabber != null;
	}

	/**
	 * @return the duration in microseconds.
	 */
	public long getDuration() {
		return m_grabber.getLengthInTime();
	}

	/**
	 * Moves the reading position; with stream index -1 the time stamp is in microseconds.
	 * 
	 * @return 0, or a negative number on failure.
	 */
	public int seekKeyFrame(int streamIndex, long timeStamp, int flags) {
		try {
			m_grabber.setTimestamp(timeStamp);
			return 0;
		} catch (FrameGrabber.Exception e) {
			System.err.println(e.getMessage());
			return -1;
		}
	}

	/**
	 * The decoder behind this container, for the stand-in's media reader.
	 */
	public FFmpegFrameGrabber getGrabber() {
		return m_grabber;
	}

	public int close() {
		if (m_grabber != null) {
			try {
				m_grabber.close();
			} catch (FrameGrabber.Exception e) {
				return -1;
			}
			m_grabber = null;
		}
		return 0;
	}
}
