package app.counter.expr;

import com.ezylang.evalex.Expression;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A view counter's formula names its counters as c<id> (group 1 is the id).
 */
public final class ExpressionPatterns {
    /**
     * There is no word boundary, so "abc12" also matches as c12.
     */
    public static final Pattern VARIABLE_PATTERN = Pattern.compile("c(\\d+)");

    /**
     * Evaluates the formula with each c<id> bound to that counter's value; throws when a counter is
     * missing or the formula does not evaluate to a number.
     */
    public static int evaluate(String expression, Map<Long, Integer> values) throws Exception {
        Expression formula = new Expression(expression);
        Matcher matcher = VARIABLE_PATTERN.matcher(expression);
        while (matcher.find()) {
            // A name used twice, as in "c3+c3", is bound twice to the same value; an id missing
            // from values binds null.
            formula.with(matcher.group(), values.get(Long.parseLong(matcher.group(1))));
        }
        // intValue truncates: 7/2 evaluates to 3.5 and yields 3.
        return formula.evaluate().getNumberValue().intValue();
    }
}
