package app.di;

public final class ViewModelModule {
    /**
     * Module built from ViewModelModuleDefinition, which runs on creation.
     */
    public static final m.a.b.j.a viewModelModule = f.a.i.a.U(false, false, ViewModelModuleDefinition.INSTANCE, 3);
}
