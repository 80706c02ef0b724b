/*
 * Same-type operator; its constructor only passes the source to SourceOperator's null check.
 */
package reactive.core.internal.operators.flow;

import reactive.core.Flow;

public final class IdentityOperator<T> extends SourceOperator<T, T> {

  public IdentityOperator(Flow<T> source) {
    super(source);
  }
}
