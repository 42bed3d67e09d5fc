/*
 * A read-only view of another list-like object. Reads such as get, size, getByteString and
 * getUnderlyingList go straight to the wrapped object. The iterators it hands out and add(m_2)
 * throw UnsupportedOperationException on any change. Through AbstractList, set, add and remove by
 * index throw as well.
 */
package jalladex;

import jalladex.c_2;
import jalladex.l_2;
import jalladex.m_2;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableLazyStringList extends AbstractList<String> implements RandomAccess, l_2 {
  public final l_2 inner;
  public UnmodifiableLazyStringList(l_2 inner) {
    
    super();
    
    this.inner = inner;
  }
  @Override 
  public c_2 getByteString(int index) {
    return inner.getByteString(index);
  }
  /**
   * The wrapped object's list is returned as it is, without a read-only wrapper.
   */
  @Override 
  public List<?> getUnderlyingList() {
    return inner.getUnderlyingList();
  }
  @Override 
  public String get(int index) {
    return inner.get(index);
  }
  @Override 
  public Iterator<String> iterator() {
    // Each call wraps a fresh iterator from the wrapped object; only remove is blocked.
    return new Iterator<String>() {
      final Iterator<String> delegate;
      {
        delegate = inner.iterator();
      }
      @Override 
      public boolean hasNext() {
        return delegate.hasNext();
      }
      @Override 
      public String next() {
        return delegate.next();
      }
      @Override 
      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }
  /**
   * This is already the read-only view, so it returns itself rather than wrapping again.
   */
  @Override 
  public UnmodifiableLazyStringList getUnmodifiableView() {
    return this;
  }
  @Override 
  public ListIterator<String> listIterator(int index) {
    // Moves and index queries go to the wrapped list iterator, which opens at the same start
    // index; remove, set and add are rejected.
    return new ListIterator<String>() {
      final ListIterator<String> delegate;
      {
        delegate = inner.listIterator(index);
      }
      @Override 
      public boolean hasNext() {
        return delegate.hasNext();
      }
      @Override 
      public String next() {
        return delegate.next();
      }
      @Override 
      public boolean hasPrevious() {
        return delegate.hasPrevious();
      }
      @Override 
      public String previous() {
        return delegate.previous();
      }
      @Override 
      public int nextIndex() {
        return delegate.nextIndex();
      }
      @Override 
      public int previousIndex() {
        return delegate.previousIndex();
      }
      @Override 
      public void remove() {
        throw new UnsupportedOperationException();
      }
      @Override 
      public void set(String element) {
        throw new UnsupportedOperationException();
      }
      @Override 
      public void add(String element) {
        throw new UnsupportedOperationException();
      }
    };
  }
  @Override 
  public void add(m_2 element) {
    // Adding an element is rejected like every other change.
    throw new UnsupportedOperationException();
  }
  @Override 
  public int size() {
    return inner.size();
  }
}
