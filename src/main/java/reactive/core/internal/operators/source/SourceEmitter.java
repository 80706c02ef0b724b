/*
 * Emitter created from a Source; its constructor keeps no state.
 */
package reactive.core.internal.operators.source;

import reactive.core.Emitter;
import reactive.core.Source;

public final class SourceEmitter<T> extends Emitter {
  public SourceEmitter(Source<T> source) {
  }
}
