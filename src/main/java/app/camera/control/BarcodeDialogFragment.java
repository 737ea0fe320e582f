/*
 * Shows a dialog with one text field that stores its text as the SD prefix through
 * CameraPrefs.setSdPrefix. The text is saved when Save is pressed, or as soon as the typed text
 * contains a newline. Cancel dismisses without saving. The field's hint shows the current prefix,
 * and the field takes focus each time the dialog starts, so typed or scanned input lands there
 * without a tap.
 */
package app.camera.control;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.icon.render.CameraPrefs;
import androidx.fragment.app.DialogFragment;

import com.jalvebex.jalvebex2.gui.AndroidBrokenEditText;
import com.jalvebex.jalvebex2.mini.R;

public class BarcodeDialogFragment extends DialogFragment {
    public AndroidBrokenEditText editText;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The instance is retained across configuration changes; onDestroyView relies on this flag
        // to decide whether to clear the dismiss message.
        this.setRetainInstance( true);

        AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
        builder.setCanceledOnTouchOutside(false);
        View view = getActivity().getLayoutInflater().inflate(R.layout.barcode_dialog, null);
        editText = view.findViewById(R.id.barcodeDialogEditText);
        // The stored prefix is only a hint, so the field starts empty and an untouched field saves
        // an empty string on Save.
        editText.setHint(CameraPrefs.getSdPrefix());

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String string = editable.toString();
                if (string.contains("\n")) {
                    // if barcode scanner, strip the new line and save it.
                    string = string.replace("\n", "");
                    CameraPrefs.setSdPrefix(string);
                    BarcodeDialogFragment.this.dismiss();
                }
            }
        });
        view.findViewById(R.id.barcodeDialogCancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BarcodeDialogFragment.this.dismiss();
            }
        });
        view.findViewById(R.id.barcodeDialogSaveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is saved exactly as typed, with no trimming or newline stripping, then
                // the dialog closes.
                CameraPrefs.setSdPrefix(editText.getText().toString());
                BarcodeDialogFragment.this.dismiss();
            }
        });

        builder.setView(view);

        return builder;
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = this.getDialog();

        // The dismiss message is cleared, only when retained, before the superclass runs, so a
        // later dismiss sends no message.
        if (dialog != null && getRetainInstance())
            dialog.setDismissMessage(null);

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, when the dialog's views are attached, so the focus request
        // reaches a visible field.
        editText.requestFocus();
    }
}
