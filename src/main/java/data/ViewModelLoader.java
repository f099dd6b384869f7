package data;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Name the app's code uses for androidx's ViewModelProvider(owner).get(class).
 */
public final class ViewModelLoader {
    public final ViewModelProvider provider;

    public ViewModelLoader(ViewModelStoreOwner owner) {
        provider = new ViewModelProvider(owner);
    }

    public <T extends ViewModel> T load(Class<T> modelClass) {
        return provider.get(modelClass);
    }
}
