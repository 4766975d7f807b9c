package unnamed;

/** Makes the loader of one kind of model, from the loaders the registry already has. */
public interface ModelLoaderFactory {
    ModelLoader build(ModelRegistry registry);
}
