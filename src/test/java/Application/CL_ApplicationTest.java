/*
 * Runs the whole program from main on its own thread and answers its open dialog as a user would:
 * once with the readable clip, which must leave a player window showing the clip's length, and
 * once with a text file named .mp4, which must end in an error dialog.
 */
package Application;

import static Util.CL_SwingTestHelper.find;
import static Util.CL_SwingTestHelper.findShowing;
import static Util.CL_SwingTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Constants.CL_Constants;
import Player.CL_VideoImage;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CL_ApplicationTest {

	/**
	 * Starts the program and chooses the file in its dialog.
	 */
	private static Thread startAndChoose(final File file) throws Exception {
		// The program gets its own thread so that the test thread stays free to find and drive the
		// dialog.
		Thread program = new Thread(() -> CL_Application.main(new String[0]));
		program.start();
		final JFileChooser chooser = waitFor(() -> findShowing(JFileChooser.class, c -> true));
		assertEquals(CL_Constants.SOFTWARE, ((JDialog) SwingUtilities.getWindowAncestor(chooser)).getTitle());
		assertEquals("OK", chooser.getApproveButtonText());
		assertSame(chooser.getAcceptAllFileFilter(), chooser.getFileFilter());
		assertTrue(Arrays.stream(chooser.getChoosableFileFilters())
				.anyMatch(f -> f.getDescription().equals("mp4 - QuickTime / MOV")));
		// Selecting and approving on the Swing thread closes the dialog with the approve option,
		// so the program goes on with this file.
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		return program;
	}

	@Test
	public void opensTheChosenFilePausedWithItsDuration() throws Exception {
		Thread program = startAndChoose(new File("src/test/resources/clip.mp4").getAbsoluteFile());
		CL_VideoImage window = waitFor(() -> findShowing(CL_VideoImage.class, w -> true));
		// Joining requires main to return while the player window stays showing; the labels are
		// read only after that.
		program.join();
		assertEquals("/ 00:00:05", find(window, JLabel.class, l -> l.getText().startsWith("/")).getText());
		assertEquals("\u25BA", find(window, JButton.class, b -> true).getText());
		window.dispose();
	}

	@Test
	public void aFileThatCannotBePlayedGivesAnErrorDialog() throws Exception {
		File bad = File.createTempFile("bad", ".mp4");
		bad.deleteOnExit();
		try (FileWriter writer = new FileWriter(bad)) {
			writer.write("not a video");
		}
		Thread program = startAndChoose(bad);
		final JOptionPane error = waitFor(() -> findShowing(JOptionPane.class, p -> true));
		assertEquals(JOptionPane.ERROR_MESSAGE, error.getMessageType());
		// The decoder's constructor puts the file name into its exception message, and the dialog
		// is expected to show it.
		assertTrue(error.getMessage().toString().contains(bad.getPath()));
		// main has to return once the error dialog is dismissed, or the join below never ends.
		SwingUtilities.invokeAndWait(() -> find(error, JButton.class, b -> true).doClick());
		program.join();
	}
}
