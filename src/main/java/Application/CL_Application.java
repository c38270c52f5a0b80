/*
 * Starts the player: sets the system look and feel, shows a splash screen for a fixed three
 * seconds while an image loader thread runs, then builds file-chooser filters from the input
 * formats installed in Xuggler. It asks the user for a media file, offering the dialog up to three
 * times, and exits if no existing file was picked. Only after that does it hand the path to
 * CL_DecodeAudioAndVideo, so the decoder never runs without a real file. Any exception from the
 * decoder is shown to the user in an error dialog.
 */
package Application;

import Constants.CL_Constants;

import Player.CL_DecodeAudioAndVideo;

import SplashScreen.CL_AsyncImageLoader;
import SplashScreen.CL_SplashScreen;

import Util.CL_Filter;
import Util.CL_OptionOpenPane;

import com.xuggle.xuggler.IContainerFormat;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class CL_Application implements CL_Constants {

	public CL_Application() {
		try {
			// If the look and feel cannot be set, the error is only printed and Swing keeps its
			// default look.
			UIManager.setLookAndFeel (UIManager.getSystemLookAndFeelClassName());
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		} catch (InstantiationException e1) {
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (UnsupportedLookAndFeelException e1) {
			e1.printStackTrace();
		}
		
		final CL_SplashScreen splashScreen = new CL_SplashScreen();
		splashScreen.setUndecorated(true);
		splashScreen.positionAtCenter(1,1);
		splashScreen.setVisible(true);
		
		CL_AsyncImageLoader loader = new CL_AsyncImageLoader(splashScreen);
		loader.start();
		
		try {
			// This blocks the calling thread for a fixed 3000 ms; the splash is hidden afterwards
			// whether or not the loader has finished.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		splashScreen.setVisible(false);
		
		/*
		 * GET ALL THE AVAILABLE INPUT FORMATS
		 */
		ArrayList<CL_Filter> alFiltersIN = new ArrayList<CL_Filter>();
		Iterator<IContainerFormat> itInput = IContainerFormat.getInstalledInputFormats().iterator();
		while (itInput.hasNext()) {
			IContainerFormat cf = itInput.next();
			
			// Xuggler may report several short names joined by commas. Each name gets its own
			// filter with the shared long name, so "a,b" gives two filters, "a - long" and "b -
			// long".
			if (cf.getInputFormatShortName().contains(",")) {
				String[] cfs = cf.getInputFormatShortName().split(",");
				for (String s : cfs) {
					alFiltersIN.add(
							new CL_Filter(s, s + " - " + cf.getInputFormatLongName())
							);
				}
				
			} else {
				alFiltersIN.add(
						new CL_Filter(cf.getInputFormatShortName(), cf.getInputFormatShortName() + " - " + cf.getInputFormatLongName())
						);
			}
			
		}
		
		File file = null;
		int iTrys = 0;
		// The first pass always runs. The dialog is shown again while the result is null or points
		// to a missing file, up to three calls in total, and the last result is passed back in
		// each time. After three cancels iTrys is 3 and file is still null.
		while ((iTrys==0) || (file == null && iTrys<3) || (file!=null && !file.exists() && iTrys<3))  {
			//FILECHOOSER AND PREVIEW IMAGE:
			file = CL_OptionOpenPane.showOpenDialogFileWithFilters(
					null, 
					new JFileChooser(), 
					alFiltersIN, 
					SOFTWARE, 
					"OK",file);
			iTrys++;
		}
		
		// Cancelling or choosing a missing file ends the program with status 0, without an error
		// message.
		if (file == null) System.exit(0);
		if (!file.exists()) System.exit(0);
		
		try {
			// The decoder is given only the path string. Its failure message becomes the dialog
			// text.
			new CL_DecodeAudioAndVideo(file.getPath());
		} catch (Exception playerException) {
			JOptionPane.showMessageDialog(null,
					playerException.getMessage(),
					SOFTWARE,
					JOptionPane.ERROR_MESSAGE
					);
		}
		
	}
	
	
	public static void main(String[] args) {
		new CL_Application();
	}

}
