/*
 * Dialog click listener that ignores the fragment it is given and takes no action when clicked.
 */
package app.ratings;

import android.content.DialogInterface;

import com.jalvebex.jalvebex2.ratings.RatingsListFragment;

public class DismissRatingsClickListener implements DialogInterface.OnClickListener
{
	public DismissRatingsClickListener(RatingsListFragment context)
	{
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
