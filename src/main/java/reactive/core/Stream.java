package reactive.core;

/**
 * Base of SourceStream; no members are used.
 */
public abstract class Stream<T> {
}
