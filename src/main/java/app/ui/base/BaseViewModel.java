package app.ui.base;

import d.s.d0;
import d.s.u;

public abstract class BaseViewModel extends d0 {

    /**
     * Each view model instance gets its own f.a.g.a, created at construction.
     */
    public f.a.g.a closeable = new f.a.g.a();

    @Override
    public void c() {
        f.a.g.a disposables = closeable;
        if (!disposables.a) {
            synchronized (disposables) {
                boolean disposed = disposables.a;
            }
        }
    }

    public BaseViewModel() {
        new u<>();
        new u<>();
    }
}
