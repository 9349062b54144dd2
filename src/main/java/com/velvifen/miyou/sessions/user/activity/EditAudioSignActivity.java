/*
 * Records a spoken signature of at most 15 seconds while cloud speech recognition turns it into
 * text, then uploads the wav file and saves its address, duration, size and text. A state field
 * moves from idle to recording to finished. Once permissions are granted, the record button starts
 * recording in state 1 and stops it in state 2, and the countdown bar also stops recording when it
 * runs out. The recognizer writes the audio to a fixed path, and stopRecording reads that file
 * back for submission. Submitting runs a chain of presenter callbacks that share uploadedUrl and
 * recordFile, and the chain ends by closing the screen on success.
 */
package com.velvifen.miyou.sessions.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.annotation.IntField;
import app.annotation.AnnotationBinder;

import com.velvifen.commonlibrary.base.mvp.AbsBaseActivity;
import com.velvifen.commonlibrary.network.bean.UploadParamsBean;
import com.velvifen.commonlibrary.util.ColorUtils;
import com.velvifen.commonlibrary.util.DialogUtil;
import com.velvifen.commonlibrary.util.JsonParser;
import com.velvifen.commonlibrary.util.TimeUtils;
import com.velvifen.commonlibrary.util.ToastUtil;
import com.velvifen.commonlibrary.util.permission.OnPermission;
import com.velvifen.commonlibrary.util.permission.XXPermissions;
import com.velvifen.miyou.sessions.presenter.AudioPresenter;
import com.velvifen.miyou.sessions.view.FileUploadView;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.cyvivio.view.RoundProgressBar;
import com.xiaoxu.tiancheng.R;

import ui.keyboard.StatusBarHelper;

import java.io.File;
import java.util.Formatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑语音签名
 */
public class EditAudioSignActivity extends AbsBaseActivity<FileUploadView, AudioPresenter>
    implements FileUploadView{

  //录音的最小时长 默认5s
  private static int minRecordTime = 5000;
  //最大录音时长 15s
  private static int maxRecordTime = 15000;
  //识别出来的文字
  private String recognizedText;

  @IntField(R.id.tv_record_time_id)
  TextView tvRecordTime;
  @IntField(R.id.tv_record_tip)
  TextView tvRecordTip;
  @IntField(R.id.iv_voice_record_id)
  ImageView ivVoiceRecord;
  @IntField(R.id.iv_voice_state_id)
  ImageView ivVoiceState;
  @IntField(R.id.tv_voice_refresh_id)
  TextView tvVoiceRefresh;
  @IntField(R.id.tv_voice_complete_id)
  TextView tvVoiceComplete;
  @IntField(R.id.prg_voice_progress)
  RoundProgressBar voiceProgress;
  @IntField(R.id.tv_voice_context_id)
  TextView tvVoiceContext;
  @IntField(R.id.rl_change)
  LinearLayout llChange;

  //录音状态：1初始状态:话筒   2录制状态：双竖线   3录制完成
  private int recordState = 1;
  /**
   * Set only in stopRecording, and stays null when no wav file exists at the recognizer's path.
   * Both submission steps stop while it is null.
   */
  private File recordFile;

  //开始录音、结束录音的时间
  private Long startTime = 0L, endTime = 0L;

  /**
   * Final address of the uploaded file. It is filled in onUploadParamsSuccess and checked by
   * onSignUrlSuccess before the audio is saved.
   */
  private String uploadedUrl;

  /**
   * Created once in initData and released in onDestroy. The refresh button cancels its current
   * session.
   */
  private SpeechRecognizer speechRecognizer;

  /**
   * Insertion-ordered map from each partial result's sn value to its text. A repeated sn replaces
   * its text in place, so the joined text keeps arrival order. The map is cleared at each new
   * recording.
   */
  private HashMap<String, String> resultMap = new LinkedHashMap<>();

  @Override
  protected int getLayoutResource() {
    return R.layout.activity_audio_sign2;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    setTitle("语音签名");
    // Must run before resetRecordUi and the listener setup below, because both read the annotated
    // view fields.
    AnnotationBinder.bind(this);
    StatusBarHelper.setStatusBarColor(this,ColorUtils.setColor(com.just.agentweb.R.color.white));
    StatusBarHelper.setStatusBarMode(this, false, true);

    speechRecognizer = SpeechRecognizer.createRecognizer(this, initListener);
    resetRecordUi();

    ivVoiceRecord.setOnClickListener(v-> {
      checkPermissionAndRecord();
    });
    tvVoiceRefresh.setOnClickListener(v-> {
      resetRecordUi();
      // Cancelling drops any text the recognizer was still producing. The old recordFile and times
      // stay until the next stop.
      speechRecognizer.cancel();
    });
    tvVoiceComplete.setOnClickListener(v-> {
      submitRecording();
    });
    llChange.setOnClickListener(v-> {
      String[] arrays = getResources().getStringArray(R.array.signData);
      // Math.random() is always below 1, so the index stays inside the array; with 4 entries it is
      // 0 to 3.
      int idx = (int) (Math.random() * arrays.length);
      tvVoiceContext.setText(arrays[idx]);
    });

    voiceProgress.setCountDownTimeMillis(maxRecordTime);
    voiceProgress.setProgressChangeListener(new RoundProgressBar.OnProgressChangeListener() {
      @Override
      public void onProgressChange(int progress) {
        // Turns percent done into remaining milliseconds. For example, progress 40 gives 15000 -
        // 15000*40/100 = 9000, which is shown as the countdown.
        int currentTime = maxRecordTime - maxRecordTime * progress / 100;
        tvRecordTime.setText(TimeUtils.stringForTimeToMine(currentTime));
      }

      @Override
      public void onFinish() {
        // When the countdown ends, recording stops as if the button had been pressed, which makes
        // 15 seconds the longest clip.
        stopRecording();
      }
    });
  }

  /**
   *  停止录音
   */
  private void stopRecording() {
    recordState = 3;
    tvRecordTime.setVisibility(View.VISIBLE);
    tvRecordTip.setVisibility(View.INVISIBLE);
    ivVoiceState.setImageDrawable(getResources().getDrawable(R.drawable.icon_voice_play));
    tvVoiceRefresh.setVisibility(View.VISIBLE);
    tvVoiceComplete.setVisibility(View.VISIBLE);
    voiceProgress.stop();

    speechRecognizer.stopListening();
    endTime = System.currentTimeMillis();
    // This path must stay equal to the asr_audio_path set in setRecognizerParams, or no file is
    // found.
    recordFile = getRecordFile();

  }

  /**
   *  获取录音文件信息
   */
  private File getRecordFile() {
    File iatFile = new File(Environment.getExternalStorageDirectory()+"/msc/iat.wav");
    if (iatFile.exists() && iatFile.isFile()) return iatFile;
    return null;
  }

  /**
   * 录音
   */
  private void startRecording() {
    recordState = 2;
    tvRecordTime.setText("00:00");
    tvRecordTime.setVisibility(View.VISIBLE);
    tvRecordTip.setVisibility(View.INVISIBLE);
    ivVoiceState.setImageDrawable(getResources().getDrawable(R.drawable.icon_voice_pause));
    tvVoiceRefresh.setVisibility(View.INVISIBLE);
    tvVoiceComplete.setVisibility(View.INVISIBLE);
    // Clearing the partial results keeps text from an earlier take out of recognizedText.
    resultMap.clear();
    setRecognizerParams();
    speechRecognizer.startListening(recognizerListener);
    voiceProgress.start();
    // The start time is taken after listening begins. Together with endTime it gives the duration
    // checked on submit.
    startTime = System.currentTimeMillis();
  }


  /**
   * Rebuilds the recognizer settings before every recording. engineType, language and resultType
   * are field initializers declared below, so they are already set when this runs.
   */
  public void setRecognizerParams() {
    speechRecognizer.setParameter("params", null);
    speechRecognizer.setParameter("engine_type", engineType);
    speechRecognizer.setParameter("result_type", resultType);

    if (language.equals("zh_cn")) {
      Log.e("EditAudioSignActivity", "language:" + language);
      speechRecognizer.setParameter("language", "zh_cn");
      speechRecognizer.setParameter("accent", "mandarin");
    } else {
      speechRecognizer.setParameter("language", language);
    }
    Log.e("EditAudioSignActivity", "last language:" + speechRecognizer.getParameter("language"));

    // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
    speechRecognizer.setParameter("vad_bos", "15000");
    //设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
    speechRecognizer.setParameter("vad_eos", "15000");
    //设置标点符号
    speechRecognizer.setParameter("asr_ptt", "1");
    //设置音频保存格式和路径
    speechRecognizer.setParameter("audio_format", "wav");
    speechRecognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()+"/msc/iat.wav");

  }

  // 语音识别的引擎类型
  private String engineType = "cloud";
  // 语言
  private String language = "zh_cn";
  // 识别结果类型
  private String resultType = "json";

  /**
   * 初始化
   */
  private InitListener initListener = new InitListener() {
    @Override
    public void onInit(int i) {
      Log.d("EditAudioSignActivity", "SpeechRecognizer init() code = " + i);
    }
  };

  // 请求的权限
  private String[] permissions = new String[]{
      "android.permission.WRITE_EXTERNAL_STORAGE",
      "android.permission.READ_EXTERNAL_STORAGE",
      "android.permission.RECORD_AUDIO"
  };

  // 获取权限
  private void checkPermissionAndRecord() {
    XXPermissions.with(this)
        .permission(permissions)
        .request(new OnPermission() {
          @Override
          public void hasPermission(List<String> granted, boolean isAll) {
            if (isAll) {
              // In state 3 a grant does nothing, so the refresh button has to reset the state to 1
              // first.
              if (recordState == 1) {
                startRecording();
              } else if (recordState == 2) {
                stopRecording();
              }
            }
          }
          @Override
          public void noPermission(List<String> denied, boolean quick) {
            // The dialog appears only when quick is true; otherwise a denial shows nothing.
            if (quick) {
              DialogUtil.showNoPermissionDialog(EditAudioSignActivity.this,denied);
            }
          }
        });
  }

  private RecognizerListener recognizerListener = new RecognizerListener() {
    @Override
    public void onVolumeChanged(int i, byte[] bytes) {
      Log.d("EditAudioSignActivity", "返回音频数据："  + bytes.length);
    }

    @Override
    public void onBeginOfSpeech() {
      Log.i("EditAudioSignActivity", "onBeginOfSpeech: ++++++");
    }

    @Override
    public void onEndOfSpeech() {
      Log.i("EditAudioSignActivity", "onEndOfSpeech: ++++++");
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean b) {
      Log.d("EditAudioSignActivity", "+++++++" + recognizerResult.getResultString());
      // Results are collected only for the JSON result type, because parseResult reads the sn
      // field from JSON. The last-result flag is ignored, so every partial result takes the same
      // path.
      if (resultType.equals("json")) {
        parseResult(recognizerResult);
      }
    }

    @Override
    public void onError(SpeechError speechError) {
    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {
      // 获取与云端的会话id
      if (20001 == i) {
        String sid = bundle.getString("session_id");
        Log.d("EditAudioSignActivity", "session id =" + sid);
      }
    }
  };

  /**
   * 解析结果
   */
  private void parseResult(RecognizerResult recognizerResult) {
    String text = JsonParser.parseIatResult(recognizerResult.getResultString());

    String sn = null;
    // 读取json结果中的sn字段
    try {
      JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
      // If the string is not valid JSON, sn stays null and the text is stored under the null key,
      // which LinkedHashMap allows.
      sn = resultJson.optString("sn");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    //将结果填充到hashmap里面
    resultMap.put(sn, text);

    StringBuffer resultBuffer = new StringBuffer();
    for (String key : resultMap.keySet()) {
      resultBuffer.append(resultMap.get(key));
    }
    recognizedText = resultBuffer.toString();
    Log.d("EditAudioSignActivity", "返回的数据是：" + recognizedText);
  }

  /**
   * 提交录音
   */
  private void submitRecording() {
    // A null file means stopRecording found no wav at the recognizer's path.
    if (recordFile == null) {
      ToastUtil.showShortToast(getContext(),"未录音或者录音失败,请重试~");
      return;
    }
    // For example, a start at 1000 ms and an end at 4000 ms give 3000, which is below the 5000
    // minimum. A toast then asks for at least 5 seconds and nothing is sent.
    int recordTime = (int) (endTime - startTime);
    long length = recordFile.length();
    if (recordTime < minRecordTime) {
      String format = new Formatter().format("录音时间不能低于%d秒~", minRecordTime / 1000).toString();
      ToastUtil.showShortToast(getContext(),format);
      return;
    }
    Log.i("EditAudioSignActivity", "initData: ++++" + recordTime);
    Log.i("EditAudioSignActivity", "initData: ++++" + length);
    Log.i("EditAudioSignActivity", "initData: ++++" + recognizedText);
    // The loading shown here is hidden when the submission fails or completes.
    showLoading();
    // The presenter reports back through the FileUploadView callbacks below.
    getPresenter().getSignUrl("voice",true);
  }

  /**
   * Returns to state 1: the mike icon and tip are shown, the time and the refresh and complete
   * buttons are hidden, and the progress bar is set back.
   */
  private void resetRecordUi() {
    recordState = 1;
    tvRecordTime.setVisibility(View.INVISIBLE);
    tvRecordTip.setVisibility(View.VISIBLE);
    ivVoiceState.setImageDrawable(getResources().getDrawable(R.drawable.im_ic_voice_mike));
    tvVoiceRefresh.setVisibility(View.INVISIBLE);
    tvVoiceComplete.setVisibility(View.INVISIBLE);
    voiceProgress.setProgress(360);
  }

  @Override
  public void onSignUrlSuccess(boolean flag) {
    // Only onUploadParamsSuccess sets uploadedUrl, so an empty value means that step delivered no
    // final address.
    if (TextUtils.isEmpty(uploadedUrl)) {
      hideLoading();
      ToastUtil.showShortToast(getContext(), "上传遇到了点问题~");
      return;
    }
    if (recordFile == null) {
      hideLoading();
      ToastUtil.showShortToast(getContext(),"未录音或者录音失败,请重试~");
      return;
    }
    // The duration is recomputed from the same start and end times that submitRecording checked.
    int recordTime = (int) (endTime - startTime);
    getPresenter().saveAudio(uploadedUrl,recordTime,recordFile.length(),recognizedText);
  }

  @Override
  protected AudioPresenter createPresenter() {
    return new AudioPresenter();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers a destroy that happens before initData created the recognizer. Cancel
    // stops any running session before destroy releases it.
    if (null != speechRecognizer){
      // 退出时释放连接
      speechRecognizer.cancel();
      speechRecognizer.destroy();
    }
  }

  @Override
  public void onError(String msg, int errorCode) {
    ToastUtil.showShortToast(getContext(),"" + msg);
    hideLoading();
  }

  @Override
  public void onUploadParamsSuccess(UploadParamsBean data, boolean flag) {
    if (data != null){
      // The final address is kept for onSignUrlSuccess, while the file itself is sent to the
      // signed upload address.
      uploadedUrl = data.getFinalUrl();
      getPresenter().requestSignUrl(data.getSignURL(),recordFile,true);
    } else {
      hideLoading();
      ToastUtil.showShortToast(getContext(), "上传遇到了点问题~");
    }
  }

  @Override
  public void onUploadComplete() {
    // This is the last step of the upload chain: it hides the loading, confirms, and closes the
    // screen.
    hideLoading();
    ToastUtil.showShortToast(getContext(), "已提交审核~");
    finish();
  }

  @Override
  public Context getContext() {
    return this;
  }
}
