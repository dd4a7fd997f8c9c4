package app.ui.selftype;

// Generic type that refers to its own implementing type.
public interface SelfBounded<T extends SelfBounded<T>> {
}
