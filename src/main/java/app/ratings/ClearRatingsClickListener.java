package app.ratings;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.util.Pair;

import app.icon.render.MessageTask;

import com.jalvebex.jalvebex2.ratings.RatingsListFragment;

/**
 * This class is used to clear the ratings of the selected ratings
 *
 */

public class ClearRatingsClickListener implements DialogInterface.OnClickListener {

	public final RatingsListFragment fragment;

	// @Constructor
	public ClearRatingsClickListener(RatingsListFragment context)
	{
		super();

		this.fragment = context;
	}

	/**
	 * This task resets the rating of each selected entry
	 *
	 */
	@SuppressLint("StaticFieldLeak")
	private class ClearRatingsTask extends MessageTask<Void, Void, Pair<Short, String>>
	{
		/**
		 * Sets each selected entry's rating to 0 in place and returns status 1 with no message.
		 */
		@Override
		public Pair<Short, String> doInBackground(Void inValue[])
		{
			for ( RatingEntry ratingEntry : fragment.selectedRatings )
			{
				ratingEntry.rating = 0;
			}

			return new Pair<>((short) 1, null);
		}

		@Override
		public void onPostExecute(Pair<Short, String> result)
		{
			this.hideProgress();

			// Force a redraw
			fragment.ratings = null;
			
			// Redraw the list
			fragment.ratingsAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Each click creates a new task instance.
		final ClearRatingsTask task = new ClearRatingsTask();
		task.message = "Clearing ratings...";
		task.execute();
	}
}
