package Player;

import Constants.CL_Constants;

import com.xuggle.mediatool.IMediaReader;
import com.xuggle.mediatool.MediaListenerAdapter;
import com.xuggle.mediatool.ToolFactory;
import com.xuggle.mediatool.event.IAudioSamplesEvent;
import com.xuggle.mediatool.event.IVideoPictureEvent;
import com.xuggle.xuggler.IAudioSamples;
import com.xuggle.xuggler.IContainer;

import java.awt.image.BufferedImage;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Decodes a media file on its own thread, shows its pictures in a CL_VideoImage window at the pace
 * of their time stamps and plays its sound through javax.sound.
 */
public class CL_DecodeAudioAndVideo extends MediaListenerAdapter implements Runnable, CL_Constants {

	/**
	 * Used by the constructor, then only by the decoding thread.
	 */
	private final IMediaReader m_reader;
	private final CL_VideoImage m_videoImage;
	private final Thread m_thread;

	/**
	 * Opened with the format of the first samples; only the decoding thread uses it.
	 */
	private SourceDataLine m_line = null;
	/**
	 * Set once opening a line fails, so later blocks of sound are dropped instead of trying again
	 * for each block.
	 */
	private boolean m_isSoundUnavailable = false;

	/**
	 * Both flags are guarded by this; the decoding thread waits on this until one of them changes.
	 */
	private boolean m_isPlaying = false;
	private boolean m_isClosed = false;
	/**
	 * Where the next play() starts, in milliseconds, or -1 to go on from the current position.
	 */
	private long m_seekTo = -1;
	/**
	 * Wall clock time, in milliseconds, at which the time stamp 0 is due; -1 sets it from the next
	 * picture.
	 */
	private long m_clockStart = -1;

	/**
	 * Opens the file and its window, paused at the beginning.
	 * 
	 * @throws Exception when the file cannot be opened or holds neither video nor audio.
	 */
	public CL_DecodeAudioAndVideo(String filename) throws Exception {
		m_reader = ToolFactory.makeReader(filename);
		IContainer container = m_reader.getContainer();
		// Opened here so that a bad file throws before any window or thread exists, and so the
		// duration can be read.
		if (container.open(filename, IContainer.Type.READ, null) < 0) {
			throw new Exception("Could not open " + filename + ": it is not a video or audio file.");
		}
		// Makes pictures arrive as BufferedImages.
		m_reader.setBufferedImageTypeToGenerate(BufferedImage.TYPE_3BYTE_BGR);
		m_reader.addListener(this);

		m_videoImage = new CL_VideoImage(this);
		// The hidden splash screen would keep the program alive after this window is closed.
		m_videoImage.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// The container gives microseconds, e.g. 5,000,000 becomes 5000.
		m_videoImage.setDuration(TimeUnit.MICROSECONDS.toMillis(container.getDuration()));

		m_thread = new Thread(this, "CL_DecodeAudioAndVideo");
		// The thread waits at once, since m_isPlaying starts false.
		m_thread.start();
	}

	public synchronized void play() {
		m_isPlaying = true;
		notifyAll();
	}

	public synchronized void pause() {
		// No notify is needed: the thread checks m_isPlaying before every packet.
		m_isPlaying = false;
	}

	/**
	 * Sets where the next play() starts.
	 * 
	 * @param ms the position in milliseconds.
	 */
	public synchronized void setTotalPausedTime(long ms) {
		// While playing, the thread applies it before the next packet.
		m_seekTo = ms;
	}

	/**
	 * Stops the decoding thread, which closes the sound line and the reader, and waits for it.
	 */
	public void close() {
		synchronized (this) {
			m_isClosed = true;
			notifyAll();
		}
		try {
			// Must not be called on the decoding thread, as join would then never return.
			m_thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		try {
			while (true) {
				long seekTo;
				synchronized (this) {
					if (!m_isPlaying) {
						if (m_line != null) {
							// Holds back sound already in the line until playing goes on.
							m_line.stop();
						}
						while (!m_isPlaying && !m_isClosed) {
							wait();
						}
						if (m_line != null) {
							m_line.start();
						}
						// Time spent paused must not count as lateness, so the next picture sets
						// the clock again.
						m_clockStart = -1;
					}
					// Checked after the wait, so close() also ends a paused thread.
					if (m_isClosed) {
						break;
					}
					seekTo = m_seekTo;
					// Taken and cleared under the lock, so each seek is applied once.
					m_seekTo = -1;
				}
				if (seekTo >= 0) {
					m_reader.getContainer().seekKeyFrame(-1, TimeUnit.MILLISECONDS.toMicros(seekTo), 0);
					if (m_line != null) {
						// Drops sound from the old position still waiting in the line.
						m_line.flush();
					}
					// Without this, pictures after a jump would sleep for, or rush through, the
					// jumped distance.
					m_clockStart = -1;
				}
				// Any error, the end of the file or a failure, ends playing.
				if (m_reader.readPacket() != null) {
					// The end of the file: the next play() starts again from the beginning.
					synchronized (this) {
						m_isPlaying = false;
						m_seekTo = 0;
					}
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							m_videoImage.resetButtons();
						}
					});
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			if (m_line != null) {
				m_line.close();
			}
			m_reader.close();
		}
	}

	@Override
	public void onVideoPicture(IVideoPictureEvent event) {
		final long ms = event.getTimeStamp(TimeUnit.MILLISECONDS);
		long now = System.currentTimeMillis();
		if (m_clockStart < 0) {
			m_clockStart = now - ms;
		} else if (m_clockStart + ms > now) {
			try {
				// E.g. the first picture, at 500 ms, shown at wall time 10,000, sets the clock to
				// 9,500; the one at 540 ms then waits until 10,040. A late picture is shown at
				// once, never dropped.
				Thread.sleep(m_clockStart + ms - now);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Called on the decoding thread; only the time label goes through the Swing thread.
		m_videoImage.setImage(event.getImage());
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				m_videoImage.setTime(ms);
			}
		});
	}

	@Override
	public void onAudioSamples(IAudioSamplesEvent event) {
		IAudioSamples samples = event.getAudioSamples();
		if (m_line == null && !m_isSoundUnavailable) {
			// Signed little-endian, like the samples' bytes; the line keeps the first block's
			// format for every later block.
			AudioFormat format = new AudioFormat(samples.getSampleRate(), samples.getSampleBitDepth(),
					samples.getChannels(), true, false);
			try {
				m_line = AudioSystem.getSourceDataLine(format);
				m_line.open(format);
				m_line.start();
			} catch (Exception e) {
				// Without a sound device the pictures still play.
				e.printStackTrace();
				m_line = null;
				m_isSoundUnavailable = true;
			}
		}
		if (m_line != null) {
			// write blocks until the line has room, so with sound the line also paces decoding.
			m_line.write(samples.getData().getByteArray(0, samples.getSize()), 0, samples.getSize());
		}
	}
}
