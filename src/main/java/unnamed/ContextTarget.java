/*
 * View holder that keeps an ItemBinding and hands its root view to the base holder.
 */
package unnamed;

public final class ContextTarget extends ViewHolderBase {

    public final ItemBinding binding;

    public ContextTarget(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
