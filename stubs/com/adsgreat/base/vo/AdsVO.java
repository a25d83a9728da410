// Stand-in for the Adsgreat ad SDK (com.adsgreat.base), which no registry serves: loads answer "no fill".
package com.adsgreat.base.vo;

public class AdsVO {
}
