/*
 * Mirrors TextEventSourceType for actions. The stored text is parsed once at construction and
 * becomes null when it fails, while validate re-parses user input and throws on bad text.
 */
package app.counter.action;

/**
 * An action that takes a parameter; kinds and parsing as in TextEventSourceType.
 */
public abstract class TextEventTargetType extends ActionTypeLabel {
    public final int kind;
    public final Object parameter;

    protected TextEventTargetType(String key, int label, int kind, String value) {
        super(key, label);
        this.kind = kind;
        this.parameter = TextEventSourceType.parseOrNull(kind, value);
    }

    public int getTargetKind() {
        return kind;
    }

    public int getHint() {
        return TextEventSourceType.hint(kind);
    }

    @Override
    public boolean needsValue() {
        return true;
    }

    /**
     * Throws in the cases where parseOrNull would return null.
     */
    public void validate(String value) {
        TextEventSourceType.parse(kind, value);
    }
}
