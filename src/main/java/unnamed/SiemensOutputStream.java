/*
 * OutputStream over a vendor file API handle; block writes and close go straight to the file
 * object with the stored handle.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import com.siemens.mp.io.File;

public final class SiemensOutputStream extends OutputStream {
	private File file;
	private int handle;

	public SiemensOutputStream(File file, int handle) {
		this.file = file;
		this.handle = handle;
	}

	/**
	 * Writes only the low 8 bits of b, as OutputStream.write(int) requires.
	 */
	public void write(int b) throws IOException { write(new byte[] {(byte)b}, 0, 1); }

	public void write(byte[] b, int off, int len) throws IOException { file.write(handle, b, off, len); }

	public void close() throws IOException { file.close(handle); }
}
