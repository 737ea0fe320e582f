/*
 * Lists rating entries: a single tap toggles an entry's selection, a double tap opens the image
 * viewer, and the options menu deletes, shares or clears. The adapter reads the public ratings and
 * selectedRatings fields directly, and each selection change invalidates the options menu so that
 * onPrepareOptionsMenu can re-enable items. Sharing writes one line per selected entry to a
 * temporary .csv file and sends it through a FileProvider URI. Delete and Clear first show a
 * confirmation dialog whose listeners are handed this fragment.
 */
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.ListFragment;

import app.camera.tools.CameraUtils;
import app.ratings.ClearRatingsClickListener;
import app.ratings.DismissRatingsClickListener;
import app.ratings.NoOpRatingsClickListener;
import app.ratings.RatingEntry;
import app.ratings.RatingListItemView;
import app.ratings.RatingsFragmentClickListener;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.gui.CardContentsFragment;
import com.jalvebex.jalvebex2.gui.ImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class RatingsListFragment extends ListFragment {

	public List<RatingEntry> ratings;
	/**
	 * Holds the entries toggled by single taps; membership tests use RatingEntry.equals, and its
	 * size decides whether Delete and Share are enabled.
	 */
	public List<RatingEntry> selectedRatings;

	public RatingsAdapter ratingsAdapter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		setHasOptionsMenu(true);

		// Created before any menu callback, since onOptionsItemSelected and onPrepareOptionsMenu
		// call size() on it without a null check.
		selectedRatings = new ArrayList<>();

		// No store of ratings exists on the device, so the list starts empty.
		ratings = new ArrayList<>();
		Collections.reverse(ratings);

		ratingsAdapter = new RatingsAdapter();

		setListAdapter(ratingsAdapter);

		// Keeps this fragment instance across configuration changes instead of letting it be
		// recreated.
		setRetainInstance(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(com.jalvebex.jalvebex2.mini.R.menu.ratings_menu, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int itemId = item.getItemId();
		if(itemId == com.jalvebex.jalvebex2.mini.R.id.ratingsMenuDelete)
		{
			Timber.d("Delete selected selected");

			// With nothing selected no dialog is shown; Delete is normally disabled in that state
			// by onPrepareOptionsMenu.
			if (selectedRatings.size() != 0)
			{
				Context context = getContext();
				// getContext() is null once the fragment is detached, so there is no context to
				// build a dialog on.
				if ( context == null ) return true;

				AlertDialog.Builder alert = new AlertDialog.Builder(context);

				alert.setMessage("Do you want to delete the currently selected rating(s) from this device (the original image ratings will be changed when possible)?");
				// Both listeners receive this fragment, which lets them reach selectedRatings and
				// ratings.
				alert.setPositiveButton("Delete", new ClearRatingsClickListener(this));
				alert.setNegativeButton("Cancel", new DismissRatingsClickListener(this));
				alert.show();
			}

			return true;
		}
		if(itemId == com.jalvebex.jalvebex2.mini.R.id.ratingsMenuShare)
		{
			if (selectedRatings.size() != 0)
			{
				Timber.d("Share ratings");

				// If the permission check fails, nothing is written or sent.
				if (CameraUtils.hasStoragePermission(this))
				{
					// One line per selected rating
					List<RatingEntry> selected = this.selectedRatings;
					StringBuilder builder = new StringBuilder();
					String ratingsText;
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
							// createTempFile puts a random part between the prefix and the suffix,
							// so each share gets its own file; a null cache directory makes Java
							// use the system temp directory.
							storageFile = File.createTempFile("LensbridgeRatings", ".csv", CRApplication.instance.getExternalCacheDir());

							FileOutputStream out = new FileOutputStream(storageFile);
							try
							{
								out.write(ratingsText.getBytes());
							}
							finally
							{
								// Closing in finally releases the stream even when write throws;
								// the exception still reaches the catch below.
								out.close();
							}
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
							// A failure to create or write the file ends the handler quietly,
							// without the error message shown when sending fails.
							return false;
						}

						try
						{
							Intent sendIntent = new Intent(Intent.ACTION_SEND);
							sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Lensbridge Ratings");
							sendIntent.setType("text/plain");

							// Readable by every user, not only the owner, as the shared images are.
							// The receiver reads it through a content URI that the intent grants it.
							storageFile.setReadable(true, false);
							// The authority must match a provider declared for this package;
							// getUriForFile throws if the file is outside that provider's
							// configured paths, and the catch below handles it.
							Uri fileUri = FileProvider.getUriForFile(requireActivity(), requireActivity().getPackageName() + ".provider", storageFile);
							sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

							sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
							// The chooser lets the user pick the receiving app on every share.
							requireActivity().startActivity(Intent.createChooser(sendIntent, "Send ratings file..."));
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
							CameraUtils.showErrorMessage("Failed to send ratings file.");
						}
					}
				}
			}
		}
		else if(itemId == com.jalvebex.jalvebex2.mini.R.id.ratingsMenuClear)
		{
			Context context = getContext();
			// Unlike the Delete branch, a missing context here returns false.
			if ( context == null ) return false;

			AlertDialog.Builder alert = new AlertDialog.Builder(context);

			alert.setMessage("Do you want to clear all ratings (the original image ratings will not be effected)?");
			alert.setPositiveButton("Clear", new RatingsFragmentClickListener(this));
			alert.setNegativeButton("Cancel", new NoOpRatingsClickListener(this));
			alert.show();
		}

		// Share and Clear also end here, so they report the item as unhandled even after acting.
		return false;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu)
	{
		// Re-run after every selection toggle, because the tap handler calls
		// invalidateOptionsMenu.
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

		// Deleting sets ratings to null (ClearRatingsClickListener), which counts as empty here as in
		// the adapter.
		CardContentsFragment.setMenuItemEnabledWithAlpha(menu.findItem(com.jalvebex.jalvebex2.mini.R.id.ratingsMenuClear), ratings != null && ratings.size() > 0);
	}

	/**
	 * An inner class, so it reads the fragment's current lists on each call; a null ratings list
	 * counts as zero rows.
	 */
	public class RatingsAdapter extends BaseAdapter {
		@Override
		public int getCount()
		{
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
			// Every row reports id 0; BaseAdapter's default hasStableIds() is false, so the list
			// does not depend on these ids.
			return 0;
		}

		@Override
		public View getView(int i, View view, ViewGroup parent)
		{
			// For a null list or an out-of-range index, the recycled view is handed back
			// unchanged, and it may be null.
			if ( ratings == null || i >= ratings.size() )
			{
				Timber.e("Invalid RatingItemAdapter view request");
				return view;
			}

			RatingEntry rating = ratings.get(i);

			// A recycled view is reused only when it already shows an equal entry, and then only
			// its highlight is refreshed. Any other case builds a fresh view with a new gesture
			// detector.
			if (view instanceof RatingListItemView)
			{
				RatingListItemView listItemView = (RatingListItemView) view;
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

			// Each detector captures the rating and listItemView of this row, so taps always act
			// on the entry the view was built for.
			GestureDetector gestureDetector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener()
			{
				@Override
				public boolean onDown(MotionEvent e)
				{
					// Returning true here makes the view consume ACTION_DOWN (see onTouch below),
					// so it receives the later events that single and double taps need.
					return true;
				}

				@Override
				public boolean onDoubleTap(MotionEvent e)
				{
					// The viewer gets the tapped entry's handle and file name, plus the ptpObject
					// of every rating in list order.
					Intent intent = new Intent(getActivity(), ImageActivity.class);
					intent.putExtra("ImageActivityObjectHandle", rating.getObjectId());
					intent.putExtra("ImageActivityObjectFileName", rating.getFileName());
					ArrayList objectList = new ArrayList<>();
					for(RatingEntry ratingItem : ratings)
						objectList.add(ratingItem.ptpObject);
					intent.putExtra("ImageActivityObjectList", objectList);
					startActivity(intent);
					return true;
				}

				@Override
				public boolean onSingleTapConfirmed(MotionEvent e)
				{
					Timber.d("Rating selected: %s", listItemView.getRating().getFileName());

					// contains and remove both rely on RatingEntry.equals, and remove drops the
					// first equal entry.
					if (selectedRatings.contains(listItemView.getRating()))
					{
						selectedRatings.remove(rating);
						listItemView.setBackgroundColor(Color.TRANSPARENT);
					}
					else
					{
						selectedRatings.add(rating);
						listItemView.setBackgroundColor(Color.parseColor("#AABBBBBB"));
					}

					Activity activity = getActivity();
					// This makes onPrepareOptionsMenu run again, which enables or disables Delete
					// and Share for the new selection size.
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
					// Returns the detector's result; because onDown returns true, the down event
					// is consumed and the rest of the gesture reaches this view.
					return gestureDetector.onTouchEvent(e);
				}
			});

			return listItemView;
		}
	}
}
