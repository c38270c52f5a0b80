/*
 * Stand-in for Xuggler (not served by any registry here): only the members that the player calls,
 * handing the work to FFmpeg through org.bytedeco javacv.
 */
package com.xuggle.xuggler;

import static org.bytedeco.ffmpeg.global.avformat.av_demuxer_iterate;

import java.util.ArrayList;
import java.util.Collection;

import org.bytedeco.ffmpeg.avformat.AVInputFormat;
import org.bytedeco.javacpp.Pointer;

/**
 * A container format that FFmpeg can read (one of its demuxers).
 */
public class IContainerFormat {

	private final String m_shortName;
	private final String m_longName;

	private IContainerFormat(String shortName, String longName) {
		m_shortName = shortName;
		m_longName = longName;
	}

	/**
	 * One entry per demuxer of the FFmpeg build, in FFmpeg's order.
	 */
	public static Collection<IContainerFormat> getInstalledInputFormats() {
		Collection<IContainerFormat> formats = new ArrayList<IContainerFormat>();
		// FFmpeg keeps its place in the list of demuxers in this pointer, which starts as null.
		Pointer opaque = new Pointer((Pointer) null);
		AVInputFormat format;
		while ((format = av_demuxer_iterate(opaque)) != null) {
			formats.add(new IContainerFormat(format.name().getString(),
					format.long_name() == null ? "" : format.long_name().getString()));
		}
		return formats;
	}

	/**
	 * The demuxer's name; some join several names with commas, e.g. "mov,mp4,m4a,3gp,3g2,mj2".
	 */
	public String getInputFormatShortName() {
		return m_shortName;
	}

	public String getInputFormatLongName() {
		return m_longName;
	}
}
