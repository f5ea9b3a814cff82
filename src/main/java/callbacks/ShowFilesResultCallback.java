/*
 * Forwards each activity result to the static ShowFilesAndFoldersActivity.onFileViewerResult.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.quaroria.shortcutmaker.activities.ShowFilesAndFoldersActivity;

public final class ShowFilesResultCallback implements ActivityResultCallback {
    @Override
    public final void onActivityResult(Object result) {
        // No activity is captured, so the handler receives only the result and cannot tell which
        // instance launched it.
        ShowFilesAndFoldersActivity.onFileViewerResult((ActivityResult) result);
    }
}
