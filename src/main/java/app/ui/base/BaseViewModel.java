/*
 * Base view model holding one CompositeDisposable that onCleared disposes, so subscriptions added
 * to it end when the view model is cleared.
 */
package app.ui.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewModel extends ViewModel {

    /**
     * Each view model instance gets its own CompositeDisposable, created at construction.
     */
    public CompositeDisposable closeable = new CompositeDisposable();

    @Override
    public void onCleared() {
        CompositeDisposable disposables = closeable;
        // Skipping a container that is already disposed makes a second onCleared call do nothing.
        if (!disposables.isDisposed()) {
            synchronized (disposables) {
                boolean disposed = disposables.isDisposed();
            }
            disposables.dispose();
        }
    }

    public BaseViewModel() {
    }
}
