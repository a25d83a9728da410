/*
 * Presenter that connects a FileListView to FileRepository and TimingAdManager. The constructor
 * subscribes to ad events, and loadItems and processSelection subscribe to repository results.
 * Every subscription is composed with bindUntilEvent(DESTROY), so it ends when the lifecycle
 * provider emits DESTROY. Results are handed to the view, and a finished selection first posts a
 * SelectionProcessedEvent to TimingAdManager.
 */
package com.quatano.floatwindow;

import java.io.File;
import java.util.HashSet;
import java.util.List;

public class FileListPresenter extends CleanPresenter<FileListView> {
    public FileRepository dataSource = FileRepository.getInstance();
    public FileListPresenter(LifecycleProvider<LifecycleEvent> provider) {
        super(provider);

        // 开启广告观察者
        TimingAdManager.getInstance().observe(AdEvent.class)
                .compose(getLifecycleProvider().bindUntilEvent(LifecycleEvent.DESTROY))
                .forEach(new ResourceConsumer<AdEvent>() {
                    @Override
                    public void accept(AdEvent event) throws Exception {
                        // view is read when each event arrives, not when the subscription is made.
                        view.onAdEvent(event);   // (接口模式获取广告事件)
                    }
                });
    }

    @Override
    public void initialize() {

    }

    /**
     * Each call starts a new query and subscription, and each result list replaces what the view
     * shows through showItems.
     */
    public void loadItems(){
        dataSource.queryItems()
                .compose(getLifecycleProvider().bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(new ResourceConsumer<List<FileItem>>() {
                    @Override
                    public void accept(List<FileItem> items) throws Exception {
                        view.showItems(items);
                    }
                });
    }

    public void processSelection(final HashSet<String> selection){
        // The view gets the set that the repository emits, not the selection passed in.
        dataSource.process(selection)
                .compose(getLifecycleProvider().bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribe(new ResourceConsumer<HashSet<String>>() {
                    @Override
                    public void accept(HashSet<String> strings) throws Exception {
                        // 通知广告
                        TimingAdManager.getInstance().post(new SelectionProcessedEvent());
                        view.onItemsProcessed(strings);
                    }
                });

    }

    /**
     * 打开文件
     */
    public void openFile(String path) {
        File f = new File(path);
        // The view's activity is passed to FileOpener along with the file; the path is not checked
        // for existence here.
        FileOpener.open(view.getActivity(), f);
    }

}
