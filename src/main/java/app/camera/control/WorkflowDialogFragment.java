/*
 * Asks the user to choose between a PC button and a camera button in a dialog that back and
 * outside touches cannot close. A click sets the connection mode through
 * JalveBexPreferencesFragment.setConnectionMode. It saves whether to prompt again, taken from the
 * checkbox, into default shared preferences. It then posts an EmptyMessageK on EventBus and
 * dismisses. onResume sizes the window to 340 dp wide.
 */
package app.camera.control;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;

import app.messages.EmptyMessageK;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import timber.log.Timber;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.gui.preferences.JalveBexPreferencesFragment;
import com.jalvebex.jalvebex2.mini.R;

import java.util.Objects;
import org.greenrobot.eventbus.EventBus;

public class WorkflowDialogFragment extends DialogFragment implements View.OnClickListener {
    public CheckBox checkBox;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        // The buttons' onClick is the only path that closes the dialog.
        dialog.setCancelable(false);
        if (dialog.getWindow() == null) {
            Timber.e("Failed to get dialog window");
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.workflow_layout, container, false);
        checkBox = view.findViewById(R.id.workflowCheckbox);
        view.findViewById(R.id.workflowPcButton).setOnClickListener(this);
        view.findViewById(R.id.workflowCameraButton).setOnClickListener(this);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // If the dialog or its window is null, the NullPointerException is caught below and
            // the window keeps its default size.
            WindowManager.LayoutParams wp = Objects.requireNonNull(this.getDialog().getWindow()).getAttributes();

            // 340 dp wide, converted to pixels
            final int maxWidth = 340;
            // Converts dp to pixels, e.g. density 2.0 gives 680 px and 2.625 gives 892.5, rounded
            // to 893.
            int width = Math.round(maxWidth * CRApplication.density);
            wp.width = width;
            wp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) wp);
        } catch (final NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(final View view) {
        // PC selects host mode (true) and camera selects false; a click from any other view
        // returns without changing anything.
        boolean shouldEnableHostMode = false;
        if (view.getId() == R.id.workflowPcButton) {
            shouldEnableHostMode = true;
        } else if (view.getId() != R.id.workflowCameraButton) {
            return;
        }

        // set the mode to host/client
        JalveBexPreferencesFragment.setConnectionMode(shouldEnableHostMode);

        // set prompt preference
        final boolean shouldPromptForHostMode = !checkBox.isChecked();
        Context context = CRApplication.instance.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(context.getString(R.string.PREF_PROMPT_FOR_HOST_MODE), shouldPromptForHostMode)
                .apply();
        // Posted after the preference edit; apply updates the in-memory preferences at once, so a
        // subscriber reading them sees the new value.
        EventBus.getDefault().post(new EmptyMessageK());
        dismiss();
    }
}
