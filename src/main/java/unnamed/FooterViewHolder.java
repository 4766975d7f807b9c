/*
 * The base holder gets the binding's first element as its item view, and both constructor
 * arguments are kept as final fields.
 */
package unnamed;

/**
 * The footer row of a planning task list ("more"): the list it belongs to and its view (first).
 */
public final class FooterViewHolder extends ViewHolderBase {
    public final ViewModelHolder owner;
    public final ArrayPoolHolder binding;

    public FooterViewHolder(ViewModelHolder owner, ArrayPoolHolder binding) {
        // The first element must be a View, or the cast throws ClassCastException before the
        // fields are set.
        super((android.view.View) binding.getFirst());
        this.owner = owner;
        this.binding = binding;
    }
}
