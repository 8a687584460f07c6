/*
 * Keeps one process-wide speech controller built with the first context passed in; later
 * getInstance calls ignore their context.
 */
package com.selletec.shenmadriver.widget.navigation;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * 语音播报：系统TextToSpeech，初始化成功后用中文。
 */
public class TTSController {

    private static TTSController instance;

    private Context context;
    private TextToSpeech tts;

    private TTSController(Context context) {
        this.context = context;
    }

    public static TTSController getInstance(Context context) {
        if (instance == null) {
            instance = new TTSController(context);
        }
        return instance;
    }

    public void init() {
        // Each init makes a new engine; the language is set only in the callback once
        // initialization succeeds, so until then, or after a failure, the engine keeps its default
        // language.
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.CHINA);
                }
            }
        });
    }
}
