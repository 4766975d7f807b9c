/*
 * Walks a list of address groups in order, one address at a time: groupIndex picks the group and
 * entryIndex picks the address within it. increment steps through each group and then into the
 * next one, seekTo jumps to a given address, and getCurrentAddress reads the address at the
 * current position. All three share the two index fields, so a seek changes what the next
 * increment returns.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.List;

/**
 * A cursor over the addresses to try, group by group (groups: a list of address lists): the
 * current group and the entry within it. It is valid while it points at an address.
 */
public final class AddressIndex {
    public List groups;
    public int groupIndex;
    public int entryIndex;

    public AddressIndex(List groups) {
        this.groups = groups;
    }

    public boolean isValid() {
        // Validity looks only at groupIndex, so every group must hold at least one address for
        // getCurrentAddress to succeed.
        return this.groups != null && this.groupIndex < this.groups.size();
    }

    public SocketAddress getCurrentAddress() {
        if (!isValid()) {
            throw new IllegalStateException("Index is past the end of the address group list");
        }
        return (SocketAddress) ((List) this.groups.get(this.groupIndex)).get(this.entryIndex);
    }

    /** Moves to the next address; false once every address has been passed. */
    public boolean increment() {
        if (!isValid()) {
            return false;
        }
        List group = (List) this.groups.get(this.groupIndex);
        this.entryIndex++;
        // Example: a group of two at entry 1 steps to entry 2, which is past its end, so the
        // cursor moves to entry 0 of the next group. Past the last group, isValid turns false.
        if (this.entryIndex >= group.size()) {
            this.groupIndex++;
            this.entryIndex = 0;
        }
        return isValid();
    }

    /** Points at address when it is in the list; false (and no move) when it is not. */
    public boolean seekTo(SocketAddress address) {
        if (this.groups == null) {
            return false;
        }
        for (int i = 0; i < this.groups.size(); i++) {
            // The first group holding the address wins, so seeking never reaches a duplicate in a
            // later group.
            int j = ((List) this.groups.get(i)).indexOf(address);
            if (j != -1) {
                this.groupIndex = i;
                this.entryIndex = j;
                return true;
            }
        }
        return false;
    }
}
