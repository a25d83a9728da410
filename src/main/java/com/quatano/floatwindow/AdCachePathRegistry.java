/*
 * Builds a fixed catalogue of storage path fragments and exposes it through one public static list
 * that other code reads directly. Each fragment is paired with the same category tag, "TYPE_AD".
 * The static initializer fills the list once, when the class is first initialised, so every entry
 * is present before any caller can see the field. Entries keep the order of the add calls below;
 * nothing here sorts, filters or removes them. Every fragment starts with a slash but none carries
 * a storage root, so a reader has to join each one to a base directory itself.
 */
package com.quatano.floatwindow;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static state, so no instance is ever needed. The first access to the field triggers
 * class initialisation, which runs the block below and fills the list.
 */
public class AdCachePathRegistry {

    /**
     * The field is public, mutable and not final, so any code can add, remove or replace entries
     * after initialisation, and ArrayList does no synchronisation. Concurrent changes therefore
     * need outside coordination. Each Pair keeps the tag in first and the path in second.
     * Pair.equals compares both, so contains or indexOf succeed only with the exact tag and path
     * strings, including case and any trailing slash.
     */
    public static List<Pair<String, String>> adCachePaths = new ArrayList<>();


    static {

        // Entries shaped like /android/data/<package>/... point inside one app's folder under the
        // shared Android/data tree. They are spelled here in lower case, so an exact,
        // case-sensitive comparison against the on-device folder, which Android names with a
        // capital A, would not match.
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.pingan.papd/files/startupad"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.gotokeep.keep/files/keep/ads"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/cn.cntv/files/systemadsame/9"));

        // A fragment with no package segment sits directly under whatever base it is joined to.
        // With two segments, as here, it names a folder one level down from that base.
        adCachePaths.add(new Pair<>("TYPE_AD", "/mivideo/images"));

        // Both segments start with a dot, so this names a hidden folder nested in another hidden
        // folder. A listing that skips dot-names would never reach it by walking down from the
        // base.
        adCachePaths.add(new Pair<>("TYPE_AD", "/camscanner/.images/.ad"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/netease/cloudmusic/ad/image"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/dangdang/ad"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/ucdownloads/advertise"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/.mymoneysms/img/operationimg"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.youku.phone/files/1234_ad_assets_display"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/tudou/ad"));

        // A later entry lists "/happygame" itself. A caller that handles a directory recursively
        // meets this path again inside that parent and must tolerate it already being gone.
        adCachePaths.add(new Pair<>("TYPE_AD", "/happygame/hlddz/minidownload"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/centerweather/centerweather"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/nineshow/luckdraw"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/baofeng/p2p/download/preset_ad"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/baofeng/p2p/download/postpatchad"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.shyz.desktop/json"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/camscanner/.images/.ad"));

        // Single-segment names like this one cover a whole top-level folder. A match here takes in
        // everything beneath it, not just a cache subfolder.
        adCachePaths.add(new Pair<>("TYPE_AD", "/persistence"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/360/mobilesafe/persistence/report"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/stat"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/qhpush"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/360gamecentersdk"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/gameunion/.cache/icon"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/gameunion/.cache/apk"));

        // The fragment is stored character for character as given. Lookups must use this exact
        // spelling for the final segment, not a corrected one.
        adCachePaths.add(new Pair<>("TYPE_AD", "/amaplocationapi/offine"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/aquery"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/.armsd"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/catfish"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/cn.cmgame.sdk"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/.dservice"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/.env"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/gdtdownload"));

        adCachePaths.add(new Pair<>("TYPE_AD", "/goadsdk"));
        // Dots inside a segment are ordinary characters, not separators. Splitting this path on
        // '/' keeps "com.jiubang.golocker" as one folder name.
        adCachePaths.add(new Pair<>("TYPE_AD", "/com.jiubang.golocker/theme/ad"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/golocker/market"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/golauncherex/statistics"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/goweatherex/ad"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/air/as/statistics"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/im_sdk"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/jp.naver.line.android/cache/mm"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/midaspay"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/qiyi"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/tencent/mobileqq/status_ic"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/qqsecuredownload/.cacheadimage"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/tencent/qzone/.appcenterimgcache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/tencent/qqsec/log"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/tencent/qrom/wup"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/tencent/qube/.qqlauncher/cache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/sharesdk"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/wifimasterkey/ad"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/wostoresecurity"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/cn.wps.moffice_eng/.cache/kingsoftoffice/.push"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/yaya_im_sdk"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/alipush_cache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/datastorage"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/systemconfig"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/aliyun"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/.iapppay"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/com.anguanjia.safe/error"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/tempdate"));
        // This entry and the one above differ by a single letter. They are distinct strings, and
        // each only ever matches its own folder.
        adCachePaths.add(new Pair<>("TYPE_AD", "/tempdata"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/.bd_sapi_cache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/pushservice"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/wmlogger"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/tencent/opensdk/logs/com.budejie.www"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/dtgsync"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.storm.smart/cache/notification_detail"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/cn.dxy.idxyer/files"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.mampod.ergedd/files/musics"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/download/.go_enhanced_storage"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/fetion/beside/logs"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.chinamobile.contacts.im"));
        // This path ends with a slash, as a few others do. String equality and naive joins treat
        // "files/" and "files" as different, so normalise trailing slashes before comparing or
        // concatenating.
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.taobao.idlefish/files/"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.telecom.video/files"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.yiche.price/files"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/com.cwvs.jdd/unicorn"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/com.sds.android.ttpod/wxopenim"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/huluxia/tool/"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/moxiu/wallpaper/cache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/tencent/qqlite/diskcache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/ttpod/cache/object_disk"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.julanling.app/files"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.handsgo.jiakao.android/files"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/jiecao/cache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/jdd/cache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/pptv/apisdk/apicache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/pptv/apisdk/httplog"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/pptv/.image"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/pptv/apisdk/httpcache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/eyepetizer/download/video"));
        // The parent "/com" and its child on the next line are both listed. If the parent is
        // cleared first, the child entry then points at nothing, so code walking the list must
        // cope with a missing directory.
        adCachePaths.add(new Pair<>("TYPE_AD", "/com"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/com/tencent"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/opensdk"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/wns"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/wns/logs"));
        // The same leaf name appears again later under "/tencent/mta". Entries must be compared as
        // whole paths, never by last segment alone.
        adCachePaths.add(new Pair<>("TYPE_AD", "/mta"));
        // Unlike the other entries, this one and the next four already include the emulated/0
        // segments. They only line up with a real folder when joined to a base that stops above
        // those segments.
        adCachePaths.add(new Pair<>("TYPE_AD", "/emulated/0/kuwomusic/.data/mobilead_cache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/emulated/0/kuwomusic/.data/crowdfunding_cache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/emulated/0/kuwomusic/.data/gamehall_cache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/emulated/0/cn.htjyb.reader/cover"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/tingshu/.icons"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/laifeng/gifts"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/.unicomcache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/lenovoreaper"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/183/lizhifm/watchdog"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/.com.ijinshan.browser_fast"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/kbrowser_fast/backup"));
        // Names a single file, not a folder, as the next entry does. A caller must not assume
        // every entry is a directory before listing or recursing into it.
        adCachePaths.add(new Pair<>("TYPE_AD", "/kingmaster/toolres/gallerymanager.apk.tmp"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/900market/1479274704360_zxly.apk"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/sxh"));
        // The long final segment is kept verbatim and has to match the name on disk exactly. The
        // same parent "/msc" appears again later with a different final segment.
        adCachePaths.add(new Pair<>("TYPE_AD", "/msc/ca0bc768473d45f87709d7c855650bec"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/guguread/download/images"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/moji/weatherbg/org"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/ifreetalk/download/share"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/ifreetalk/download/gift"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/ifreetalk/download/skill"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/pajk/log"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/pajk/papd/pic/origin"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.tencent.karaoke/files/chorus_config"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.tencent.karaoke/files/note"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.xiaomi.o2o/files/baichuan"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/systemlog"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.sds.android.ttpod/files/"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/banggolog"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/depalmpushlog"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/miwifi/logs"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/pingan/palife/log"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/laifeng/splash"));
        // "/tempdata" is also listed at top level, and a deeper copy under an app folder comes
        // later. All three are separate entries, each matching only its own location.
        adCachePaths.add(new Pair<>("TYPE_AD", "/baidu/tempdata"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/.dserver"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/moplus/data"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/moplus/config"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/dopool.player/adstarsdownload"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/telecom.mdesk/files/hdicon"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/msc/f06a660daed53f4bbfb5d7e02645dde9"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/jeejen/gallery/.thumbnails"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/tadu/page"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/ontheroad/.filter_img"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/msflogs"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/wtlogin"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/msdk"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/videocache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.tencent.edu/files/.info"));
        // A second, nested form "/tbs/.logtmp" appears further down. Both the top-level and the
        // nested folder are covered only because both strings are listed.
        adCachePaths.add(new Pair<>("TYPE_AD", "/.logtmp"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/.tbs"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/imsdklogs"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/qalsdklogs"));
        // Generic names such as this one, "/logs" and "/log" below each match one top-level folder
        // of that exact name. Whatever else that folder holds is included in the match.
        adCachePaths.add(new Pair<>("TYPE_AD", "/libs"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.tencent.qqpimsecure"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/tpush"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/logs"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/shuqi/cache/default"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/tencent/qqlite/data"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/tencent/qqlite/early"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/baoman/image"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/cntv/cache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/com.baozoumanhua.android/cache/image"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/com.tudou.android"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/.config"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/mario"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/youdao/dict/log"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/.dm"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/log"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/.systemservice"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/gridmapv3"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/setup"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/statistics"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.sina.sinablog/files/article_body"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/traces"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/tbslog"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/dcim/.thumbnails"));
        // Names a file inside "/dcim/.thumbnails", the folder on the line above. Handling the
        // folder first leaves this file entry already absent when it is reached.
        adCachePaths.add(new Pair<>("TYPE_AD", "/dcim/.thumbnails/.thumbindex3--1967290299"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/ctripim/logs"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/asinapush/log"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/ifiyime/plgin/install"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/cloudplay/temp"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.anysoft.tyyd/c/f/h"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/tbs/.logtmp"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/laifeng/level/userlevel"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/laifeng/level/anchorlevel"));
        // Both segments are hidden names, and the inner one is spelled exactly ".com". It must not
        // be confused with the top-level "/com" entry.
        adCachePaths.add(new Pair<>("TYPE_AD", "/.uucin/.com"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/uulife/gropbuy"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/inappbillinglibrary"));
        // Parent of the earlier "/happygame/hlddz/minidownload" entry. Because the list is
        // ordered, that child is reached before this parent.
        adCachePaths.add(new Pair<>("TYPE_AD", "/happygame"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/.um"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/filghtmamager/imgcache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/shuqi/migu/chaptercache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/.sohuplugincache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/bddownload"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/com.zdworks.android.zdclock"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/extdatatunnel"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/com.chinablue.tv/gif"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/laifeng/head"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/qqreader/default"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/qqreader/gene"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/hiidosdk/hdstatis/com.kk.poem"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.smile.gifmaker/files"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.baidu.searchbox/files/baidu/tempdata"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/download/wespy/log"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/com.tencent.wifimanager/.cachedrawable"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/com.tencent.wifimanager/.newsdatacache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/tencent/wtlogin/com.tencent.qqlive"));
        // Stored as written. A lookup needs this exact spelling to match.
        adCachePaths.add(new Pair<>("TYPE_AD", "/ickeck"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.tencent.news/files/.omgid/dirs"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/tencent/micromsg/download/com.tencent.xin.emoticon.usavich.cdncomtdl"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/netease/adcache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/touchpalcontact/local_ads"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.chaozh.ireader/files/download/.zyad/.r"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/.sohupushsdk"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/kuwomusic/.screenad"));
        // This and the next two are dot-prefixed variants of "/systemconfig" and "/datastorage"
        // listed earlier. Hidden and visible names are separate strings, so a match on one says
        // nothing about the other.
        adCachePaths.add(new Pair<>("TYPE_AD", "/backups/.systemconfig"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/.datastorage"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/.utsystemconfig"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/mipush"));
        // Parent "/baidu" is not itself listed, so only this subfolder and the sibling
        // "/baidu/tempdata" and "/baidu/iknow/image" entries are covered, not the whole folder.
        adCachePaths.add(new Pair<>("TYPE_AD", "/baidu/pushservice"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/tencent/mta"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.youku.phone/files/1234_ad_assets_display"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/baiducarlife/bnav/navienginelog"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.qihoo.video/files/torch/adres/pic"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/baidu/iknow/image"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/moji/dynamicad"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.huawei.hwvplayer.youku/files/hiad"));
        // This hidden name and the visible one on the next line are distinct folders on disk. Each
        // is matched only by its own entry.
        adCachePaths.add(new Pair<>("TYPE_AD", "/qqsecuredownload/.aliceadres"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/qqsecuredownload/aliceadres"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.cn21.ecloud/cache/21cn_ads"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/sina/weibo/.weibo_refreshad_cache"));
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.baidu.homework/files/ad_gif"));
        // Last add call. The list's size equals the number of add calls in this block, counting
        // any repeated paths, since ArrayList keeps every element it is given.
        adCachePaths.add(new Pair<>("TYPE_AD", "/android/data/com.baidu.homework/files/brandad"));

    }
}
