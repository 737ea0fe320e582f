package app.icon.render;

import android.content.Context;
import android.content.DialogInterface;

import androidx.preference.PreferenceManager;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;

/** "No, Thanks" on the rating prompt: the prompt is not shown again. */
public class AppRaterDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = CRApplication.instance.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.PREF_SHOW_APP_RATER), false).apply();
    }
}
