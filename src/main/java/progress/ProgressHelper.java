/*
 * Drives progress feedback on whichever widget the constructor receives: a ProgressBar, a
 * ProgressDialog, an Activity's title-bar progress, or a plain View. Any other object leaves every
 * target null, so the calls do nothing. start resets the counters, shows the widget and tags a bar
 * or view with the caller's text. setMax and incrementProgress advance the progress and complete
 * fills it. hideProgress, reached directly or through run when posted from another thread,
 * dismisses the dialog, turns off the activity's bars and clears the tag.
 */
package progress;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ProgressBar;

import query.BaseViewQuery;
import query.ViewQuery;

public class ProgressHelper implements Runnable
{
    // view tag key holding the text of the current progress owner
    private static final int TAG = 1090453505;

    private Activity activity;
    private ProgressBar progressBar;
    private View progressView;

    private int maxProgress;
    private boolean indeterminate;
    private int progressCount;

    private ProgressDialog progressDialog;

    private String tagText;

    public ProgressHelper(Object progressWidget)
    {
        // ProgressBar is tested before View because a ProgressBar is also a View; ProgressDialog
        // is not a View, so it has its own branch. Only one target field is ever set.
        if(progressWidget instanceof ProgressBar)
            progressBar = (ProgressBar) progressWidget;
        else if(progressWidget instanceof ProgressDialog)
            progressDialog = (ProgressDialog) progressWidget;
        else if(progressWidget instanceof Activity)
            this.activity = (Activity) progressWidget;
        else if(progressWidget instanceof View)
            this.progressView = (View) progressWidget;
    }

    /**
     * For a bar, the tag is set to text just before the check below, so the check passes and an
     * indeterminate bar ends up GONE; a plain view has its tag cleared only when the tag is null
     * or matches text, and it stays visible.
     */
    private void hideProgress(String text)
    {
        if(progressDialog != null) new ViewQuery(progressDialog.getContext()).dismissDialog(progressDialog);
        if(activity != null)
        {
            activity.setProgressBarIndeterminateVisibility(false);
            activity.setProgressBarVisibility(false);
        }
        if(progressBar != null)
        {
            progressBar.setTag(TAG, text);
            progressBar.setVisibility(View.VISIBLE);
        }
        View v = progressBar != null ? progressBar : progressView;
        if(v != null)
        {
            Object tag = v.getTag(TAG);
            if(tag == null || tag.equals(text))
            {
                v.setTag(TAG, null);
                if(progressBar != null && progressBar.isIndeterminate())
                    v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows or hides any supported object passed in, independent of the fields; on show, a bar is
     * reset to 0 of 100 and an activity to progress 0.
     */
    private void setProgressVisible(Object progressObject, String text, boolean isShow)
    {
        ProgressBar progressBar = null;
        if(progressObject == null) return;
        if(progressObject instanceof View)
        {
            View view = (View)progressObject;
            if(progressObject instanceof ProgressBar)
            {
                progressBar = (ProgressBar) progressObject;
            }
            if(isShow)
            {
                view.setTag(TAG, text);
                view.setVisibility(View.VISIBLE);

                if(progressBar != null)
                {
                    progressBar.setProgress(0);
                    progressBar.setMax(100);
                }
            }
            else
            {
                Object tag = view.getTag(TAG);
                if(tag == null || tag.equals(text))
                {
                    view.setTag(TAG, null);
                    if(progressBar != null && progressBar.isIndeterminate())
                        view.setVisibility(View.GONE);
                }
            }
        }
        else if(progressObject instanceof Dialog)
        {
            Dialog dialog = (Dialog)progressObject;
            BaseViewQuery<ViewQuery> binder = new ViewQuery(dialog.getContext());
            if(isShow)
            {
                binder.showDialog(dialog);
            }
            else
            {
                binder.dismissDialog(dialog);
            }
        }
        else if(progressObject instanceof Activity)
        {
            Activity activity = (Activity)progressObject;
            activity.setProgressBarIndeterminateVisibility(isShow);
            activity.setProgressBarVisibility(isShow);
            if(isShow) activity.setProgress(0);
        }
    }


    @Override
    public void run()
    {
        hideProgress(tagText);
    }

    public void setMax(int max)
    {
        // A zero or negative max switches to indeterminate counting on a 10000 scale; the flag
        // stays set until reset runs.
        if(max <= 0)
        {
            indeterminate = true;
            max = 10000;
        }
        this.maxProgress = max;
        if(progressBar != null)
        {
            progressBar.setProgress(0);
            progressBar.setMax(max);
        }
        if(progressDialog != null)
        {
            progressDialog.setProgress(0);
            progressDialog.setMax(max);
        }
    }

    public void complete()
    {
        if(progressBar != null) progressBar.setProgress(progressBar.getMax());
        if(progressDialog != null) progressDialog.setProgress(progressDialog.getMax());
        // 9999 keeps the activity's bar just short of the platform's end value of 10000.
        if(activity != null) activity.setProgress(9999);
    }

    public void incrementProgress(int progress)
    {
        // In indeterminate mode each call moves the bar by one, whatever progress is passed.
        if(progressBar != null) progressBar.incrementProgressBy(indeterminate ? 1 : progress);
        if(progressDialog != null) progressDialog.incrementProgressBy(indeterminate ? 1 : progress);

        if(activity != null)
        {
            int progressValue;
            // Postfix increment: the first indeterminate call reports 0, the next reports 1, and
            // so on.
            if(indeterminate) progressValue = progressCount++;
            else
            {
                progressCount += progress;
                // Scales the running count to the activity's range; for example, a count of 80
                // with max 200 gives 80*10000/200 = 4000. The long cast avoids int overflow once
                // the count passes 214748.
                progressValue = (int) ((long) progressCount * 10000 / maxProgress);
            }
            // Capped at 9999, so counts past max never reach the end value.
            activity.setProgress(progressValue > 9999 ? 9999 : progressValue);
        }
    }

    /**
     * On the UI thread the work runs at once; from any other thread the text is stored in tagText
     * and this object is posted, so run reads it later. A second post before the first runs
     * overwrites tagText.
     */
    public void showOnUiThread(String text)
    {
        if(UiThreadHelper.isUiThread())
        {
            hideProgress(text);
        }
        else
        {
            this.tagText = text;
            UiThreadHelper.post(this);
        }
    }

    /**
     * Returns every widget and the counters to 0 of 10000 with determinate counting; start relies
     * on this to clear the indeterminate flag left by an earlier run.
     */
    public void reset()
    {
        if(progressBar != null)
        {
            progressBar.setProgress(0);
            progressBar.setMax(10000);
        }
        if(progressDialog != null)
        {
            progressDialog.setProgress(0);
            progressDialog.setMax(10000);
        }
        if(activity != null) activity.setProgress(0);
        indeterminate = false;
        progressCount = 0;
        maxProgress = 10000;
    }

    public void start(String text)
    {
        reset();
        if(progressDialog != null) new ViewQuery(progressDialog.getContext()).showDialog(progressDialog);
        if(activity != null)
        {
            activity.setProgressBarIndeterminateVisibility(true);
            activity.setProgressBarVisibility(true);
        }
        if(progressBar != null)
        {
            // The bar is tagged with text, so a later hide can be matched against the caller that
            // started it.
            progressBar.setTag(TAG, text);
            progressBar.setVisibility(View.VISIBLE);
        }
        if(progressView != null)
        {
            progressView.setTag(TAG, text);
            progressView.setVisibility(View.VISIBLE);
        }
    }
}
