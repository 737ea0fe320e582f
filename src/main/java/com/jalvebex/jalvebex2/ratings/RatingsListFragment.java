package com.jalvebex.jalvebex2.ratings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AlertController;

import app.camera.tools.CameraUtils;
import app.ratings.ClearRatingsClickListener;
import app.ratings.DismissRatingsClickListener;
import app.ratings.NoOpRatingsClickListener;
import app.ratings.RatingEntry;
import app.ratings.RatingListItemView;
import app.ratings.RatingsFragmentClickListener;

import b.b.c.i;
import b.l.b.n0;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.gui.CardContentsFragment;
import com.jalvebex.jalvebex2.gui.ImageActivity;

import e.a.a_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows ratings in a list. A single tap toggles a row's selection and a double tap opens its
 * image. The menu deletes, shares or clears ratings.
 */
public class RatingsListFragment extends n0 {

	public List<RatingEntry> ratings;
	public List<RatingEntry> selectedRatings;

	public RatingsAdapter ratingsAdapter;

	@Override
	public void I(Bundle savedInstanceState)
	{
		F = true;

		z0(true);

		// Created before any menu callback, since b0 and f0 call size() on it without a null
		// check.
		selectedRatings = new ArrayList<>();

		ratings = new ArrayList<>(null);
		Collections.reverse(ratings);

		ratingsAdapter = new RatingsAdapter();

		J0(ratingsAdapter);

		D0(true);
	}

	@Override
	public void R(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(com.jalvebex.jalvebex2.mini.R.menu.ratings_menu, menu);
	}

	@Override
	public boolean b0(MenuItem item)
	{
		int itemId = item.getItemId();
		// Delete always counts as handled, even with nothing selected. Share and clear fall
		// through to false.
		if(itemId == com.jalvebex.jalvebex2.mini.R.id.ratingsMenuDelete)
		{
			a_2.a("Delete selected selected");

			if (selectedRatings.size() != 0)
			{
				Context context = n();
				// A detached fragment has no context, so no dialog is shown.
				if ( context == null ) return true;

				i.a_2 alert = new i.a_2(context);

				alert.a.g = "Do you want to delete the currently selected rating(s) from this device (the original image ratings will be changed when possible)?";
				alert.a.h = "Delete";
				alert.a.i = new ClearRatingsClickListener(this);
				alert.a.j = "Cancel";
				alert.a.k = new DismissRatingsClickListener(this);
				alert.d();
			}

			return true;
		}
		if(itemId == com.jalvebex.jalvebex2.mini.R.id.ratingsMenuShare)
		{
			if (selectedRatings.size() != 0)
			{
				a_2.a("Share ratings");

				if (CameraUtils.hasStoragePermission(this))
				{
					// One line per selected rating
					List<RatingEntry> selected = this.selectedRatings;
					StringBuilder builder = new StringBuilder();
					String ratingsText;
					// A null selection yields empty text, and the empty-text check below then
					// skips writing and sending.
					if (selected == null)
					{
						ratingsText = "";
					}
					else
					{
						for (RatingEntry rating : selected)
						{
							builder.append(rating.toString());
							builder.append("\n");
						}
						ratingsText = builder.toString();
					}
					if (ratingsText.length() != 0)
					{
						File storageFile;
						try
						{
							// createTempFile adds a unique part between prefix and suffix, so each
							// share writes a new file. With a null directory it uses the default
							// temp directory.
							storageFile = File.createTempFile("LensbridgeRatings", ".csv", CRApplication.instance.getExternalCacheDir());

							FileOutputStream out = new FileOutputStream(storageFile);
							try
							{
								out.write(ratingsText.getBytes());
							}
							finally
							{
								// Closed even when the write throws; that exception reaches the
								// catch below and the menu returns false.
								out.close();
							}
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
							return false;
						}

						try
						{
							Intent sendIntent = new Intent(Intent.ACTION_SEND);
							sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Lensbridge Ratings");
							sendIntent.setType("text/plain");

							// Readable by every user, not only the owner, because the receiver
							// gets a plain file URI.
							storageFile.setReadable(true, false);
							Uri fileUri = Uri.fromFile(storageFile);

							sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
							s0().startActivity(Intent.createChooser(sendIntent, "Send ratings file..."));
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
							// A failed send is only reported to the user; the written file is left
							// in the cache.
							CameraUtils.showErrorMessage("Failed to send ratings file.");
						}
					}
				}
			}
		}
		else if(itemId == com.jalvebex.jalvebex2.mini.R.id.ratingsMenuClear)
		{
			Context context = n();
			if ( context == null ) return false;

			i.a_2 alert = new i.a_2(context);

			alert.a.g = "Do you want to clear all ratings (the original image ratings will not be effected)?";
			alert.a.h = "Clear";
			alert.a.i = new RatingsFragmentClickListener(this);
			alert.a.j = "Cancel";
			alert.a.k = new NoOpRatingsClickListener(this);
			alert.d();
		}

		return false;
	}

	/**
	 * Delete and share are enabled only while something is selected, and clear only while ratings
	 * exist. This runs again after each selection change via invalidateOptionsMenu.
	 */
	@Override
	public void f0(Menu menu)
	{
		if (selectedRatings.size() > 0)
		{
			CardContentsFragment.setMenuItemEnabledWithAlpha(menu.findItem(com.jalvebex.jalvebex2.mini.R.id.ratingsMenuDelete), true);
			CardContentsFragment.setMenuItemEnabledWithAlpha(menu.findItem(com.jalvebex.jalvebex2.mini.R.id.ratingsMenuShare), true);
		}
		else
		{
			CardContentsFragment.setMenuItemEnabledWithAlpha(menu.findItem(com.jalvebex.jalvebex2.mini.R.id.ratingsMenuDelete), false);
			CardContentsFragment.setMenuItemEnabledWithAlpha(menu.findItem(com.jalvebex.jalvebex2.mini.R.id.ratingsMenuShare), false);
		}

		CardContentsFragment.setMenuItemEnabledWithAlpha(menu.findItem(com.jalvebex.jalvebex2.mini.R.id.ratingsMenuClear), ratings.size() > 0);
	}

	public class RatingsAdapter extends BaseAdapter {
		@Override
		public int getCount()
		{
			// A null list is treated as empty here and in getItem and getView.
			return ratings != null ? ratings.size() : 0;
		}

		@Override
		public Object getItem(int i)
		{
			if (ratings != null && i < ratings.size())
				return ratings.get(i);

			return null;
		}

		@Override
		public long getItemId(int i)
		{
			// Every row reports id 0, so ids cannot tell rows apart.
			return 0;
		}

		@Override
		public View getView(int i, View view, ViewGroup parent)
		{
			if ( ratings == null || i >= ratings.size() )
			{
				a_2.b("Invalid RatingItemAdapter view request");
				// For an out-of-range request the recycled view, possibly null, is returned
				// unchanged.
				return view;
			}

			RatingEntry rating = ratings.get(i);

			if (view instanceof RatingListItemView)
			{
				RatingListItemView listItemView = (RatingListItemView) view;
				// A recycled view is reused only when it already shows this same rating. Its
				// gesture listeners capture that rating, so a view showing another one is never
				// rebound and a new one is built below.
				if (rating.equals(listItemView.getRating()))
				{
					if (selectedRatings.contains(listItemView.getRating()))
						listItemView.setBackgroundColor(Color.parseColor("#AABBBBBB"));
					else
						listItemView.setBackgroundColor(Color.TRANSPARENT);
					return view;
				}
			}

			RatingListItemView listItemView = new RatingListItemView(parent.getContext());
			listItemView.bind(rating);

			if (selectedRatings.contains(listItemView.getRating()))
				listItemView.setBackgroundColor(Color.parseColor("#AABBBBBB"));
			else
				listItemView.setBackgroundColor(Color.TRANSPARENT);

			GestureDetector gestureDetector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener()
			{
				@Override
				public boolean onDown(MotionEvent e)
				{
					return true;
				}

				@Override
				public boolean onDoubleTap(MotionEvent e)
				{
					Intent intent = new Intent(k(), ImageActivity.class);
					intent.putExtra("ImageActivityObjectHandle", rating.getObjectId());
					intent.putExtra("ImageActivityObjectFileName", rating.getFileName());
					// The whole list's objects are passed along with the chosen handle and file
					// name.
					ArrayList objectList = new ArrayList<>();
					for(RatingEntry ratingItem : ratings)
						objectList.add(ratingItem.ptpObject);
					intent.putExtra("ImageActivityObjectList", objectList);
					G0(intent);
					return true;
				}

				@Override
				public boolean onSingleTapConfirmed(MotionEvent e)
				{
					a_2.a("Rating selected: %s", listItemView.getRating().getFileName());

					if (selectedRatings.contains(listItemView.getRating()))
					{
						// Removal goes through List.remove(Object), so it depends on
						// RatingEntry.equals matching the stored entry.
						selectedRatings.remove(rating);
						listItemView.setBackgroundColor(Color.TRANSPARENT);
					}
					else
					{
						selectedRatings.add(rating);
						listItemView.setBackgroundColor(Color.parseColor("#AABBBBBB"));
					}

					Activity activity = k();
					if (activity != null)
						activity.invalidateOptionsMenu();

					return true;
				}
			});

			listItemView.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent e)
				{
					return gestureDetector.onTouchEvent(e);
				}
			});

			return listItemView;
		}
	}
}
