package dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The options sheets of the counter list (a Material bottom sheet dialog). */
public class ContentDialog extends BottomSheetDialog {
    public ContentDialog(Context context) {
        super(context);
    }
}
