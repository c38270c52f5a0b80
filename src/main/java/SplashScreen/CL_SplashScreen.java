package SplashScreen;

import Constants.CL_Constants;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Window shown while the program starts; its image is handed in by CL_AsyncImageLoader.
 */
public class CL_SplashScreen extends JFrame implements CL_Constants {
	private static final long serialVersionUID = 2916451034817367921L;

	private final JLabel m_lblImage = new JLabel();

	public CL_SplashScreen() {
		setTitle(SOFTWARE);
		getContentPane().add(m_lblImage, BorderLayout.CENTER);
	}

	/**
	 * Sizes the window and centres it on the screen.
	 */
	public void positionAtCenter(int width, int height) {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// E.g. a 1920 by 1080 screen and a 400 by 300 window give x 760 and y 390.
		setBounds((screen.width - width) / 2, (screen.height - height) / 2, width, height);
	}

	/**
	 * Shows the image, with the window sized to it and centred again.
	 */
	public void setImage(final Image image) {
		// Called from the loader's thread, so the Swing work is queued on the Swing thread.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				m_lblImage.setIcon(new ImageIcon(image));
				// Sizes are known at once for a BufferedImage; an image still loading would give
				// -1.
				positionAtCenter(image.getWidth(null), image.getHeight(null));
			}
		});
	}
}
