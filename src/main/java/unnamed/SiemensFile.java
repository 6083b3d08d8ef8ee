/*
 * File store over the Siemens com.siemens.mp.io.File API, which addresses files by backslash paths
 * and integer handles. Each open call creates a new File and handle for the stored path and hands
 * them to the returned stream. close and length use the latest handle, so one of the open methods
 * must run first.
 */
package unnamed;

import com.siemens.mp.io.File;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public final class SiemensFile extends BaseFileStore
{
    private File file;
    private int handle;

    public SiemensFile(String url)
    {
        // Forward slashes become backslashes, e.g. 0:/Misc/a.txt becomes 0:\Misc\a.txt.
        super.path = url.replace('/', '\\');
    }

    private void open() throws IOException
    {
		file = new File();
		handle = file.open(super.path);
    }

    public final void close() throws IOException
    {
    	file.close(handle);
		// With file nulled, length and another close fail until a stream is opened again.
		file = null;
	}

	public final long length() throws IOException
	{
		return file.length(handle);
	}

	public final Vector getRoots()
    {
        Vector v = new Vector();
		v.addElement("0:/");
		v.addElement("4:/");
        return v;
    }

    public final Vector list(boolean includeHidden) throws IOException
    {
        String[] list = File.list(super.path);
        Vector result = new Vector();

        if (list != null)
        {
		    for (int i = 0; i < list.length; i++)
		    {
		    	// Directories without a trailing slash get one, so callers tell folders from files
		    	// by the ending; the entry is appended directly to the path, so path must end in a
		    	// separator.
		    	if ((list[i].endsWith("/")) || (!File.isDirectory(super.path + list[i])))
		    		result.addElement(list[i]);
		    	else
		    		result.addElement(list[i] + "/");
		    }
        }

        return result;
    }

    public final OutputStream openOutputStream() throws IOException
    {
    	open();
       	return new SiemensOutputStream(file, handle);
    }

    public final InputStream openInputStream() throws IOException
    {
    	open();
       	return new SiemensInputStream(file, handle);
    }

    public final OutputStream openOutputStreamAt(long offset) throws IOException
    {
    	open();
    	// The offset is cast to int, so only offsets up to Integer.MAX_VALUE seek as given.
    	file.seek(handle, (int)offset);
       	return new SiemensOutputStream(file, handle);
    }

    public final void delete() throws IOException
    {
        // Static call on the path; needs no open handle.
        File.delete(super.path);
    }

}
