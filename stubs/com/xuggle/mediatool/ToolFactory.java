/*
 * Stand-in for Xuggler (not served by any registry here): only the members that the player calls,
 * handing the work to FFmpeg through org.bytedeco javacv.
 */
package com.xuggle.mediatool;

public class ToolFactory {

	/**
	 * A reader of the given file; it is opened by its container, or by the first readPacket().
	 */
	public static IMediaReader makeReader(String url) {
		return new IMediaReader(url);
	}
}
