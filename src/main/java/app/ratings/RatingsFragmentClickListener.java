package app.ratings;

import android.content.DialogInterface;

import com.jalvebex.jalvebex2.ratings.RatingsListFragment;

public class RatingsFragmentClickListener implements DialogInterface.OnClickListener
{
	public final RatingsListFragment fragment;

	// @Constructor
	public RatingsFragmentClickListener(RatingsListFragment context)
	{
		super();

		this.fragment = context;
	}

	/**
	 * Clears the list of ratings and the selection under the ratings lock; the images' own
	 * ratings are not touched.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		synchronized(RatingsEventHub.INSTANCE.lock)
		{
			fragment.ratings.clear();
			fragment.selectedRatings.clear();
		}
		fragment.ratingsAdapter.notifyDataSetChanged();
	}
}
