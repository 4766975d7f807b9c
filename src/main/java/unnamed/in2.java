package unnamed;

import java.io.IOException;

/**
 * The context an object encoder writes its fields to: e writes a long field.
 */
public interface in2 {
    in2 e(r21 field, long value) throws IOException;
}
