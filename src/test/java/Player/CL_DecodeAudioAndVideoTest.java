/*
 * Opens the clip in a decoder, whose thread starts paused, and works its window's button and
 * scroll bar on the Swing thread, then polls the time label. Pacing, pause, seeking, the end of
 * the file and closing are each checked against the decoder's shared flags and clock.
 */
package Player;

import static Util.CL_SwingTestHelper.find;
import static Util.CL_SwingTestHelper.findShowing;
import static Util.CL_SwingTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CL_DecodeAudioAndVideoTest {

	/**
	 * Deleted before play and expected to hold data afterwards, so the sound played in the test
	 * run must end up in this file.
	 */
	private static final File SOUND = new File("/tmp/simplevideoplayer-sound.raw");

	private CL_DecodeAudioAndVideo m_decoder;
	private CL_VideoImage m_window;
	private JButton m_btnPlayPause;
	private JLabel m_lblTime;
	private JScrollBar m_scrollBar;

	@Before
	public void open() throws Exception {
		m_decoder = new CL_DecodeAudioAndVideo("src/test/resources/clip.mp4");
		m_window = waitFor(() -> findShowing(CL_VideoImage.class, w -> true));
		m_btnPlayPause = find(m_window, JButton.class, b -> true);
		// The running time is picked out by its bare hh:mm:ss text, unlike the duration label,
		// which starts with "/".
		m_lblTime = find(m_window, JLabel.class, l -> l.getText().matches("\\d\\d:\\d\\d:\\d\\d"));
		m_scrollBar = find(m_window, JScrollBar.class, s -> true);
	}

	@After
	public void close() {
		// close() joins the decoder thread, which closes the sound line and the reader, before the
		// window goes.
		m_decoder.close();
		m_window.dispose();
	}

	private void press() throws Exception {
		SwingUtilities.invokeAndWait(() -> m_btnPlayPause.doClick());
	}

	private void waitForTime(String time) throws Exception {
		waitFor(() -> m_lblTime.getText().equals(time));
	}

	/**
	 * Counts threads by the name the decoder's constructor gives its thread; comparing counts
	 * before and after keeps leftovers from earlier tests out of the result.
	 */
	private static long decoderThreads() {
		return Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t.getName().equals("CL_DecodeAudioAndVideo")).count();
	}

	@Test
	public void playShowsPicturesAtTheirPaceWithTheBarAndSound() throws Exception {
		SOUND.delete();
		long start = System.currentTimeMillis();
		press();
		// The probe gives null until the label reads 00:00:02, so waitFor keeps polling; the bar
		// then has to stand at 2, a step per second.
		assertEquals(2, (int) waitFor(() -> m_lblTime.getText().equals("00:00:02") ? m_scrollBar.getValue() : null));
		// The first picture sets the clock and later ones sleep until their time stamp is due, so
		// the picture at 2000 ms cannot appear much sooner; 100 ms is left as slack.
		assertTrue(System.currentTimeMillis() - start >= 1900);
		assertEquals(new Dimension(128, 96), m_window.getSize());
		assertTrue(SOUND.length() > 0);
	}

	@Test
	public void pauseHoldsAndPlayGoesOnFromThere() throws Exception {
		press();
		waitForTime("00:00:01");
		press();
		// While paused the decoder waits, so after 2.5 s the label must still read 00:00:01; on
		// play the clock is reset from the next picture, so time goes on from there.
		Thread.sleep(2500);
		assertEquals("00:00:01", m_lblTime.getText());
		press();
		waitForTime("00:00:02");
	}

	@Test
	public void seekWhilePausedSetsTheTimeAndPlayGoesOnFromThere() throws Exception {
		// Moving the bar while paused sets the label at once; play then seeks and resets the
		// clock, so 00:00:04 comes within 2 s, not after 4.
		SwingUtilities.invokeAndWait(() -> m_scrollBar.setValue(3));
		assertEquals("00:00:03", m_lblTime.getText());
		long start = System.currentTimeMillis();
		press();
		waitForTime("00:00:04");
		assertTrue(System.currentTimeMillis() - start < 2000);
	}

	@Test
	public void theEndReturnsTheButtonToPlayAndPlayStartsAgain() throws Exception {
		SwingUtilities.invokeAndWait(() -> m_scrollBar.setValue(4));
		press();
		// At the end of the file the decoder stops playing, sets the next start to 0 and resets
		// the buttons on the Swing thread.
		waitFor(() -> m_btnPlayPause.getText().equals("\u25BA"));
		press();
		waitForTime("00:00:00");
	}

	@Test
	public void closingTheWindowStopsDecodingAndEndsTheProgram() throws Exception {
		assertEquals(JFrame.EXIT_ON_CLOSE, m_window.getDefaultCloseOperation());
		// The test's own JVM has to live on.
		m_window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		press();
		waitForTime("00:00:01");
		long threads = decoderThreads();
		// The count is checked right after the event is handled, so the decoder thread must have
		// ended by then; close() does this by joining it.
		SwingUtilities.invokeAndWait(() -> m_window.dispatchEvent(new WindowEvent(m_window, WindowEvent.WINDOW_CLOSING)));
		assertEquals(threads - 1, decoderThreads());
	}
}
