package reactive.core;

/**
 * Base of SourceSink; no members are used.
 */
public abstract class Sink<T> {
}
