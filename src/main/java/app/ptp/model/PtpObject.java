/*
 * Wraps a PTP object: its numeric id, a native object-info structure and a cached file name. The
 * constructors fill the structure from an id, from a file name that is encoded into it with the
 * format looked up natively, or from an existing structure. getInfo fetches the structure from the
 * camera on demand when it is absent, and getFileName, getObjectFormat, isMovie and equals all
 * read through it. Objects whose id is -1 are told apart by file name instead of by id.
 */
package app.ptp.model;

import app.camera.tools.CameraUtils;
import app.ptp.jna.ObjectInfo2;
import app.ptp.jna.PtpLibrary;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public class PtpObject implements Serializable
{
	public String fileName = null;

	public int objectId;

	public ObjectInfo2.ByReference info;

	// @Constructor
	public PtpObject(int objectId)
	{
		this.objectId = objectId;
		this.info = new ObjectInfo2.ByReference();
		this.info.objectId = objectId;
	}

	// @Constructor
	public PtpObject(int objectId, String fileName)
	{
		this.objectId = objectId;
		this.fileName = fileName;

		this.info = new ObjectInfo2.ByReference();
		this.info.objectId = objectId;
		this.info.fileNameLength = (short) fileName.length();
		CharsetEncoder enc = Charset.forName("ISO-8859-1").newEncoder();
		this.info.fileNameLength = (short)fileName.length();

		// The name is written into the 256-byte array, whose size fixes the native layout, with a
		// terminating zero after it. ISO-8859-1 writes one byte per character.
		ByteBuffer buff = ByteBuffer.wrap(this.info.fileName);
		enc.encode(CharBuffer.wrap(fileName), buff, true);
		this.info.fileName[this.info.fileNameLength] = 0;

		// The native library picks the object format from the file name alone.
		this.info.objectFormat = PtpLibrary.INSTANCE.PtpGenericInterface_FormatForFileName(fileName);
	}

	// @Constructor
	public PtpObject(ObjectInfo2.ByReference info)
	{
		this.info = new ObjectInfo2.ByReference();
		
		// Fills a new structure from the given one through the native copy call, unlike the
		// ObjectInfo2 constructor below, which builds on the other structure's pointer.
		PtpLibrary.INSTANCE.PtpGenericInterface_CopyObjectInfo(this.info, info);

		this.objectId = info.objectId;
	}

	public PtpObject(ObjectInfo2 info)
	{
		this.info = new ObjectInfo2.ByReference(info.getPointer());
		this.objectId = info.objectId;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		if (PtpObject.class != obj.getClass())
		{
			return false;
		}

		if (this == obj)
		{
			return true;
		}

		final PtpObject other = (PtpObject) obj;

		if (this.objectId == -1 && other.objectId == -1)
		{
			// Compare by file name if both have
			// and ID of -1 ( computed ID )
			
			// Get filename so that it is not null
			if ( this.fileName == null )
			{
				this.getFileName();
			}

			// A failed lookup leaves an empty name, so two id -1 objects whose names both failed
			// to convert compare equal.
			return this.fileName != null && this.fileName.equals(other.getFileName());
		}

		return this.objectId == other.objectId;
	}

	public String getFileName()
	{
		if ( this.fileName == null )
		{
			try
			{
				this.fileName = CameraUtils.cStringToString(getInfo().fileName);
			}
			catch(Exception e)
			{
				// Caching the empty name keeps later calls from retrying the conversion.
				this.fileName = "";
				e.printStackTrace();
			}
		}
		return this.fileName;
	}

	public short getObjectFormat()
	{
		ObjectInfo2 info = getInfo();
		
		if (info != null)
		{
			return info.objectFormat;
		}
		
		// 0 is the answer when no info can be obtained.
		return 0;
	}

	public ObjectInfo2.ByReference getInfo()
	{
		if ( this.info != null )
			return this.info;
		
		// Id 0 is not queried. A failed query caches nothing, so the next call asks the camera
		// again.
		if ( this.objectId == 0 )
			return null;
		
		ObjectInfo2.ByReference info = new ObjectInfo2.ByReference();
		info.objectId = this.objectId;
		
		int ret = CameraUtils.getObjectInfo(info);
		
		// 0x2001 is the PTP "OK" response code
		if ( ret == 8193 )
		{
			this.info = info;
			return this.info;
		}
		
		return null;
	}
	
	public boolean isMovie()
	{
		ObjectInfo2.ByReference info = this.getInfo();
		
		return PtpLibrary.INSTANCE.PtpGenericInterface_IsMovieFormat(info.objectFormat) > 0;
	}
}
