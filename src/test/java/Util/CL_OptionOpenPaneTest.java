/*
 * Shows the open dialog on another thread, drives it on the Swing thread, and checks the preview's
 * scaling, the chosen file and the result of cancelling.
 */
package Util;

import static Util.CL_SwingTestHelper.findShowing;
import static Util.CL_SwingTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CL_OptionOpenPaneTest {

	private static final File CLIP = new File("src/test/resources/clip.mp4").getAbsoluteFile();

	/**
	 * The dialog call blocks until the dialog closes, so it runs on this thread and its result
	 * comes back through a Future.
	 */
	private final ExecutorService m_executor = Executors.newSingleThreadExecutor();

	private Future<File> showDialog() {
		return m_executor.submit(() -> CL_OptionOpenPane.showOpenDialogFileWithFilters(null, new JFileChooser(),
				new ArrayList<CL_Filter>(), "Title", "OK", null));
	}

	@Test
	public void returnsTheChosenFileWithAPreviewAndNullOnCancel() throws Exception {
		Future<File> chosen = showDialog();
		final JFileChooser chooser = waitFor(() -> findShowing(JFileChooser.class, c -> true));
		SwingUtilities.invokeAndWait(() -> chooser.setSelectedFile(CLIP));
		// Selecting the file reads its first picture on the Swing thread and scales it to a width
		// of 160 with the height kept in proportion: 128 by 96 gives 96 * 160 / 128 = 120.
		assertEquals(96 * 160 / 128, ((JLabel) chooser.getAccessory()).getIcon().getIconHeight());
		SwingUtilities.invokeAndWait(() -> chooser.approveSelection());
		assertEquals(CLIP, chosen.get());

		Future<File> cancelled = showDialog();
		// The second call builds a new chooser; the condition skips the first in case it still
		// counts as showing.
		final JFileChooser second = waitFor(() -> findShowing(JFileChooser.class, c -> c != chooser));
		SwingUtilities.invokeAndWait(() -> second.cancelSelection());
		assertNull(cancelled.get());
	}
}
