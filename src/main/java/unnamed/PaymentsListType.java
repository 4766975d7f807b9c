/*
 * Empty TypeToken subclass whose type argument is PaymentsRes itself rather than a list.
 */
package unnamed;

import ir.privitra.app.model.res.PaymentsRes;

public final class PaymentsListType extends TypeToken<PaymentsRes> {
}
