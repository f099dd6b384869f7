package app.counter.action;

import android.content.Context;
import android.text.InputType;

import com.syrolio.counter.NewCounterActivity;

import app.counter.input.ActionInputView;

/**
 * Builds the parameter field for the event (source) or action (target) type chosen in the rule
 * editor; the other type is null.
 */
public final class ActionInputFactory {
    static final ActionInputFactory INSTANCE = new ActionInputFactory();

    public static ActionInputFactory instance() {
        return INSTANCE;
    }

    /**
     * Exactly one of source and target must be non-null; when both are null, the target call
     * throws.
     */
    public ActionInputView createView(Context context, int hint, TextEventSourceType source, TextEventTargetType target) {
        int kind = source != null ? source.getSourceKind() : target.getTargetKind();
        // Target kinds are compared with the source constants because both types share the kind
        // numbers. The context must be a NewCounterActivity, which supplies the counter list.
        if (kind == TextEventSourceType.COUNTER) {
            return new ActionInputView(context, hint, 0, ((NewCounterActivity) context).getButtonList());
        }
        // NUMBER accepts a minus sign; RANGE, COLOR and TEXT get plain text input.
        int inputType = kind == TextEventSourceType.NUMBER
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED : InputType.TYPE_CLASS_TEXT;
        return new ActionInputView(context, hint, inputType, null);
    }
}
