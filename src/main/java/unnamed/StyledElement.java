/*
 * Holds chart element state. It passes its settings to ElementBase and also keeps its own copies,
 * which the DrawContext getters read. The constructor rejects a null host, store or item group. It
 * sets mode to the shared default range source and starts with dirty and locked false and no
 * threshold. Among the values the getters expose, only enabled has a setter here; the other fields
 * are public and may be written directly.
 */
package unnamed;

public final class StyledElement extends ElementBase implements DrawContext {
    public final ElementHost host;

    public final float scale;

    public com.patrykandpatrick.vico.core.common.data.MutableExtraStore bounds;

    public boolean enabled;

    public ItemGroup style;

    public RangeSource mode;

    public boolean dirty;
    public boolean locked;

    public Padding listener;
    public Double threshold;

    public StyledElement(ElementHost host, float f, com.patrykandpatrick.vico.core.common.data.MutableExtraStore itemBinding, boolean enabled, Placement placement, ItemGroup itemGroup, Padding padding) {
        // The superclass also gets a DispatchHolder of kind 21. placement goes only to the
        // superclass.
        super(host, f, itemBinding, enabled, placement, new DispatchHolder(21));
        // getClass() throws a NullPointerException early for a null argument, before any field is
        // set.
        host.getClass();
        itemBinding.getClass();
        itemGroup.getClass();
        this.host = host;
        this.scale = f;
        this.bounds = itemBinding;
        this.enabled = enabled;
        this.style = itemGroup;
        // mode is not a constructor argument and always starts as the shared default instance.
        this.mode = DefaultRangeSource.INSTANCE;
        this.dirty = false;
        this.locked = false;
        this.listener = padding;
        this.threshold = null;
    }

    @Override
    public final ItemGroup getStyle() {
        return this.style;
    }

    @Override
    public final float getScale() {
        return this.scale;
    }

    @Override
    public final RangeSource getMode() {
        return this.mode;
    }

    @Override
    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // This changes only this class's copy of the flag, not the value passed to the superclass
        // constructor.
        this.enabled = enabled;
    }
}
