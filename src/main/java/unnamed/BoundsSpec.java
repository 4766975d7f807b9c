/*
 * Two callbacks that turn one Offsets value into the extent before and the extent after.
 */
package unnamed;

/**
 * Says how far the bounds reach before and after, from the offsets given.
 */
public interface BoundsSpec {
    double getFirstOffset(Offsets offsets);

    double getSecondOffset(Offsets offsets);
}
