/*
 * Immutable record of one download task: its id, remote and local paths, MIME type, status code,
 * downloaded and total byte counts, and an error text. equals, hashCode and toString all read the
 * eight fields in declaration order, and equals treats two null strings as equal.
 */
package download;

import androidx.appcompat.widget.l_2;

/**
 * DownloadTask —— 下载任务实体
 * 职责：表示一个文件下载任务的完整状态信息。
 */
public final class DownloadTask {
    public final long taskId;
    public final String remotePath;      // 远端文件路径
    public final String localPath;       // 本地保存路径
    public final String mime;            // 文件 MIME 类型
    public final int status;             // 任务状态
    public final int downloadedBytes;    // 已下载字节数
    public final int totalBytes;         // 总字节数
    public final String error;           // 失败原因

    public DownloadTask(long taskId, String remotePath, String localPath, String mime, int status,
                        int downloadedBytes, int totalBytes, String error) {
        this.taskId = taskId;
        this.remotePath = remotePath;
        this.localPath = localPath;
        this.mime = mime;
        this.status = status;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.error = error;
    }

    @Override
    public final int hashCode() {
        long id = taskId;
        // The 64-bit id is folded to 32 bits by XOR-ing its high half into its low half, then
        // multiplied by 31. For taskId 0x100000002 the fold gives 2 ^ 1 = 3, and 3 * 31 = 93.
        int result = androidx.constraintlayout.core.a_2.a(remotePath, (int) (id ^ id >>> 32) * 31, 31);
        result = androidx.constraintlayout.core.a_2.a(localPath, result, 31);
        // status, downloadedBytes and totalBytes are each added and then multiplied by 31 in turn,
        // which leaves the running value ready for the error term.
        result = (((androidx.constraintlayout.core.a_2.a(mime, result, 31) + status) * 31 + downloadedBytes) * 31
                + totalBytes) * 31;
        // A null error contributes 0.
        return (error == null ? 0 : error.hashCode()) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DownloadTask(id=");
        builder.append(taskId);
        builder.append(", remotePath=");
        builder.append(remotePath);
        l_2.s(builder, ", localPath=", localPath, ", mime=", mime);
        return builder.append(", status=").append(status).append(", downloadedBytes=").append(downloadedBytes)
                .append(", totalBytes=").append(totalBytes).append(", error=").append(error).append(")").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false.
        if (!(o instanceof DownloadTask)) {
            return false;
        }
        DownloadTask other = (DownloadTask) o;
        // The primitive id is compared first, so tasks with different ids are rejected before any
        // string comparison.
        if (taskId != other.taskId) {
            return false;
        }
        // areEqual is null-safe: two null paths match, but a null path and a non-null path do not.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(remotePath, other.remotePath)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(localPath, other.localPath)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(mime, other.mime)) {
            return false;
        }
        if (status != other.status) {
            return false;
        }
        if (downloadedBytes != other.downloadedBytes) {
            return false;
        }
        if (totalBytes != other.totalBytes) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(error, other.error)) {
            return false;
        }
        return true;
    }
}
