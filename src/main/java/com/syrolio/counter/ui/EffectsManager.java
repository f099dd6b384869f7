/*
 * Provides a process-wide singleton that gives feedback for counter increments and decrements: a
 * SoundPool tick scaled to the music volume, a 50 ms vibration, and the new value spoken through
 * text-to-speech. The "effects_counter" preference selects the effects. Its value is cached in a
 * field and refreshed by a registered change listener. Each effect fires when its keyword appears
 * in that string, and "none" turns them all off. Speech works only after the asynchronous TTS init
 * succeeds. release() frees SoundPool and TTS and clears the singleton, so callers must call
 * getInstance() again afterwards.
 */
package com.syrolio.counter.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.syrolio.counter.MyApplication;
import com.syrolio.counter.R;

import java.util.Locale;

import androidx.preference.PreferenceManager;

public class EffectsManager {
    /**
     * Created lazily by getInstance() and set back to null by release().
     */
    private static EffectsManager instance;
    private SoundPool soundPool;
    private final int soundIdDecrement;
    private final int soundIdIncrement;
    /**
     * Holds the stream of the most recent play call only; the stop methods can stop only that last
     * stream.
     */
    private int streamIdDecrement;
    private int streamIdIncrement;

    private final AudioManager audioManager;
    private final Vibrator vibrator;

    private TextToSpeech tts;
    /**
     * Becomes true only when the TTS init callback reports SUCCESS and the system language has
     * data and is supported; otherwise it stays false and announceValue does nothing.
     */
    private boolean ttsInitialized = false;

    private final SharedPreferences prefs;
    /**
     * Cached copy of the preference, defaulting to "none" when unset; it is read on every effect
     * call instead of querying prefs.
     */
    private String preference_effects_counter;
    /**
     * Kept in a field because SharedPreferences holds its change listeners weakly, so an
     * unreferenced lambda could be collected and stop receiving updates.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

    private EffectsManager(Context context) {
        AudioAttributes attrs = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // At most five streams can play at once, which lets quick successive taps overlap their
        // ticks.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(5)
                .setAudioAttributes(attrs)
                .build();

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // load() is asynchronous: it returns the id at once, but play() on a sample that has not
        // finished loading produces no sound.
        soundIdDecrement = soundPool.load(context, R.raw.tick1, 1);
        soundIdIncrement = soundPool.load(context, R.raw.tick2, 1);

        tts = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                // Ottieni la lingua attuale di sistema (es. "it-IT", "en-US", ecc.)
                Locale locale = context.getResources().getConfiguration().getLocales().get(0);

                // Prova a impostare questa lingua nel motore TTS
                int result = tts.setLanguage(locale);

                // Controlla se la lingua è supportata o mancante
                ttsInitialized = result != TextToSpeech.LANG_MISSING_DATA
                        && result != TextToSpeech.LANG_NOT_SUPPORTED;
            }
        });

        // The default preferences file is the one the "effects_counter" key is read from and
        // watched on.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        preference_effects_counter = prefs.getString("effects_counter", "none");

        preferenceChangeListener = (sharedPref, key) -> {
            if ("effects_counter".equals(key)) {
                preference_effects_counter = sharedPref.getString("effects_counter", "none");
                // This uses an exact match on "voice", while the effect methods use contains(), so
                // the toast appears only when the preference is exactly "voice".
                if (preference_effects_counter.equals("voice") && !ttsInitialized) {
                    Toast.makeText(
                                    context,
                                    R.string.voice_not_available,         // testo del messaggio
                                    Toast.LENGTH_LONG
                            )
                            .show();
                }
            }
        };
        prefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    public static synchronized EffectsManager getInstance() {
        if (instance == null) {
            // Built from MyApplication.instance rather than a caller's context, so every caller
            // shares one instance, whichever component asked first.
            instance = new EffectsManager(MyApplication.instance);
        }
        return instance;
    }

    public void announceValue(Integer value) {
        if(ttsInitialized && value != null) {
            // QUEUE_FLUSH drops any utterance still pending, so rapid changes speak only the
            // latest value.
            tts.speak(value.toString(), TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
        }
    }
    // Riproduci il suono
    public void playDecrementSound() {
        // Left and right use the same system-derived volume, with priority 0, no loop and normal
        // rate 1.0f.
        streamIdDecrement = soundPool.play(soundIdDecrement, getVolumeFromSystem(), getVolumeFromSystem(), 0, 0, 1.0f);
    }
    public void playIncrementSound() {
        streamIdIncrement = soundPool.play(soundIdIncrement, getVolumeFromSystem(), getVolumeFromSystem(), 0, 0, 1.0f);
    }

    // Rilascia le risorse
    public void release() {
        // Rilascia SoundPool
        soundPool.release();
        // Nulled after release, so this object's sound methods must not be called afterwards.
        soundPool = null;
        // Spegni il motore TTS
        tts.shutdown();

        // Libera il singleton
        instance = null;

        // Rimuovi il listener
        if (preferenceChangeListener != null) {
            // Unregistering stops the cached preference from updating on an object that is no
            // longer the singleton.
            prefs.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
        }
    }

    // Ferma il suono di decremento
    public void stopDecrementSound() {
        soundPool.stop(streamIdDecrement);
    }

    // Ferma il suono di incremento
    public void stopIncrementSound() {
        soundPool.stop(streamIdIncrement);
    }

    public void requestVibrate() {
        // Unlike startIncrementEffects, this checks only the vibration keyword and ignores sound
        // and voice.
        if (preference_effects_counter.contains("vibration")) {
            vibrate();
        }
    }

    public void startDecrementEffects(Integer newValue) {
        // For example, a value such as "sound_vibration" plays the tick and vibrates, but it does
        // not speak because "voice" is absent.
        if (preference_effects_counter.equals("none")) {
            return; // Niente effetti attivi
        }
        if (preference_effects_counter.contains("sound")) {
            playDecrementSound();
        }
        if (preference_effects_counter.contains("vibration")) {
            vibrate();
        }
        // Speech also needs a non-null value; sound and vibration fire even when newValue is null.
        if (preference_effects_counter.contains("voice") && newValue != null) {
            announceValue(newValue);
        }
    }

    public void startIncrementEffects(Integer newValue) {
        if (preference_effects_counter.equals("none")) {
            return; // Niente effetti attivi
        }
        if (preference_effects_counter.contains("sound")) {
            playIncrementSound();
        }
        if (preference_effects_counter.contains("vibration")) {
            vibrate();
        }
        if (preference_effects_counter.contains("voice") && newValue != null) {
            announceValue(newValue);
        }
    }

    public void vibrate() {
        if (vibrator != null) {
            // A 50 ms one-shot at the device's default amplitude; nothing happens when no vibrator
            // service is available.
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    private float getVolumeFromSystem() {
        int streamType         = AudioManager.STREAM_MUSIC;
        int current = audioManager.getStreamVolume(streamType);
        int max = audioManager.getStreamMaxVolume(streamType);

        // Maps the music stream level to SoundPool's 0..1 range; for example, current 7 and max 15
        // give about 0.467.
        return (float) current / (float) max;
    }
}
