package unnamed;

import android.view.LayoutInflater;

/**
 * Builds one view object on each `get()` call, with `selector` choosing its type. Each call pulls
 * a fresh config, LayoutInflater and ItemModel from the three providers, always in that order.
 * Selector 0 builds a `BannerMessage` and any unmatched value a `PagerView`. Selectors 1 and 2
 * build a `SliderView` or a `GalleryView` and give it a `Dispatcher` that refers back to the view
 * itself.
 */
public final class ViewProviderFactory implements Provider2 {
    public final int selector;
    public final DependencyProvider presenterProvider;
    public final DependencyProvider inflaterProvider;
    public final DependencyProvider modelProvider;

    /**
     * The inflater and model providers are stored under the wider `DependencyProvider` type, so
     * they always hold a `Provider2` and a `ModelProvider`.
     */
    public ViewProviderFactory(Provider2 provider2, Provider2 provider22, ModelProvider modelProvider, int i) {
        this.selector = i;
        this.presenterProvider = provider2;
        this.inflaterProvider = provider22;
        this.modelProvider = modelProvider;
    }

    @Override
    public final Object get() {
        GalleryView galleryView;
        SliderView sliderView;
        switch (this.selector) {
            case 0:
                // The three providers are called in order on every `get`, so each call yields new
                // dependency values and never cached ones.
                DisplayConfig displayConfig = (DisplayConfig) this.presenterProvider.get();
                LayoutInflater layoutInflater = (LayoutInflater) this.inflaterProvider.get();
                ItemModel itemModel = (ItemModel) this.modelProvider.get();
                return new BannerMessage(displayConfig, layoutInflater, itemModel);
            case 1:
                DisplayConfig displayConfig2 = (DisplayConfig) this.presenterProvider.get();
                LayoutInflater layoutInflater2 = (LayoutInflater) this.inflaterProvider.get();
                ItemModel itemModel2 = (ItemModel) this.modelProvider.get();
                sliderView = new SliderView(displayConfig2, layoutInflater2, itemModel2);
                // The dispatcher needs the finished view, so it is attached after construction
                // rather than passed to the constructor.
                sliderView.dispatcher = new Dispatcher(2, sliderView);
                return sliderView;
            case 2:
                DisplayConfig displayConfig3 = (DisplayConfig) this.presenterProvider.get();
                LayoutInflater layoutInflater3 = (LayoutInflater) this.inflaterProvider.get();
                ItemModel itemModel3 = (ItemModel) this.modelProvider.get();
                galleryView = new GalleryView(displayConfig3, layoutInflater3, itemModel3);
                galleryView.dispatcher = new Dispatcher(4, galleryView);
                return galleryView;
            default:
                DisplayConfig displayConfig4 = (DisplayConfig) this.presenterProvider.get();
                // These casts back to the constructor's parameter types cannot fail, since the
                // fields only ever receive those types.
                LayoutInflater layoutInflater4 = (LayoutInflater) ((Provider2) this.inflaterProvider).get();
                ItemModel itemModel4 = (ItemModel) ((ModelProvider) this.modelProvider).get();
                return new PagerView(displayConfig4, layoutInflater4, itemModel4);
        }
    }
}
