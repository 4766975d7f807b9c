/*
 * Contract for binding the item at a position into a holder.
 */
package unnamed;

public interface ItemBinder {

    void bind(BindTarget holder, int position);

}
