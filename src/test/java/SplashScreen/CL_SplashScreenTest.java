/*
 * Shows the splash screen as the program starts it, lets the loader hand over the image, and
 * checks that the window ends up at the image's size and centred.
 */
package SplashScreen;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CL_SplashScreenTest {

	@Test
	public void showsTheLoadedImageAtItsSizeCentred() throws Exception {
		// As CL_Application starts it.
		CL_SplashScreen splashScreen = new CL_SplashScreen();
		splashScreen.setUndecorated(true);
		splashScreen.positionAtCenter(1, 1);
		splashScreen.setVisible(true);
		CL_AsyncImageLoader loader = new CL_AsyncImageLoader(splashScreen);
		loader.start();
		loader.join();
		// setImage only queues its work with invokeLater; this empty task runs after it, so the
		// new bounds are in place.
		SwingUtilities.invokeAndWait(() -> { });

		BufferedImage image = ImageIO.read(CL_AsyncImageLoader.class.getResource("splash.png"));
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// For example, a 1920 pixel wide screen and a 400 pixel wide image give x = (1920 - 400) /
		// 2 = 760.
		assertEquals(new Rectangle((screen.width - image.getWidth()) / 2, (screen.height - image.getHeight()) / 2,
				image.getWidth(), image.getHeight()), splashScreen.getBounds());
		splashScreen.dispose();
	}
}
