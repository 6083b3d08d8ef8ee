/*
 * Loads numeric arrays from classpath resources stored as a big-endian int count followed by that
 * many values. Each reader prints the stack trace and returns null if the resource is missing or
 * shorter than its count.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;

public final class ResourceReader 
{

	public final int[] readIntArray(String rs)
	{
		try
		{
			InputStream is = getClass().getResourceAsStream(rs);
			DataInputStream dis = new DataInputStream(is);

			// A count of zero gives an empty array; a negative count throws, so null is returned.
			int[] data = new int[dis.readInt()];
			for (int i = 0; i < data.length; i++)
			{
				data[i] = dis.readInt();
			}

			return data;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return null;
	}


	public final short[] readShortArray(String rs)
	{
		try
		{
			InputStream is = getClass().getResourceAsStream(rs);
			DataInputStream dis = new DataInputStream(is);

			short[] data = new short[dis.readInt()];
			for (int i = 0; i < data.length; i++)
			{
				data[i] = dis.readShort();
			}

			return data;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return null;
	}


	public final byte[] readByteArray(String rs)
	{
		try
		{
			InputStream is = getClass().getResourceAsStream(rs);
			DataInputStream dis = new DataInputStream(is);

			byte[] data = new byte[dis.readInt()];
			// readFully throws if fewer bytes than the count remain, so partial data is never
			// returned.
			dis.readFully(data);

			return data;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return null;
	}

}
