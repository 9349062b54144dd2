/*
 * Renders one GreetingInfoBean entry whose payload is a voice clip, with play and pause controls
 * driven through the shared VoiceManager. setData parses the duration and URL from the payload
 * into fields, shows the clip length in two formats and sets the status overlay. It then installs
 * click listeners that share a single VoiceTask created for this binding. The task's listener
 * switches the row between its idle look (play button, seconds label) and its playing look (pause
 * button, progress bar, mm:ss label) as playback starts, progresses, completes, fails or is
 * cancelled.
 */
package com.velvifen.miyou.sessions.user.viewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.commonlibrary.network.bean.GreetingInfoBean;
import com.velvifen.commonlibrary.preference.Preferences;
import com.velvifen.commonlibrary.ui.widget.NiceImageView;
import com.velvifen.commonlibrary.util.ImageLoader;
import com.velvifen.commonlibrary.util.audio.VoiceError;
import com.velvifen.commonlibrary.util.audio.VoiceListener;
import com.velvifen.commonlibrary.util.audio.VoiceManager;
import com.velvifen.commonlibrary.util.audio.VoiceTask;
import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.picture.lib.tools.ToastUtils;
import com.xiaoxu.tiancheng.R;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class GreetingVoiceViewHolder extends BaseViewHolder<GreetingInfoBean<Object>> {

    @BindView(R.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R.id.ivVoicePlay)
    ImageView ivVoicePlay;
    @BindView(R.id.ivVoicePause)
    ImageView ivVoicePause;
    @BindView(R.id.tvVoiceDuration)
    TextView tvVoiceDuration;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tvDuration)
    TextView tvDuration;
    @BindView(R.id.rlShenheing)
    RelativeLayout rlShenheing;
    @BindView(R.id.ivState)
    ImageView ivState;
    private JSONObject voiceData;
    /**
     * Clip length in milliseconds from the "dur" key. The play listener reads it again at click
     * time, and it keeps the previous bind's value if parsing fails.
     */
    private int duration;

    public GreetingVoiceViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_greeting_voice);
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void setData(GreetingInfoBean<Object> data) {
        super.setData(data);
        // The avatar comes from the current user's stored header image, not from the payload.
        ImageLoader.loadImageWithGender(getContext(), Preferences.getUserGender(), Preferences.getUserHeaderImage(), ivAvatar);
        Gson gson = new Gson();
        // The untyped payload is re-serialized with Gson so that org.json can read named keys from
        // it.
        String dataStr = gson.toJson(data.getData());
        try {
            voiceData = new JSONObject(dataStr);
            duration = voiceData.getInt("dur");
            url = voiceData.getString("url");
            // dur is in milliseconds and integer division drops the remainder, so both 65000 and
            // 65999 show "65s".
            tvVoiceDuration.setText(String.format("%ds", duration / 1000));

            // Formatting the duration as a time of day in UTC renders it as elapsed minutes and
            // seconds, so 65000 ms becomes "01:05". A local zone with a part-hour offset would
            // shift the minutes. Only minutes within the hour are shown, so 3665000 ms also reads
            // "01:05".
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String dateText = sdf.format((long) duration);
            tvDuration.setText(dateText);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Status 1 hides the overlay, and 0 and 2 show it with different drawables; any other
        // value leaves it as a recycled row had it.
        if (data.getStatus() == 0) {
            rlShenheing.setVisibility(View.VISIBLE);
            ivState.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.greeting_image_shenhe));
        } else if (data.getStatus() == 1) {
            rlShenheing.setVisibility(View.GONE);
        }else if (data.getStatus() == 2) {
            rlShenheing.setVisibility( View.VISIBLE);
            ivState.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.greeting_image_shenhe_refuse));
        }

        // 消息语音播放
        VoiceTask voiceTask = new VoiceTask();
        // One VoiceTask is created per bind and shared by both listeners, so pause can name the
        // exact task that play submitted. Play first stops whatever the manager is currently
        // playing, then resubmits that task from position 0 with this entry's id and the duration
        // and url fields. Those fields are read at click time, so they reflect the latest bind.
        ivVoicePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceManager.getInstance().cancelCurrentTask();
                VoiceManager.getInstance().submit(voiceTask
                        .setId(data.getId())
                        .setDuration(duration)
                        .setCurrentPosition(0)
                        .setUrl(url)
                        .setListener(new VoiceListener() {
                            @Override
                            public void onStart(VoiceTask task) {
                                super.onStart(task);
                                ivVoicePause.setVisibility(View.VISIBLE);
                                ivVoicePlay.setVisibility(View.GONE);
                                progressBar.setVisibility(View.VISIBLE);
                                tvDuration.setVisibility(View.VISIBLE);
                                tvVoiceDuration.setVisibility(View.GONE);

                                // Progress is reset when playback starts, so a replay does not
                                // briefly show the end of the previous run.
                                progressBar.setProgress(0);
                            }

                            @Override
                            public void onCancel(VoiceTask task) {
                                super.onCancel(task);
                                // A cancel from the manager, for example when another row starts
                                // playing, returns this row to its idle look.
                                ivVoicePause.setVisibility(View.GONE);
                                ivVoicePlay.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                tvDuration.setVisibility(View.GONE);
                                tvVoiceDuration.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onCompleted(VoiceTask task) {
                                // On completion the row returns to idle and progress is reset to
                                // 0, ready for another play.
                                ivVoicePause.setVisibility(View.GONE);
                                ivVoicePlay.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                tvDuration.setVisibility(View.GONE);
                                tvVoiceDuration.setVisibility(View.VISIBLE);
                                progressBar.setProgress(0);
                            }

                            @Override
                            public void onError(VoiceTask task, VoiceError error) {
                                super.onError(task, error);
                                // Besides restoring the idle look, an error shows a toast with the
                                // error message appended.
                                ivVoicePause.setVisibility(View.GONE);
                                ivVoicePlay.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                tvDuration.setVisibility(View.GONE);
                                tvVoiceDuration.setVisibility(View.VISIBLE);
                                ToastUtils.s(getContext(), "播放错误，" + error.getMsg());
                            }

                            @Override
                            public void onProgress(VoiceTask task) {
                                super.onProgress(task);
                                // Progress is a percentage floored to an int; for example, 3000 ms
                                // into a 12000 ms clip gives floor(25.0) = 25. Float operands keep
                                // the fraction, whereas int division would stay at 0 until the
                                // clip ended.
                                float dur = task.getDuration();
                                float ctpos = task.getCurrentPosition();
                                int progress = (int) Math.floor(ctpos / dur * 100);
                                progressBar.setProgress(progress);
                            }
                        }));
            }
        });
        ivVoicePause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause switches the row to idle immediately rather than waiting for a callback,
                // then asks the manager to cancel this binding's task and resets progress.
                ivVoicePause.setVisibility(View.GONE);
                ivVoicePlay.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tvDuration.setVisibility(View.GONE);
                tvVoiceDuration.setVisibility(View.VISIBLE);

                VoiceManager.voiceManager.cancelCurrentTask(voiceTask);
                progressBar.setProgress(0);
            }
        });
    }

    /**
     * Clip URL from the payload's "url" key. Like duration, it is read at click time and keeps its
     * previous value if parsing fails.
     */
    private String url;
}
