/*
 * Holds one IBasicCPUData record from the imported ad SDK as a CpuItem, so it can sit in the same
 * CpuItem lists as other entries.
 */
package com.fentalix.inland.sdk.adcontent.open;

import com.baidu.mobads.sdk.api.IBasicCPUData;

public class BaiduCpuItem extends CpuItem {

    public IBasicCPUData cpuData;

    public void setCpuData(IBasicCPUData cpuData) {
        this.cpuData = cpuData;
    }

    public IBasicCPUData getCpuData() {
        return cpuData;
    }
}
