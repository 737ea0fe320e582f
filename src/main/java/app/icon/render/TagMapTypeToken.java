package app.icon.render;

import com.google.gson.reflect.TypeToken;

import java.util.Hashtable;

/** The Gson type of the stored camera presets, as CameraPrefs.saveCameraPresets writes them. */
public class TagMapTypeToken extends TypeToken<Hashtable<String, Hashtable<Integer, Integer>>> {
}
