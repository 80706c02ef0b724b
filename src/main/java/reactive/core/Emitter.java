package reactive.core;

/**
 * Base of SourceEmitter; no members are used.
 */
public abstract class Emitter {
}
