package Util;

import com.xuggle.mediatool.IMediaReader;
import com.xuggle.mediatool.MediaListenerAdapter;
import com.xuggle.mediatool.ToolFactory;
import com.xuggle.mediatool.event.IVideoPictureEvent;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

/**
 * File dialog with filters and a preview of the selected file's first picture.
 */
public class CL_OptionOpenPane {

	private static final int PREVIEW_WIDTH = 160;

	/**
	 * Shows the dialog with "All Files" selected and the given filters beside it.
	 * 
	 * @param file the file to start at, or null.
	 * @return the chosen file, or null when the dialog is cancelled or closed.
	 */
	public static File showOpenDialogFileWithFilters(Component parent, JFileChooser chooser,
			ArrayList<CL_Filter> filters, String title, String approveButtonText, File file) {
		for (CL_Filter filter : filters) {
			chooser.addChoosableFileFilter(filter);
		}
		chooser.setFileFilter(chooser.getAcceptAllFileFilter());
		chooser.setDialogTitle(title);

		final JLabel lblPreview = new JLabel();
		// A square of 160 by 160.
		lblPreview.setPreferredSize(new Dimension(PREVIEW_WIDTH, PREVIEW_WIDTH));
		chooser.setAccessory(lblPreview);
		// The preview is decoded on the Swing thread as the selection changes, so the dialog waits
		// until it is done.
		chooser.addPropertyChangeListener(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY,
				new PropertyChangeListener() {
					@Override
					public void propertyChange(PropertyChangeEvent e) {
						// A cleared selection gives null here, which removes the icon.
						lblPreview.setIcon(getPreview((File) e.getNewValue()));
					}
				});
		// Set after the listener is added, so the starting file gets a preview too.
		if (file != null) {
			chooser.setSelectedFile(file);
		}

		// Blocks until the dialog is closed.
		if (chooser.showDialog(parent, approveButtonText) == JFileChooser.APPROVE_OPTION) {
			return chooser.getSelectedFile();
		}
		return null;
	}

	/**
	 * The file's first picture, scaled to the preview's width; null for a file without pictures.
	 */
	private static ImageIcon getPreview(File file) {
		if (file == null || !file.isFile()) {
			return null;
		}
		final BufferedImage[] firstImage = new BufferedImage[1];
		IMediaReader reader = ToolFactory.makeReader(file.getPath());
		reader.setBufferedImageTypeToGenerate(BufferedImage.TYPE_3BYTE_BGR);
		reader.addListener(new MediaListenerAdapter() {
			@Override
			public void onVideoPicture(IVideoPictureEvent event) {
				if (firstImage[0] == null) {
					firstImage[0] = event.getImage();
				}
			}
		});
		// A file that cannot be opened gives an error on the first read and so no picture.
		while (firstImage[0] == null && reader.readPacket() == null) {
			// reads on until the first picture or the end of the file
		}
		reader.close();
		if (firstImage[0] == null) {
			return null;
		}
		// Height -1 keeps the proportions: 128 by 96 becomes 160 by 120.
		return new ImageIcon(firstImage[0].getScaledInstance(PREVIEW_WIDTH, -1, Image.SCALE_SMOOTH));
	}
}
