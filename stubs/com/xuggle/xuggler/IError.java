/*
 * Stand-in for Xuggler (not served by any registry here): only the members that the player calls.
 */
package com.xuggle.xuggler;

/**
 * Why a read stopped: the end of the file, or a failure.
 */
public class IError {

	private final String m_description;

	/**
	 * Real Xuggler makes errors through make(); this stub takes the text directly.
	 */
	public IError(String description) {
		m_description = description;
	}

	@Override
	public String toString() {
		return m_description;
	}
}
