/*
 * An AlertDialog that shows a ProgressBar in one of two layouts. With STYLE_HORIZONTAL it shows a
 * "progress/max" count and a bold whole-number percentage; any other style shows the bar next to a
 * message text. Until onCreate inflates the layout, the setters keep their values in fields, and
 * onCreate then replays the positive or non-null ones onto the bar. In the horizontal style each
 * change posts an empty message to a Handler, which redraws both text views from the bar's current
 * values. setProgress differs from the other setters: it writes to the bar only while the dialog
 * is started.
 */
package app.update;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.xiaoxu.tiancheng.R;

import java.text.NumberFormat;

public class ProgressDialog extends AlertDialog {
    /**
     * Compared against the style field; any other value makes onCreate choose the message layout
     * and leaves the handler unset.
     */
    public static final int STYLE_HORIZONTAL = 1;

    private int style=R.style.show_card_dialog;
    private ProgressBar progressBar;
    private TextView messageView;
    /**
     * Created only in onCreate for the horizontal style; while it is null, refreshProgress does
     * nothing.
     */
    private Handler handler;
    private TextView progressNumber;
    private TextView progressPercent;
    private NumberFormat percentFormat;
    /**
     * From max through indeterminate, these fields hold values set before onCreate so they can be
     * replayed onto the bar.
     */
    private int max;
    private int progress;
    private int secondaryProgress;
    private int incrementBy;
    private int secondaryIncrementBy;
    private Drawable progressDrawable;
    private Drawable indeterminateDrawable;
    private CharSequence message;
    private boolean indeterminate;
    /**
     * True between onStart and onStop; it decides whether setProgress touches the bar.
     */
    private boolean started;
    protected ProgressDialog(Context context) {
        super(context);
        initPercentFormat();
    }

    /**
     * A percent formatter with no fraction digits, so 0.456 formats as 46% in an English locale.
     */
    private void initPercentFormat() {
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMaximumFractionDigits(0);
    }

    /**
     * Queues at most one pending redraw: hasMessages(0) skips sending while one is waiting, so a
     * burst of updates collapses into a single redraw.
     */
    private void refreshProgress() {
        if (style == STYLE_HORIZONTAL) {
            if (handler != null && !handler.hasMessages(0)) {
                handler.sendEmptyMessage(0);
            }
        }
    }
    /**
     * After onCreate, the horizontal style passes the text to AlertDialog's own message and the
     * other style writes to messageView; before onCreate the text is stored for replay.
     */
    @Override
    public void setMessage(CharSequence message) {
        if (progressBar != null) {
            if (style == STYLE_HORIZONTAL) {
                super.setMessage(message);
            } else {
                messageView.setText(message);
            }
        } else {
            this.message = message;
        }
    }
    /**
     * Before onCreate the deltas add up, for example calls with 5 and then 10 leave incrementBy at
     * 15, which onCreate applies once.
     */
    public void incrementProgressBy(int diff) {
        if (progressBar != null) {
            progressBar.incrementProgressBy(diff);
            refreshProgress();
        } else {
            incrementBy += diff;
        }
    }
    public void incrementSecondaryProgressBy(int diff) {
        if (progressBar != null) {
            progressBar.incrementSecondaryProgressBy(diff);
            refreshProgress();
        } else {
            secondaryIncrementBy += diff;
        }
    }
    public void setIndeterminate(boolean indeterminate) {
        if (progressBar != null) {
            progressBar.setIndeterminate(indeterminate);
        } else {
            this.indeterminate = indeterminate;
        }
    }
    public void setIndeterminateDrawable(Drawable d) {
        if (progressBar != null) {
            progressBar.setIndeterminateDrawable(d);
        } else {
            indeterminateDrawable = d;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        if (style == STYLE_HORIZONTAL) {
            // Bound to the thread that runs onCreate; handleMessage reads the bar directly, so it
            // always shows current values rather than the ones that were queued.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    progressNumber.setText(progressBar.getProgress() + "/" + progressBar.getMax());
                    if (percentFormat != null) {
                        // The casts to double make 30 of 100 give 0.3 instead of integer 0; this
                        // is shown as "30/100" and a bold 30%.
                        double percent = (double) progressBar.getProgress() / (double) progressBar.getMax();
                        SpannableString tmp = new SpannableString(percentFormat.format(percent));
                        tmp.setSpan(new StyleSpan(Typeface.BOLD), 0, tmp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        progressPercent.setText(tmp);
                    } else {
                        progressPercent.setText("");
                    }
                }
            };
            View view = inflater.inflate(R.layout.alert_dialog_progress, null);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            progressNumber = (TextView) view.findViewById(R.id.progress_number);
            progressPercent = (TextView) view.findViewById(R.id.progress_percent);
            setView(view);
        } else {
            View view = inflater.inflate(R.layout.progress_dialog,null);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            messageView = (TextView) view.findViewById(R.id.message);

            setView(view);
        }

        // Replays the buffered values now that progressBar exists; zero or negative numbers and
        // null drawables or messages are skipped, so they do not overwrite the bar's own values.
        if (max > 0) {
            setMax(max);
        }
        if (progress > 0) {
            setProgress(progress);
        }
        if (secondaryProgress > 0) {
            setSecondaryProgress(secondaryProgress);
        }
        if (incrementBy > 0) {
            incrementProgressBy(incrementBy);
        }
        if (secondaryIncrementBy > 0) {
            incrementSecondaryProgressBy(secondaryIncrementBy);
        }
        if (progressDrawable != null) {
            setProgressDrawable(progressDrawable);
        }
        if (indeterminateDrawable != null) {
            setIndeterminateDrawable(indeterminateDrawable);
        }
        if (message != null) {
            setMessage(message);
        }
        // Applied unconditionally, so the bar ends up determinate unless setIndeterminate(true)
        // was called earlier.
        setIndeterminate(indeterminate);
        refreshProgress();
        // Called after setView, so AlertDialog builds its content with the inflated view.
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }
    @Override
    protected void onStop() {
        super.onStop();
        started = false;
    }
    public void setMax(int max) {
        if(progressBar != null) {
            progressBar.setMax(max);
            refreshProgress();
        } else {
            this.max = max;
        }
    }
    /**
     * Checks started rather than progressBar, so before onStart, including during the replay
     * inside onCreate, the value is only stored in the progress field.
     */
    public void setProgress(int progress) {
        if (started) {
            progressBar.setProgress(progress);
            refreshProgress();
        } else {
            this.progress = progress;
        }
    }
    public void setProgressDrawable(Drawable d) {
        if (progressBar != null) {
            progressBar.setProgressDrawable(d);
        } else {
            progressDrawable = d;
        }
    }
    /**
     * Affects the layout only when called before onCreate, because that is the only place the
     * style chooses a layout and creates the handler.
     */
    public void setProgressStyle(int style) {
        this.style = style;
    }
    public void setSecondaryProgress(int secondaryProgress) {
        if (progressBar != null) {
            progressBar.setSecondaryProgress(secondaryProgress);
            refreshProgress();
        } else {
            this.secondaryProgress = secondaryProgress;
        }
    }
}
