/*
 * Converts a picked minutes and seconds pair into the owner's bulb initial delay in seconds and
 * refreshes its labels.
 */
package app.camera.control;

import app.icon.render.ThreeIntCallback;

public class ExposureMinutesListener implements ThreeIntCallback {

  public final TimerTabFragment owner;

  public ExposureMinutesListener(TimerTabFragment tabFragment) {
    this.owner = tabFragment;
  }

  @Override
  public void accept(int i, int value, int i2) {
    // For example, 1 and 30 give 90 seconds.
    owner.bulbInitialDelaySec = (i * 60) + value;
    TimerTabFragment.updateTimeLabels(owner);
  }

}
