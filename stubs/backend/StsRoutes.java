// Part of the backend stand-in (BackendServer): the upload tokens /Sts/SourceSts and /Sts/GetVideoSts that
// UpdateUserApi, PostApi and ReportApi ask for before an upload to the OSS/VOD stand-ins (stubs/com/alibaba).
package backend;

final class StsRoutes {
    private StsRoutes() {
    }

    static void register(BackendServer backend) {
    }
}
