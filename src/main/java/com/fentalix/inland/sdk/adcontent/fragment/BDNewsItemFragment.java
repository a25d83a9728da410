/*
 * Shows one channel of a Baidu content feed in a pull-to-refresh list, and mixes extra feed ads
 * into it. Content comes back through the CPU listener registered in requestAds. With no cached
 * layout, each returned batch is appended to feeds as is. With a cached layout, a JSON list of
 * integer types, batches are first buffered in newsItems and adItems, then laid out one slot per
 * type by fillFromCachedLayout. A slot with no matching buffered item gets a placeholder that asks
 * feedListener for an ad and fills in later. The requestMoreAds/loading flag, pageNumber and
 * loadedCount are shared by refresh, scroll paging and the listener callbacks.
 */
package com.fentalix.inland.sdk.adcontent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.google.gson.Gson;
import com.quatano.floatwindow.JsonTypeToken;
import com.fentalix.inland.sdk.adclub.feed.BaseIAdClubFeed;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeed;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeedGroupImg;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeedLargeImg;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeedLargeVideo;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeedSmallImg;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeedUnknown;
import com.fentalix.inland.sdk.adclub.feed.IAdClubFeedVerticalImg;
import com.fentalix.inland.sdk.adcontent.R;
import com.fentalix.inland.sdk.adcontent.open.AdFeedItem;
import com.fentalix.inland.sdk.adcontent.open.BaiduCpuItem;
import com.fentalix.inland.sdk.adcontent.open.BaiduNewsLoader;
import com.fentalix.inland.sdk.adcontent.open.ChannelTab;
import com.fentalix.inland.sdk.adcontent.open.ConfigRegistry;
import com.fentalix.inland.sdk.adcontent.open.ContentAdapter;
import com.fentalix.inland.sdk.adcontent.open.CpuItem;
import com.fentalix.inland.sdk.adcontent.open.EventTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 百度新闻信息流Fragment
 */
public class BDNewsItemFragment extends BaseLazyLoadFragment {
  public RecyclerView recyclerView;
  public SwipeRefreshLayout refreshLayout;
  public ContentAdapter adapter;
  public ImageView noDataView;

  public int channelId = 0;
  public BaiduNewsLoader cpuLoader;

  public List<CpuItem> feeds = new ArrayList<>();
  /**
   * Buffers for the cached-layout path: cacheFetchedAds sorts each batch into them by getType, and
   * fillFromCachedLayout drains them from index 0 in arrival order.
   */
  public List<BaiduCpuItem> newsItems = Collections.synchronizedList(new ArrayList<BaiduCpuItem>());
  public List<BaiduCpuItem> adItems = Collections.synchronizedList(new ArrayList<BaiduCpuItem>());

  public BDNewsFragment.FeedRequestListener feedListener;

  public static final String CHANNEL_ID_KEY = "BUNDLE_CHANNEL_ID";
  public static final String FEED_UNIT_ID_KEY = "BUNDLE_FEED_UNIT_ID";

  public String feedUnitId;
  /**
   * Starts at 1 and grows by one per successful onAdLoaded. It is passed to loadAd, and onAdError
   * treats 1 as meaning nothing has loaded yet. Refresh does not reset it.
   */
  public int loadedCount = 1;
  /**
   * Counts filled pages. Refresh resets it to 1; each completed fill adds one. Placeholder
   * callbacks compare against it to drop results from an earlier refresh.
   */
  public int pageNumber = 1;
  /**
   * Set by requestMoreAds and cleared by both onAdLoaded and onAdError, so only one loadAd runs at
   * a time.
   */
  public boolean loading = false;
  //缓存
  public boolean noCache = true;
  /**
   * Raw layout JSON from ConfigRegistry for feedUnitId, parsed again on every fill. It is read
   * once, in onFirstVisible.
   */
  public String cachedJson;

  /**
   * The channel id and unit id travel in the arguments bundle and are read back in onFirstVisible.
   * The listener is set on the instance directly.
   */
  public static BDNewsItemFragment newInstance(ChannelTab tab, String feedUnitId, BDNewsFragment.FeedRequestListener feedListener) {
    BDNewsItemFragment fragment = new BDNewsItemFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(CHANNEL_ID_KEY, tab.getId());
    bundle.putString(FEED_UNIT_ID_KEY, feedUnitId);
    fragment.setArguments(bundle);

    fragment.setFeedListener(feedListener);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.iad_content_fragment_bd_news_item;
  }

  @Override
  public void initViews(View rootView) {
    noDataView = rootView.findViewById(R.id.iad_iv_no_data);
    refreshLayout = rootView.findViewById(R.id.iad_srl_news);
    recyclerView = rootView.findViewById(R.id.iad_rv_news);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(false);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (isDetached() || adapter == null) return;
        // Pages only when scrolling has stopped with the last item visible. It is skipped during a
        // pull-to-refresh, whose own load is already running.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
            && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1
            && !refreshLayout.isRefreshing()) {
          adapter.showFooter(true, getContext().getString(R.string.iad_content_load_more));
          loadNextPage();
        }
      }
    });

    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // A full reset of paging and all three lists before reloading. loadedCount is left as is.
        pageNumber = 1;
        feeds.clear();
        newsItems.clear();
        adItems.clear();
        refreshLayout.setRefreshing(true);
        adapter.hideFooter();
        loadNextPage();
      }
    });

    noDataView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        noDataView.setVisibility(View.GONE);
        // Both views are hidden during the retry; onAdLoaded makes refreshLayout visible again on
        // success.
        refreshLayout.setVisibility(View.GONE);

        pageNumber = 1;
        feeds.clear();
        newsItems.clear();
        adItems.clear();
        refreshLayout.setRefreshing(true);
        adapter.hideFooter();
        loadNextPage();
      }
    });
  }

  @Override
  public void onFirstVisible() {
    // Arguments, loader and adapter are only created here, on the first time the fragment becomes
    // visible. The adapter's load-more hook forwards to the listener, not to loadNextPage.
    channelId = getArguments().getInt(CHANNEL_ID_KEY);
    feedUnitId = getArguments().getString(FEED_UNIT_ID_KEY);

    cpuLoader = new BaiduNewsLoader();

    adapter = new ContentAdapter(getContext(), feeds, new ContentAdapter.LoadMoreListener() {
      @Override
      public void onLoadMore() {
        if (feedListener != null) {
          feedListener.onLoadMoreRequested();
        }
      }
    });
    recyclerView.setAdapter(adapter);

    refreshLayout.setRefreshing(true);
    //获取缓存
    cachedJson = ConfigRegistry.getInstance().getNewsConfig().getLayoutJson(feedUnitId);
    // An empty or missing layout string selects the direct-append path in onAdLoaded.
    noCache = TextUtils.isEmpty(cachedJson);
    requestAds();
  }

  private void requestAds() {
    EventTracker.getInstance().reportClose(getContext(), feedUnitId, 13, channelId, pageNumber);

    // Registers the listener that every later loadAd result arrives through. No feed list is built
    // here; onAdLoaded does that.
    cpuLoader.load(getActivity(), channelId, new NativeCPUManager.CPUAdListener() {
      @Override
      public void onAdError(String reason, int code) {
        loading = false;
        adapter.hideFooter();
        refreshLayout.setRefreshing(false);
        // The no-data view replaces the list only if no batch has loaded yet. Later errors just
        // stop the spinner and footer.
        if (loadedCount == 1) {
          noDataView.setVisibility(View.VISIBLE);
          refreshLayout.setVisibility(View.GONE);
        }
      }

      @Override
      public void onAdLoaded(List<IBasicCPUData> cpuDataList) {
        loading = false;
        noDataView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        loadedCount++;
        //非缓存逻辑
        if (noCache) {
          // noCache can change during use: fillFromCachedLayout sets it to true when the cached
          // JSON parses to null or an empty list.
          appendAdsToFeed(cpuDataList);
        } else {//缓存逻辑
          cacheFetchedAds(cpuDataList);
        }
      }

      @Override
      public void onContentClick() {

      }

      @Override
      public void onContentImpression() {

      }

      @Override
      public void onAdClick() {

      }

      @Override
      public void onAdImpression() {

      }

      @Override
      public void onAdStatusChanged(String downloadStatus) {

      }

      @Override
      public void onDisLikeAdClick(int adPlaceId, String reason) {
        // Removes only the first feed item whose getPosition equals the place id, then stops.
        for (int i = 0; i < feeds.size(); i++) {
          if (feeds.get(i).getPosition() == adPlaceId) {
            feeds.remove(i);
            adapter.notifyItemRemoved(i);
            break;
          }
        }
      }

      @Override
      public void onVideoDownloadSuccess() {

      }

      @Override
      public void onVideoDownloadFailed() {

      }
    });
  }

  //加载下一页
  private void loadNextPage() {
    EventTracker.getInstance().reportClose(getContext(), feedUnitId, 13, channelId, pageNumber);

    fillFromCachedLayout();
  }

  //请求更多内容
  private void requestMoreAds() {
    // Extra calls while a request is pending are dropped. Progress continues when onAdLoaded leads
    // back into fillFromCachedLayout.
    if (loading) return;
    loading = true;
    cpuLoader.loadAd(loadedCount, channelId);
  }

  //非缓存逻辑: 直接追加到列表
  private void appendAdsToFeed(List<IBasicCPUData> cpuDataList) {
    for (IBasicCPUData cpuData : cpuDataList) {
      BaiduCpuItem item = new BaiduCpuItem();
      item.setFeedType(CpuItem.FeedItemType.BD_NEWS.ordinal());
      item.setItemType(getAdStyle(cpuData));
      item.setUnitId(feedUnitId);
      item.setCpuData(cpuData);
      feeds.add(item);
    }
    pageNumber++;
    adapter.hideFooter();
    refreshLayout.setRefreshing(false);
  }

  //缓存请求到的内容
  private void cacheFetchedAds(List<IBasicCPUData> cpuDataList) {
    int adCount = 0;
    for (IBasicCPUData cpuData : cpuDataList) {
      String type = cpuData.getType();
      BaiduCpuItem item = new BaiduCpuItem();
      item.setFeedType(CpuItem.FeedItemType.BD_NEWS.ordinal());
      item.setItemType(getAdStyle(cpuData));
      item.setUnitId(feedUnitId);
      item.setCpuData(cpuData);
      // Only a type equal to "ad" (any case) goes to adItems; every other type, including null,
      // counts as news.
      if ("ad".equalsIgnoreCase(type)) {
        adCount++;
        adItems.add(item);
      } else {
        newsItems.add(item);
      }
    }
    //没有请求到广告时上报
    if (adCount == 0) {
      // Reported once per batch that held no ad, whatever is still buffered from earlier batches.
      EventTracker.getInstance().reportNoAd(getContext(), feedUnitId, 13);
    }

    fillFromCachedLayout();
  }

  private int getAdStyle(IBasicCPUData cpuData) {
    List<String> imageUrl = cpuData.getImageUrls();
    List<String> smallImgs = cpuData.getSmallImageUrls();
    // The order picks the style. More than two small images gives GROUP_IMG, so 3 small images win
    // even when large images exist. Otherwise one or more large images gives LARGE_IMG, and
    // anything else falls back to LARGE_VIDEO.
    if (smallImgs != null && smallImgs.size() > 2) {
      return ContentAdapter.ItemType.GROUP_IMG.ordinal();
    } else if (imageUrl != null && imageUrl.size() > 0) {
      return ContentAdapter.ItemType.LARGE_IMG.ordinal();
    }
    return ContentAdapter.ItemType.LARGE_VIDEO.ordinal();
  }

  //缓存新闻列表滚动加载
  private void fillFromCachedLayout() {
    Gson gson = new Gson();
    // A null or empty JSON string makes Gson return null, which the check below treats as no
    // cache.
    List<Integer> cachedTypes = gson.fromJson(cachedJson, new JsonTypeToken<List<Integer>>() {
    }.getType());
    //先判断缓存是否存在
    if (cachedTypes == null || cachedTypes.isEmpty()) {
      // Switches this fragment to the direct-append path from now on.
      noCache = true;
      requestMoreAds();
      return;
    }
    noCache = false;
    //有效缓存的长度
    int numOfTypes = countValidTypes(cachedTypes);
    //先判断已缓存的广告是否达到有效缓存的长度
    if (newsItems.size() + adItems.size() < numOfTypes) {
      // Waits until the buffers hold at least one item per 0/1 slot. Each loaded batch re-enters
      // here through cacheFetchedAds until the count is reached.
      requestMoreAds();
      return;
    }

    // Every loop pass adds exactly one item to feeds, so feedsLen + i is the index that slot's
    // item ends up at. The placeholder callback relies on that index.
    int feedsLen = feeds.size();

    for (int i = 0; i < cachedTypes.size(); i++) {
      int position = feedsLen + i;
      int type = cachedTypes.get(i);

      // Type 0 takes news first, then an ad, then a placeholder. Example: layout [0,1,2] with news
      // [n1] and ads [a1] fills n1, a1, then a placeholder for the 2.
      if (type == 0) {
        if (newsItems.isEmpty() && adItems.isEmpty()) {
          addAdPlaceholder(pageNumber, position);
        } else if (newsItems.isEmpty()) {
          feeds.add(adItems.get(0));
          adItems.remove(0);
        } else {
          feeds.add(newsItems.get(0));
          newsItems.remove(0);
        }
      } else if (type == 1) {
        // Type 1 takes only buffered ads. With none left it uses a placeholder, even if news is
        // waiting.
        if (!adItems.isEmpty()) {
          feeds.add(adItems.get(0));
          adItems.remove(0);
        } else {
          addAdPlaceholder(pageNumber, position);
        }

        //其他情况
      } else {
        // Any other number always becomes a placeholder; such slots are not counted by
        // countValidTypes.
        addAdPlaceholder(pageNumber, position);
      }
    }
    // The page advances only after a full layout has been laid out, not when the method returns
    // early to request more.
    pageNumber++;
    adapter.hideFooter();
    refreshLayout.setRefreshing(false);
  }

  /**
   * Counts the slots that need a buffered item (types 0 and 1). A null list counts 0.
   */
  private int countValidTypes(List<Integer> list) {
    if (list == null)
      return 0;
    int count = 0;
    for (int type : list) {
      if (type == 0 || type == 1) {
        count++;
      }
    }
    return count;
  }

  private void addAdPlaceholder(final int page, final int position) {
    AdFeedItem adFeedItem = new AdFeedItem();
    adFeedItem.setFeedType(CpuItem.FeedItemType.FEED_AD.ordinal());
    adFeedItem.setItemType(ContentAdapter.ItemType.FEED_AD.ordinal());
    adFeedItem.setUnitId(feedUnitId);
    // The placeholder is added before the request, so it is in place when the callback looks it up
    // by index.
    feeds.add(adFeedItem);
    if (feedListener != null) {
      feedListener.requestFeedAd(new BDNewsFragment.AdLoadCallback() {
        @Override
        public void onFeedLoaded(IAdClubFeed feed) {
          // Dropped if the fragment is gone or a refresh has reset pageNumber below the page this
          // slot was made for.
          if (isDetached() || getContext() == null || pageNumber < page) return;
          if (position >= feeds.size()) return;
          CpuItem cpuItem = feeds.get(position);
          // The list may have changed since the request (refresh, dislike removal), so the slot is
          // only filled if it still holds a placeholder.
          if (!(cpuItem instanceof AdFeedItem)) return;

          AdFeedItem item = (AdFeedItem) cpuItem;
          // A null feed leaves the placeholder without a view, but its row is still refreshed.
          if (feed != null) {
            BaseIAdClubFeed adView = buildAdView(getContext(), feed);
            item.setFeedView(adView);
          }
          adapter.notifyItemChanged(position);
        }
      });
    }
  }

  public void setFeedListener(BDNewsFragment.FeedRequestListener feedListener) {
    this.feedListener = feedListener;
  }

  /**
   * Chooses the view class from getMode: 0 Unknown, 1 LargeImg, 2 SmallImg, 3 GroupImg, 4
   * LargeVideo, 5 VerticalImg. Each one is bound to feedUnitId.
   */
  private BaseIAdClubFeed buildAdView(Context context, IAdClubFeed iAdClubFeed) {
    BaseIAdClubFeed baseAdFeedView = null;
    int feedStyle = iAdClubFeed.getMode();
    if (3 == feedStyle) {
      baseAdFeedView = new IAdClubFeedGroupImg(context, iAdClubFeed.getPlatform());
      baseAdFeedView.bindData(context, feedUnitId, iAdClubFeed);
    } else if (1 == feedStyle) {
      baseAdFeedView = new IAdClubFeedLargeImg(context, iAdClubFeed.getPlatform());
      baseAdFeedView.bindData(context, feedUnitId, iAdClubFeed);
    } else if (2 == feedStyle) {
      baseAdFeedView = new IAdClubFeedSmallImg(context, iAdClubFeed.getPlatform());
      baseAdFeedView.bindData(context, feedUnitId, iAdClubFeed);
    } else if (4 == feedStyle) {
      baseAdFeedView = new IAdClubFeedLargeVideo(context, iAdClubFeed.getPlatform());
      baseAdFeedView.bindData(context, feedUnitId, iAdClubFeed);
    } else if (feedStyle == 0) {
      baseAdFeedView = new IAdClubFeedUnknown(context, iAdClubFeed.getPlatform());
      baseAdFeedView.bindData(context, feedUnitId, iAdClubFeed);
    } else if (5 == feedStyle) {
      baseAdFeedView = new IAdClubFeedVerticalImg(context, iAdClubFeed.getPlatform());
      baseAdFeedView.bindData(context, feedUnitId, iAdClubFeed);
    }
    // Any other mode returns null, so setFeedView receives null.
    return baseAdFeedView;
  }
}
