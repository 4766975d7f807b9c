package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import ir.privitra.app.model.res.Product;
import ir.privitra.app.model.res.ProductData;
import ir.privitra.app.model.res.ProductRes;

import java.util.List;

import kotlin.jvm.functions.Function0;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Products of the purchase dialog (mode 1 for a signed-in student, 0 for a guest). The packages
 * fill the four cards in order: final-exam pack, all books, public books, specialised books. A
 * card's tag is "name-ppId-flag", where flag 1 marks the final-exam pack, and its price is kept
 * for the selection. Cards without a package are hidden; then the loaded action runs.
 */
public final class ProductsCallback extends BaseCallback {
    public final DiscountCodeDialog dialog;
    public final int mode;

    public ProductsCallback(DiscountCodeDialog dialog, String tag, Object onLoaded, int mode) {
        super(tag, onLoaded, true);
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ProductFragmentBinding views = this.dialog.binding;
        if (views == null) {
            return;
        }
        ViewUtils.setLoading(views.productsLoadingLayout, false);
        this.dialog.showToast("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0628\u0633\u062a\u0647\u200c\u0647\u0627");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        DiscountCodeDialog dialog = this.dialog;
        ProductFragmentBinding views = dialog.binding;
        if (views == null) {
            return;
        }
        ViewUtils.setLoading(views.productsLoadingLayout, false);
        if (!response.isSuccessful()) {
            onFailure(call, null);
            return;
        }
        ProductRes res = (ProductRes) response.body();
        ProductData data = res != null ? res.getData() : null;
        List products = data != null ? data.getProducts() : null;
        MaterialCardView[] cards = {views.examsCard, views.allBooksCard, views.publicBooksCard, views.specialBooksCard};
        TextView[] titles = {views.examsTitle, views.allBooksTitle, views.publicBooksTitle, views.specialBooksTitle};
        String[] prices = new String[4];
        for (int i = 0; i < cards.length; i++) {
            Product product = products != null && i < products.size() ? (Product) products.get(i) : null;
            if (product == null || product.getPp_id() == null) {
                cards[i].setTag(null);
                cards[i].setVisibility(View.GONE);
                continue;
            }
            String price = product.getDiscount_price() != null ? product.getDiscount_price() : product.getOriginal_price();
            prices[i] = price;
            String name = product.getName() != null ? product.getName() : "";
            cards[i].setTag(name.replace('-', ' ') + "-" + product.getPp_id() + "-" + (i == 0 ? 1 : 0));
            cards[i].setVisibility(View.VISIBLE);
            Long value = price != null ? parseLong(price) : null;
            titles[i].setText(value != null ? DiscountCodeDialog.formatToman(value).concat(" \u062a\u0648\u0645\u0627\u0646") : "");
            if (i == 0) {
                views.examsSubtitle.setText(name);
            }
        }
        dialog.examsTag = prices[0];
        dialog.allBooksTag = prices[1];
        dialog.publicBooksTag = prices[2];
        dialog.specialBooksTag = prices[3];
        if (this.owner instanceof Function0) {
            ((Function0) this.owner).invoke();
        }
    }

    private static Long parseLong(String text) {
        try {
            return Long.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
