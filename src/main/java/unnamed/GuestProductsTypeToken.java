package unnamed;

import com.google.gson.reflect.TypeToken;

import ir.privitra.app.model.res.ProductRes;

/**
 * Keeps the type of the products response a guest gets, for the cached call.
 */
public final class GuestProductsTypeToken extends TypeToken<ProductRes> {
}
