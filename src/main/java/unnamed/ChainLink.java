/*
 * Contract for a doubly linked node: each T reads and replaces its previous and next links.
 */
package unnamed;

public interface ChainLink<T extends ChainLink<T>> {
  abstract T getPrevious();

  abstract void setPrevious(final T oldLink);

  abstract T getNext();

  abstract void setNext(final T oldLink);
}
