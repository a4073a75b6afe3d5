package app.cache.api;

/**
 * App-wide settings kept on the device (search history, privacy agreement); NetworkInitializer also
 * reaches the bound HxSpImpl's store for the environment flags.
 */
public interface HxCache {
    void setSearchItems(String items);

    String getSearchItems();

    boolean isAgreePrivacy();
}
