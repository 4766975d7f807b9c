/*
 * Consumer whose only effect is to check its argument. It casts the argument to MetadataHolder,
 * which throws ClassCastException for other types, and calls getClass, which throws
 * NullPointerException for null. The kind chosen at construction selects a switch branch, but
 * every branch, default included, runs the same call, so kinds 0 to 28 and any other value behave
 * alike.
 */
package unnamed;

import java.util.function.Consumer;

public final class ObjectConsumer implements Consumer {

    /**
     * Selects the branch in accept; it is fixed at construction and never changes.
     */
    public final int kind;

    public ObjectConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        // The cast happens before the switch, so an argument of the wrong type fails whatever the
        // kind is.
        MetadataHolder metadataHolder = (MetadataHolder) obj;
        switch (i) {
            case 0:
                // The getClass result is discarded; the call acts only as a null check.
                metadataHolder.getClass();
                break;
            case 1:
                metadataHolder.getClass();
                break;
            case 2:
                metadataHolder.getClass();
                break;
            case 3:
                metadataHolder.getClass();
                break;
            case 4:
                metadataHolder.getClass();
                break;
            case 5:
                metadataHolder.getClass();
                break;
            case 6:
                metadataHolder.getClass();
                break;
            case 7:
                metadataHolder.getClass();
                break;
            case 8:
                metadataHolder.getClass();
                break;
            case 9:
                metadataHolder.getClass();
                break;
            case 10:
                metadataHolder.getClass();
                break;
            case 11:
                metadataHolder.getClass();
                break;
            case 12:
                metadataHolder.getClass();
                break;
            case 13:
                metadataHolder.getClass();
                break;
            case 14:
                metadataHolder.getClass();
                break;
            case 15:
                metadataHolder.getClass();
                break;
            case 16:
                metadataHolder.getClass();
                break;
            case 17:
                metadataHolder.getClass();
                break;
            case 18:
                metadataHolder.getClass();
                break;
            case 19:
                metadataHolder.getClass();
                break;
            case 20:
                metadataHolder.getClass();
                break;
            case 21:
                metadataHolder.getClass();
                break;
            case 22:
                metadataHolder.getClass();
                break;
            case 23:
                metadataHolder.getClass();
                break;
            case 24:
                metadataHolder.getClass();
                break;
            case 25:
                metadataHolder.getClass();
                break;
            case 26:
                metadataHolder.getClass();
                break;
            case 27:
                metadataHolder.getClass();
                break;
            case 28:
                metadataHolder.getClass();
                break;
            // Values outside 0 to 28, negatives included, land here and get the same null check.
            default:
                metadataHolder.getClass();
                break;
        }
    }
}
