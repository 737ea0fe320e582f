/*
 * Turns picked minutes, seconds and milliseconds into the owner's bulb duration in ms and
 * refreshes its labels.
 */
package app.camera.control;

import app.icon.render.ThreeIntCallback;

public class TimeMillisListener implements ThreeIntCallback {

  public final TimerTabFragment owner;

  public TimeMillisListener(TimerTabFragment tabFragment) {
    this.owner = tabFragment;
  }

  @Override
  public void accept(int i, int value, int i2) {
    // For example, 1, 30 and 500 give 60000 + 30000 + 500 = 90500 ms.
    owner.bulbDurationMs = (i * 60 * 1000) + (value * 1000) + i2;
    TimerTabFragment.updateTimeLabels(owner);
  }

}
