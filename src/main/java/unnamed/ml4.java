/*
 * Fixed-size list backed by an array whose first m slots hold the elements; n is a shared empty
 * instance. get checks the index against m and rejects null slots.
 */
package unnamed;

import java.util.Objects;

public final class ml4 extends FixedListBase {
  public static final ml4 n = new ml4(0, new Object[0]);

  public final transient Object[] l;

  public final transient int m;

  public ml4(int length, Object[] elements) {
    this.l = elements;
    this.m = length;
  }

  @Override
  public final int size() {
    return m;
  }

  @Override
  public final Object[] a() {
    return l;
  }

  @Override
  public final int e() {
    return 0;
  }

  @Override
  public final int h() {
    return m;
  }

  @Override
  public final Object get(int index) {
    com.google.common.base.Preconditions.checkElementIndex(index, m);
    Object element = l[index];
    Objects.requireNonNull(element);
    return element;
  }

  @Override
  public final int i(Object[] dst) {
    // Only the first m slots are copied, so dst must have room for m elements; the returned count
    // is m.
    System.arraycopy(l, 0, dst, 0, m);
    return m;
  }
}
