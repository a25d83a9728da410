package com.fentalix.sdk.join.i;

import androidx.annotation.Nullable;

/**
 * log日志配置信息
 */
public interface ILogConfig {

    /**
     * 设置crash异常时候自动重启
     *
     * @return 异常后重启
     */
    boolean crashAutoRestart();

    /**
     * 异常文件捕获 是否开启；
     *
     * @return 异常捕获
     */
    boolean crashExceptionCapture();

    /**
     * 是否开启日志文件记录，开启后可以查看调
     *
     * @return 日志文件记录
     */
    boolean enableStrategyDisk();

    /**
     * 设置开发维护测试阶段打印log，
     *
     * @return 开发阶段打印
     */
    boolean enableStrategyPrint();

    /**
     * 钟日志文件的磁盘路径
     *
     * @return 文件路径
     */
    @Nullable
    String changeLogDiskPath();

    /**
     * 动态更改 持久化优先等级
     * * @param disk   持久到文件 - 持久化优先
     * * @param disk_zip   压缩文件 - 压缩优先
     * * @param disk_upload 上传到服务器 - 上传优先
     *
     * @return 持久化级别
     */
    int[] strategyDiskPriorities();


    /**
     * 更改
     * 设置日志文件的大小梯度阈值；
     *
     * @return 日志文件大小
     */
    @Nullable
    Long maxLogFileSize();

    /**
     * 设置日志文件的数量梯度阈值。
     *
     * @return 文件参数
     */
    @Nullable
    Integer limitLogFileCount();

}
