/*
 * Base Flow operator whose constructor rejects a null source with a NullPointerException carrying
 * the message "source is null".
 */
package reactive.core.internal.operators.flow;

import java.util.Objects;

import reactive.core.Flow;

public abstract class SourceOperator<T, R> extends Flow<R> {

  public SourceOperator(Flow<T> source) {
    Objects.requireNonNull(source, "source is null");
  }
}
