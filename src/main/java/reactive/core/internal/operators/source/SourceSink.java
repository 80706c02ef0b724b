/*
 * Sink created from a Source and a value; its constructor keeps neither.
 */
package reactive.core.internal.operators.source;

import reactive.core.Sink;
import reactive.core.Source;

public final class SourceSink<T> extends Sink<T> {

  public SourceSink(Source<? extends T> source, T value) {
  }
}
