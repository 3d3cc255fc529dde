/*
 * Stores and reads two on/off sound settings as booleans in one private SharedPreferences file,
 * with one key per setting. Each call opens the preferences through the context given to the
 * constructor. A setting that was never saved reads as true.
 */
package com.dorrevio.LearnAlphabets.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveSoundState {
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String SOUNDBACKGROUND = "SoundBackground";
    public static final String SOUNDCOUNTINGLEARN = "SoundCounting";

    Context mcontext;

    public SaveSoundState(Context context)
    {
        mcontext = context;
    }

    public void SaveBackgroundImageState(Boolean state) {
        SharedPreferences sharedpreferences = mcontext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(SOUNDBACKGROUND, state);
        // commit writes synchronously before returning, so a read right after sees the new value.
        // Its boolean result is not checked.
        editor.commit();
    }

    public void SaveCountingLearnImageState(Boolean state) {
        SharedPreferences sharedpreferences = mcontext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(SOUNDCOUNTINGLEARN, state);
        editor.commit();
    }

    public Boolean GetSoundBackgroundState() {
        SharedPreferences sharedpreferences = mcontext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Defaults to true, so background sound counts as enabled until it is saved as false.
        return sharedpreferences.getBoolean(SOUNDBACKGROUND, true);
    }

    public Boolean GetSoundCountingLearnState() {
        SharedPreferences sharedpreferences = mcontext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        return sharedpreferences.getBoolean(SOUNDCOUNTINGLEARN, true);
    }
}
