/*
 * Abstract handle to one file or folder at a path. Subclasses supply byte streams that read, write
 * from the start or write at an offset, plus length, directory listing, roots and deletion.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public abstract class BaseFileStore {
	public String path;

	public abstract void close() throws IOException;

	public abstract long length() throws IOException;

	public abstract Vector getRoots();

	public abstract Vector list(boolean includeHidden) throws IOException;

	public abstract OutputStream openOutputStream() throws IOException;

	public abstract InputStream openInputStream() throws IOException;

	public abstract OutputStream openOutputStreamAt(long offset) throws IOException;

	public abstract void delete() throws IOException;
}
