/*
 * One callback method, receiving the chip group and its checked ids as a raw List.
 */
package unnamed;

import java.util.List;

/**
 * Told when the checked chips of a chip group change, with the checked ids in child order.
 */
public interface GroupListener {
    void onCheckedChanged(ChipGroupHolder group, List checkedIds);
}
