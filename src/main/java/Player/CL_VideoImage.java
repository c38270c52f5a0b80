package Player;

import Constants.CL_Constants;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

/**
 * Player window: shows decoded frames in the centre and a play/pause button, a seek bar and time
 * labels below.
 */
public class CL_VideoImage extends JFrame implements CL_Constants {
	private static final long serialVersionUID = -4752966848100689153L;

	private CL_DecodeAudioAndVideo m_decodeAndPlayVideo = null;
	/**
	 * A component for rendering a BufferedImage on the screen.
	 */
    private final ImageComponent mOnscreenPicture;
    private JLabel m_lblTime = null;
    private JLabel m_lblDuration = null;

    private JButton m_btnPlayPause = null;
    private boolean m_isPaused = true;
    
    private JScrollBar m_scrollBar = null;
    
    /**
     * Constructor.
     * 
     * @param _decodeAndPlayVideo the decoder driving this window.
     */
    public CL_VideoImage(final CL_DecodeAudioAndVideo _decodeAndPlayVideo) 
    {
        // Keep a hold of our asynchronous video reader so we can shut it down if the window is closed.
    	this.m_decodeAndPlayVideo = _decodeAndPlayVideo ;
        
        // Close the decoder if this window is closed.
        setTitle(SOFTWARE);
        this.addWindowListener(new WindowHandler());
        
        this.addComponentListener(
			new ComponentAdapter() {

				/*
				 * (non-Javadoc)
				 * @see java.awt.event.ComponentAdapter#componentResized(java.awt.event.ComponentEvent)
				 */
				@Override
				public void componentResized(ComponentEvent e) {
					
					// Keeps the seek bar 200 pixels narrower than the window so the button and
					// labels still fit; e.g. an 800 wide window gives a 600 wide bar.
					m_scrollBar.setPreferredSize(new Dimension(CL_VideoImage.this.getWidth()-200, 15));
					m_scrollBar.revalidate();

				}
				
			});
        
        // Create the component that will hold our images and add it to our window.
        mOnscreenPicture = new ImageComponent();
        this.getContentPane().add(mOnscreenPicture, BorderLayout.CENTER);
        
        //PANEL SOUTH
        m_btnPlayPause = new JButton("\u25BA");
        m_btnPlayPause.addActionListener(
        		new ActionListener() {

					/*
					 * (non-Javadoc)
					 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
					 */
					@Override
					public void actionPerformed(ActionEvent e) {
						
						// While paused the button offers play; pressing it starts playback and
						// flips the flag.
						if (m_isPaused) {
							
							//SET PAUSE
							m_btnPlayPause.setText("\u275A\u275A");
							_decodeAndPlayVideo.play();
							
						} else {
							
							//SET PLAY
							m_btnPlayPause.setText("\u25BA");
							_decodeAndPlayVideo.pause();
							
						}
						
						m_isPaused = !m_isPaused;
					}
        		}
        		);
        
        m_scrollBar = new JScrollBar(JScrollBar.HORIZONTAL);
        m_scrollBar.setPreferredSize(new Dimension(400, 15));
        m_scrollBar.addAdjustmentListener(
        		new AdjustmentListener() {
					
					/*
					 * (non-Javadoc)
					 * @see java.awt.event.AdjustmentListener#adjustmentValueChanged(java.awt.event.AdjustmentEvent)
					 */
					@Override
					public void adjustmentValueChanged(AdjustmentEvent e) {
						
						// Seek only while paused, so the scrollbar updates made by
						// setTime during playback are not fed back as seeks.
						if (m_isPaused) {
							
							// Scrollbar units are whole seconds; e.g. value 75 becomes 75000 ms.
							CL_VideoImage.this.setTime(e.getValue()*1000);
							m_decodeAndPlayVideo.setTotalPausedTime(e.getValue()*1000);
							
						}
					}
				}
        		);

        m_lblTime = new JLabel("00:00:00");
        m_lblTime.setFont(FONT_ARIAL_PLAIN_11);
        
        m_lblDuration = new JLabel("00:00:00");
        m_lblDuration.setFont(FONT_ARIAL_PLAIN_11);
  
        JPanel pnlSouth = new JPanel();
        pnlSouth.setLayout(new GridBagLayout());
    	GridBagConstraints c = new GridBagConstraints();

    	c.fill = GridBagConstraints.NONE;
    	c.anchor = GridBagConstraints.WEST;
    	c.ipadx = 3;
    	c.ipady = 3;
    	
    	c.gridx = 0;
        c.gridy = 1;
        c.gridwidth = 1;
        pnlSouth.add(m_btnPlayPause, c);
    	
    	c.gridx = 1;
        c.gridy = 1;
        pnlSouth.add(new JLabel("Time"), c);
    	
        c.gridx = 2;
        c.gridy = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        pnlSouth.add(m_scrollBar, c);

        c.gridx = 3;
    	c.gridy = 1;
    	c.fill = GridBagConstraints.NONE;
        pnlSouth.add(m_lblTime, c);
        
        c.gridx = 4;
    	c.gridy = 1;
        pnlSouth.add(m_lblDuration, c);

        getContentPane().add(pnlSouth, BorderLayout.SOUTH);
        
        
        
        
        //SHOW IT
        this.setSize(800,400);
        this.setLocationRelativeTo(null);
        this.setVisible(true);
    }

    /**
	 * Capture when then window closed and shut down the Threads
	 */
	class WindowHandler extends WindowAdapter
	{
		
		/*
		 * (non-Javadoc)
		 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
		 */
		@Override
		public void windowClosing(WindowEvent e) {
			
			// Closing the window shuts the decoder down so its threads stop.
			m_decodeAndPlayVideo.close();
			
		}
	}
	
	/**
	 * Returns the button to its play state, with the flag matching it.
	 */
	public void resetButtons() {
		
		m_btnPlayPause.setText("\u25BA");
		m_isPaused = true;
		
	}
	
	public void setTime(long ms) {
		
		// Moves the bar only during playback, which keeps it from fighting the user while paused.
		if (!m_isPaused) {
			m_scrollBar.setValue((int) (ms / 1000));
		}
		
		 // Formats as hours, minutes and seconds with the leftovers removed; e.g. 3725000 ms gives
		 // 01:02:05. Hours are not capped at 24.
		 String hms = String.format("%02d:%02d:%02d", 
    		      TimeUnit.MILLISECONDS.toHours(ms),
    		      TimeUnit.MILLISECONDS.toMinutes(ms) - 
    		      TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(ms)),
    		      TimeUnit.MILLISECONDS.toSeconds(ms) - 
    		      TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ms))
    		);
		
		m_lblTime.setText(hms);
		
	}
	
	public void setDuration(long ms) {
		
		// The maximum is the duration in seconds plus 10 spare units; e.g. 90000 ms gives 100.
		m_scrollBar.setMaximum((int) (ms / 1000) + 10);
		
		String hms = String.format("%02d:%02d:%02d", 
		      TimeUnit.MILLISECONDS.toHours(ms),
		      TimeUnit.MILLISECONDS.toMinutes(ms) - 
		      TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(ms)),
		      TimeUnit.MILLISECONDS.toSeconds(ms) - 
		      TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ms))
		);
		
		// The slash prefix makes the label read as the total after the current time.
		m_lblDuration.setText("/ "+hms);
		
	}

	/**
     * Calling this method will ensure that the provided image gets displayed to the user.
     * 
     * @param aImage the image to display.
     */
    public void setImage(BufferedImage aImage) 
    {
        mOnscreenPicture.setImage(aImage);
    }
    
    /**
     * A Swing JComponent which will display all the video frames provided to it.
     *
     */
    public class ImageComponent extends JComponent
    {
        private static final long serialVersionUID = 5584422798735147930L;
        
        /**
         * The current image to display.
         */
        private Image mImage;
        /**
         * The size of the image we last tried to display.  This is to know when to set us to be the size of this new image.
         */
        private Dimension mSize = new Dimension(0, 0);

        /**
         * Set the image to be displayed in this component.
         * 
         * @param image the image to be displayed.
         */
        public void setImage(final Image image)
        {
            // We are interacting with the UI, so we do that all within the Swing thread.
            SwingUtilities.invokeLater(new ImageRunnable(image));
        }
        
        /**
         * Does nothing; the window is resized when a new image arrives.
         * 
         * @param newSize ignored.
         */
        public void setImageSize(final Dimension newSize)
        {
        }
        
        /**
         * A runnable object to put on the Swing event thread.
         *
         */
        private class ImageRunnable implements Runnable
        {
            /**
             * The new image we are to set.
             */
            private final Image newImage;
            
            /**
             * Create our event thread object.
             * 
             * @param newImage the image to set.
             */
            public ImageRunnable(Image newImage)
            {
                this.newImage = newImage;
            }
            
            /* (non-Javadoc)
             * @see java.lang.Runnable#run()
             */
            public void run()
            {
                // save the new image
                mImage = newImage;
                // in case the image is a different size....
                Dimension newSize = new Dimension(
                		mImage.getWidth(null), mImage.getHeight(null)
                );
                // The window is resized only when the frame size changes, not on every frame.
                if (!newSize.equals(mSize))
                {
                // set the new size and then tell our parent.
                    mSize = newSize;
                    // The whole frame is set to the image size, so the control panel takes part of
                    // that height and the image is drawn unscaled from the top left.
                    CL_VideoImage.this.setSize(newSize);
                    // We only set our component visible after we have an image to display already.
                    CL_VideoImage.this.setVisible(true);
                }
                // cause a repaint to happen
                repaint();
            }
        }
        
        /**
         * The default constructor.
         */
        public ImageComponent()
        {
            // Call the parent
            super();
            // set ourselves to the initial size
            setSize(mSize);
        }
        
        /* (non-Javadoc)
         * @see java.awt.Component#paint(java.awt.Graphics)
         */
        @Override
        public synchronized void paint(Graphics g)
        {
            // if we have an image...then just display it.

            if (mImage != null)
            {
                // Drawn at natural size; a larger window leaves blank space and a smaller one
                // crops.
                g.drawImage(mImage, 0, 0, this);
            }
        }
    }
    
}
