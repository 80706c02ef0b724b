/*
 * Abstract Source implementation that adds no members of its own.
 */
package reactive.core;

public abstract class Single<T> implements Source<T> {
}
