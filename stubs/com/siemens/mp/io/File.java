// Stand-in for the Siemens phone file API: drive N: is the folder target/fs/N of this machine.
package com.siemens.mp.io;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

public class File {
	private static Vector handles = new Vector();

	private static java.io.File real(String path) {
		return new java.io.File("target/fs/" + path.replace('\\', '/').replace(":", ""));
	}

	private static RandomAccessFile get(int handle) { return (RandomAccessFile)handles.elementAt(handle); }

	public int open(String path) throws IOException {
		java.io.File f = real(path);
		f.getParentFile().mkdirs();
		handles.addElement(new RandomAccessFile(f, "rw"));
		return handles.size() - 1;
	}

	public void close(int handle) throws IOException { get(handle).close(); }

	public int length(int handle) throws IOException { return (int)get(handle).length(); }

	public int read(int handle, byte[] b, int off, int len) throws IOException { return get(handle).read(b, off, len); }

	public void write(int handle, byte[] b, int off, int len) throws IOException { get(handle).write(b, off, len); }

	public void seek(int handle, int pos) throws IOException { get(handle).seek(pos); }

	public static String[] list(String path) { return real(path).list(); }

	public static boolean isDirectory(String path) { return real(path).isDirectory(); }

	public static int delete(String path) { return real(path).delete() ? 0 : -1; }
}
