/*
 * Captures the generic type StudentProfileRes for Gson by subclassing TypeToken.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import ir.privitra.app.model.res.StudentProfileRes;

public final class StudentProfileTypeToken extends TypeToken<StudentProfileRes> {
}
