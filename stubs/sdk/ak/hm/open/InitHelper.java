// Stand-in for the keep-alive SDK's start-up callback interface (sdk.ak.hm.open.InitHelper), which no registry serves.
package sdk.ak.hm.open;

public interface InitHelper {
    void initHopeSDK();

    void initNewProcessSDK();

    void initOtherSDK();
}
