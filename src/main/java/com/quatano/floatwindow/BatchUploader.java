/*
 * Buffers upload records in a concurrent queue and, each time one is enqueued, sends everything
 * queued as one batch through UploadHub's uploader. The upload callback drives the loop: success
 * or a null result clears the retry count, while failure puts the returned records back and counts
 * a retry, and either way the queue is drained again.
 */
package com.quatano.floatwindow;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * BatchUploader 类
 * 作用：负责攒批上传上报记录
 */
public class BatchUploader {

    public int retryCount = 0;
    public ConcurrentLinkedQueue<UploadRecord> pending = new ConcurrentLinkedQueue<>();

    /**
     * 功能说明：
     * 入队并在满足条件时触发批量上传
     * 参数说明：
     * context 上下文
     * record 上报记录
     */
    public void enqueue(Context context, UploadRecord record) {
        if (record == null) return;
        pending.add(record);
        // 收到新上报，重置重试计数
        retryCount = 0;
        uploadPending(context);
    }

    private void uploadPending(final Context context) {
        if (pending.isEmpty()) return;
        // 连续失败 3 次后停止，直到有新记录入队
        if (retryCount >= 3) return;
        // poll can return null if another thread empties the queue between isEmpty and poll, so
        // nulls are skipped rather than batched.
        ArrayList<UploadRecord> batch = new ArrayList<>();
        while (!pending.isEmpty()) {
            UploadRecord item = pending.poll();
            if (item != null) batch.add(item);
        }
        // A non-zero code with a non-null list treats that list as the records still to send.
        UploadHub.getInstance().getUploader().upload(context, batch, new ResultCallback2<ArrayList<UploadRecord>>() {
            @Override
            public void onCallback(int code, String msg, ArrayList<UploadRecord> result) {
                if (code == 0 || result == null) {
                    // 上传成功或未返回记录，重置重试计数
                    retryCount = 0;
                } else {
                    // 失败则回写队列并增加重试计数
                    for (UploadRecord item : result) {
                        if (item != null) pending.add(item);
                    }
                    retryCount++;
                }
                // 继续处理队列中的剩余批次
                uploadPending(context);
            }
        });
    }
}
