package app.di;

public final class NetworkModule {
    /**
     * Module built from NetworkModuleDefinition, whose body runs on creation.
     */
    public static final m.a.b.j.a networkModule = f.a.i.a.U(false, false, NetworkModuleDefinition.INSTANCE, 3);
}
