/*
 * Converts a picked minutes and seconds pair into the owner's initial delay in seconds, then
 * refreshes its time labels.
 */
package app.camera.control;

import app.icon.render.ThreeIntCallback;

public class ShutterMinutesListener implements ThreeIntCallback {

  public final TimerTabFragment owner;

  public ShutterMinutesListener(TimerTabFragment tabFragment) {
    this.owner = tabFragment;
  }

  @Override
  public void accept(int i, int value, int i2) {
    // For example, 0 and 45 give 45 seconds.
    owner.initialDelaySec = (i * 60) + value;
    TimerTabFragment.updateTimeLabels(owner);
  }

}
