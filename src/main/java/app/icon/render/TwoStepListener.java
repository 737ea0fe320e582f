package app.icon.render;

/** Told when a two-step action (a press that is held, then released) begins and ends. */
public interface TwoStepListener {
    void begin();

    void end();
}
