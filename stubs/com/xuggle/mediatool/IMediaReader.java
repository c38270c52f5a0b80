/*
 * Stand-in for Xuggler (not served by any registry here): only the members that the player calls,
 * handing the work to FFmpeg through org.bytedeco javacv.
 */
package com.xuggle.mediatool;

import com.xuggle.mediatool.event.IAudioSamplesEvent;
import com.xuggle.mediatool.event.IVideoPictureEvent;
import com.xuggle.xuggler.IAudioSamples;
import com.xuggle.xuggler.IContainer;
import com.xuggle.xuggler.IError;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

import org.bytedeco.javacv.FrameGrabber;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.Java2DFrameConverter;

/**
 * Reads a media file and hands each decoded picture and block of sound to its listeners.
 */
public class IMediaReader {

	private final String m_url;
	private final IContainer m_container = IContainer.make();
	private final List<MediaListenerAdapter> m_listeners = new ArrayList<MediaListenerAdapter>();
	private final Java2DFrameConverter m_converter = new Java2DFrameConverter();
	private int m_imageType = -1;

	IMediaReader(String url) {
		m_url = url;
	}

	public boolean addListener(MediaListenerAdapter listener) {
		return m_listeners.add(listener);
	}

	/**
	 * Pictures are handed on as BufferedImages of this type; without it, they carry no image.
	 */
	public void setBufferedImageTypeToGenerate(int type) {
		m_imageType = type;
	}

	public IContainer getContainer() {
		return m_container;
	}

	/**
	 * Decodes the next picture or block of sound and hands it to the listeners.
	 * 
	 * @return null, or why nothing more can be read (the end of the file, a failure).
	 */
	public IError readPacket() {
		if (!m_container.isOpened() && m_container.open(m_url, IContainer.Type.READ, null) < 0) {
			return new IError("could not open " + m_url);
		}
		Frame frame;
		try {
			frame = m_container.getGrabber().grab();
		} catch (FrameGrabber.Exception e) {
			return new IError(e.getMessage());
		}
		if (frame == null) {
			return new IError("end of file");
		}
		if (frame.image != null) {
			BufferedImage image = null;
			if (m_imageType >= 0) {
				// A new image each time: the converter reuses its own.
				image = new BufferedImage(frame.imageWidth, frame.imageHeight, m_imageType);
				image.getGraphics().drawImage(m_converter.convert(frame), 0, 0, null);
			}
			IVideoPictureEvent event = new IVideoPictureEvent(image, frame.timestamp);
			for (MediaListenerAdapter listener : m_listeners) {
				listener.onVideoPicture(event);
			}
		}
		if (frame.samples != null) {
			ShortBuffer samples = (ShortBuffer) frame.samples[0];
			ByteBuffer bytes = ByteBuffer.allocate(samples.remaining() * 2).order(ByteOrder.LITTLE_ENDIAN);
			bytes.asShortBuffer().put(samples.duplicate());
			IAudioSamplesEvent event = new IAudioSamplesEvent(
					new IAudioSamples(bytes.array(), frame.sampleRate, frame.audioChannels));
			for (MediaListenerAdapter listener : m_listeners) {
				listener.onAudioSamples(event);
			}
		}
		return null;
	}

	public void close() {
		m_container.close();
	}
}
