package unnamed;

public interface ItemStateListener {
    void onItemChanged(MenuModel menu, boolean value);

    boolean shouldRemove(MenuModel menu);
}
