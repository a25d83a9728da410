/*
 * Process-wide holder built lazily by getInstance, which checks the volatile cache field, locks on
 * the class and checks again, so concurrent first calls build one AdServices; getCache returns its
 * AdApi, getStore its ConfigApi.
 */
package com.fentalix.inland.sdk.iad.open;

public class AdServices {

    public static volatile AdServices cache;

    public ConfigApi store;
    public AdApi cacheStore;

    public AdServices(){
        this.store = new ConfigApi();
        this.cacheStore = new AdApi();
    }

    public static AdServices getInstance(){
        if(cache == null){
            synchronized (AdServices.class){
                if(cache == null){
                    cache = new AdServices();
                }
            }
        }
        return cache;
    }

    public AdApi getCache(){
        return cacheStore;
    }

    public ConfigApi getStore(){
        return store;
    }
}
