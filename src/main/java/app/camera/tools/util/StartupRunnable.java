package app.camera.tools.util;

/**
 * Started on its own thread each time the connection screen builds its view
 * (ConnectionFragment.onCreateView). Its only caller, its name and the files beside it tell of no
 * work it must do there beyond what that screen already does itself (cache location, closing an
 * old connection), so its run does nothing.
 */
public class StartupRunnable implements Runnable {
    @Override
    public void run() {
    }
}
