/*
 * Background task started by the rating dialog's OK button. doInBackground returns a pair of 0 and
 * null whatever the rating, and onPostExecute hides the progress message and dismisses the dialog.
 */
package app.ratings;

import android.annotation.SuppressLint;
import android.util.Pair;

import app.icon.render.MessageTask;

@SuppressLint("StaticFieldLeak")
public class SetRatingTask extends MessageTask<Void, Void, Pair<Short, String>> {

	public final RatingDialog dialog;
	public final int ratingValue;

	public SetRatingTask(RatingDialog dialog, int ratingValue)
	{
		super();

		this.dialog = dialog;
		this.ratingValue = ratingValue;
	}

	@Override
	public Pair<Short, String> doInBackground(Void... inParam)
	{
		if (this.ratingValue == 0)
		{
			return new Pair<>((short) 0, null);
		}

		return new Pair<>((short) 0, null);
	}

	@Override
	public void onPostExecute(Pair<Short, String> result)
	{
		this.hideProgress();

		dialog.dismiss();
	}
}
