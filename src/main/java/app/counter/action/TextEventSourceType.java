package app.counter.action;

import android.graphics.Color;

import com.syrolio.counter.R;

/**
 * An event that takes a parameter, typed in by the user. The kind says what the parameter is:
 * NUMBER, RANGE (two numbers), TEXT, COLOR or COUNTER (100, another counter's id).
 */
public abstract class TextEventSourceType extends EventSourceType {
    public static final int NUMBER = 0, RANGE = 1, TEXT = 2, COLOR = 3, COUNTER = 100;

    public final int kind;
    /**
     * The parsed parameter (Integer, int[2], String or CounterReference); null when the stored
     * text does not parse, as with the placeholder the spinners are built with.
     */
    public final Object parameter;

    protected TextEventSourceType(String key, int label, int kind, String value) {
        super(key, label);
        this.kind = kind;
        // A bad value does not fail construction; it leaves parameter null.
        this.parameter = parseOrNull(kind, value);
    }

    public int getSourceKind() {
        return kind;
    }

    public int getHint() {
        return hint(kind);
    }

    @Override
    public boolean needsValue() {
        return true;
    }

    /**
     * Throws when the text is not a valid parameter of this type.
     */
    public void validate(String value) {
        // Rethrows the parse failure, e.g. NumberFormatException for "abc" with NUMBER.
        parse(kind, value);
    }

    public static int hint(int kind) {
        switch (kind) {
            case NUMBER: return R.string.hint_rule_number;
            case RANGE: return R.string.hint_rule_range;
            case COLOR: return R.string.hint_rule_color;
            case COUNTER: return R.string.hint_rule_counter;
            // TEXT and any unknown kind share the text hint.
            default: return R.string.hint_rule_text;
        }
    }

    public static Object parseOrNull(int kind, String value) {
        try {
            return parse(kind, value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Object parse(int kind, String value) {
        // A null value throws NullPointerException here, which parseOrNull turns into null.
        String text = value.trim();
        switch (kind) {
            case NUMBER:
                return Integer.parseInt(text);
            case RANGE: {
                // "3, 7", "3;7" and "3 7" all split into "3" and "7".
                String[] parts = text.split("[\\s,;]+");
                // With a single part, parts[1] throws ArrayIndexOutOfBoundsException before the
                // length check is reached.
                int from = Integer.parseInt(parts[0]);
                int to = Integer.parseInt(parts[1]);
                // "7 3" fails because from must not exceed to; "5 5" is allowed.
                if (parts.length != 2 || from > to) {
                    throw new IllegalArgumentException(value);
                }
                return new int[]{from, to};
            }
            case COLOR:
                // The call only checks the colour; the trimmed text, e.g. "#FF0000", is what gets
                // stored.
                Color.parseColor(text);
                return text;
            case COUNTER:
                return new CounterReference(Long.parseLong(text));
            default:
                // Text that is blank after trimming fails.
                if (text.isEmpty()) {
                    throw new IllegalArgumentException(value);
                }
                return text;
        }
    }
}
