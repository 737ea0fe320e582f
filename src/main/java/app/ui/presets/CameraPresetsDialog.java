/*
 * Shows a modal dialog that lists saved camera presets, stores the connected camera's current
 * settings as a new preset, and applies or deletes a chosen one. All presets live in one table
 * keyed by title and camera model. The table is loaded as JSON from the default shared preferences
 * when the view is built, and the whole table is written back through CameraPrefs after every save
 * or delete. Saving collects eight property values into a map. Applying hands such a map to
 * ApplyPresetTask, which sets the properties on the camera in a fixed order in the background and
 * stops at the first failure.
 */
package app.ui.presets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import app.camera.tools.CameraUtils;
import app.ptp.jna.PtpLibrary;
import app.ptp.model.CameraProperty;
import app.icon.render.CameraPrefs;
import app.icon.render.MessageTask;
import app.icon.render.TagMapTypeToken;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.Semaphore;

import timber.log.Timber;

/**
 * The presets field is shared by every click handler below, while presetsList is assigned only
 * when at least one preset was loaded.
 */
public class CameraPresetsDialog extends DialogFragment {

    public ListView presetsList;
    /**
     * Maps each preset key to a table from property code to property value; onCreateView always
     * leaves it non-null, even after a parse failure.
     */
    public Hashtable<String, Hashtable<Integer, Integer>> presets;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Neither a touch outside nor the back key closes the dialog, so it ends only through its
        // own buttons or a preset action.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        // A missing window is only logged; the dialog is returned regardless.
        if (window == null){
            Timber.e("Failed to get dialog window");
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.camera_presets, container, false);

        // Cancel closes the presets dialog without saving or changing anything.
        view.findViewById(R.id.cameraPresetsCancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Save opens a second alert that asks for a title; the camera settings are captured only
        // when its positive button is pressed.
        view.findViewById(R.id.cameraPresetsSaveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Enter Presets Title");

                final EditText input = new EditText(getContext());
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                builder.setView(input);

                builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String title = input.getText().toString();
                        Semaphore lock = CameraUtils.liveViewLock;
                        // cachePropertyValue is called for all eight properties before the title
                        // is checked, so those calls happen even when the title turns out to be
                        // empty.
                        Hashtable<Integer, Integer> settings = new Hashtable<Integer, Integer>();
                        CameraUtils.cachePropertyValue(CameraProperty.getAutoExposurePropertyCode(), settings,
                                true);
                        CameraUtils.cachePropertyValue(CameraProperty.getAperturePropertyCode(), settings,
                                false);
                        CameraUtils.cachePropertyValue(CameraProperty.getShutterSpeedPropertyCode(), settings,
                                false);
                        CameraUtils.cachePropertyValue(CameraProperty.getIsoPropertyCode(), settings,
                                false);
                        CameraUtils.cachePropertyValue(CameraProperty.getExposureCompensationPropertyCode(), settings,
                                false);
                        CameraUtils.cachePropertyValue(CameraProperty.getWhiteBalancePropertyCode(), settings,
                                false);
                        CameraUtils.cachePropertyValue(CameraProperty.getMeteringModePropertyCode(), settings,
                                false);
                        CameraUtils.cachePropertyValue(CameraProperty.getFocusModePropertyCode(), settings,
                                false);
                        // An empty title returns before dismiss, so nothing is stored and the presets
                        // dialog stays up.
                        if (title == null || title.length() <= 0) {
                            return;
                        }
                        // The preset is tied to the connected camera's name so that Apply can
                        // later refuse it on a different model.
                        String model = PtpLibrary.INSTANCE.PtpGenericInterface_GetCameraName();
                        if (model != null && model.length() != 0) {
                            // presets are keyed as "<title>:::<camera model>"
                            String key = title + ":::" + model;
                            presets.put(key, settings);
                            // For example, title "Studio" on camera "CamA" gives key
                            // "Studio:::CamA"; saving again with the same title and model replaces
                            // the earlier entry, because put overwrites an existing key.
                            CameraPrefs.saveCameraPresets(presets);
                        } else{
                            // Nothing is stored on this path, but both dialogs still close below.
                            CameraUtils.showErrorMessage("Failed to get camera model.");
                        }
                        dialog.dismiss();
                        dismiss();
                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling closes only the title prompt; the presets dialog stays open.
                        dialog.cancel();
                    }
                });

                builder.show();
            }
        });

        Context context = CRApplication.instance.getApplicationContext();
        // A missing preference yields the empty default, which leaves presets null until it is
        // replaced below.
        String data = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.PREF_CAMERA_PRESETS), "");
        presets = null;
        if (data != null && data.length() != 0){
            try {
                Type type = new TagMapTypeToken().getType();
                // TagMapTypeToken supplies the generic type that Gson needs to rebuild the nested
                // tables from the JSON string.
                presets = (Hashtable<String, Hashtable<Integer, Integer>>) new Gson().fromJson(data, type);
            } catch (Exception e) {
                Timber.e(e, "Failed to get camera presets");
                // A stored string that fails to parse is replaced by passing null to
                // saveCameraPresets, and the dialog continues with an empty table.
                CameraPrefs.saveCameraPresets(null);
            }
        }
        if (presets == null || presets.size() <= 0){
            // With no presets the ListView gets no adapter or click listener, and presetsList
            // stays null.
            presets = new Hashtable<>();
        }
        else{
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                    R.layout.camera_preset_list_item, Collections.list(presets.keys()));
            presetsList = (ListView) view.findViewById(R.id.cameraPresetsListView);
            presetsList.setAdapter(adapter);
            presetsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Keys are enumerated again on every click, so this relies on the table
                    // enumerating in the same order as when the adapter was built; each delete
                    // rebuilds the adapter to keep the two aligned.
                    final List keys = Collections.list(presets.keys());
                    if (i >= keys.size()) {
                        return;
                    }
                    final String key = (String) keys.get(i);

                    // Splits at the first ":::": "Studio:::CamA" gives divider 6, title "Studio"
                    // and model "CamA" starting at index 9; a title that itself contains ":::"
                    // would split at that earlier point.
                    int divider = key.indexOf(":::");
                    if (divider == -1) {
                        CameraUtils.showErrorMessage("Invalid presets.");
                        return;
                    }
                    final String title = key.substring(0, divider);
                    final String model = key.substring(divider + 3, key.length());
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(title);
                    builder.setMessage("Would you like to apply the selected camera presets or delete the entry from the list.");

                    builder.setPositiveButton("Apply Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The camera is queried again at apply time, because the connected
                            // camera may differ from the one the preset was saved on.
                            String camera = PtpLibrary.INSTANCE.PtpGenericInterface_GetCameraName();
                            if (camera == null || camera.length() == 0){
                                CameraUtils.showErrorMessage("Failed to get camera name");
                                return;
                            }
                            // Models are compared without regard to case, so "cama" matches
                            // "CamA".
                            if (!model.equalsIgnoreCase(camera)){
                                CameraUtils.showErrorMessage("Presets do not match this camera model.");
                                return;
                            }
                            Hashtable<Integer, Integer> settings = presets.get(key);
                            // A missing entry skips the task, but both dialogs still close.
                            if (settings != null){
                                ApplyPresetTask task = new ApplyPresetTask(settings);
                                task.message = "Applying camera settings...";
                                // The task runs in the background; both dialogs close right away
                                // without waiting for it to finish.
                                task.execute();
                            }
                            dialog.dismiss();
                            CameraPresetsDialog.this.dismiss();
                        }
                    });

                    builder.setNegativeButton("Delete Entry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The deletion is persisted at once and the list is rebuilt from the
                            // remaining keys, while the presets dialog stays open.
                            presets.remove(key);
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                                    R.layout.camera_preset_list_item, Collections.list(presets.keys()));
                            presetsList.setAdapter(adapter);

                            CameraPrefs.saveCameraPresets(presets);
                            dialog.dismiss();
                        }
                    });

                    builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    // Cancel closes only this choice dialog and leaves the preset untouched.
                    Dialog dialog = builder.create();
                    dialog.show();
                }
            });
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // The dialog's dismiss message is cleared only when there is a dialog and the instance is
        // retained, before the superclass runs.
        if (this.getDialog() != null && getRetainInstance()) {
            this.getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Sets a stored preset's properties on the camera in the background; the Pair's first value is
     * 1 only when every step succeeds, and 0 otherwise.
     */
    public static class ApplyPresetTask extends MessageTask<Void, Void, Pair<Short, Object>> {
        public final Dictionary<Integer, Integer> settings;

        public ApplyPresetTask(Dictionary<Integer, Integer> settings) {
            this.settings = settings;
        }

        @Override
        public Pair<Short, Object> doInBackground(Void... voids) {
            final short PRESET_PROPERY_FAILED = 0;
            final short PRESET_PROPERY_SUCCEED = 1;
            short result = PRESET_PROPERY_FAILED;
            Semaphore lock = CameraUtils.liveViewLock;
            Timber.d("Apply camera settings");
            // A null settings map returns failure without contacting the camera.
            if (this.settings != null) {
                boolean hostMode;
                // Host mode is queried on Nikon, requested on Fuji, and taken as true for any
                // other camera; a Fuji refusal returns failure before any property is set.
                if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0) {
                    hostMode = PtpLibrary.INSTANCE.PtpNikonInterface_IsHostMode() > 0;
                } else {
                    if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0) {
                        short response = PtpLibrary.INSTANCE.PtpGenericInterface_SetConnectionHostMode((byte) 1, (byte) 1);
                        // 0x2001 is the PTP "OK" response code
                        if (response != 0x2001) {
                            Timber.e("Failed to set host mode: 0x%X", response);
                            CameraUtils.showResponseError("", "Failed to set host mode", response);
                            return new Pair<>(result, null);
                        }
                    }
                    hostMode = true;
                }
                Integer value0 = settings.get(CameraProperty.getAutoExposurePropertyCode());
                // Auto exposure is always set first, even when its stored value is null; its call
                // receives the inverse of the host-mode flag, and its second result value then
                // replaces hostMode.
                Pair<Boolean, Boolean> result0 = (Pair<Boolean, Boolean>) CameraUtils.setPropertyWithHostMode(CameraProperty.getAutoExposurePropertyCode(), value0, !hostMode);
                if (result0.first) {
                    hostMode = result0.second;
                    Integer value1 = settings.get(CameraProperty.getShutterSpeedPropertyCode());
                    // Each later property is skipped when absent from the map and set otherwise;
                    // the first failed set ends the chain and leaves the result at failed. Only
                    // the final focus-mode call passes true as its third argument.
                    if (value1 == null || ((Boolean) CameraUtils.setPropertyWithHostMode(CameraProperty.getShutterSpeedPropertyCode(), value1, false).first).booleanValue()) {
                        Integer value2 = settings.get(CameraProperty.getAperturePropertyCode());
                        if (value2 == null || ((Boolean) CameraUtils.setPropertyWithHostMode(CameraProperty.getAperturePropertyCode(), value2, false).first).booleanValue()) {
                            Integer value3 = settings.get(CameraProperty.getIsoPropertyCode());
                            if (value3 == null || ((Boolean) CameraUtils.setPropertyWithHostMode(CameraProperty.getIsoPropertyCode(), value3, false).first).booleanValue()) {
                                Integer value4 = settings.get(CameraProperty.getExposureCompensationPropertyCode());
                                if (value4 == null || ((Boolean) CameraUtils.setPropertyWithHostMode(CameraProperty.getExposureCompensationPropertyCode(), value4, false).first).booleanValue()) {
                                    Integer value5 = settings.get(CameraProperty.getWhiteBalancePropertyCode());
                                    if (value5 == null || ((Boolean) CameraUtils.setPropertyWithHostMode(CameraProperty.getWhiteBalancePropertyCode(), value5, false).first).booleanValue()) {
                                        Integer value6 = settings.get(CameraProperty.getMeteringModePropertyCode());
                                        if (value6 == null || ((Boolean) CameraUtils.setPropertyWithHostMode(CameraProperty.getMeteringModePropertyCode(), value6, false).first).booleanValue()) {
                                            Integer value7 = settings.get(CameraProperty.getFocusModePropertyCode());
                                            if (value7 == null || ((Boolean) CameraUtils.setPropertyWithHostMode(CameraProperty.getFocusModePropertyCode(), value7, true).first).booleanValue()) {
                                                // Reached only when auto exposure and every present
                                                // later property succeeded; for example, a map
                                                // without an ISO entry still succeeds if all its
                                                // other sets do.
                                                result = PRESET_PROPERY_SUCCEED;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return new Pair<>(result, null);
        }

        @Override
        public void onPostExecute(Pair<Short, Object> result) {
            // The result is not reported to the user here; only the progress indicator is hidden.
            hideProgress();
        }
    }


}
