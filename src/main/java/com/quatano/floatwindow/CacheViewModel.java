/*
 * View model that reads, formats, clears and refreshes the size held by the CacheManager
 * singleton. Each getter queries the manager again, so the formatted size and its unit come from
 * separate reads, and onCleared has nothing to release because no state is kept here.
 */
package com.quatano.floatwindow;

public  class CacheViewModel extends BaseViewModel<CacheView> {

    public CacheViewModel(EventProvider<ScreenEvent> repository) {
        super(repository);
    }

    public long getCacheSize() {
       return CacheManager.getInstance().getSize();
    }

    public String getFormattedCacheSize() {
        return SizeFormatter.format(CacheManager.getInstance().getSize()).value;
    }

    public String getFormattedCacheUnit() {
        return SizeFormatter.format(CacheManager.getInstance().getSize()).unit.toString();
    }

    public void clearCache() {
        CacheManager.getInstance().clear();
    }


    public void refreshCache() {
        CacheManager.getInstance().refresh();
    }

    @Override
    public void onCleared() {
    }
}
