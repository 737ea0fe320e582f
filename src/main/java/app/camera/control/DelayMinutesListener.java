/*
 * Turns a picked minutes and seconds pair into the owner's interval in seconds and refreshes its
 * time labels.
 */
package app.camera.control;

import app.icon.render.ThreeIntCallback;

public class DelayMinutesListener implements ThreeIntCallback {

  public final TimerTabFragment owner;

  public DelayMinutesListener(TimerTabFragment tabFragment) {
    this.owner = tabFragment;
  }

  @Override
  public void accept(int i, int value, int i2) {
    // For example, 2 and 15 give 135 seconds.
    owner.intervalSec = (i * 60) + value;
    TimerTabFragment.updateTimeLabels(owner);
  }

}
