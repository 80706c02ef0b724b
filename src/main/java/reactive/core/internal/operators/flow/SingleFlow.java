/*
 * Flow built from a Single; its constructor stores nothing from its argument.
 */
package reactive.core.internal.operators.flow;

import reactive.core.Flow;
import reactive.core.Single;

public final class SingleFlow<T> extends Flow<T> {

  public SingleFlow(Single<T> source) {
  }
}
