/*
 * Dialog click listener that keeps no reference to the fragment passed in and returns at once from
 * every click.
 */
package app.ratings;

import android.content.DialogInterface;

import com.jalvebex.jalvebex2.ratings.RatingsListFragment;

public class NoOpRatingsClickListener implements DialogInterface.OnClickListener {


	public NoOpRatingsClickListener(RatingsListFragment context)
	{
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Do nothing
		return;
	}
}
