/*
 * Checks that the filter passes directories and any case of its extension, and nothing else.
 */
package Util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class CL_FilterTest {

	@Test
	public void acceptsDirectoriesAndItsExtensionInAnyCase() {
		CL_Filter filter = new CL_Filter("mp4", "mp4 - QuickTime / MOV");
		assertTrue(filter.accept(new File("clip.mp4")));
		assertTrue(filter.accept(new File("CLIP.MP4")));
		assertTrue(filter.accept(new File(System.getProperty("java.io.tmpdir"))));
		assertFalse(filter.accept(new File("clip.avi")));
		// Without the dot the name does not end in ".mp4", so it fails.
		assertFalse(filter.accept(new File("clipmp4")));
	}
}
