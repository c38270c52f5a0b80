package Util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File dialog filter for one file name extension; directories always pass so they can be opened.
 */
public class CL_Filter extends FileFilter {

	private final String m_extension;
	private final String m_description;

	public CL_Filter(String extension, String description) {
		m_extension = extension;
		m_description = description;
	}

	@Override
	public boolean accept(File file) {
		String name = file.getName();
		String suffix = "." + m_extension;
		// Case is ignored, and the dot is required: "CLIP.MP4" passes, "clipmp4" does not. A name
		// shorter than the suffix gives a negative offset, which does not match.
		return file.isDirectory()
				|| name.regionMatches(true, name.length() - suffix.length(), suffix, 0, suffix.length());
	}

	@Override
	public String getDescription() {
		return m_description;
	}
}
