/*
 * A sorted map that keeps up to maxSize entries in a key-ordered list and puts the rest in a
 * TreeMap overflow. Every list key stays below every overflow key. When the list is full, put
 * pushes the largest list entry into the overflow, and removeAt refills the list with the smallest
 * overflow entry. Lookups binary-search the list before asking the overflow. The entry set and its
 * iterator walk the list and then the overflow, giving ascending key order, and they send removals
 * back through the map. Mutators call checkMutable, which throws once isImmutable is set.
 */
package jalladex;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
  public final int maxSize;
  /**
   * Built on the first entrySet call and reused afterwards.
   */
  public volatile SmallSortedMap<K, V>.EntrySet entrySetCache;
  public List<SmallSortedMap<K, V>.Entry> entryList;
  public boolean isImmutable;
  public Map<K, V> overflow;
  public SmallSortedMap(int maxSize) {
    
    super();
    this.maxSize = maxSize;
    // Both stores start as the shared empty collections. They are replaced by an ArrayList or a
    // TreeMap only when an entry first needs them.
    entryList = Collections.emptyList();
    overflow = Collections.emptyMap();
  }
  // Returns the index of the key in entryList, or -(insertion point + 1) if it is absent.
  public final int findIndex(K key) {
    int left = 0;
    int right = entryList.size()-1;
    // The last entry is compared first, so adding keys in ascending order costs one comparison.
    // With keys [1,3,5], key 7 gives -(2+2) = -4, which is insertion point 3.
    if (right >= 0) {
      int cmp = key.compareTo(entryList.get(right).key);
      if (cmp > 0) {
        return -(right+2);
      }
      if (cmp == 0) {
        return right;
      }
    }
    while (left<=right) {
      // For key 4 in [1,3,5]: middle 1 holds 3, so left becomes 2; middle 2 holds 5, so right
      // becomes 1. The loop ends and returns -(2+1) = -3, which is insertion point 2.
      int middle = (left+right)/2;
      int cmp = key.compareTo(entryList.get(middle).key);
      if (cmp < 0) {
        right = middle-1;
        continue;
      }
      if (cmp > 0) {
        left = middle+1;
      } else {
        return middle;
      }
    }
    return -(left+1);
  }
  public final void checkMutable() {
    if (isImmutable) {
      throw new UnsupportedOperationException();
    }
  }
  /**
   * When the overflow is empty, a shared empty iterable is returned instead of its entry set.
   */
  public final Iterable<Map.Entry<K, V>> overflowEntries() {
    return overflow.isEmpty() ? (Iterable<Map.Entry<K, V>>)(Iterable)EmptyIterators.EMPTY_ITERABLE : overflow.entrySet();
  }
  @Override 
  public final void clear() {
    this.checkMutable();
    // Clearing is skipped for empty stores, which may still be the shared empty collections.
    if (!entryList.isEmpty()) {
      entryList.clear();
    }
    if (!overflow.isEmpty()) {
      overflow.clear();
    }
  }
  @Override 
  public final boolean containsKey(Object key) {
    Comparable comparable = (Comparable)key;
    // A key that is not Comparable fails the cast with ClassCastException.
    return findIndex((K)comparable) >= 0 || overflow.containsKey(key);
  }
  public final SortedMap<K, V> overflowMap() {
    this.checkMutable();
    // Swaps the empty placeholder for a TreeMap on first use. In this class a non-empty overflow
    // has always become a TreeMap, which the SortedMap cast relies on.
    if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
      overflow = new TreeMap<>();
    }
    return (SortedMap<K, V>)overflow;
  }
  @Override 
  public final V put(K key, V value) {
    this.checkMutable();
    int index = findIndex(key);
    if (index >= 0) {
      return entryList.get(index).setValue(value);
    }
    this.checkMutable();
    if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
      // A capacity of maxSize matches the most entries the list keeps.
      entryList = new ArrayList<>(maxSize);
    }
    // Example with maxSize 2 and list [1,3]. Putting 2 gives insertion point 1, so the full list
    // moves 3 to the overflow and becomes [1,2]. Putting 5 then gives insertion point 2, which is
    // not below maxSize, so 5 goes straight to the overflow.
    int insertionPoint = -(index+1);
    if (insertionPoint >= maxSize) {
      return overflowMap().put(key, value);
    }
    if (entryList.size() == maxSize) {
      int lastIndex = maxSize-1;
      // The new key's insertion point is below maxSize, so it is smaller than the evicted last
      // key, and the overflow stays entirely above the list.
      SmallSortedMap<K, V>.Entry lastEntry = entryList.remove(lastIndex);
      overflowMap().put(lastEntry.key, lastEntry.value);
    }
    entryList.add(insertionPoint, new Entry(key, value));
    return null;
  }
  @Override 
  public final Set<Map.Entry<K, V>> entrySet() {
    if (entrySetCache == null) {
      entrySetCache = new EntrySet();
    }
    return entrySetCache;
  }
  public final V removeAt(int index) {
    this.checkMutable();
    // The smallest overflow key is appended at the end, where it sorts after every remaining list
    // key.
    V removedValue = entryList.remove(index).value;
    if (!overflow.isEmpty()) {
      Iterator<Map.Entry<K, V>> entryIterator = overflowMap().entrySet().iterator();
      Map.Entry<K, V> moveToList = entryIterator.next();
      entryList.add(new Entry(moveToList.getKey(), moveToList.getValue()));
      entryIterator.remove();
    }
    return removedValue;
  }
  @Override 
  public final V get(Object key) {
    Comparable comparable = (Comparable)key;
    int index = findIndex((K)comparable);
    if (index >= 0) {
      return entryList.get(index).value;
    }
    // Keys missing from the list are looked up in the overflow, which gives null when they are
    // absent.
    return overflow.get(comparable);
  }
  @Override 
  public final V remove(Object key) {
    this.checkMutable();
    Comparable comparable = (Comparable)key;
    int index = findIndex((K)comparable);
    if (index >= 0) {
      return removeAt(index);
    }
    if (overflow.isEmpty()) {
      return null;
    }
    return overflow.remove(key);
  }
  @Override 
  public final int size() {
    int listSize = entryList.size();
    int overflowSize = overflow.size();
    return listSize+overflowSize;
  }
  
  
  public static final class EmptyIterators {
    
    public static final Iterator<Object> EMPTY_ITERATOR;
    
    public static final Iterable<Object> EMPTY_ITERABLE;
    
    static {
      EMPTY_ITERATOR = new Iterator<Object>() {
        @Override 
        public boolean hasNext() {
          return false;
        }
        @Override 
        public Object next() {
          throw new NoSuchElementException();
        }
        @Override 
        public void remove() {
          throw new UnsupportedOperationException();
        }
      };
      EMPTY_ITERABLE = new Iterable<Object>() {
        @Override 
        public Iterator<Object> iterator() {
          return EmptyIterators.EMPTY_ITERATOR;
        }
      };
    }
  }
  
  
  public final class EntryIterator implements Iterator<Map.Entry<K, V>> {
    
    /**
     * Index of the last list entry returned. It starts at -1 and keeps growing past the list size
     * while the overflow is walked.
     */
    public int position = -1;
    
    /**
     * Set by next and cleared by remove, so remove is allowed once per next.
     */
    public boolean calledNext;
    
    public Iterator<Map.Entry<K, V>> overflowIterator;
    
    /**
     * Created on first use and kept, so the overflow walk resumes where it stopped.
     */
    public final Iterator<Map.Entry<K, V>> getOverflowIterator() {
      if (overflowIterator == null) {
        overflowIterator = SmallSortedMap.this.overflow.entrySet().iterator();
      }
      return overflowIterator;
    }
    @Override 
    public final boolean hasNext() {
      return position+1 < SmallSortedMap.this.entryList.size() || getOverflowIterator().hasNext();
    }
    @Override 
    public final Map.Entry<K, V> next() {
      calledNext = true;
      int position = ++this.position;
      int size = SmallSortedMap.this.entryList.size();
      // Positions below the list size read the list; later calls take the next overflow entry.
      return position < size ? SmallSortedMap.this.entryList.get(this.position) : this.getOverflowIterator().next();
    }
    @Override 
    public final void remove() {
      if (!calledNext) {
        throw new IllegalStateException("remove() was called before next()");
      }
      calledNext = false;
      SmallSortedMap.this.checkMutable();
      int position = this.position;
      int size = SmallSortedMap.this.entryList.size();
      if (position < size) {
        // removeAt shifts later entries left and may append an overflow entry. Position is stepped
        // back so the next call reads the entry now at the old index.
        SmallSortedMap.this.removeAt(this.position--);
      } else {
        this.getOverflowIterator().remove();
      }
    }
  }
  
  
  public final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
    
    @Override 
    public final boolean add(Map.Entry<K, V> entry) {
      // Returns false when an equal mapping is already present; otherwise the key's value is
      // stored or replaced through put.
      boolean modified;
      if (contains(entry)) {
        modified = false;
      } else {
        modified = true;
        K key = entry.getKey();
        V value = entry.getValue();
        SmallSortedMap.this.put(key, value);
      }
      return modified;
    }
    @Override 
    public final void clear() {
      SmallSortedMap.this.clear();
    }
    @Override 
    public final boolean contains(Object o) {
      Map.Entry<?, ?> entry = (Map.Entry<?, ?>)o;
      Object key = entry.getKey();
      V storedValue = SmallSortedMap.this.get(key);
      Object value = entry.getValue();
      if (storedValue == value) {
        return true;
      }
      if (storedValue == null) {
        return false;
      }
      // Identical references match; otherwise a stored null never equals a non-null value.
      return storedValue.equals(value);
    }
    @Override 
    public final Iterator<Map.Entry<K, V>> iterator() {
      return new EntryIterator();
    }
    @Override 
    public final boolean remove(Object o) {
      Map.Entry<?, ?> entry = (Map.Entry<?, ?>)o;
      // Removes only when both the key and the value match the stored mapping.
      if (contains(entry)) {
        Object key = entry.getKey();
        SmallSortedMap.this.remove(key);
        return true;
      }
      return false;
    }
    @Override 
    public final int size() {
      return SmallSortedMap.this.size();
    }
  }
  
  public final class Entry implements Comparable<SmallSortedMap<K, V>.Entry>, Map.Entry<K, V> {
    
    public final K key;
    
    public V value;
    // Always fails; entries are created with a key and a value.
    public Entry() {
      throw null;
    }
    public Entry(K key, V value) {
      
      super();
      
      this.key = key;
      this.value = value;
    }
    @Override 
    public final int compareTo(SmallSortedMap<K, V>.Entry other) {
      return key.compareTo(other.key);
    }
    @Override 
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof Map.Entry)) {
        return false;
      }
      Map.Entry<?, ?> other = (Map.Entry<?, ?>)o;
      K thisKey = getKey();
      Object otherKey = other.getKey();
      boolean keysEqual;
      if (thisKey == null) {
        keysEqual = otherKey == null;
      } else {
        keysEqual = thisKey.equals(otherKey);
      }
      if (!keysEqual) {
        return false;
      }
      V thisValue = getValue();
      Object otherValue = other.getValue();
      boolean valuesEqual;
      if (thisValue == null) {
        valuesEqual = otherValue == null;
      } else {
        valuesEqual = thisValue.equals(otherValue);
      }
      if (!valuesEqual) {
        return false;
      }
      return true;
    }
    @Override 
    public final K getKey() {
      return key;
    }
    @Override 
    public final V getValue() {
      return value;
    }
    @Override 
    public final int hashCode() {
      int keyHash;
      if (key == null) {
        keyHash = 0;
      } else {
        keyHash = key.hashCode();
      }
      int valueHash;
      if (value == null) {
        valueHash = 0;
      } else {
        valueHash = value.hashCode();
      }
      // Key and value hashes are XORed, with null counted as 0, so equal entries hash alike under
      // the Map.Entry contract.
      return keyHash^valueHash;
    }
    @Override 
    public final V setValue(V newValue) {
      // Checks mutability, so value updates through entries also fail on an immutable map.
      SmallSortedMap.this.checkMutable();
      V oldValue = value;
      value = newValue;
      return oldValue;
    }
    @Override 
    public final String toString() {
      String keyString = String.valueOf(key);
      String valueString = String.valueOf(value);
      // The builder is presized to the key length, plus one for "=", plus the value length; key
      // "a" and value "1" give capacity 3 and "a=1".
      return new StringBuilder(keyString.length()+1+valueString.length()).append(keyString).append("=").append(valueString).toString();
    }
  }
}
