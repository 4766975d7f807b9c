/*
 * Immutable pair of a name and a boolean; the two constructors accept the same values in either
 * argument order.
 */
package unnamed;

public final class NamedFlag {
  public NamedFlag(String name, boolean enabled) {
    this.name = name;
    this.enabled = enabled;
  }

  public NamedFlag(boolean enabled, String name) {
    this.enabled = enabled;
    this.name = name;
  }

  public final String name;
  public final boolean enabled;
}
