/*
 * Reads the whole file of a finished download as UTF-8 and shows it in a details form; if reading
 * fails, the form shows the exception text instead.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public final class DownloadOpener {
	public DownloadOpener(Display display, Displayable returnTo, DownloadItem item) {
		String text;
		try {
			SiemensFile file = new SiemensFile(item.location);
			DataInputStream in = new DataInputStream(file.openInputStream());
			// The buffer is sized from the file length, so one readFully loads the entire file.
			byte[] data = new byte[(int)file.length()];
			in.readFully(data);
			in.close();
			text = new String(data, "UTF-8");
		} catch (IOException e) {
			text = e.toString();
		}
		new DetailsForm(display, returnTo, text);
	}
}
