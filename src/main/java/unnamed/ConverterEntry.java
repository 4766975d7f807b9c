/*
 * Immutable record pairing a Converter with the source and target classes it converts between,
 * each set once at construction.
 */
package unnamed;

public final class ConverterEntry {
	public final Class fromType;
        public final Converter converter;
        public final Class toType;

        public ConverterEntry(final Class fromType, final Class toType, final Converter converter) {
                this.fromType = fromType;
                this.toType = toType;
                this.converter = converter;
        }
}
