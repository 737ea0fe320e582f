/*
 * One row of the ratings list, showing a thumbnail, the file name, a source icon and five star
 * images. bind loads the thumbnail from a cache folder, turns it by the object's orientation and
 * picks the SD card or camera icon from the id. It then calls setRating to show the name and
 * stars. Tapping a star writes the new value straight into the bound RatingEntry and redraws the
 * stars, so bind must run before any star is tapped.
 */
package app.ratings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ptp.model.PtpObject;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;

import java.io.File;

public class RatingListItemView extends ConstraintLayout implements View.OnClickListener
{
	public RatingEntry rating;

	public ImageView thumbnailView;
	public ImageView starOneView;
	public ImageView starTwoView;
	public ImageView starThreeView;
	public ImageView starFourView;
	public ImageView starFiveView;
	public ImageView sdCardIcon;
	public ImageView cameraIcon;
	public TextView fileNameView;
	

	// @Constructor
	public RatingListItemView(Context context)
	{
		super(context);
		
		View view = View.inflate(context, R.layout.ratings_list_item_layout, null);
		
		this.thumbnailView = (ImageView)view.findViewById(R.id.ratingsItemThumbnailImageView);
		
		// Set the stars listener
		this.starOneView = (ImageView)view.findViewById(R.id.ratingsItemStarOneImageView);
		this.starOneView.setOnClickListener(this);
		
		this.starTwoView = (ImageView)view.findViewById(R.id.ratingsItemStarTwoImageView);
		this.starTwoView.setOnClickListener(this);
		
		this.starThreeView = (ImageView)view.findViewById(R.id.ratingsItemStarThreeImageView);
		this.starThreeView.setOnClickListener(this);
		
		this.starFourView = (ImageView)view.findViewById(R.id.ratingsItemStarFourImageView);
		this.starFourView.setOnClickListener(this);
		
		this.starFiveView = (ImageView)view.findViewById(R.id.ratingsItemStarFiveImageView);
		this.starFiveView.setOnClickListener(this);
		
		// Camera
		this.sdCardIcon = (ImageView)view.findViewById(R.id.ratingsItemSdCardImageView);
		this.cameraIcon = (ImageView)view.findViewById(R.id.ratingsItemCameraImageView);
		
		// File name text view
		this.fileNameView = (TextView)view.findViewById(R.id.ratingsItemFileNameTextView);
		
		// The layout was inflated without a parent, so it is attached here as a child of this row.
		this.addView(view);
	}

	private void setRating(RatingEntry value)
	{
		this.rating = value;
		
		// Text
		this.fileNameView.setText(value.getFileName());
		
		// Stars
		this.starOneView.setSelected(value.rating >= 1);
		this.starTwoView.setSelected(value.rating >= 2);
		this.starThreeView.setSelected(value.rating >= 3);
		this.starFourView.setSelected(value.rating >= 4);
		this.starFiveView.setSelected(value.rating >= 5);
	}

	
	public RatingEntry getRating()
	{
		return this.rating;
	}

	public void bind(RatingEntry entry)
	{
		PtpObject ptpObject = entry.ptpObject;

		File f = CRApplication.instance.getExternalCacheDir();
		String cacheDir = null;
		if (f != null)
		{
			// Thumbnails are looked up as the external cache folder, then ratingThumbnails, then
			// the entry's file name; the folder is created when it is absent.
			cacheDir = f.getAbsolutePath() + File.separator + "ratingThumbnails";

			File cDir = new File(cacheDir);
			if ( !cDir.exists() )
			{
				// Create the dir
				if ( !cDir.mkdirs() )
				{
					cacheDir = null;
				}
			}
		}

		Bitmap imageBitmap = BitmapFactory.decodeFile(cacheDir + File.separator + entry.getFileName());

		// When no bitmap can be decoded, the thumbnail view keeps whatever image and rotation it
		// already had.
		if (imageBitmap != null)
		{
			this.thumbnailView.setImageBitmap(imageBitmap);

			// Orientation 8 rotates by -90 and 6 by 90. Other values reset the rotation to 0.
			if (ptpObject.getInfo().orientation == 8)
			{
				this.thumbnailView.setRotation(-90.0f);
			}
			else if (ptpObject.getInfo().orientation == 6)
			{
				this.thumbnailView.setRotation(90.0f);
			}
			else
			{
				this.thumbnailView.setRotation(0.0f);
			}
		}

		// Set the camera and SD card visibility
		this.cameraIcon.setVisibility(View.GONE);
		this.sdCardIcon.setVisibility(View.GONE);

		// Only a result of 4 shows the SD card icon, and any other result shows the camera icon.
		// The result is 4 (the SD card source) for id -1 and 2 (the camera) otherwise.
		int slot = entry.ptpObject.objectId == -1 ? 4 : 2;
		if (slot == 4)
		{
			this.sdCardIcon.setVisibility(View.VISIBLE);
		}
		else
		{
			this.cameraIcon.setVisibility(View.VISIBLE);
		}

		// setRating runs last and also records the entry that star clicks will change.
		this.setRating(entry);
	}

	@Override
	public void onClick(View v)
	{
		// Determine who has been clicked
		int rating = 0;
		if ( v.getId() == R.id.ratingsItemStarOneImageView )
		{
			rating = 1;
		}
		else if ( v.getId() == R.id.ratingsItemStarTwoImageView )
		{
			rating = 2;
		}
		else if ( v.getId() == R.id.ratingsItemStarThreeImageView )
		{
			rating = 3;
		}
		else if ( v.getId() == R.id.ratingsItemStarFourImageView )
		{
			rating = 4;
		}
		else if ( v.getId() == R.id.ratingsItemStarFiveImageView )
		{
			rating = 5;
		}

		// Clicks on any view other than the five stars are ignored.
		if ( rating == 0 )
			return;

		// Save it
		if ( this.rating.rating != rating)
		{
			this.rating.rating = (byte)rating;

			// Update the stars on the view
			this.setRating(this.rating);
		}
	}
}
