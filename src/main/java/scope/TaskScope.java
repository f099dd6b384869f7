package scope;

import kotlinx.coroutines.CoroutineScope;

/**
 * Name the app's code uses for kotlinx-coroutines' CoroutineScope.
 */
public interface TaskScope extends CoroutineScope {
}
