/*
 * Chooses a SIM information collector for the device and returns the TelephonyInfo it fills in.
 * The choice is made once and kept in a static field. SlotInfoCollector is used if it is supported
 * and either of its slot values is non-zero; otherwise VendorInfoCollector, then
 * ContextInfoCollector, and finally DeviceInfoCollector as the fallback. TelephonyInfo holds IMEI,
 * IMSI, state, slot, subscription id and operator for two SIMs, and maps a slot index or an IMSI
 * back to those fields.
 */
package com.quatano.floatwindow;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

    public class TelephonyManagerHelper {
    public static final String CHIP_TAG = "chip";
    public static TelephonyManagerHelper instance;
    /**
     * Collector chosen by selectDeviceInfo; because it is static, the first choice holds for every
     * later context.
     */
    public static InfoCollector cachedInfo;

    public static TelephonyManagerHelper getInstance() {
        if (instance == null) {
            instance = new TelephonyManagerHelper();
        }
        return instance;
    }

    /**
     * Loads only if the collector has no info yet, so repeated calls reuse the first load; init
     * reloads unconditionally.
     */
    public TelephonyInfo getTelephonyInfo(Context context) {
        InfoCollector dif = selectDeviceInfo(context);
        if (dif.getInfo() == null) {
            dif.load(context);
        }
        return dif.getInfo();
    }

    /**
     * Reloads the chosen collector's data every time and returns this for chaining.
     */
    public TelephonyManagerHelper init(Context context) {
        InfoCollector dif = selectDeviceInfo(context);
        dif.load(context);
        return this;
    }

    // 依次检查可用的信息来源，选中后缓存
    public InfoCollector selectDeviceInfo(Context context) {
        if (cachedInfo != null) {
            return cachedInfo;
        }
        // SlotInfoCollector reporting zero for both slot 0 and slot 1 sends selection to
        // DeviceInfoCollector; any other slot values keep SlotInfoCollector.
        if (SlotInfoCollector.getInstance(context).isSupported()) {
            if (SlotInfoCollector.getInstance(context).getSlotValue(0) == 0 && SlotInfoCollector.getInstance(context).getSlotValue(1) == 0) {
                cachedInfo = DeviceInfoCollector.getInstance(context);
                return cachedInfo;
            } else {
                cachedInfo = SlotInfoCollector.getInstance(context);
                return cachedInfo;
            }
        }
        if (VendorInfoCollector.getInstance(context).isSupported()) {
            cachedInfo = VendorInfoCollector.getInstance(context);
            return cachedInfo;
        }
        if (ContextInfoCollector.getInstance(context).isSupported(context)) {
            cachedInfo = ContextInfoCollector.getInstance(context);
            return cachedInfo;
        }
        cachedInfo = DeviceInfoCollector.getInstance(context);
        return cachedInfo;
    }

    /**
     * Two-SIM record. The defaults mark each SIM absent, with slot and subscription ids of -1 and
     * empty strings, so a lookup for an unknown slot returns those same defaults.
     */
    public static class TelephonyInfo {
        public String imeiSim1 = "";
        public String imeiSim2 = "";

        public String imsiSim1 = "";
        public String imsiSim2 = "";

        /**
         * Each SIM stays SIM_STATE_ABSENT until a collector sets its state.
         */
        public int stateSim1 = TelephonyManager.SIM_STATE_ABSENT;
        public int stateSim2 = TelephonyManager.SIM_STATE_ABSENT;

        public int slotIdSim1 = -1;
        public int slotIdSim2 = -1;

        public int subIdSim1 = -1;
        public int subIdSim2 = -1;

        public String operatorSim1 = "";
        public String operatorSim2 = "";

        public String chip = "";

        public int defaultDataSlotId = -1;

        public TelephonyInfo() {
        }

        public String getImeiSim1() {
            return imeiSim1;
        }

        public String getImeiSim2() {
            return imeiSim2;
        }

        public String getImsiSim1() {
            return imsiSim1;
        }

        public String getImsiSim2() {
            return imsiSim2;
        }

        public String getOperatorSim1() {
            return operatorSim1;
        }

        public String getOperatorSim2() {
            return operatorSim2;
        }

        public int getSlotIdSim1() {
            return slotIdSim1;
        }

        public int getSlotIdSim2() {
            return slotIdSim2;
        }

        public int getStateSim1() {
            return stateSim1;
        }

        public int getStateSim2() {
            return stateSim2;
        }

        public int getSubIdSim1() {
            return subIdSim1;
        }

        public int getSubIdSim2() {
            return subIdSim2;
        }

        /**
         * True only when both SIMs are ready; exactly one ready SIM shows up in getSimState
         * instead.
         */
        public boolean isReady() {
            return stateSim1 == TelephonyManager.SIM_STATE_READY && stateSim2 == TelephonyManager.SIM_STATE_READY;
        }

        public String getChip() {
            return chip;
        }

        /**
         * Stores the value as given, null included.
         */
        public void setChip(String imsi) {
            this.chip = imsi;
        }

        /**
         * The IMEI, IMSI and SIM1 operator setters ignore null, keeping the previous value or the
         * empty default.
         */
        public void setImeiSim1(String imei) {
            if (imei != null) {
                this.imeiSim1 = imei;
            }
        }

        public void setImeiSim2(String imei) {
            if (imei != null) {
                this.imeiSim2 = imei;
            }
        }

        public void setImsiSim1(String imsi) {
            if (imsi != null) {
                this.imsiSim1 = imsi;
            }
        }

        public void setImsiSim2(String imsi) {
            if (imsi != null) {
                this.imsiSim2 = imsi;
            }
        }

        public void setOperatorSim1(String operatorSim1) {
            if (operatorSim1 != null) {
                this.operatorSim1 = operatorSim1;
            }
        }

        /**
         * Unlike setOperatorSim1, a null value is stored as is.
         */
        public void setOperatorSim2(String operatorSim2) {
            this.operatorSim2 = operatorSim2;
        }

        public void setSlotIdSim1(int slotIdSim1) {
            this.slotIdSim1 = slotIdSim1;
        }

        public void setSlotIdSim2(int slotIdSim2) {
            this.slotIdSim2 = slotIdSim2;
        }

        public void setStateSim1(int stateSim1) {
            this.stateSim1 = stateSim1;
        }

        public void setStateSim2(int stateSim2) {
            this.stateSim2 = stateSim2;
        }

        public void setSubIdSim1(int subIdSim1) {
            this.subIdSim1 = subIdSim1;
        }

        public void setSubIdSim2(int subIdSim2) {
            this.subIdSim2 = subIdSim2;
        }

        // 2：两张卡都就绪，1：只有一张卡就绪，0：没有卡就绪
        public int getSimState() {
            if (stateSim1 == TelephonyManager.SIM_STATE_READY && stateSim2 == TelephonyManager.SIM_STATE_READY) {
                return 2;
            } else if (stateSim1 == TelephonyManager.SIM_STATE_READY || stateSim2 == TelephonyManager.SIM_STATE_READY) {
                return 1;
            }
            return 0;
        }

        @Override
        public String toString() {
            return "TelephonyInfo{" +
                    "imeiSIM1='" + imeiSim1 + "'" +
                    ", imeiSIM2='" + imeiSim2 + "'" +
                    ", imsiSIM1='" + imsiSim1 + "'" +
                    ", imsiSIM2='" + imsiSim2 + "'" +
                    ", stateSIM1=" + stateSim1 +
                    ", stateSIM2=" + stateSim2 +
                    ", slotIdSIM1=" + slotIdSim1 +
                    ", slotIdSIM2=" + slotIdSim2 +
                    ", subIdSIM1=" + subIdSim1 +
                    ", subIdSIM2=" + subIdSim2 +
                    ", operatorSIM1='" + operatorSim1 + '\'' +
                    ", operatorSIM2='" + operatorSim2 + '\'' +
                    ", chip='" + chip + '\'' +
                    ", defaultDataSlotId=" + defaultDataSlotId +
                    '}';
        }

        /**
         * Returns the value of the SIM whose stored slot id equals slot, with SIM1 checked first
         * and an empty string when neither matches. Since unset slot ids are -1, asking for slot
         * -1 returns SIM1's value while SIM1 is unset.
         */
        public String getImei(int slot) {
            if (slotIdSim1 == slot)
                return imeiSim1;
            else if (slotIdSim2 == slot)
                return imeiSim2;
            else
                return "";
        }

        public String getOperator(int slot) {
            if (slotIdSim1 == slot)
                return operatorSim1;
            else if (slotIdSim2 == slot)
                return operatorSim2;
            else
                return "";
        }

        public int getDefaultDataSlotId() {
            return defaultDataSlotId;
        }

        public void setDefaultDataSlotId(int defaultDataSlotId) {
            this.defaultDataSlotId = defaultDataSlotId;
        }

        /**
         * Same slot matching as getImei, but returns -1 when no SIM has that slot.
         */
        public int getSubId(int slot) {
            if (slotIdSim1 == slot)
                return subIdSim1;
            else if (slotIdSim2 == slot)
                return subIdSim2;
            else
                return -1;
        }

        public String getImsi(int slot) {
            if (slotIdSim1 == slot)
                return imsiSim1;
            else if (slotIdSim2 == slot)
                return imsiSim2;
            else
                return "";
        }

        /**
         * Reverse lookup: a null or empty IMSI, or one matching neither SIM, gives -1.
         */
        public int getSlotIndex(String imsi) {
            if (TextUtils.isEmpty(imsi))
                return -1;
            if (imsi.equals(imsiSim1))
                return slotIdSim1;
            else if (imsi.equals(imsiSim2))
                return slotIdSim2;
            else
                return -1;
        }

        /**
         * With exactly one ready SIM it returns SIM1's slot id; with both ready it returns the
         * default data slot; otherwise it returns -1.
         */
        public int getActiveSlot() {
            if (getSimState() == 1) {
                return getSlotIdSim1();
            } else if (isReady()) {
                return getDefaultDataSlotId();
            } else {
                return -1;
            }
        }

        /**
         * Java still selects matching cases even though default sits in the middle of the switch,
         * so only states not listed get the unknown text.
         */
        public String getStateDescription(int state) {
            StringBuilder sb = new StringBuilder();
            switch (state) {
                case TelephonyManager.SIM_STATE_READY:
                    sb.append("ready state");
                    break;
                default:
                    sb.append("unknown stat");
                    break;
                case TelephonyManager.SIM_STATE_ABSENT:
                    sb.append("No card");
                    break;
                case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                    sb.append("Lock status, user PIN code required to unlock");
                    break;
                case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                    sb.append("Lock status, requires user's PUK code to unlock");
                    break;
                case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                    sb.append("Lock status, need network PIN code to unlock");
                    break;
            }
            return sb.toString();
        }

        /**
         * Both branches return the operator for getActiveSlot(). Example: with no ready SIM the
         * slot is -1, which matches SIM1 while its slot id is still the default -1, giving
         * operatorSim1.
         */
        public String getOperatorForDevice(Context context) {
            String operator;
            if (isReady()) {
                operator = getOperator(getActiveSlot());
            } else {
                operator = getOperator(getActiveSlot());
            }
            return operator;
        }

        /**
         * Same slot resolution as getOperatorForDevice, applied to the IMEI; getImsiForDevice
         * below does the same for the IMSI.
         */
        public String getImeiForDevice(Context context) {
            String imei = "";
            if (isReady()) {
                imei = getImei(getActiveSlot());
            } else {
                imei = getImei(getActiveSlot());
            }
            return imei;
        }

        public String getImsiForDevice(Context context) {
            String imsi = "";
            if (isReady()) {
                imsi = getImsi(getActiveSlot());
            } else {
                imsi = getImsi(getActiveSlot());
            }
            return imsi;
        }
    }
}
