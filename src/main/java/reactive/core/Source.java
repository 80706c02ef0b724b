package reactive.core;

/**
 * A source of values (RxJava's SingleSource shape); Single implements it. No members are used.
 */
public interface Source<T> {
}
