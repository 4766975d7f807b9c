/*
 * Holds one shared DefaultKey built from the STRING and MESSAGE string types and the default
 * EntryMessage instance.
 */
package unnamed;

public abstract class MapEntryDefaults {

  public static final DefaultKey DEFAULT_ENTRY =
      new DefaultKey(
          StringType.STRING, StringType.MESSAGE, EntryMessage.getDefaultInstance());
}
