/* Stand-in for iFlytek's speech SDK (com.iflytek.cloud, MSC; not served by any registry, a cloud recognition service): only the members the app calls. */
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

/**
 * Records from the microphone while listening and saves the take as a 16 kHz mono WAV file at the
 * "asr_audio_path" parameter. The recognition itself is the vendor's cloud service, which can't be
 * had: each session ends with one last result that carries no words.
 */
public class SpeechRecognizer {
    private static final int RATE = 16000;
    private final Map<String, String> params = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean listening;
    private Thread thread;
    private RecognizerListener listener;
    private int session;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer r = new SpeechRecognizer();
        if (listener != null) {
            r.main.post(() -> listener.onInit(0));
        }
        return r;
    }

    /** Sets a parameter; a null value removes it, and the key "params" with null clears them all. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            params.clear();
        } else if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startListening(RecognizerListener l) {
        cancel();
        listener = l;
        listening = true;
        int id = ++session;
        String path = params.get("asr_audio_path");
        thread = new Thread(() -> record(id, path), "SpeechRecognizer");
        thread.start();
        main.post(l::onBeginOfSpeech);
        return 0;
    }

    /** Ends the take: the audio so far is saved and the session's last result follows. */
    public void stopListening() {
        if (listening) {
            listening = false;
            join();
            RecognizerListener l = listener;
            main.post(() -> {
                l.onEndOfSpeech();
                l.onResult(new RecognizerResult("{\"sn\":1,\"ls\":true,\"bg\":0,\"ed\":0,\"ws\":[]}"), true);
            });
        }
    }

    /** Ends the take with no result. */
    public void cancel() {
        session++;
        listening = false;
        join();
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    private void join() {
        try {
            if (thread != null) {
                thread.join(2000);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void record(int id, String path) {
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 3200);
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        AudioRecord rec = null;
        try {
            rec = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            rec.startRecording();
            byte[] buf = new byte[size];
            long start = System.currentTimeMillis();
            while (listening) {
                // keeps at most the audio of the time elapsed (32 bytes a millisecond)
                if (pcm.size() > (System.currentTimeMillis() - start) * RATE * 2 / 1000) {
                    Thread.sleep(20);
                    continue;
                }
                int n = rec.read(buf, 0, buf.length);
                if (n > 0) {
                    pcm.write(buf, 0, n);
                } else {
                    Thread.sleep(20);
                }
            }
        } catch (RuntimeException | InterruptedException e) {
            fail(id, 20006, "录音失败");
        } finally {
            if (rec != null) {
                rec.release();
            }
        }
        if (id == session && path != null) {
            File f = new File(path);
            f.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(wavHeader(pcm.size()));
                pcm.writeTo(out);
            } catch (IOException e) {
                fail(id, 20010, "音频保存失败");
            }
        }
    }

    private void fail(int id, int code, String text) {
        RecognizerListener l = listener;
        if (id == session && l != null) {
            main.post(() -> l.onError(new SpeechError(code, text)));
        }
    }

    private static byte[] wavHeader(int dataLength) {
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + dataLength).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(dataLength);
        return b.array();
    }
}
