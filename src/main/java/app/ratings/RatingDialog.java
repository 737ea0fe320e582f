/*
 * Dialog that lets the user pick one to five stars for a PTP object and, on OK, starts a task to
 * store the rating. showRatingDialog records the object and shows the dialog. onCreateView wires
 * all seven buttons to the single onClick, which keeps the stars lit from the first one up to the
 * chosen one. The rating is the highest lit star, and OK with no star lit does nothing.
 */
package app.ratings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.ptp.model.PtpObject;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jalvebex.jalvebex2.mini.R;

public class RatingDialog extends DialogFragment implements View.OnClickListener {

	public Button starOneButton;
	public Button starTwoButton;
	public Button starThreeButton;
	public Button starFourButton;
	public Button starFiveButton;

	/**
	 * Set by showRatingDialog before show is called.
	 */
	public PtpObject ptpObject;

	public void showRatingDialog(PtpObject ptpObject, FragmentManager fm)
	{
		this.ptpObject = ptpObject;

		// Entering and at once leaving the ratings lock makes the caller wait until no other
		// thread holds it before the dialog is shown.
		synchronized (RatingsEventHub.INSTANCE.lock) {}

		this.show(fm,  "RatingDialog");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View answer = inflater.inflate(R.layout.rating_layout, container, false);

		this.starOneButton = (Button) answer.findViewById(R.id.ratingStarOneButton);
		this.starOneButton.setOnClickListener(this);

		this.starTwoButton = (Button) answer.findViewById(R.id.ratingStarTwoButton);
		this.starTwoButton.setOnClickListener(this);

		this.starThreeButton = (Button) answer.findViewById(R.id.ratingStarThreeButton);
		this.starThreeButton.setOnClickListener(this);

		this.starFourButton = (Button) answer.findViewById(R.id.ratingStarFourButton);
		this.starFourButton.setOnClickListener(this);

		this.starFiveButton = (Button) answer.findViewById(R.id.ratingStarFiveButton);
		this.starFiveButton.setOnClickListener(this);

		View cancelButton = answer.findViewById(R.id.ratingCancelButton);
		cancelButton.setOnClickListener(this);

		View okButton = answer.findViewById(R.id.ratingOkButton);
		okButton.setOnClickListener(this);

		return answer;
	}

	@Override
	public void onClick(View v)
	{
		Button thisButton = (Button) v;

		// Tapping the highest lit star clears all five. Example: with three stars lit, tapping the
		// third clears them all, while tapping the second fails this check because the third is
		// still lit, so it falls through to the two-star branch below.
		if ( thisButton.isSelected() )
		{
			if ( (thisButton.equals(this.starOneButton) && !this.starTwoButton.isSelected() )
					|| (thisButton.equals(this.starTwoButton) && !this.starThreeButton.isSelected()  )
					|| (thisButton.equals(this.starThreeButton) && !this.starFourButton.isSelected()  )
					|| (thisButton.equals(this.starFourButton) && !this.starFiveButton.isSelected() )
					|| (thisButton.equals(this.starFiveButton)) )
			{
				// Unselect everything
				this.starOneButton.setSelected(false);
				this.starTwoButton.setSelected(false);
				this.starThreeButton.setSelected(false);
				this.starFourButton.setSelected(false);
				this.starFiveButton.setSelected(false);

				// Return normally
				return;
			}
		}

		// Each star branch lights that star and every star before it and dims the rest, so the
		// selection is always a run starting at the first star.
		if (v.getId() == R.id.ratingStarOneButton)
		{
			this.starOneButton.setSelected(true);
			this.starTwoButton.setSelected(false);
			this.starThreeButton.setSelected(false);
			this.starFourButton.setSelected(false);
			this.starFiveButton.setSelected(false);
			return;
		}

		if (v.getId() == R.id.ratingStarTwoButton)
		{
			this.starOneButton.setSelected(true);
			this.starTwoButton.setSelected(true);
			this.starThreeButton.setSelected(false);
			this.starFourButton.setSelected(false);
			this.starFiveButton.setSelected(false);
			return;
		}

		if (v.getId() == R.id.ratingStarThreeButton)
		{
			this.starOneButton.setSelected(true);
			this.starTwoButton.setSelected(true);
			this.starThreeButton.setSelected(true);
			this.starFourButton.setSelected(false);
			this.starFiveButton.setSelected(false);
			return;
		}

		if (v.getId() == R.id.ratingStarFourButton)
		{
			this.starOneButton.setSelected(true);
			this.starTwoButton.setSelected(true);
			this.starThreeButton.setSelected(true);
			this.starFourButton.setSelected(true);
			this.starFiveButton.setSelected(false);
			return;
		}

		if (v.getId() == R.id.ratingStarFiveButton)
		{
			this.starOneButton.setSelected(true);
			this.starTwoButton.setSelected(true);
			this.starThreeButton.setSelected(true);
			this.starFourButton.setSelected(true);
			this.starFiveButton.setSelected(true);
			return;
		}

		if ( v.getId() == R.id.ratingOkButton )
		{
			// The checks run from five down, so the highest lit star sets the value; with stars
			// one to four lit the value is 4.
			int selected = 0;

			if ( this.starFiveButton.isSelected() )
			{
				selected = 5;
			}
			else if ( this.starFourButton.isSelected() )
			{
				selected = 4;
			}
			else if ( this.starThreeButton.isSelected() )
			{
				selected = 3;
			}
			else if ( this.starTwoButton.isSelected() )
			{
				selected = 2;
			}
			else if ( this.starOneButton.isSelected() )
			{
				selected = 1;
			}

			// With no star lit nothing is saved and the dialog stays open; when a rating is saved,
			// the task dismisses the dialog once it finishes.
			if ( selected != 0 )
			{
				// Save selection
				final SetRatingTask task = new SetRatingTask(RatingDialog.this, selected);
				task.message = "Setting rating...";
				task.execute();
			}

			return;
		}

		if ( v.getId() == R.id.ratingCancelButton )
		{
			// Cancel closes the dialog without starting a task.
			this.dismiss();
			return;
		}
	}
}
