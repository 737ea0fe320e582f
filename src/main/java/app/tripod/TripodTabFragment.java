/*
 * Hosts the tripod head controls: a joystick, a speed slider and a panorama panel with shot count,
 * total degrees, direction, calibration and start. Joystick moves are deduplicated into a one-slot
 * queue and sent by a background thread (this class's run); the slider is applied through
 * SetTripodSpeedTask. onCreateView must run before onResume, since it creates the moveQueue and
 * uiHandler used by the move thread and the battery poller; onPause interrupts the thread and
 * clears the handler. Panel values and calibration survive view recreation through the static
 * savedState bundle. Joystick timing accumulates in the Direction counters that calibration reads.
 */
package app.tripod;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.Editable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import androidx.preference.PreferenceManager;

import app.camera.tools.CameraUtils;
import app.camera.control.FocusStackDialog;
import app.icon.render.Direction;
import app.icon.render.MessageTask;
import app.messages.FragmentHolder;
import app.ptp.jna.PtpLibrary;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.gui.AndroidBrokenEditText;
import com.jalvebex.jalvebex2.mini.R;
import com.jalvebex.jalvebex2.tabs.JoyStickView;

import timber.log.Timber;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import org.greenrobot.eventbus.EventBus;
import androidx.appcompat.app.AlertDialog;

public class TripodTabFragment extends Fragment implements View.OnClickListener, JoyStickView.JoyStickListener, SeekBar.OnSeekBarChangeListener, Runnable {
	
	/**
	 * This bundle is shared across instances: saveState fills it only while it is null, and
	 * onCreateView restores from it and then clears it.
	 */
	public static Bundle savedState = null;

	/**
	 * It is created with capacity 1, so at most one move code waits, and queueTripodMove replaces
	 * it with the newest.
	 */
	public LinkedBlockingQueue<Integer> moveQueue;
	public Thread moveThread;

	/**
	 * These hold the last joystick sector and stop state seen by queueTripodMove; a repeat of the
	 * same pair is not queued.
	 */
	public int lastMoveDirection;
	private boolean lastMoveStopped = true;
	/**
	 * trackingStartProgress is the slider value when a drag begins, restored if the speed change
	 * fails. focusStackProgress holds the total shot count shown by the progress dialog.
	 */
	public int trackingStartProgress, focusStackProgress;

	public Handler uiHandler;
	public JoyStickView joyStick;
	public SeekBar speedSeekBar;
	public ImageView batteryImage;
	/**
	 * onCreateView resets this flag, so BatteryUpdater's disconnected-head warning appears at most
	 * once per view.
	 */
	public boolean batteryWarningShown;
	public AppCompatImageButton panoramaImageButton, showAdvancedButton;
	public boolean panoramaVisible;
	public ConstraintLayout panoramaLayout;
	public Button directionLeftButton, directionRightButton, calibrateButton;
	/**
	 * The direction codes are 4 for the left button and 8 for the right button; 4 is the default.
	 */
	public int panoramaNumShots, panoramaDegrees, panoramaDirection = 4;

	/**
	 * This is the Direction.rightTimeMs value taken when calibration starts;
	 * calibrationTimePerDegree holds the milliseconds per degree derived from its change.
	 */
	public long calibrationRightTime;
	public float calibrationTimePerDegree;
	/**
	 * This stays 0 until calibration finishes and sets 512; the start check treats any other value
	 * as uncalibrated.
	 */
	public short calibrationSpeed;
	public long calibrationTimestamp;

	public TextView numShotsText, degreesText;
	public FocusStackDialog focusStackDialog;

	public TripodTabFragment() {}

	/**
	 * Sends a move only when the joystick sector changes or the deflection crosses radius 20. A
	 * deflection under radius 20 sends code 0 (stop) but still records the new sector. Sectors
	 * outside 1..8 also send 0.
	 */
	public void queueTripodMove(int touchRing, int touchRadius, int direction) {
		// Example: radius 15 in sector 3 queues 0, and then moving to radius 30 in the same sector
		// queues 1.
		boolean stopped = touchRadius < 20;
		if (direction == lastMoveDirection && stopped == lastMoveStopped)
			return;
		
		lastMoveDirection = direction;
		lastMoveStopped = stopped;
		int final_direction = 0;
		// Map the joystick sector to the tripod move code; small deflections stop the head
		if (touchRadius >= 20) {
			switch (direction) {
			case 1:
				final_direction = 8;
				break;
			case 2:
				final_direction = 9;
				break;
			case 3:
				final_direction = 1;
				break;
			case 4:
				final_direction = 5;
				break;
			case 5:
				final_direction = 4;
				break;
			case 6:
				final_direction = 6;
				break;
			case 7:
				final_direction = 2;
				break;
			case 8:
				final_direction = 10;
				break;
			}
		}
		// The queue holds one element, so the pending code is dropped first; otherwise offer would
		// fail and the newest move would be lost. If the move thread takes that code in between,
		// remove throws and the exception is caught.
		if (!moveQueue.isEmpty())
			try {
				moveQueue.remove();
			} catch (Exception e) {
				e.printStackTrace();
			}
		moveQueue.offer(final_direction);
	}

	/**
	 * Any value other than 4 highlights the right button in red.
	 */
	public final void updateDirectionButtons() {
		if (panoramaDirection == 4) {
			directionLeftButton.setTextColor(Color.RED);
			directionRightButton.setTextColor(Color.WHITE);
		} else {
			directionLeftButton.setTextColor(Color.WHITE);
			directionRightButton.setTextColor(Color.RED);
		}
	}

	public final void updatePanoramaView() {
		if (panoramaVisible) {
			panoramaLayout.setVisibility(View.VISIBLE);
			// This tints the panorama button while the panel is open; closing the panel clears the
			// tint.
			panoramaImageButton.getBackground().setColorFilter(0x44FF0000, PorterDuff.Mode.MULTIPLY);
			updateDirectionButtons();
			numShotsText.setText(String.format("%d", panoramaNumShots));
			degreesText.setText(String.format("%d", panoramaDegrees));
			calibrateButton.setVisibility(View.VISIBLE);
		} else {
			panoramaLayout.setVisibility(View.GONE);
			panoramaImageButton.getBackground().clearColorFilter();
			calibrateButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Writes the static bundle only when none is pending and a view exists, and returns whether it
	 * wrote. Text that does not parse as a number is stored as 0.
	 */
	public final boolean saveState() {
		if (savedState != null || getView() == null)
			return false;

		savedState = new Bundle();

		try {
			// Current text is read back into the fields, so values set through
			// showNumberInputDialog persist; text such as "abc" is stored as 0.
			panoramaDegrees = Integer.parseInt(degreesText.getText().toString());	
		} catch (NumberFormatException e) {
			panoramaDegrees = 0;
		}

		try {
			panoramaNumShots = Integer.parseInt(numShotsText.getText().toString());
		} catch (NumberFormatException e) {
			panoramaNumShots = 0;
		}

		savedState.putInt("TripodTabPanoramaDegrees", panoramaDegrees);
		savedState.putInt("TripodTabPanoramaNumShots", panoramaNumShots);
		savedState.putBoolean("TripodTabPanoramaVisible", panoramaVisible);
		savedState.putInt("TripodTabDirection", panoramaDirection);
		savedState.putLong("TripodTabCalibrationRightTime", calibrationRightTime);
		savedState.putFloat("TripodTabCalibrationTime", calibrationTimePerDegree);
		savedState.putShort("TripodTabCalibrationSpeed", calibrationSpeed);
		savedState.putLong("TripodTabCalibrationTimestamp", calibrationTimestamp);

		return true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tripod_tab_fragment, container, false);

		joyStick = (JoyStickView) view.findViewById(R.id.tripodTabJoystickView);
		joyStick.listener = this;
		joyStick.delayMillis = 100;

		speedSeekBar = (SeekBar) view.findViewById(R.id.tripodTabSpeedSeekBar);
		speedSeekBar.setOnSeekBarChangeListener(this);

		showAdvancedButton = (AppCompatImageButton) view.findViewById(R.id.tripodTabShowAdvancedButton);
		showAdvancedButton.setOnClickListener(this);

		batteryImage = (ImageView) view.findViewById(R.id.tripodTabBatteryImageView);

		view.findViewById(R.id.tripodTabPanoramaImageButton).setOnClickListener(this);
		view.findViewById(R.id.tripodTabCloseButton).setOnClickListener(this);

		panoramaImageButton = (AppCompatImageButton) view.findViewById(R.id.tripodTabPanoramaImageButton);
		panoramaImageButton.setOnClickListener(this);

		directionLeftButton = (Button) view.findViewById(R.id.tripodPanoramaDirectionLeftButton);
		directionLeftButton.setOnClickListener(this);

		directionRightButton = (Button) view.findViewById(R.id.tripodPanoramaDirectionRightButton);
		directionRightButton.setOnClickListener(this);

		view.findViewById(R.id.tripodPanoramaStartButton).setOnClickListener(this);

		calibrateButton = (Button) view.findViewById(R.id.tripodPanoramaCalibrateButton);
		calibrateButton.setOnClickListener(this);

		numShotsText = (TextView) view.findViewById(R.id.tripodPanoramaNumShotsTextView);
		degreesText = (TextView) view.findViewById(R.id.tripodPanoramaDegreesTextView);

		panoramaLayout = (ConstraintLayout) view.findViewById(R.id.tripodTabPanoramaLayout);
		
		view.findViewById(R.id.tripodPanoramaNumShotsLayout).setOnClickListener(this);
		view.findViewById(R.id.tripodPanoramaDegreesLayout).setOnClickListener(this);

		// Returning true consumes touches on the background, so they do not reach views
		// underneath.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		moveQueue = new LinkedBlockingQueue<>(1);
		// The handler binds to the looper of the thread creating the view; BatteryUpdater and the
		// onResume thread post to it.
		uiHandler = new Handler();

		// The static bundle takes priority; the system bundle is used only when no static one is
		// pending.
		if (savedInstanceState != null && savedState == null) {
			savedState = savedInstanceState.getBundle("TripodTab");
		}

		if (savedState != null) {
			panoramaNumShots = savedState.getInt("TripodTabPanoramaNumShots");
			panoramaDegrees = savedState.getInt("TripodTabPanoramaDegrees");
			panoramaVisible = savedState.getBoolean("TripodTabPanoramaVisible");
			panoramaDirection = savedState.getInt("TripodTabDirection");
			calibrationRightTime = savedState.getLong("TripodTabCalibrationRightTime");
			calibrationTimePerDegree = savedState.getFloat("TripodTabCalibrationTime");
			calibrationSpeed = savedState.getShort("TripodTabCalibrationSpeed");
			calibrationTimestamp = savedState.getLong("TripodTabCalibrationTimestamp");
		}

		// Clearing the bundle lets the next saveState write again.
		savedState = null;
		batteryWarningShown = false;
		// A retained instance keeps field values such as the calibration across configuration
		// changes.
		setRetainInstance(true);

		return view;
	}

	@Override
	public void onDestroyView() {
		// State is saved while the view still exists, because saveState returns false without one.
		saveState();
        super.onDestroyView();
	}

	@Override
	public void onPause() {
        super.onPause();

		// Interrupting makes moveQueue.take throw in run, which ends the thread; onResume starts a
		// new one.
		if (!moveThread.isInterrupted())
			moveThread.interrupt();

		// This stops the BatteryUpdater loop and any other posts pending on uiHandler.
		uiHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onResume() {
        super.onResume();

		moveThread = new Thread(this);
		moveThread.start();

		Context context = CRApplication.instance.getApplicationContext();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		// The speed defaults to 512 when none is stored; SetTripodSpeedTask stores each speed the
		// device accepts.
		final int speed = prefs.getInt(context.getString(R.string.PREF_TRIPOD_SPEED), 1024 / 2);
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// Wait up to ten seconds for the tripod connection before applying the saved speed
				for (int i = 0; i < 20; ++i) {
					if (!Direction.headConnected) {
						SystemClock.sleep(500);
						continue;
					}

					// This runs only once the head is connected; if it never connects during the
					// wait, neither the speed nor the battery poller is set up until the next
					// resume.
					speedSeekBar.setProgress(speed);
					setTripodSpeed((short)speed);

					BatteryUpdater updater = new BatteryUpdater(TripodTabFragment.this);
					uiHandler.post(updater);
					break;
				}
			}
		});
		thread.start();


		updatePanoramaView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The bundle is added only when saveState wrote a new one; if one was already pending,
		// nothing is added here.
		if (saveState())
			outState.putBundle("TripodTab", savedState);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.tripodTabShowAdvancedButton) {

		} else if (view.getId() == R.id.tripodTabCloseButton) {
			// This posts a FragmentHolder for this fragment on the default EventBus; its
			// subscribers act on the close.
			EventBus.getDefault().post(new FragmentHolder(this));
		} else if (view.getId() == R.id.tripodPanoramaNumShotsLayout) {
			showNumberInputDialog(numShotsText, "Number of Shots");
		} else if (view.getId() == R.id.tripodPanoramaDegreesLayout) {
			showNumberInputDialog(degreesText, "Total Degrees");
		} else if (view.getId() == R.id.tripodTabPanoramaImageButton) {
			panoramaVisible = !panoramaVisible;
			updatePanoramaView();
		} else if (view.getId() == R.id.tripodPanoramaDirectionLeftButton) {
			panoramaDirection = 4;
			updateDirectionButtons();
		} else if (view.getId() == R.id.tripodPanoramaDirectionRightButton) {
			panoramaDirection = 8;
			updateDirectionButtons();
		} else if (view.getId() == R.id.tripodPanoramaStartButton) {
			// Any positive bulb-mode result blocks the panorama.
			if (PtpLibrary.INSTANCE.PtpGenericInterface_IsBulbMode() > 0) {
				CameraUtils.showErrorMessage("Cannot perform panorama while camera is in bulb mode");
				return;
			}

			// Calibration is valid only when it set speed 512 less than 4 hours (14,400,000 ms)
			// ago; before any calibration the speed is 0, so the check fails.
			boolean calibrationIsValid = (calibrationSpeed == 1024 / 2 && System.currentTimeMillis() - calibrationTimestamp < 1000 * 60 * 60 * 4);
			if (!calibrationIsValid) {
				CameraUtils.showErrorMessage("Calibration must be performed before a panorama can be taken.");
				return;
			}

			// Empty or non-numeric text parses to 0 and is rejected below.
			int numShots;
			try {
				numShots = Integer.parseInt(numShotsText.getText().toString());
			} catch (NumberFormatException e) {
				numShots = 0;
			}
			if (numShots == 0) {
				CameraUtils.showErrorMessage("Please enter a valid value for the number of shots to take.");
				return;
			}

			if (panoramaDirection == 0) {
				CameraUtils.showErrorMessage("Please enter a valid panorama direction.");
				return;
			}

			// This is a local value read from the text; the panoramaDegrees field is not updated
			// here.
			int panoramaDegrees;
			try {
				panoramaDegrees = Integer.parseInt(degreesText.getText().toString());
			} catch (NumberFormatException e) {
				panoramaDegrees = 0;
			}
			if (panoramaDegrees == 0) {
				CameraUtils.showErrorMessage("Please enter a valid value for the total rotation.");
				return;
			}

			// Example: 50 ms per degree, 180 degrees and 5 shots give 50 * 180 / 4 = 2250 per
			// step. A single shot gives 0 and avoids dividing by zero.
			final float stepAngle = numShots > 1 ? calibrationTimePerDegree * panoramaDegrees / (numShots - 1) : 0;
			(new Handler(Looper.getMainLooper())).post(new FocusStackDialogRunnable(this, numShots, this));

			// The thread starts after the dialog is posted, and its progress posts go to the same
			// main looper queue, so they run after the dialog exists.
			Runnable runnable = new PanoramaRunnable(this, numShots, stepAngle);
			Thread thread = new Thread(runnable);
			thread.start();
		} else if (view.getId() == R.id.tripodPanoramaCalibrateButton) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setTitle("Calibration");
			String btnStr = "Continue";
			String description = "Before starting the calibration process note the angle on the tripod head gauge.\n\nCalibration is valid for 4 hours or until the tripod speed is changed.".replace("\\n", "\n");
			builder.setMessage(description);
			// Continue starts the joystick step through CalibrationStartListener; Cancel keeps the
			// previous calibration.
			builder.setPositiveButton(btnStr, new CalibrationStartListener(this));

			builder.setNegativeButton("Cancel", null);
			builder.create().show();
		}
	}

	public final void showNumberInputDialog(final TextView target, String title) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(title);

		final AndroidBrokenEditText input = new AndroidBrokenEditText(getContext(), null);

		// The width is 100 density-independent units scaled by the screen density.
		int width = (int)(100 * CRApplication.density);
		input.setWidth(width);
		builder.setView(input);

		String btnTitle = "Set";
		DialogInterface.OnClickListener btnClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Text is copied as typed; the number is checked only when saving state or
				// starting a panorama.
				Editable value = input.getText();
				target.setText(value);
			}
		};
		builder.setPositiveButton(btnTitle, btnClickListener);

		builder.setNegativeButton("Cancel", null);
		builder.create().show();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// The start value is kept so SetTripodSpeedTask can move the slider back if the device
		// rejects the new speed.
		trackingStartProgress = seekBar.getProgress();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	public final void setTripodSpeed(short speed) {
		Timber.d("Set tripod speed to %d", speed);

		if (!Direction.headConnected) {
			String message = "Unable to set tripod head speed: not connected";
			CameraUtils.showErrorMessage(message);
			Timber.e(message);
			return;
		}

		// The accepted range is 0..1023; for example, 1024 is rejected before any serial call.
		if (speed < 0 || speed > 1023 ) {
			String message = "Unable to set tripod head speed: invalid speed";
			CameraUtils.showErrorMessage(message);
			Timber.e(message);
			return;
		}

		// doInBackground performs the serial call and onPostExecute handles the reply; the
		// previous slider value travels with the task for rollback.
		MessageTask task = new SetTripodSpeedTask(speedSeekBar, speed, trackingStartProgress);
		task.message = "Setting tripod speed...";
		task.execute(new Void[0]);
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// The speed is sent only when a drag ends, not on every progress change.
		setTripodSpeed((short)seekBar.getProgress());
	}


	/**
	 * The seek bar is held weakly, so a pending task does not keep a destroyed view alive.
	 */
	public static class SetTripodSpeedTask extends MessageTask {

		public final WeakReference<SeekBar> barRef;
		public final short speed;
		public final int previousProgress;

		public SetTripodSpeedTask(SeekBar bar, short speed, int previousProgress) {
			this.barRef = new WeakReference<>(bar);
			this.speed = speed;
			this.previousProgress = previousProgress;
		}

		@Override
		public Object doInBackground(Object[] voids) {
			// The result code is wrapped in a Pair for onPostExecute; the second slot is null.
			return new Pair<>(PtpLibrary.INSTANCE.Serial_SendTripodSpeed(speed), null);
		}

		@Override
		public void onPostExecute(Object result) {
			Pair<Short, Void> response = (Pair<Short, Void>)result;
			hideProgress();
			// Only 8193 counts as accepted; the speed is then stored so that onResume reapplies
			// it.
			if (response.first == 8193) {
				short newSpeed = speed;
				Context context = CRApplication.instance.getApplicationContext();
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				prefs.edit().putInt(context.getString(R.string.PREF_TRIPOD_SPEED), newSpeed).apply();
			} else {
				Timber.e("Failed to set tripod speed: 0x%X", response.first);
				CameraUtils.showResponseError("", "Failed to set tripod speed.", response.first);
				// Restore the slider to where it was before the failed change
				SeekBar bar = barRef.get();
				if (bar != null) {
					bar.setProgress(previousProgress);
				}
			}
		}
	}

	@Override
	public void run() {
		// The move loop runs at background priority and blocks on take until a code is queued.
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		while (true) {
			Integer take;
			try {
				take = moveQueue.take();
			} catch (InterruptedException e) {
				// An interrupt from onPause ends the thread.
				return;
			}
			final int take_copy = take;
			final String desc = Direction.directionName(take_copy);
			Timber.d("moveTripod: %s", desc);

			short result;
			// When headConnected is false the head is reported as not connected.
			if (Direction.headConnected) {
				result = PtpLibrary.INSTANCE.Serial_SendMoveTripod((byte) take_copy);
				// Time is credited only for sends that return 8193, and always to the previous
				// move. For example, lastMove 8 held for 1200 ms adds 1200 to rightTimeMs. Codes
				// 5, 6, 9 and 10 change both counters, and code 0 changes neither.
				if (result == 8193) {
					// Accumulate how long the head moved horizontally and vertically in the previous direction
					if (Direction.lastMove == 8 || Direction.lastMove == 10 || Direction.lastMove == 9) {
						Direction.rightTimeMs += SystemClock.elapsedRealtime() - Direction.moveStartTime;
						Timber.d("sRightTimeMs + %d = %d", SystemClock.elapsedRealtime() - Direction.moveStartTime, Direction.rightTimeMs);
					}
					if (Direction.lastMove == 4 || Direction.lastMove == 6 || Direction.lastMove == 5) {
						Direction.rightTimeMs -= SystemClock.elapsedRealtime() - Direction.moveStartTime;
						Timber.d("sRightTimeMs + %d = %d", SystemClock.elapsedRealtime() - Direction.moveStartTime, Direction.rightTimeMs);
					}
					if (Direction.lastMove == 1 || Direction.lastMove == 5 || Direction.lastMove == 9) {
						Direction.upTimeMs += SystemClock.elapsedRealtime() - Direction.moveStartTime;
					}
					if (Direction.lastMove == 2 || Direction.lastMove == 10 || Direction.lastMove == 6) {
						Direction.upTimeMs -= SystemClock.elapsedRealtime() - Direction.moveStartTime;
					}
					// The clock restarts for the move just sent, whose time is credited on the
					// next accepted send.
					Direction.moveStartTime = SystemClock.elapsedRealtime();
					Direction.lastMove = take_copy;
				}
			} else {
				String message = "Unable to move tripod head: not connected";
				CameraUtils.showErrorMessage(message);
				Timber.e(message);
				// This local code marks the not-connected case, so the check below also reports a
				// response error.
				result = -242;
			}

			if (result != 8193) {
				Timber.e("Failed to move tripod in direction %s: 0x%X", desc, result);
				CameraUtils.showResponseError("", "Failed to move tripod head.", result);
			}
		}
	}
}
