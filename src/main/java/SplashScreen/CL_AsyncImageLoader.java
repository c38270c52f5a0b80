package SplashScreen;

import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Loads the splash image from the classpath on its own thread and hands it to the splash screen.
 */
public class CL_AsyncImageLoader extends Thread {

	private final CL_SplashScreen m_splashScreen;

	public CL_AsyncImageLoader(CL_SplashScreen splashScreen) {
		m_splashScreen = splashScreen;
	}

	@Override
	public void run() {
		try {
			// The name is resolved beside this class, in the SplashScreen package. A failed read
			// leaves the splash without an image.
			m_splashScreen.setImage(ImageIO.read(CL_AsyncImageLoader.class.getResource("splash.png")));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
