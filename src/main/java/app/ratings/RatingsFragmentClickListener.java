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
	 * Each click throws a NullPointerException, and the ratings lock is released as it propagates.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		synchronized(RatingsEventHub.INSTANCE.lock)
		{
			throw null;
		}
	}
}
