/*
 * Pairs a PTP object with a byte rating for the ratings list. The getters fall back to an empty
 * name and id 0 when the object is null. Equality follows the object's id, or its file name when
 * both ids are -1.
 */
package app.ratings;

import app.ptp.model.PtpObject;

import java.io.Serializable;

public class RatingEntry implements Serializable
{
	public PtpObject ptpObject;

	public byte rating;

	public String getFileName()
	{
		if ( ptpObject == null )
			return "";

		return ptpObject.getFileName();
	}

	public int getObjectId()
	{
		if ( ptpObject == null )
			return 0;
		
		return ptpObject.objectId;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		if (RatingEntry.class != obj.getClass())
		{
			return false;
		}

		if (this == obj)
		{
			return true;
		}

		if ( this.ptpObject == null )
			return false;

		final RatingEntry other = (RatingEntry) obj;

		if (this.getObjectId() == -1 && other.getObjectId() == -1)
		{
			// Compare by file name if both have
			// and ID of -1 ( computed ID )
			return other.getFileName().equals(this.ptpObject.getFileName());
		}

		return other.getObjectId() == this.ptpObject.objectId;
	}

	@Override
	public String toString()
	{
		// Gives the name, a comma, a space, a tab and then the rating, for example A.JPG, followed
		// by a tab and 3.
		return String.format("%s, %s%d", this.ptpObject.getFileName(), "\t", this.rating);
	}
}
