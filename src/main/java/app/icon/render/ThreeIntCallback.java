package app.icon.render;

/** Receives the three values of a duration picker: minutes, seconds and milliseconds. */
public interface ThreeIntCallback {
    void accept(int first, int second, int third);
}
