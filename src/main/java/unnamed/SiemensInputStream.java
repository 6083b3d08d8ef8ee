/*
 * InputStream over a vendor file API handle; block reads and close go straight to the file object
 * with the stored handle.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import com.siemens.mp.io.File;

public final class SiemensInputStream extends InputStream {
	private File file;
	private int handle;

	public SiemensInputStream(File file, int handle) {
		this.file = file;
		this.handle = handle;
	}

	public int read() throws IOException {
		byte[] b = new byte[1];
		// Reads one byte through a one-byte block: fewer than 1 byte read means end of stream, and
		// the mask gives 0 to 255 as InputStream requires.
		return read(b, 0, 1) < 1 ? -1 : b[0] & 255;
	}

	public int read(byte[] b, int off, int len) throws IOException { return file.read(handle, b, off, len); }

	public void close() throws IOException { file.close(handle); }
}
