/*
 * Stream created from a Source; its constructor keeps no state.
 */
package reactive.core.internal.operators.source;

import reactive.core.Source;
import reactive.core.Stream;

public final class SourceStream<T> extends Stream<T> {

  public SourceStream(Source<T> source) {
  }
}
