/*
 * Packs one of four ContentLoadingProgressBar actions into a Runnable so it can be posted. The
 * action is picked by an integer fixed at construction.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarRunnable implements Runnable {

    // Selects which progress bar action runs
    public final int action;

    public final ContentLoadingProgressBar progressBar;

    @Override
    public final void run() {
        // Actions 0, 1 and 2 run d, a and c; any other value runs b.
        switch (this.action) {
            case 0:
                ContentLoadingProgressBar.d(progressBar);
                return;
            case 1:
                ContentLoadingProgressBar.a(progressBar);
                return;
            case 2:
                ContentLoadingProgressBar.c(progressBar);
                return;
            default:
                ContentLoadingProgressBar.b(progressBar);
                return;
        }
    }

    public ProgressBarRunnable(ContentLoadingProgressBar progressBar, int i) {
        this.action = i;
        this.progressBar = progressBar;
    }
}
