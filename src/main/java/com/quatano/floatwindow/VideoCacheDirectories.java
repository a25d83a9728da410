/*
 * Builds one fixed table of label and path pairs when the class initializes, each pair giving a
 * display label and a folder path, most of them under Android/data followed by a package-style
 * folder name. The table is a plain ordered list rather than a map: several labels appear on more
 * than one entry and at least one path appears under two labels, so a lookup by label must collect
 * every match instead of stopping at the first. Each path begins with a slash and carries no
 * storage root, so any code that opens one must prepend a root itself.
 */
package com.quatano.floatwindow;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance state; everything lives in the static list, which is filled the first time the
 * class is initialized, before any code can read it.
 */
public class VideoCacheDirectories {
    /**
     * Public, static and not final, so any code can add, remove or replace entries, or swap the
     * whole list, and every reader sees the change; a caller that needs the table as built should
     * copy it before editing.
     */
    public static List<Pair<String, String>> directories;

    static {
        // An ArrayList keeps insertion order, so iteration yields the 136 entries exactly in the
        // order of the add calls below and holds duplicates without complaint.
        directories = new java.util.ArrayList<>();
        // In each android.util.Pair the first element is the label and the second the path; Pair
        // equality compares both, so two entries with one label but different paths are distinct
        // and both stay in the list.
        directories.add(new Pair<>("抖音", "/Android/data/com.ss.android.ugc.aweme/cache/video/cache"));
        // Shares its label with the entry above, and the same label recurs much further down, so
        // entries for one label are not always adjacent and grouping must go by label equality,
        // not position.
        directories.add(new Pair<>("抖音", "/Android/data/com.ss.android.ugc.aweme/cache/cachev2"));
        // For a path under Android/data, java.io.File.listFiles returns null when the folder does
        // not exist or cannot be read by this process, so a walker over these entries needs to
        // treat null as an empty folder rather than dereference it.
        directories.add(new Pair<>("火山", "/Android/data/com.ss.android.ugc.live/cache/video"));
        directories.add(new Pair<>("快手", "/Android/data/com.smile.gifmaker/cache/.video_cache"));
        directories.add(new Pair<>("快手", "/Android/data/com.smile.gifmaker/cache/.awesome_cache"));
        directories.add(new Pair<>("全民K歌", "/Android/data/com.tencent.karaoke/files/opus/tmp_cache"));
        directories.add(new Pair<>("梨视频", "/Android/data/com.mobile.videonews.li.video/files/Download/LiVideo/offline_video_auto"));
        // Not every path sits under Android/data; this one and others are folders placed directly
        // under the storage root.
        directories.add(new Pair<>("映客直播", "/Ingkee/shortVideo"));
        directories.add(new Pair<>("keep", "/Android/data/com.tokeep.keep/files/Movies"));
        directories.add(new Pair<>("QQ音乐", "/Android/data/com.tencent.qqmusic/files/ad/video"));
        directories.add(new Pair<>("QQ音乐", "/Android/data/com.tencent.qqmusic/cache/video_cache/local"));
        directories.add(new Pair<>("UC浏览器", "/UCDownloads/video/.apolloCache"));
        directories.add(new Pair<>("微视", "/Android/data/com.tencent.weishi/cache/video_cache/local"));
        directories.add(new Pair<>("优酷", "/youku/playercache/adcache/uplay"));
        directories.add(new Pair<>("波波视频", "/Android/data/tv.yixia.bobo/cache/video-cache-sdk"));
        directories.add(new Pair<>("美拍视频", "/Android/data/com.meitu.meipaimv/cache/media_save"));
        directories.add(new Pair<>("小影视频", "/Android/data/com.quvideo.xiaoying/cache/video-cache"));
        directories.add(new Pair<>("好看视频", "/Android/data/com.baidu.haokan/cache/video"));
        directories.add(new Pair<>("PP视频", "/pptv/.vast_ad"));
        directories.add(new Pair<>("百度视频", "/baidu/video/ads_cache"));
        directories.add(new Pair<>("百度视频", "/baidu/video/media_cache"));
        directories.add(new Pair<>("最右", "/cn.xiaochuankeji.tieba/pic/audiocache/video-cache"));
        directories.add(new Pair<>("酷狗直播", "/Android/data/com.kuu.fanxing/cache/sv/cache"));
        directories.add(new Pair<>("快视频", "/lightsky/LocalServerCache"));
        directories.add(new Pair<>("火山极速版", "/Android/data/com.ss.android.ugc.livelite/cache/video"));
        directories.add(new Pair<>("皮皮虾", "/Android/data/com.sup.android.superb/cache/ttpreloader"));
        directories.add(new Pair<>("快手小游戏", "/SoGame/.videoplayer"));
        // This label has five entries in all, four here in a row and one much further down.
        directories.add(new Pair<>("搜狐", "/Android/data/com.sohu.sohuvideo/files/LOCALCACHE"));
        directories.add(new Pair<>("搜狐", "/Android/data/com.sohu.sohuvideo/files/OADCACHE"));
        directories.add(new Pair<>("搜狐", "/Android/data/com.sohu.sohuvideo/p2p/forp2p/tea_p2p_cache"));
        directories.add(new Pair<>("搜狐", "/sohu/SohuVideo/p2p/forp2p/tea_p2p_cache"));
        directories.add(new Pair<>("下饭", "/Android/data/com.tencent.xiafan/cache/tencent_sdk_download"));
        directories.add(new Pair<>("酷狗音乐", "/kuu/mv/down_c"));
        directories.add(new Pair<>("酷狗音乐", "/kuu/mv/cache"));
        directories.add(new Pair<>("糖豆", "/Android/data/com.bokecc.dance/cache"));
        // The final segment of this path is written in non-ASCII characters, so whatever builds or
        // compares paths must keep them as Unicode strings rather than reduce them to ASCII.
        directories.add(new Pair<>("腾讯时光", "/IPaiVideo/视频"));
        directories.add(new Pair<>("KilaKila", "/Android/data/com.uxin.live/cache/video-cache"));
        directories.add(new Pair<>("搜狐新闻", "/Android/data/com.sohu.newsclient/files/sohuCache/tea_cache"));
        directories.add(new Pair<>("小米直播", "/Xiaomi/WALI_LIVE/mediaCache"));
        directories.add(new Pair<>("花椒直播", "/huajiaoliving/videocache"));
        directories.add(new Pair<>("腾讯新闻", "/Android/data/com.tencent.news/cache/tencent_sdk_download"));
        directories.add(new Pair<>("QQ浏览器", "/Android/data/com.tencent.mtt/cache/tencent_sdk_download"));
        directories.add(new Pair<>("天天快报", "/Android/data/com.tencent.reading/cache/tencent_sdk_download"));
        directories.add(new Pair<>("影视大全", "/VideoCache/com.le123.ysdq/main"));
        directories.add(new Pair<>("淘宝", "/Android/data/com.taobao.taobao/cache/video-cache"));
        directories.add(new Pair<>("糗事百科", "/Android/data/qsbk.app/cache/qbvideo"));
        directories.add(new Pair<>("皮皮搞笑", "/cn.xiaochuankeji.zuiyouLite/pic/audiocache/video-cache"));
        directories.add(new Pair<>("闲看视频", "/Android/data/com.fun.tv.vsmart/files/vsmart/media"));
        directories.add(new Pair<>("全民小视频", "/Android/data/com.baidu.minivideo/cache/video"));
        // The same path appears again later under a different label, so a walk over every entry
        // visits this folder twice, and a result keyed by path keeps only one of the two labels.
        directories.add(new Pair<>("趣推", "/qutui360/cache"));
        directories.add(new Pair<>("网易新闻", "/Android/data/com.netease.newsreader.activity/cache/video_cache"));
        // Third entry for the label first used at the top of the list.
        directories.add(new Pair<>("抖音", "/Android/data/com.ss.android.ugc.aweme/cache/cache"));
        directories.add(new Pair<>("企鹅电竞", "/Android/data/com.tencent.qgame/files/vod_cache"));
        directories.add(new Pair<>("腾讯NOW直播", "/tencent/now/now"));
        directories.add(new Pair<>("友友视频", "/TianTianKan/video"));
        directories.add(new Pair<>("秒拍", "/Android/data/com.yixia.videoeditor/cache/tempMediaCache"));
        directories.add(new Pair<>("百度极速版", "/baidu/flyflow/.video_cache/com.baidu.searchbox.lite"));
        directories.add(new Pair<>("石榴直播", "/sixrooms/videoCache"));
        directories.add(new Pair<>("云图高清手机电视", "/yuntutv/ad"));
        directories.add(new Pair<>("闲鱼", "/Android/data/com.taobao.idlefish/cache/video-cache"));
        // Fifth entry for a label whose other four entries form the run higher up.
        directories.add(new Pair<>("搜狐", "/Android/data/com.sohu.sohuvideo/PlayerMp4Cache"));
        directories.add(new Pair<>("搜狐视频HD", "/Android/data/com.sohu.tv/files/OADCACHE"));
        directories.add(new Pair<>("搜狐视频HD", "/Android/data/com.sohu.tv/files/LOCALCACHE"));
        directories.add(new Pair<>("手机天猫", "/Android/data/com.tmall.wireless/cache/video-cache"));
        directories.add(new Pair<>("转转", "/Android/data/com.wuba.zhuanzhuan/cache/short_video_cache/txvodcache"));
        directories.add(new Pair<>("快手极速版", "/Android/data/com.kuaishou.nebula/cache/.video_cache"));
        directories.add(new Pair<>("搜狐资讯", "/Android/data/com.sohu.infonews/cache/videocache"));
        directories.add(new Pair<>("易车", "/Android/data/com.yiche.autoeasy/cache/video-cache"));
        directories.add(new Pair<>("腾讯视频", "/Android/data/com.tencent.qqlive/files/videos_4qDSw"));
        // Three consecutive entries share this label, one under Android/data and two directly
        // under the root.
        directories.add(new Pair<>("淘新闻", "/Android/data/com.coohua.xinwenzhuan/cache/video-cache"));
        directories.add(new Pair<>("淘新闻", "/coohua/video_cache"));
        directories.add(new Pair<>("淘新闻", "/coohua/image_cache"));
        directories.add(new Pair<>("爆米花视频", "/Android/data/com.com.baomihuawang.androidclient/cache/video-cache"));
        directories.add(new Pair<>("趣多拍", "/Android/data/com.xike.yipai/cache/video-cache"));
        directories.add(new Pair<>("趣多拍", "/yipai/videocache"));
        directories.add(new Pair<>("沙发视频", "/Android/data/com.sohu.youju/files/cache/sofa_video"));
        directories.add(new Pair<>("vivo视频", "/Android/data/com.android.VideoPlayer/cache/media_cache"));
        // Two entries share this label and the same trailing folder under two different
        // package-style folders.
        directories.add(new Pair<>("爱奇艺", "/Android/data/com.qiyi.video/files/app/player/puma/ad_cache"));
        directories.add(new Pair<>("爱奇艺", "/Android/data/com.qiyi.video.sdkplayer/files/app/player/puma/ad_cache"));
        directories.add(new Pair<>("风行视频", "/Android/data/com.funshion.video.mobile/files/funshion/ad/video"));
        directories.add(new Pair<>("携程旅行", "/ctrip.android.view/livestream/simpleplayer"));
        directories.add(new Pair<>("简影", "/Android/data/com.android.jianying/cache/video-cache"));
        directories.add(new Pair<>("易车", "/Android/data//Android/data/com.yiche.autoeasy/cache/video-cache/cache/video-cache"));
        directories.add(new Pair<>("第一视频", "/Android/data/com.v1.video/cache/video-cache"));
        directories.add(new Pair<>("头图", "/Android/data/com.caotu.toutu/cache/video-cache"));
        directories.add(new Pair<>("DJ多多", "/Android/data/com.shoujiduoduo.dj/cache/.Video/Data"));
        directories.add(new Pair<>("多闪", "/Android/data/my.maya.android/cache/videocache"));
        directories.add(new Pair<>("聊天宝", "/Android/data/com.bullet.messenger/cache/video-cache"));
        directories.add(new Pair<>("录屏大师", "/LuPingDaShi/recommendcache"));
        directories.add(new Pair<>("录屏大师", "/Android/data/com.happyteam.dubbingshow/cache/xiangkan/video"));
        directories.add(new Pair<>("儿歌点点", "/Android/data/com.mampod.ergedd/files/video-cache"));
        directories.add(new Pair<>("酷音铃声", "/smartcall/download"));
        directories.add(new Pair<>("看看影视大全", "/Android/data/com.rumtel.mobiletv/cache/video-cache"));
        directories.add(new Pair<>("看点视频", "/Android/data/com.kuaigeng.video/files/FriendCache"));
        directories.add(new Pair<>("她拍", "/Android/data/com.maibo.android.tapai/cache/video-cache"));
        directories.add(new Pair<>("快剪辑", "/LiveCloud/LocalServerCache"));
        directories.add(new Pair<>("咪咕圈圈", "/Android/data/com.hisunflytone.android/cache/pre"));
        directories.add(new Pair<>("动次", "/Android/data/cn.wmlive.hhvideo/cache/video-cache"));
        directories.add(new Pair<>("逗客", "/Android/data/com.kuaiyou.xiaoxinyl/cache/video-cache"));
        directories.add(new Pair<>("好赞", "/Android/data/com.nice.live/cache/video-cache"));
        directories.add(new Pair<>("美拍小视频", "/Android/data/com.meitu.meipailite/cache/media_save"));
        directories.add(new Pair<>("一点资讯", "/Android/data/com.yidian.xiaomi/cache/download"));
        directories.add(new Pair<>("免费影视大全", "/Android/data/com.txj.play.free/files/downloads"));
        directories.add(new Pair<>("快手搞笑", "/Android/data/com.kandian.shortgaoxiao/cache/video-cache"));
        directories.add(new Pair<>("视频头条", "/Android/data/com.yunfan.topvideo/cache/video-cache/cache"));
        directories.add(new Pair<>("擂客小视频", "/Android/data/com.kw.leike/cache/.VideoCache"));
        directories.add(new Pair<>("围观小视频", "/Android/data/com.onlookers.android/cache/video-cache"));
        directories.add(new Pair<>("LIKE短视频", "/Android/data/video.like/cache/kk/temp/kk_v_cache"));
        directories.add(new Pair<>("看鉴微视频", "/Android/data/cn.com.kanjian/cache/video-cache"));
        directories.add(new Pair<>("播播短视频", "/Android/data/com.ttmv.bobo_client/cache/video-cache"));
        directories.add(new Pair<>("播播短视频", "/yunfanencoder/video"));
        directories.add(new Pair<>("同志小视频", "/TZVideo/cache"));
        directories.add(new Pair<>("看看视频", "/kankan/VideoCache"));
        directories.add(new Pair<>("蛋挞视频", "/Android/data/com.video.pets/cache/video-cache"));
        directories.add(new Pair<>("抖音极速版", "/Android/data/com.ss.android.ugc.aweme.lite/cache/video/cache"));
        directories.add(new Pair<>("推推搞笑", "/Android/data/com.tuitui.video/cache/video-cache"));
        directories.add(new Pair<>("快手大屏版", "/Android/data/com.kwai.thanos/cache/.awesome_cache"));
        directories.add(new Pair<>("红包视频", "/Android/data/com.sanmiao.sound/cache/video/cache"));
        directories.add(new Pair<>("趣头条小视频版", "/Android/data/com.jifen.seafood/cache/video-caches"));
        directories.add(new Pair<>("有料短视频", "/youliao/.video_cache"));
        // A single short segment directly under the root, so this entry covers whatever folder of
        // that name exists there.
        directories.add(new Pair<>("快影", "/ACache"));
        directories.add(new Pair<>("飞推", "/qutui360/cache"));
        // This folder contains the path of the last entry, so a recursive walk over both covers
        // that nested folder twice.
        directories.add(new Pair<>("追看视频", "/yy_video"));
        directories.add(new Pair<>("来电视频", "/Android/data/color.phone.led.flash.call.screen/cache/video-cache"));
        directories.add(new Pair<>("跳跳舞蹈", "/Android/data/com.tiaooo.aaron/cache/TiaoBaApp/AllCache/VideoCache"));
        directories.add(new Pair<>("爱奇艺极速版", "/Android/data/tv.pps.mobile/files/app/player/puma/cache_config"));
        directories.add(new Pair<>("赚钱小视频", "/Android/data/com.sljh.zqxsp/cache/reward_video_cache_911711035"));
        // Unlike the other paths this one ends with a slash; java.io.File drops it when
        // normalizing, but plain string comparison or concatenation keeps it.
        directories.add(new Pair<>("腾讯视频极速版", "/Android/data/com.tencent.videolite.android/files/ad/video/"));
        directories.add(new Pair<>("轻视频", "/Android/data/com.bilibili.qing/cache/ImagePipeLine/v2.ols100.1"));
        directories.add(new Pair<>("土豆视频", "/Android/data/com.tudou.android/cache/youku_video_cache/using"));
        directories.add(new Pair<>("剪映", "/Android/data/com.lemon.lv/cache/video"));
        directories.add(new Pair<>("快手看片", "/Android/data/com.kandian.vodapp/cache/video-cache"));
        directories.add(new Pair<>("西瓜视频", "/Android/data/com.ss.android.article.video/splashCache"));
        directories.add(new Pair<>("酷来电", "/Android/data/com.yscall.kulaidian/cache/video-cache"));
        // Third entry for this label, a folder under files rather than cache, unlike the label's
        // two entries near the top.
        directories.add(new Pair<>("快手", "/Android/data/com.smile.gifmaker/files/.awesome_cache/cache_v2/media"));
        // Last entry; it lies inside the folder of an earlier entry, so both match when paths are
        // tested by prefix.
        directories.add(new Pair<>("YY", "/yy_video/yy_transvod_video"));
    }
}
