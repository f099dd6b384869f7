package Z4;

/**
 * A one-argument function (Kotlin's Function1): j applies it.
 */
public interface l_2 {
    Object j(Object argument);
}
