/*
 * Stand-in for Xuggler (not served by any registry here): only the members that the player calls.
 */
package com.xuggle.xuggler;

/**
 * Raw bytes of decoded media data.
 */
public class IBuffer {

	private final byte[] m_bytes;

	public IBuffer(byte[] bytes) {
		m_bytes = bytes;
	}

	public byte[] getByteArray(int offset, int length) {
		byte[] bytes = new byte[length];
		System.arraycopy(m_bytes, offset, bytes, 0, length);
		return bytes;
	}
}
