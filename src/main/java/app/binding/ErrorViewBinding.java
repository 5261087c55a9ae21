/*
 * Binds an error panel's message text and retry button from a view that is already inflated. bind
 * looks up both ids and stops with an exception naming the resource of the first view it cannot
 * find.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;

public final class ErrorViewBinding {
    public final MaterialTextView messageText;
    public final LinearLayoutCompat root;
    public final MaterialButton retryButton;

    /**
     * rootView and root share the type LinearLayoutCompat. bind passes the same view for both, and
     * only root is kept.
     */
    public ErrorViewBinding(LinearLayoutCompat rootView, MaterialTextView messageText,
                             LinearLayoutCompat root,
                             MaterialButton retryButton) {
        this.messageText = messageText;
        this.root = root;
        this.retryButton = retryButton;
    }

    public static ErrorViewBinding bind(View rootView) {
        // id is updated before each lookup so the exception names the view that failed. For
        // example, if errorMessage is found but tryAgain is not, id holds R.id.tryAgain when the
        // throw runs.
        int id = R.id.errorMessage;
        MaterialTextView messageText = rootView.findViewById(R.id.errorMessage);
        if (messageText != null) {
            // The cast runs only after messageText is found, and throws ClassCastException if the
            // root is not a LinearLayoutCompat.
            LinearLayoutCompat root = (LinearLayoutCompat) rootView;
            id = R.id.tryAgain;
            MaterialButton retryButton = rootView.findViewById(R.id.tryAgain);
            if (retryButton != null) {
                return new ErrorViewBinding((LinearLayoutCompat) rootView, messageText, root, retryButton);
            }
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    // The names AddExpenseFragment reads these views by.
    public LinearLayoutCompat getErrorSheet() { return root; }
    public MaterialTextView getErrorView() { return messageText; }
}
