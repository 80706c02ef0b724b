package reactive.core;

/**
 * Base of the flow operators (RxJava's Flowable shape); SingleFlow and SourceOperator extend it.
 */
public abstract class Flow<T> {
}
