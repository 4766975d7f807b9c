package unnamed;

/** Options handed to a decoder or encoder. */
public class yr2 {
}
